/*
 * Binds the purchase error screen. It shows the fragment's error message, or a default description
 * when that message is empty. It attaches two click callbacks that both send a back press to the
 * activity, and it sets the root layout's top padding from the fragment's loadingCount LiveData.
 * Setting variable 61 stores the fragment and schedules a pass; executeBindings then reads both
 * values, registering loadingCount in slot 0 so that its changes return through onFieldChange.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import app.callback.OnClickCallback;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopErrorPurchaseFragment;

public final class ShopErrorPurchaseBinding extends BaseBinding implements OnClickCallback.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // These are the layout ids of the three views with no binding tag, at indexes 4 to 6 of
        // the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.error_icon, 5);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.error_title, 6);
    }

    public final OnClickCallback buttonListener;

    public final ImageView backIcon;
    public final OnClickCallback iconListener;

    public final ConstraintLayout rootLayout;

    /** The screen, variable 61. */
    public ShopErrorPurchaseFragment tagHolder;

    /**
     * Bit 0x1 means loadingCount changed, 0x2 that the fragment was set and 0x4 a full
     * invalidation. 0x8 and 0x10 are only set locally in executeBindings, to record which error
     * text branch was taken.
     */
    public long mDirtyFlags = -1L;

    public ShopErrorPurchaseBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ShopErrorPurchaseBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indexes 0 and 1 are kept here as the root layout and the back icon; indexes 2 to 6 go to
        // the base.
        super(bindingComponent, root, 1,
                (MaterialButton) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (Toolbar) bindings[4]);
        this.rootView.setTag(null);
        ((TextView) this.viewThree).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.buttonListener = new OnClickCallback(this, 2);
        this.iconListener = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so every read in this pass uses the same
        // reference.
        ShopErrorPurchaseFragment fragment = tagHolder;

        int fragmentLoadingCountGetValuePaddingVar;
        boolean isEmpty2 = false;
        String errorText = null;
        String fragmentErrorMessageGetValueStr;
        // Mask 7 means any tracked change. The inner mask 6 (fragment set or full invalidation)
        // limits the message read to passes where the fragment may have changed, because
        // errorMessage is not registered for notifications here.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (fragment != null) {
                    // read fragment.errorMessage.getValue()
                    fragmentErrorMessageGetValueStr = fragment.errorMessage.getValue();
                } else {
                    fragmentErrorMessageGetValueStr = null;
                }

                // read TextUtils.isEmpty(fragment.errorMessage.getValue())
                isEmpty2 = TextUtils.isEmpty(fragmentErrorMessageGetValueStr);

                if ((dirtyFlags & 6L) != 0) {
                    if (isEmpty2) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
            } else {
                fragmentErrorMessageGetValueStr = null;
                isEmpty2 = false;
            }
            LiveData<Integer> fragmentLoadingCount = null;
            Integer fragmentLoadingCountGetValue = null;

            if (fragment != null) {
                // read fragment.loadingCount
                fragmentLoadingCount = fragment.loadingCount;
            }
            // Registering a null LiveData, as happens when no fragment is set, drops any earlier
            // registration in slot 0; safeUnbox below turns a null count into 0.
            updateLiveDataRegistration(0, fragmentLoadingCount);

            if (fragmentLoadingCount != null) {
                // read fragment.loadingCount.getValue()
                fragmentLoadingCountGetValue = fragmentLoadingCount.getValue();
            }

            // read safeUnbox(fragment.loadingCount.getValue())
            fragmentLoadingCountGetValuePaddingVar = safeUnbox(fragmentLoadingCountGetValue);
        } else {
            fragmentErrorMessageGetValueStr = null;
            fragmentLoadingCountGetValuePaddingVar = 0;
        }
        // Example: a message of "" makes isEmpty2 true and shows the string resource, while a
        // message of "Timeout" is shown as is.
        if ((dirtyFlags & 6L) != 0) {
            // fall back to the default description when there is no error message
            errorText = isEmpty2
                    ? ((TextView) this.viewThree).getResources().getString(com.ajansnaber.goztepe.R.string.shop_cart_process_error_description)
                    : fragmentErrorMessageGetValueStr;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        // onClick reads tagHolder when a view is pressed, so the listeners need no rebinding when
        // the fragment changes.
        if ((dirtyFlags & 4L) != 0) {
            this.rootView.setOnClickListener(this.buttonListener);
            this.backIcon.setOnClickListener(this.iconListener);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindings.setText((TextView) this.viewThree, errorText);
        }
        // This step runs on any flag. A loadingCount change alone (flags 1) therefore updates only
        // the padding, since 1 & 6 is 0 and the text is left untouched.
        if ((dirtyFlags & 7L) != 0) {
            ViewBindingAdapters.setPaddingTop(this.rootLayout, fragmentLoadingCountGetValuePaddingVar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, loadingCount, is registered. Field id 0 is a value change and sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int __internalId, View callbackArg) {
        // Id 1 is the back icon and id 2 the other button. Both do the same thing, and both do
        // nothing while no fragment or activity is available.
        switch (__internalId) {
            case 1: {
                // localize variables for thread safety
                ShopErrorPurchaseFragment fragment = tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ShopErrorPurchaseFragment fragment = tagHolder;
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable 61 is accepted. It stores the fragment and sets bit 0x2, which makes the
        // next pass reread the message and the count.
        if (61 == variableId) {
            tagHolder = (ShopErrorPurchaseFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
