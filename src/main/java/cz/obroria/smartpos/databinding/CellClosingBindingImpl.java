/*
 * Binds a ClosingModel and a click listener to a four-view cell made of the root layout, a date
 * text, a brand text and an amount text. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * just the views whose bits are set. The model and its brandText, amountFormatted and
 * dateFormatted fields are observed in registration slots 3, 0, 1 and 2, and onFieldChange maps
 * each slot to its own flag. A click on the root goes through one callback that hands the current
 * model to the current listener.
 */
package cz.obroria.smartpos.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cz.obroria.smartpos.BR;
import cz.obroria.smartpos.generated.callback.OnClickListener;
import cz.obroria.smartpos.models.ClosingModel;
import cz.obroria.smartpos.utils.OnModelClickListener;
import cz.obroria.smartpos.utils.StringUtils;
import cz.obroria.smartpos.views.CustomFontTextView;

public class CellClosingBindingImpl extends CellClosingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 0x1 brand text, 0x2 amount, 0x4 date, 0x8 model, 0x10 listener and 0x20 full
     * refresh, and every access holds the lock on this. The all-ones start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomFontTextView mboundView1;
    @NonNull
    private final CustomFontTextView mboundView2;
    @NonNull
    private final CustomFontTextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public CellClosingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CellClosingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves the four observer slots that updateRegistration uses.
        super(bindingComponent, root, 4);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Each view's tag is cleared after mapping, and setRootTag then marks the root so bind can
        // find this binding again.
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        // Starting with the full-refresh flag makes the first pass fill every view and attach the
        // click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing it drops other pending bits, which is harmless
            // because 0x20 is in every mask that executeBindings tests.
            mDirtyFlags = 0x20L;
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
        // This returns false for any variable id the layout does not declare, so the caller can
        // tell the value was not taken.
        if (BR.listener == variableId) {
            setListener((OnModelClickListener) variable);
        } else if (BR.closingModel == variableId) {
            setClosingModel((ClosingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable OnModelClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x10 is in none of the masks that executeBindings tests, so a new listener
            // updates no view. The click callback reads mListener at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setClosingModel(@Nullable ClosingModel ClosingModel) {
        // Registering first moves the observer from the old model to the new one, or removes it
        // when the new value is null.
        updateRegistration(3, ClosingModel);
        this.mClosingModel = ClosingModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.closingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClosingModelBrandText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeClosingModelAmountFormatted((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeClosingModelDateFormatted((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeClosingModel((ClosingModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClosingModelBrandText(ObservableField<String> ClosingModelBrandText, int fieldId) {
        // Only BR._all, the id an ObservableField reports when it is set, marks the brand text
        // dirty, and all other ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosingModelAmountFormatted(ObservableField<String> ClosingModelAmountFormatted,
            int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosingModelDateFormatted(ObservableField<String> ClosingModelDateFormatted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosingModel(ClosingModel ClosingModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during this pass
            // sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String closingModelBrandTextGet = null;
        boolean closingModelBrandTextNotEmpty = false;
        OnModelClickListener listener = mListener;
        ClosingModel closingModel = mClosingModel;
        ObservableField<String> closingModelBrandText = null;
        int closingModelBrandTextNotEmptyViewVISIBLEViewGONE = 0;
        ObservableField<String> closingModelAmountFormatted = null;
        ObservableField<String> closingModelDateFormatted = null;
        String closingModelAmountFormattedGet = null;
        String closingModelDateFormattedGet = null;

        // A listener-only change, flags 0x10, fails this 0x2f test and reads nothing from the
        // model.
        if ((dirtyFlags & 0x2fL) != 0) {

            // For example, setClosingModel leaves 0x8, which matches 0x29, 0x2a and 0x2c, so all
            // three texts are re-read. A brand text set alone gives 0x1, which refreshes only the
            // brand view.
            if ((dirtyFlags & 0x29L) != 0) {
                if (closingModel != null) {
                    closingModelBrandText = closingModel.brandText;
                }
                // Re-registering slot 0 keeps the observer on the current brandText field, and
                // drops it when the model or the field is null.
                updateRegistration(0, closingModelBrandText);
                if (closingModelBrandText != null) {
                    closingModelBrandTextGet = closingModelBrandText.get();
                }

                // A null model, a null field and an empty string all count as empty here, and each
                // leaves the brand view GONE.
                closingModelBrandTextNotEmpty =
                        !StringUtils.isNullOrEmpty(closingModelBrandTextGet);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (closingModelBrandTextNotEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // the brand text view is shown only when the brand text is not empty
                closingModelBrandTextNotEmptyViewVISIBLEViewGONE =
                        closingModelBrandTextNotEmpty ? View.VISIBLE :
                                View.GONE;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (closingModel != null) {
                    closingModelAmountFormatted = closingModel.amountFormatted;
                }
                // With a null model, the amount view receives null text.
                updateRegistration(1, closingModelAmountFormatted);
                if (closingModelAmountFormatted != null) {
                    closingModelAmountFormattedGet = closingModelAmountFormatted.get();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (closingModel != null) {
                    closingModelDateFormatted = closingModel.dateFormatted;
                }
                updateRegistration(2, closingModelDateFormatted);
                if (closingModelDateFormatted != null) {
                    closingModelDateFormattedGet = closingModelDateFormatted.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh, because mCallback2 never changes
            // and reads its data at click time.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The date goes to mboundView1, the brand to mboundView2 and the amount to
            // mboundView3, and each view is written only when its own mask matches.
            TextViewBindingAdapter.setText(this.mboundView1, closingModelDateFormattedGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView2.setVisibility(closingModelBrandTextNotEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView2, closingModelBrandTextGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, closingModelAmountFormattedGet);
        }
    }

    /**
     * Both fields are read at the moment of the click. A null listener means the click is ignored,
     * and a null model is passed through as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // closingModel
        ClosingModel closingModel = mClosingModel;
        // listener
        OnModelClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = listener != null;
        if (listenerJavaLangObjectNull) {

            listener.onModelClick(closingModel);
        }
    }
}
