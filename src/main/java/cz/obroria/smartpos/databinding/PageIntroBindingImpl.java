/*
 * Binds the intro page's scroll root and two custom-font buttons to an IntroViewModel, so that one
 * button's clicks go to onRegistration and the other's to onLogin. setViewModel or setVariable
 * stores the model, observes it in slot 0, sets dirty bit 0x1 and requests a rebind. A
 * whole-object change notification from the model sets the same bit, and invalidateAll sets 0x2.
 * executeBindings later takes and clears the bits under the lock and, if either bit is set,
 * reattaches both click listeners, reusing one cached listener object per button.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cz.obroria.smartpos.BR;

public class PageIntroBindingImpl extends PageIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView1;
    @NonNull
    private final cz.obroria.smartpos.views.CustomFontButton mboundView2;
    /**
     * These listener objects are created on the first bind with a model, then re-pointed at each
     * new model by setValue instead of being reallocated.
     */
    private OnClickListenerImpl mViewModelOnRegistrationAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnLoginAndroidViewViewOnClickListener;

    /**
     * Pending-rebind bits: 0x1 means a new or changed view model, and 0x2 means a full
     * invalidation. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PageIntroBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three views of the layout (the scroll root and two buttons) and
        // returns them at indexes 0 to 2 for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PageIntroBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: slot 0, the view model itself.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cz.obroria.smartpos.views.CustomFontButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cz.obroria.smartpos.views.CustomFontButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first executeBindings then runs with bit 0x2 and attaches listeners even before any
        // model is set; both listeners are null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits are cleared only in executeBindings, so any remaining bit means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set, so the caller can tell this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel ViewModel) {
        // Moves the slot-0 observer from the previous model to this one, so later notifications
        // from it arrive through onFieldChange(0, ...).
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel ViewModel, int fieldId) {
        // 0 means any property of the observed object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. Notifications for a single named property return
            // false, because this layout reads only the model's methods.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnRegistrationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnLoginAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both listener locals stay null, so the buttons' click
                // listeners are cleared.
                if (viewModel != null) {
                    // read viewModel::onRegistration
                    viewModelOnRegistrationAndroidViewViewOnClickListener = (((mViewModelOnRegistrationAndroidViewViewOnClickListener == null) ? (mViewModelOnRegistrationAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRegistrationAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onLogin
                    viewModelOnLoginAndroidViewViewOnClickListener = (((mViewModelOnLoginAndroidViewViewOnClickListener == null) ? (mViewModelOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnLoginAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel(m) the bits are 0x1, and 0x1 & 0x3 is nonzero. Button 1
            // then gets the cached listener pointing at m.onRegistration, and button 2 gets the
            // one for m.onLogin.
            this.mboundView1.setOnClickListener(viewModelOnRegistrationAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnLoginAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel value;
        public OnClickListenerImpl setValue(cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's registration handler.
            this.value.onRegistration(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel value;
        public OnClickListenerImpl1 setValue(cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogin(arg0); 
        }
    }
}
