/*
 * Base for screen view models: holds the parent link, an observable title and icon, and shown and
 * active flags that host fragments set through onAppearing, onDisappearing, onResume and onPause.
 * Appearing also calls reloadData, which subclasses override to refresh their data.
 */
package mvvm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ViewModelBase extends BaseObservable {
    private Logger logger;
    /**
     * Random per instance, so two view models of the same class get different tags.
     */
    private String tag = UUID.randomUUID().toString();

    @Nullable ViewModelBase parentViewModel;

    /**
     * Read during construction, so a Presenter must already exist or this throws a
     * NullPointerException.
     */
    protected Context context = Presenter.getRootPresenter().getContext();

    private boolean isShown = false;
    private boolean isActive = false;

    /**
     * The toolbar title follows later changes to this field through a callback.
     */
    public ObservableField<String> title = new ObservableField<String>();
    public ObservableField<Integer> iconId = new ObservableField<Integer>();

    public String getTag() {
        return tag;
    }

    public ViewModelBase(@Nullable ViewModelBase parentViewModel) {
        setLogger(LoggerFactory.getLogger(getClass()));
        this.parentViewModel = parentViewModel;
    }

    public ViewModelBase getParentViewModel() {
        return parentViewModel;
    }

    public boolean isShown() {
        return isShown;
    }

    public boolean isActive() {
        return isActive;
    }

    public String localize(int id) {
        return Presenter.getRootPresenter().getContext().getString(id);
    }

    public void onAppearing() {
        // reloadData view/model
        this.isShown = true;
        this.reloadData();
    }

    public void onDisappearing() {
        this.isShown = false;
    }

    public void onResume() { this.isActive = true; }

    public void onPause() { this.isActive = false; }

    public abstract int getViewId();

    public boolean hasToolbar() {
        return true;
    }

    public void createMenuActions(ArrayList<Action> actions) {
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returning true tells the host the back press was handled and no fragment should be popped.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void reloadData() {}
}
