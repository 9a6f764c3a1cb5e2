/*
 * Bundles an icon resource id, a caption and a handler, which hosts turn into one toolbar menu
 * item that calls invoke with this same Action when tapped.
 */
package mvvm;

public class Action {
    int imageId;
    String caption;
    ActionHandler handler;

    public Action(int imageId, String caption, ActionHandler handler) {
        this.imageId = imageId;
        this.caption = caption;
        this.handler = handler;
    }

    public int getImageId() {
        return imageId;
    }

    public String getCaption() {
        return caption;
    }

    public ActionHandler getHandler() {
        return handler;
    }

    public interface ActionHandler {
        public void invoke(Action action);
    }
}
