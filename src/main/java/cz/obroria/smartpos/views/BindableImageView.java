/*
 * An image view whose bitmap follows a URL property. Setting the URL either clears the image or
 * starts an asynchronous fetch through the shared Universal Image Loader instance. The completion
 * callback passes the bitmap to the UI thread through Dispatcher. The imageUrl field is the state
 * shared between the setter and that callback, which compares the delivered URI against the field
 * before it shows anything.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import mvvm.Dispatcher;

public class BindableImageView extends AppCompatImageView {

    /**
     * Holds the most recently requested URL, and is read inside the completion runnable to decide
     * whether a loaded bitmap is still wanted.
     */
    String imageUrl = null;

    public BindableImageView(Context context) {
        super(context);
    }

    public BindableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableImageView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * A null URL clears the bitmap at once. A load that fails or is cancelled leaves the previous
     * bitmap on screen. A load that completes after the URL changed is dropped.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
        if (url == null) {
            setImageBitmap(null);
        }
        else {
            ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(final String imageUri, View view, final Bitmap loadedImage) {
                    // The bitmap is set through Dispatcher.runOnUIthread, so the view is touched
                    // on the UI thread whichever thread delivers this callback.
                    Dispatcher.runOnUIthread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, set URL A and then URL B: if A finishes loading after B
                            // was set, imageUrl is B here, so A's bitmap is not shown.
                            if (imageUri.equals(imageUrl)) {
                                setImageBitmap(loadedImage);
                            }
                        }
                    });
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
    }
}
