// Stand-in for android.databinding.OnRebindCallback of the data binding runtime
// (com.android.databinding:library, not served): told by a ViewDataBinding before and after each
// rebind (bindingcollectionadapter2 uses it to move rebinds of list cells into the adapter).
package android.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** Returns false to cancel this rebind. */
    public boolean onPreBind(T binding) {
        return true;
    }

    /** Called when onPreBind cancelled the rebind. */
    public void onCanceled(T binding) {
        // a plain callback lets a cancelled rebind go
    }

    /** Called after the bindings ran. */
    public void onBound(T binding) {
        // a plain callback needs nothing after the rebind
    }
}
