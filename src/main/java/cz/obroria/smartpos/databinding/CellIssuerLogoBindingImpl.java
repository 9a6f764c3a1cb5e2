/*
 * Shows an issuer's logo image and name in a three-view cell. setIssuerModel and a whole-object
 * change notice from the model both set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * clears the bits, and when either bit is set it reads imageUrl and name from the model in one
 * pass. Only the model itself is observed, in slot 0, so a property change reaches the views only
 * through a BR._all notice.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.models.IssuerModel;
import cz.obroria.smartpos.views.BindableImageView;
import cz.obroria.smartpos.views.CustomFontTextView;

public class CellIssuerLogoBindingImpl extends CellIssuerLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the model and bit 0x2 is a full refresh, and every read and write holds the lock
     * on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BindableImageView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;

    public CellIssuerLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CellIssuerLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for the model, although mapBindings above collects three
        // views.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BindableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x2, so the views are filled even before a model is set,
        // receiving a null url and null text.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.issuerModel == variableId) {
            setIssuerModel((IssuerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIssuerModel(@Nullable IssuerModel issuerModel) {
        // Registering before storing moves the observer off the previous model and onto the new
        // one, or drops it for null.
        updateRegistration(0, issuerModel);
        this.mIssuerModel = issuerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.issuerModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIssuerModel((IssuerModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIssuerModel(IssuerModel issuerModel, int fieldId) {
        // Any property id other than BR._all is ignored, so a notice about a single named property
        // leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during the update raise a new bit and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        String issuerModelGetImageUrl = null;
        IssuerModel issuerModel = mIssuerModel;
        String issuerModelGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves both values null, and the image and text views then receive
            // those nulls.
            if (issuerModel != null) {
                // read issuerModel.imageUrl
                issuerModelGetImageUrl = issuerModel.getImageUrl();
                // read issuerModel.name
                issuerModelGetName = issuerModel.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are always written together because they share the single 0x3 test.
            this.mboundView1.setImageUrl(issuerModelGetImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, issuerModelGetName);
        }
    }
}
