/*
 * Binds a payment method card to a PaymentMethodDetails view model and an item click listener, and
 * forwards values into an included item_payment_method layout. selectedDetails, the selected
 * details' name and valid LiveData, and submittable (observed twice, under local ids 3 and 4) are
 * registered as observed fields, and each change sets its own dirty bit through onFieldChange.
 * executeBindings turns the bits into title and subtitle text, gone states for the card's views
 * and its container, and values pushed into the include, then runs the include's own bindings.
 * Three ClickListeners carry callback numbers 1 to 3, which onClick maps to view model actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.address.GssPaymentDetails;
import app.address.PaymentMethodDetails;
import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PaymentMethodBinding extends ContentLayoutBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Uses 13 slots; the root (slot 0) includes item_payment_method, whose binding lands in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0
            , new String[] {"item_payment_method"}
            , new int[] {7}
            , new int[] { R.layout.item_payment_method});
        // Views that have ids but no expressions get slots 8 to 12, after the bound ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_top_edge, 8);
        sViewsWithIds.put(R.id.payment_title, 9);
        sViewsWithIds.put(R.id.payment_edit_save_barrier, 10);
        sViewsWithIds.put(R.id.payment_method_icon, 11);
        sViewsWithIds.put(R.id.payment_bottom_edge, 12);
    }
    public final RelativeLayout paymentContainer;
    public final TextInputFormBinding itemPaymentMethod;
    public final ClickListener secondListener;
    public final ClickListener thirdListener;
    public final ClickListener firstListener;

    public PaymentMethodBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives ten views by slot index; slots 4 and 7 are kept in this class as
        // paymentContainer and the include.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[12]
            , (Barrier) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (View) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        ((View) this.primaryView).setTag(null);
        this.dividerView.setTag(null);
        this.secondaryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemPaymentMethod = (TextInputFormBinding) bindings[7];
        // setContainedBinding links the include to this binding, so rebind requests from the
        // include are routed through the parent.
        if (this.itemPaymentMethod != null) {
            setContainedBinding(this.itemPaymentMethod);
        }
        this.paymentContainer = (android.widget.RelativeLayout) bindings[4];
        this.paymentContainer.setTag(null);
        ((View) this.titleView).setTag(null);
        ((View) this.subtitleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the callback number that onClick switches on: 1 posts submittable,
        // 2 validates and updates, 3 refreshes details.
        this.secondListener = new ClickListener(this, 2);
        this.thirdListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is full rebind. Every flag mask in executeBindings() includes it. invalidateAll() is also called on
                // the include so it rebinds too.
                mDirtyFlags = 0x80L;
        }
        this.itemPaymentMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since its bindings are run from this binding's
        // executeBindings.
        if (this.itemPaymentMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 stores the item click listener inline under bit 0x20, which only the include's
        // selection-listener step reads (mask 0xa0); id 187 goes through setViewModel.
        if (22 == variableId) {
            this.mItemData = (ItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else if (187 == variableId) {
            setViewModel((app.address.PaymentMethodDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(app.address.PaymentMethodDetails ViewModel) {
        // The view model is kept in the inherited actionView field; bit 0x40 is in every input
        // mask except 0xa0, so a new view model re-reads and re-registers all its LiveData.
        this.actionView = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        this.itemPaymentMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 name (0x1), 1 valid (0x2), 2 selectedDetails (0x4), 3
        // submittable (0x8), 4 submittable again (0x10); only field id 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelSelectedDetailsValidLiveData(fieldId);
            case 2 :
                return onChangeViewModelSelectedDetails(fieldId);
            case 3 :
                return onChangeViewModelSubmittable(fieldId);
            case 4 :
                return onChangeViewModelIsSaving(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xce, so a validity change recomputes just the primary view's gone
     * state.
     */
    public final boolean onChangeViewModelSelectedDetailsValidLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the pass re-read selected details for the title, subtitle, include and primary
     * view.
     */
    public final boolean onChangeViewModelSelectedDetails(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates the divider, the secondary view, the include's flag and the primary view.
     */
    public final boolean onChangeViewModelSubmittable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the container's gone state (mask 0xd0).
     */
    public final boolean onChangeViewModelIsSaving(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener itemData = (ItemClickListener) this.mItemData;
        PaymentMethodDetails viewModel = (PaymentMethodDetails) this.actionView;
        LiveData viewModelSelectedDetails = null;
        GssPaymentDetails viewModelSelectedDetailsValue = null;
        boolean hasSelectedDetails = false;
        boolean viewModelIsEditing = false;
        boolean viewModelNotEditing = false;
        boolean notEditingUnboxed = false;
        boolean isEditingForContainer = false;
        boolean primaryViewGone = false;
        String titleText = null;
        boolean primaryViewHidden = false;
        String subtitleText = null;
        boolean detailsValid = false;

        // 0xdf is every input bit except itemData (0x20).
        if ((dirtyFlags & 0xdfL) != 0) {
                // 0xc5 is name, selectedDetails, view model or full rebind, the inputs of the
                // title; 0xc4 drops the name bit and covers the subtitle and the include's
                // selected item.
                if ((dirtyFlags & 0xc5L) != 0) {
                        if (viewModel != null) {
                            viewModelSelectedDetails = viewModel.selectedDetails;
                        }
                        // Registering a null LiveData removes the observer on id 2, for example
                        // when the view model is null.
                        updateLiveDataRegistration(2, viewModelSelectedDetails);
                        if (viewModelSelectedDetails != null) {
                            viewModelSelectedDetailsValue = (GssPaymentDetails) viewModelSelectedDetails.getValue();
                        }
                        hasSelectedDetails = viewModelSelectedDetailsValue != null;
                        // Derived bits: 0x800 and 0x400 serve the subtitle, 0x8000 and 0x4000 the
                        // title, both set from hasSelectedDetails.
                        if ((dirtyFlags & 0xc4L) != 0) {
                            if (hasSelectedDetails) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        if ((dirtyFlags & 0xc5L) != 0) {
                            if (hasSelectedDetails) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                }
                // 0xce is valid, selectedDetails, submittable (id 3), view model or full rebind,
                // the inputs of the primary view's gone state.
                if ((dirtyFlags & 0xceL) != 0) {
                        LiveData viewModelIsEditingLiveData = null;
                        if (viewModel != null) {
                            viewModelIsEditingLiveData = viewModel.submittable;
                        }
                        updateLiveDataRegistration(3, viewModelIsEditingLiveData);
                        // safeUnbox turns a missing LiveData or a null value into false, so a null
                        // view model counts as not editing.
                        viewModelIsEditing = ViewDataBinding.safeUnbox(viewModelIsEditingLiveData != null ? (Boolean) viewModelIsEditingLiveData.getValue() : null);
                        viewModelNotEditing = !viewModelIsEditing;
                        // 0x2000 when submittable is false, 0x1000 when true; 0x1000 later feeds
                        // primaryViewHidden.
                        if (viewModelNotEditing) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                        if ((dirtyFlags & 0xc8L) != 0) {
                            notEditingUnboxed = ViewDataBinding.safeUnbox(viewModelNotEditing);
                        }
                }
                // The same submittable LiveData is registered under id 4, so its changes set 0x10
                // and update only the container.
                if ((dirtyFlags & 0xd0L) != 0) {
                        LiveData viewModelIsEditingLiveData = null;
                        if (viewModel != null) {
                            viewModelIsEditingLiveData = viewModel.submittable;
                        }
                        updateLiveDataRegistration(4, viewModelIsEditingLiveData);
                        isEditingForContainer = ViewDataBinding.safeUnbox(viewModelIsEditingLiveData != null ? (Boolean) viewModelIsEditingLiveData.getValue() : null);
                }
        }
        // Runs when details exist (0x8000 or 0x800) or while editing (0x1000), and re-reads
        // selectedDetails because the earlier block may have been skipped.
        if ((dirtyFlags & 0x9800L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedDetails = viewModel.selectedDetails;
                }
                updateLiveDataRegistration(2, viewModelSelectedDetails);
                if (viewModelSelectedDetails != null) {
                    viewModelSelectedDetailsValue = (GssPaymentDetails) viewModelSelectedDetails.getValue();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                        LiveData nameLiveData = null;
                        if (viewModelSelectedDetailsValue != null) {
                            // nameLiveData holds a LiveData whose own value is the title; that
                            // inner LiveData is observed as id 0, so name changes update the
                            // title.
                            nameLiveData = (androidx.lifecycle.MutableLiveData) viewModelSelectedDetailsValue.nameLiveData.getValue();
                        }
                        updateLiveDataRegistration(0, nameLiveData);
                        if (nameLiveData != null) {
                            titleText = (String) nameLiveData.getValue();
                        }
                }
                // editing without any selected payment details
                primaryViewHidden = (dirtyFlags & 0x1000L) != 0 && viewModelSelectedDetailsValue == null;
                // The subtitle is the masked number only when details exist.
                if ((dirtyFlags & 0x800L) != 0 && viewModelSelectedDetailsValue != null) {
                    subtitleText = viewModelSelectedDetailsValue.maskedNumber();
                }
        }
        // Without details, subtitle and title become empty strings; when their masks are clear,
        // the null values set here are never applied.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (!hasSelectedDetails) {
                    subtitleText = "";
                }
        }
        else {
                subtitleText = null;
        }
        // Hidden when not editing, or when editing without details. Example: submittable true with
        // details present leaves hidden false and sets 0x100.
        if ((dirtyFlags & 0xceL) != 0) {
                if (viewModelNotEditing) {
                    primaryViewHidden = true;
                }
                if (primaryViewHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        else {
                primaryViewHidden = false;
        }
        if ((dirtyFlags & 0xc5L) != 0) {
                if (!hasSelectedDetails) {
                    titleText = "";
                }
        }
        else {
                titleText = null;
        }
        // Validity is read only when the primary view is not hidden, and the details'
        // validLiveData is registered as id 1.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedDetails = viewModel.selectedDetails;
                }
                updateLiveDataRegistration(2, viewModelSelectedDetails);
                if (viewModelSelectedDetails != null) {
                    viewModelSelectedDetailsValue = (GssPaymentDetails) viewModelSelectedDetails.getValue();
                }
                LiveData validLiveData = null;
                if (viewModelSelectedDetailsValue != null) {
                    validLiveData = viewModelSelectedDetailsValue.validLiveData;
                }
                updateLiveDataRegistration(1, validLiveData);
                detailsValid = ViewDataBinding.safeUnbox(validLiveData != null ? (Boolean) validLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xceL) != 0) {
                // The gone state is true when hidden and otherwise the validity, so the primary
                // view shows only while editing, with details, when those details are not valid.
                primaryViewGone = primaryViewHidden ? true : detailsValid;
        }

        if ((dirtyFlags & 0xceL) != 0) {
                ViewExtensionsKt.setGoneState((View) this.primaryView, primaryViewGone);
        }
        // Listeners are wired only on a full rebind, because the fields are final and never
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
                ((View) this.primaryView).setOnClickListener(this.thirdListener);
                this.dividerView.setOnClickListener(this.firstListener);
                this.secondaryView.setOnClickListener(this.secondListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // Divider and secondary view take opposite gone states from submittable, and the
                // include receives the not-editing flag.
                ViewExtensionsKt.setGoneState(this.dividerView, viewModelIsEditing);
                ViewExtensionsKt.setGoneState(this.secondaryView, notEditingUnboxed);
                this.itemPaymentMethod.setFlag(viewModelNotEditing);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                this.itemPaymentMethod.setSelectionListener(itemData);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                this.itemPaymentMethod.setSelectedItem(viewModelSelectedDetailsValue);
                TextViewBindings.setTextIfChanged((TextView) this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // The container follows submittable through id 4 (bit 0x10).
                ViewExtensionsKt.setGoneState(this.paymentContainer, isEditingForContainer);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
                TextViewBindings.setTextIfChanged((TextView) this.titleView, titleText);
        }
        // Runs the include's own pending bindings after this pass has pushed its values into it.
        executeBindingsOn(this.itemPaymentMethod);
    }

    @Override
    public final void onClick(int _internalCallbackNum, View callbackArg_0) {
        // Each case reads the view model at click time and does nothing when it is null.
        switch(_internalCallbackNum) {
            case 1: {
                app.address.PaymentMethodDetails viewModel = (PaymentMethodDetails) this.actionView;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // postValue delivers TRUE later on the main thread; the submittable observers
                    // (ids 3 and 4) then set 0x8 and 0x10 and trigger a rebind.
                    viewModel.submittable.postValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                app.address.PaymentMethodDetails viewModel = (PaymentMethodDetails) this.actionView;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.validateAndUpdate();
                }
                break;
            }
            case 3: {
                app.address.PaymentMethodDetails viewModel = (PaymentMethodDetails) this.actionView;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refreshDetails();
                }
                break;
            }
        }
    }
    // bits 0x1-0x10: observed LiveData, 0x20 itemData, 0x40 viewModel, 0x80 full rebind; higher bits cache derived conditions
    public long mDirtyFlags = 0xffffffffffffffffL;
}
