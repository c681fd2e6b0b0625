/*
 * Binds a cart totals layout to a ShopFormState and two Boolean LiveData flags, filling price
 * labels, shimmer placeholders and visibility, and routes two click sources to listeners. Setters
 * and LiveData observers only OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose masks overlap them.
 * Each LiveData is registered under a local id from 0 to 6, and onFieldChange maps that id back to
 * its bit, so ids, bits and masks must change together.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.ShopFormState;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import com.ajansnaber.goztepe.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class CartTotalsBinding extends StatsSummaryBinding implements ClickCallback.Listener {
    /**
     * Maps ids of views that have no binding expressions to slots 17 to 21 of the array that
     * mapBindings fills, so they are located too; slots 21 and 17 are then passed to the
     * superclass.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 alpha, 0x2 loading flag, 0x4 translationY, 0x8 empty flag, 0x10
     * nameInput, 0x20 scaleFactor, 0x40 translationX, 0x80 sortOrder replaced, 0x100 and 0x200
     * listeners replaced, and 0x400 full refresh. Bits 0x800, 0x1000, 0x2000 and 0x4000 are only
     * added to the local copy inside executeBindings to pick a branch. The initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ShimmerFrameLayout shimmerSubtotal;
    public final View subtotalDivider;
    public final ShimmerFrameLayout shimmerDelivery;
    public final View deliveryDivider;
    public final MaterialButton checkoutButton;
    public final ShimmerFrameLayout shimmerTotal;
    public final View totalDivider;
    public final ShimmerFrameLayout shimmerExtra;
    public final View extraDivider;
    /**
     * Click adapters for the checkout button (source id 2) and the action label (source id 1); the
     * id each one is built with is the sourceId that onClick switches on.
     */
    public final ClickCallback listenerTwo;
    public final ClickCallback listenerOne;

    static {
        viewIndexes.put(R.id.total_top_edge, 17);
        viewIndexes.put(R.id.subtotal_title, 18);
        viewIndexes.put(R.id.delivery_title, 19);
        viewIndexes.put(R.id.total_title, 20);
        viewIndexes.put(R.id.total_bottom_edge, 21);
    }

    public CartTotalsBinding(View root, DataBindingComponent bindingComponent) {
        // 22 is the number of view slots: indexes 0 to 16 are the views this class binds or passes
        // up, and 17 to 21 come from viewIndexes.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexes));
    }

    private CartTotalsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. If the layout
        // changes a view's type, the casts throw ClassCastException.
        super(bindingComponent, root, (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[13], (AppCompatTextView) bindings[1], (TextView) bindings[6], (View) bindings[21], (View) bindings[17], (TextView) bindings[16]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.shimmerSubtotal = (ShimmerFrameLayout) bindings[11];
        this.shimmerSubtotal.setTag(null);
        this.subtotalDivider = (View) bindings[12];
        this.subtotalDivider.setTag(null);
        this.shimmerDelivery = (ShimmerFrameLayout) bindings[14];
        this.shimmerDelivery.setTag(null);
        this.deliveryDivider = (View) bindings[15];
        this.deliveryDivider.setTag(null);
        this.checkoutButton = (MaterialButton) bindings[2];
        this.checkoutButton.setTag(null);
        this.shimmerTotal = (ShimmerFrameLayout) bindings[4];
        this.shimmerTotal.setTag(null);
        this.totalDivider = (View) bindings[5];
        this.totalDivider.setTag(null);
        this.shimmerExtra = (ShimmerFrameLayout) bindings[7];
        this.shimmerExtra.setTag(null);
        this.extraDivider = (View) bindings[8];
        this.extraDivider.setTag(null);
        this.actionLabel.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        // Lets the framework find this binding later from the root view.
        root.setTag(R.id.dataBinding, this);
        this.listenerTwo = new ClickCallback(this, 2);
        this.listenerOne = new ClickCallback(this, 1);
        // Marks everything dirty (0x400) and schedules the first executeBindings, so no view is
        // bound until that pass runs.
        this.invalidateAll();
    }

    /**
     * Dispatches a click by the adapter's source id: 1 calls firstValue, set by
     * setOnDeliveryListener, and 2 calls secondValue, set by setOnCheckoutListener. The listener
     * field is read at click time, so a listener replaced later is used without a rebind. A null
     * listener makes the click do nothing, and any other id is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean nullableCallback_;
        if (sourceId != 1) {
            if (sourceId == 2) {
                ClickListener listener = this.secondValue;
                nullableCallback_ = listener != null;
                if (nullableCallback_) {
                    listener.onClick();
                }
            }
        } else {
            ClickListener listener = this.firstValue;
            nullableCallback_ = listener != null;
            if (nullableCallback_) {
                listener.onClick();
            }
        }
    }

    /**
     * Each block recomputes a value only when its mask overlaps the snapshot. For example, a
     * translationX change sets 0x40, which overlaps only 0x4fd and 0x4c0, so only labelOne's text
     * is rebuilt. A null sortOrder or null LiveData yields null values, which are still passed on
     * to the formatters and views.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Because the flags are taken and cleared under the lock, a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShopFormState sortOrder = this.sortOrder;
        LiveData<Boolean> loadingLiveData = this.secondFlag;
        LiveData<Boolean> emptyLiveData = this.liveFlag;
        String alphaText;
        Float translationYValue;
        boolean translationYIsZero;
        String nameInputValue;
        boolean nameInputIsEmpty;
        String translationXText;
        String scaleFactorText;
        // 0x4fd covers every bit that depends on sortOrder or the empty flag, plus the full
        // refresh bit.
        if ((dirtyFlags & 0x4fdL) != 0L) {
            if ((dirtyFlags & 0x481L) != 0L) {
                LiveData alpha;
                if (sortOrder != null) {
                    alpha = sortOrder.alpha;
                } else {
                    alpha = null;
                }
                // Moves the slot 0 observer to the current alpha LiveData, or drops it when there
                // is none, so a later alpha update returns through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, alpha);
                Float alphaValue = alpha != null ? (Float) alpha.getValue() : null;
                // alphaText is alpha formatted with the price string resource and ends up in
                // labelFive.
                alphaText = this.labelFive.getResources().getString(R.string.price, alphaValue);
            } else {
                alphaText = null;
            }

            if ((dirtyFlags & 0x484L) != 0L) {
                LiveData translationY;
                if (sortOrder != null) {
                    translationY = sortOrder.translationY;
                } else {
                    translationY = null;
                }
                updateLiveDataRegistration(2, translationY);
                if (translationY != null) {
                    translationYValue = (Float) translationY.getValue();
                } else {
                    translationYValue = null;
                }
                // A null translationY counts as 0.0, so null and 0.0 both take the plain branch,
                // while any other value, such as 5.0 or -2.0, takes the negative one.
                translationYIsZero = (translationYValue == null ? 0.0F : translationYValue.floatValue()) == 0.0F;
                // 0x1000 selects the plain price format, 0x800 the negative one
                if ((dirtyFlags & 0x484L) != 0L) {
                    if (translationYIsZero) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                translationYValue = null;
                translationYIsZero = false;
            }

            if ((dirtyFlags & 0x498L) != 0L) {
                LiveData nameInput;
                if (sortOrder != null) {
                    nameInput = sortOrder.nameInput;
                } else {
                    nameInput = null;
                }
                updateLiveDataRegistration(4, nameInput);
                if (nameInput != null) {
                    nameInputValue = (String) nameInput.getValue();
                } else {
                    nameInputValue = null;
                }
                // TextUtils.isEmpty is true for null and for a zero-length string, so a missing
                // nameInput is handled like an empty one.
                nameInputIsEmpty = TextUtils.isEmpty(nameInputValue);
                // Bit 0x2000, set for a non-empty name, is what allows the empty flag to be read
                // further down.
                if ((dirtyFlags & 0x498L) != 0L) {
                    if (nameInputIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                nameInputValue = null;
                nameInputIsEmpty = false;
            }

            if ((dirtyFlags & 0x4a0L) != 0L) {
                LiveData scaleFactor;
                if (sortOrder != null) {
                    scaleFactor = sortOrder.scaleFactor;
                } else {
                    scaleFactor = null;
                }
                updateLiveDataRegistration(5, scaleFactor);
                Float scaleFactorValue = scaleFactor != null ? (Float) scaleFactor.getValue() : null;
                scaleFactorText = this.labelSix.getResources().getString(R.string.price, scaleFactorValue);
            } else {
                scaleFactorText = null;
            }

            if ((dirtyFlags & 0x4c0L) != 0L) {
                LiveData translationX;
                if (sortOrder != null) {
                    translationX = sortOrder.translationX;
                } else {
                    translationX = null;
                }
                updateLiveDataRegistration(6, translationX);
                Float translationXValue = translationX != null ? (Float) translationX.getValue() : null;
                translationXText = this.labelOne.getResources().getString(R.string.price, translationXValue);
            } else {
                translationXText = null;
            }
        } else {
            translationXText = null;
            scaleFactorText = null;
            alphaText = null;
            translationYValue = null;
            translationYIsZero = false;
            nameInputValue = null;
            nameInputIsEmpty = false;
        }

        boolean loading;
        boolean notLoading;
        if ((dirtyFlags & 0x402L) != 0L) {
            // safeUnbox turns a missing LiveData or a null value into false, so loading is false
            // unless the flag holds true.
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
            notLoading = ViewDataBinding.safeUnbox(!loading);
        } else {
            loading = false;
            notLoading = false;
        }

        String negativePriceText;
        if ((dirtyFlags & 0x800L) != 0L) {
            negativePriceText = this.labelFour.getResources().getString(R.string.negative_price, translationYValue);
        } else {
            negativePriceText = null;
        }

        boolean notEmpty;
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Read only when the name is non-empty, because labelTwo's state ignores this flag
            // otherwise. A null value counts as false, which gives notEmpty true.
            boolean empty = ViewDataBinding.safeUnbox(emptyLiveData != null ? emptyLiveData.getValue() : null);
            notEmpty = !empty;
        } else {
            notEmpty = false;
        }

        String priceText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            priceText = this.labelFour.getResources().getString(R.string.price, translationYValue);
        } else {
            priceText = null;
        }

        // Picks the text for the branch bit chosen earlier: with translationY 0, labelFour gets
        // the plain price; with 3.5, it gets the negative price format applied to 3.5.
        String labelFourText = (dirtyFlags & 0x484L) != 0L ? (translationYIsZero ? priceText : negativePriceText) : null;
        // labelTwo's gone flag is true whenever the name is empty. Otherwise it is the inverse of
        // the empty flag: for example, a set name with the empty flag true gives false.
        boolean labelTwoState = (dirtyFlags & 0x498L) != 0L ? (!nameInputIsEmpty ? notEmpty : true) : false;

        // While loading, the value labels and shimmers receive true and the dividers receive
        // false. When loading ends, the values swap.
        if ((dirtyFlags & 0x402L) != 0L) {
            ViewExtensionsKt.setGoneState(this.labelOne, loading);
            ViewExtensionsKt.setGoneState(this.labelFour, loading);
            ViewExtensionsKt.setShimmerVisible(this.shimmerSubtotal, loading);
            ViewExtensionsKt.setGoneState(this.subtotalDivider, notLoading);
            ViewExtensionsKt.setShimmerVisible(this.shimmerDelivery, loading);
            ViewExtensionsKt.setGoneState(this.deliveryDivider, notLoading);
            ViewExtensionsKt.setShimmerVisible(this.shimmerTotal, loading);
            ViewExtensionsKt.setGoneState(this.totalDivider, notLoading);
            ViewExtensionsKt.setShimmerVisible(this.shimmerExtra, loading);
            ViewExtensionsKt.setGoneState(this.extraDivider, notLoading);
            ViewExtensionsKt.setGoneState(this.labelFive, loading);
            ViewExtensionsKt.setGoneState(this.labelSix, loading);
        }

        if ((dirtyFlags & 0x4c0L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelOne, translationXText);
        }

        if ((dirtyFlags & 0x498L) != 0L) {
            ViewExtensionsKt.setGoneState(this.labelTwo, labelTwoState);
        }

        // 0x490 leaves out the empty flag bit 0x8 because these views depend on the name alone.
        if ((dirtyFlags & 0x490L) != 0L) {
            ViewExtensionsKt.setGoneState(this.labelThree, nameInputIsEmpty);
            // shimmerSubtotal is also driven by the loading block above; when both blocks run in
            // one pass, this call comes after it.
            ViewExtensionsKt.setGoneState(this.shimmerSubtotal, nameInputIsEmpty);
            ViewExtensionsKt.setGoneState(this.checkoutButton, nameInputIsEmpty);
            TextViewBindings.setTextIfChanged(this.actionLabel, nameInputValue);
        }

        if ((dirtyFlags & 0x484L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelFour, labelFourText);
        }

        // Click adapters are attached only on a full refresh. Listener changes need no rebind
        // because onClick reads the listener fields when a click arrives.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.checkoutButton.setOnClickListener(this.listenerTwo);
            this.actionLabel.setOnClickListener(this.listenerOne);
        }

        if ((dirtyFlags & 0x481L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelFive, alphaText);
        }

        if ((dirtyFlags & 0x4a0L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelSix, scaleFactorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * 1024 is 0x400, which is part of every mask in executeBindings, so the next pass re-reads
     * every value and rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    /**
     * Only fieldId 0, a change to the LiveData's value, marks anything dirty. Slot 0 (alpha) is
     * handled inline. The other slots map to: 1 loading, 2 translationY, 3 empty flag, 4
     * nameInput, 5 scaleFactor, 6 translationX.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeLoading(fieldId);
            case 2:
                return onChangeTotal(fieldId);
            case 3:
                return onChangeEmpty(fieldId);
            case 4:
                return onChangeSubtotal(fieldId);
            case 5:
                return onChangeTitle(fieldId);
            case 6:
                return onChangeDelivery(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Replacing sortOrder sets only 0x80. Its LiveData are re-registered on the next
        // executeBindings, so observers on the previous object stay attached until that pass runs.
        // An id not listed here returns false.
        if (251 == variableId) {
            this.sortOrder = (ShopFormState) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(251);
            this.requestRebind();
            return true;
        }

        if (82 == variableId) {
            this.setLoadingLiveData((LiveData<Boolean>) variable);
            return true;
        }

        if (137 == variableId) {
            this.setOnCheckoutListener((ClickListener) variable);
            return true;
        }

        if (140 == variableId) {
            this.setOnDeliveryListener((ClickListener) variable);
            return true;
        }

        if (84 == variableId) {
            this.setEmptyLiveData((LiveData<Boolean>) variable);
            return true;
        }

        return false;
    }

    /**
     * Each onChange method marks one bit for one registration slot and returns true only for
     * fieldId 0. These bit values must match the masks used in executeBindings.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
        }
    }

    public final boolean onChangeEmpty(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
        }
    }

    public final boolean onChangeSubtotal(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    public final boolean onChangeDelivery(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
        }
    }

    public final boolean onChangeTotal(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
        }
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    public final void setLoadingLiveData(LiveData<Boolean> loadingLiveData) {
        // Registering under slot 1 makes later value changes return through onFieldChange as bit
        // 0x2, in addition to the 0x2 set here for the new object.
        this.updateLiveDataRegistration(1, loadingLiveData);
        this.secondFlag = loadingLiveData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(82);
        this.requestRebind();
    }

    public final void setEmptyLiveData(LiveData<Boolean> emptyLiveData) {
        // Slot 3 and bit 0x8 play the same roles for the empty flag, which in executeBindings
        // affects only labelTwo.
        this.updateLiveDataRegistration(3, emptyLiveData);
        this.liveFlag = emptyLiveData;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(84);
        this.requestRebind();
    }

    public final void setOnCheckoutListener(ClickListener callbackArg) {
        // Stored for onClick to read when the checkout button is clicked.
        this.secondValue = callbackArg;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }

        this.notifyPropertyChanged(137);
        this.requestRebind();
    }

    public final void setOnDeliveryListener(ClickListener callbackArg) {
        // Stored for onClick to read when the action label is clicked.
        this.firstValue = callbackArg;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }

        this.notifyPropertyChanged(140);
        this.requestRebind();
    }
}
