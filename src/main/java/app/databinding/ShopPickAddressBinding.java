/*
 * Binds an address-picker screen to a fragment variable. It shows a title chosen by address type,
 * the fragment's address list or an empty placeholder, a refresh indicator, and top padding taken
 * from a count. Setting the fragment, or a change in the observed list or in either LiveData, sets
 * a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, recomputes only the values whose mask bits are set, and pushes them to the views and to
 * the included placeholder binding. Clicks and pull-to-refresh go through callback objects that
 * carry source ids back to onClick and onRefresh, which forward to the fragment when it is set.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import callback.ClickCallback;
import app.callback.OnRefreshCallback;
import app.binding.ItemBinding;
import app.address.AddressListViewModel;
import se.velrivik.pitch.model.entities.AddressType;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ShopPickAddressBinding extends ShopPickAddressFragmentBinding implements ClickCallback.Listener, OnRefreshCallback.Listener {

    /**
     * Fourteen slots match the array that mapBindings fills. Slot 4 is the frame that holds the
     * empty-addresses include, which lands in slot 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes.setIncludes(4, 
            new String[] {"item_shop_empty_addresses_placeholder"},
            new int[] {11},
            new int[] { com.ajansnaber.goztepe.R.layout.item_shop_empty_addresses_placeholder});
        // Views that carry only an id still get slots (12 and 13), so the constructor can reach
        // them through the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar, 12);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.toolbar_divider, 13);
    }
    // dirty flags: 0x1 addresses, 0x2 loadingCount, 0x4 loading, 0x8 fragment, 0x10 initial binding,
    // 0x20/0x40 address type not billing/billing, 0x80/0x100 no addresses/has addresses
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView mboundView1;
    public final MaterialButton mboundView10;
    public final AppCompatImageButton mboundView2;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout mboundView4;
    /**
     * The included placeholder binding. Its enable flag and its two click listeners are set from
     * executeBindings.
     */
    public final EmptyAddressesBinding mboundView11;
    // listeners
    public final ClickCallback mCallback6;
    /**
     * Each callback carries the source id it was created with back into onClick or onRefresh,
     * which switch on that id.
     */
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback5;
    public final OnRefreshCallback mCallback2;

    public ShopPickAddressBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ShopPickAddressBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (NestedScrollView) bindings[5], (RecyclerView) bindings[6],
                (MaterialButton) bindings[8], (MaterialButton) bindings[7], (FrameLayout) bindings[9],
                (View) bindings[13]);
        this.scrollView.setTag(null);
        this.addressList.setTag(null);
        this.submitButton.setTag(null);
        this.addAddressButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView11 = (EmptyAddressesBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.emptyPlaceholder.setTag(null);
        // Tagging the root with this binding lets the root view be mapped back to it.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickCallback(this, 6);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback7 = new ClickCallback(this, 7);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new OnRefreshCallback(this, 2);
        // The callbacks are created before invalidateAll, so they already exist when the 0x10 pass
        // in executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The same lock guards every write to mDirtyFlags. After it, the placeholder include
            // is asked for its own pending state.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10. Every mask in executeBindings includes 0x10, so the
            // whole screen is recomputed.
            mDirtyFlags = 16;
        }
        mboundView11.invalidateAll();
        requestRebind();

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 61 is accepted: it stores the fragment, sets bit 0x8 and schedules a
        // rebind. Any other id returns false.
        if (61 == variableId) {
            this.mShopPickAddressFragment = (ShopPickAddressFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the placeholder include observes LiveData with the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return is callback fired?
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations in executeBindings: 0 is the addresses list, 1 is
        // loadingCount and 2 is the view model's loading. Each handler sets its bit only for
        // fieldId 0 and then returns true so that a rebind follows; other ids return false.
        switch (localFieldId) {
            case 0 : {
                ObservableList addresses = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                androidx.lifecycle.MutableLiveData loadingCount = (androidx.lifecycle.MutableLiveData) object;
                return onChangeShopPickAddressFragmentLoadingCount(fieldId);
            }
            case 2 : {
                androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) object;
                return onChangeShopPickAddressFragmentLoadingLoading(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeShopPickAddressFragmentLoadingLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeShopPickAddressFragmentLoadingCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change during the bind sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopPickAddressFragment shopPickAddressFragment = mShopPickAddressFragment;
        Boolean shopPickAddressFragmentAddressesLoadingValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> shopPickAddressFragmentAddressesLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentLoadingCount;
        AddressListViewModel shopPickAddressFragmentAddresses;
        ObservableList<Address> shopPickAddressFragmentAddressesAddresses;
        boolean shopPickAddressFragmentAddressesAddressesNotEmpty;
        boolean shopPickAddressFragmentAddressesAddressesEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading;
        ItemBinding shopPickAddressFragmentResultExtras;
        String shopPickAddressFragmentAddressPickerTitle;

        // 0x1f matches any of the five basic bits. When none is set, every derived value takes its
        // default in the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The title and the item binding depend only on the fragment (0x8) or on a full bind
            // (0x10).
            long titleDirtyFlags = dirtyFlags & 0x18L;
            if (titleDirtyFlags != 0) {
                AddressType shopPickAddressFragmentAddressType;
                // With no fragment, both the item binding and the address type are null. A null
                // type compares unequal to BILLING. Example: a null type picks the delivery title
                // and adds bit 0x20.
                if (shopPickAddressFragment != null) {
                    // read shopPickAddressFragment.resultExtras and shopPickAddressFragment.addressType
                    shopPickAddressFragmentResultExtras = (ItemBinding) shopPickAddressFragment.resultExtras.getValue();
                    shopPickAddressFragmentAddressType = shopPickAddressFragment.addressType.getValue();
                }
                else {
                    shopPickAddressFragmentResultExtras = null;
                    shopPickAddressFragmentAddressType = null;
                }

                // read shopPickAddressFragment.addressType == BILLING
                boolean shopPickAddressFragmentAddressTypeBilling = shopPickAddressFragmentAddressType == AddressType.BILLING;
                if (titleDirtyFlags != 0) {
                    if (shopPickAddressFragmentAddressTypeBilling) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read shopPickAddressFragment.addressType == BILLING ? @string/shop_cart_billing_address_picker_title : @string/shop_cart_delivery_address_picker_title
                Resources resources;
                int titleId;
                if (shopPickAddressFragmentAddressTypeBilling) {
                    resources = this.mboundView1.getResources();
                    titleId = com.ajansnaber.goztepe.R.string.shop_cart_billing_address_picker_title;
                }
                else {
                    resources = this.mboundView1.getResources();
                    titleId = com.ajansnaber.goztepe.R.string.shop_cart_delivery_address_picker_title;
                }
                // The string is resolved through the resources of mboundView1, the same view that
                // shows it.
                shopPickAddressFragmentAddressPickerTitle = resources.getString(titleId);
            }
            else {
                shopPickAddressFragmentResultExtras = null;
                shopPickAddressFragmentAddressPickerTitle = null;
            }
            // 0x1a means loadingCount changed, the fragment changed, or a full bind. Registering
            // slot 1 moves the observer to the current LiveData. safeUnbox turns a missing or null
            // value into 0. Example: a value of 24 gives mboundView0 a top padding of 24, and no
            // fragment gives 0.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData shopPickAddressFragmentLoadingCount;
                if (shopPickAddressFragment != null) {
                    // read shopPickAddressFragment.loadingCount
                    shopPickAddressFragmentLoadingCount = shopPickAddressFragment.loadingCount;
                }
                else {
                    shopPickAddressFragmentLoadingCount = null;
                }
                updateLiveDataRegistration(1, shopPickAddressFragmentLoadingCount);

                // read safeUnbox(shopPickAddressFragment.loadingCount.value)
                androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentLoadingCount = ViewDataBinding.safeUnbox(shopPickAddressFragmentLoadingCount != null ? (Integer) shopPickAddressFragmentLoadingCount.getValue() : null);
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentLoadingCount = 0;
            }
            // 0x1d means the list, loading, the fragment or a full bind. A change to loadingCount
            // alone (0x2) does not reach the address reads.
            long addressesDirtyFlags = dirtyFlags & 0x1dL;
            if (addressesDirtyFlags != 0) {
                if (shopPickAddressFragment != null) {
                    // read shopPickAddressFragment.viewModel
                    shopPickAddressFragmentAddresses = shopPickAddressFragment.getViewModel();
                }
                else {
                    shopPickAddressFragmentAddresses = null;
                }

                // read shopPickAddressFragment.viewModel.addresses
                if (shopPickAddressFragmentAddresses != null) {
                    shopPickAddressFragmentAddressesAddresses = shopPickAddressFragmentAddresses.addresses;
                }
                else {
                    shopPickAddressFragmentAddressesAddresses = null;
                }
                // Registering slot 0 keeps observation on the current view model's list, so edits
                // to it come back as bit 0x1.
                updateRegistration(0, shopPickAddressFragmentAddressesAddresses);

                // read shopPickAddressFragment.viewModel.addresses.count
                int shopPickAddressFragmentAddressesAddressesCount;
                // A missing view model or list counts as zero addresses. Example: 3 addresses set
                // 0x100 and make notEmpty true, while none set 0x80 and make notEmpty false.
                if (shopPickAddressFragmentAddressesAddresses != null) {
                    shopPickAddressFragmentAddressesAddressesCount = shopPickAddressFragmentAddressesAddresses.size();
                }
                else {
                    shopPickAddressFragmentAddressesAddressesCount = 0;
                }

                // read shopPickAddressFragment.viewModel.addresses.count > 0
                shopPickAddressFragmentAddressesAddressesNotEmpty = shopPickAddressFragmentAddressesAddressesCount > 0;
                if (addressesDirtyFlags != 0) {
                    if (shopPickAddressFragmentAddressesAddressesNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Emptiness is true only when the list bit, fragment bit or full-bind bit is set.
                // A loading-only change leaves it false, and the views that read it are skipped in
                // that case as well.
                shopPickAddressFragmentAddressesAddressesEmpty = (dirtyFlags & 0x19L) != 0 && shopPickAddressFragmentAddressesAddressesCount == 0;
                // 0x1c means loading, the fragment or a full bind. Slot 2 observation follows the
                // view model's loading LiveData, and a null value unboxes to false.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (shopPickAddressFragmentAddresses != null) {
                        // read shopPickAddressFragment.viewModel.loading
                        shopPickAddressFragmentAddressesLoading = shopPickAddressFragmentAddresses.loading;
                    }
                    else {
                        shopPickAddressFragmentAddressesLoading = null;
                    }
                    updateLiveDataRegistration(2, shopPickAddressFragmentAddressesLoading);

                    if (shopPickAddressFragmentAddressesLoading != null) {
                        // read shopPickAddressFragment.viewModel.loading.value
                        shopPickAddressFragmentAddressesLoadingValue = shopPickAddressFragmentAddressesLoading.getValue();
                    }

                    // read safeUnbox(shopPickAddressFragment.viewModel.loading.value)
                    androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading = ViewDataBinding.safeUnbox(shopPickAddressFragmentAddressesLoadingValue);
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading = false;
                    shopPickAddressFragmentAddressesLoadingValue = null;
                }
            }
            else {
                // These are the defaults when only loadingCount changed: no list, not empty and
                // not loading.
                shopPickAddressFragmentAddresses = null;
                shopPickAddressFragmentAddressesAddresses = null;
                shopPickAddressFragmentAddressesAddressesEmpty = false;
                androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading = false;
                shopPickAddressFragmentAddressesAddressesNotEmpty = false;
                shopPickAddressFragmentAddressesLoadingValue = null;
            }
        }
        else {
            shopPickAddressFragmentAddresses = null;
            shopPickAddressFragmentAddressesLoadingValue = null;
            shopPickAddressFragmentResultExtras = null;
            shopPickAddressFragmentAddressPickerTitle = null;
            shopPickAddressFragmentAddressesAddresses = null;
            androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentLoadingCount = 0;
            shopPickAddressFragmentAddressesAddressesEmpty = false;
            androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading = false;
            shopPickAddressFragmentAddressesAddressesNotEmpty = false;
        }
        // Re-registers slot 2 and re-reads loading for the no-addresses case. When the view model
        // is missing, it falls back to the LiveData and the value read earlier.
        if ((dirtyFlags & 0x80L) != 0) {
            // the loading state is only needed while there are no addresses
            LiveData shopPickAddressFragmentLoading;
            if (shopPickAddressFragmentAddresses != null) {
                shopPickAddressFragmentLoading = shopPickAddressFragmentAddresses.loading;
            }
            else {
                shopPickAddressFragmentLoading = shopPickAddressFragmentAddressesLoading;
            }
            updateLiveDataRegistration(2, shopPickAddressFragmentLoading);
            androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading = ViewDataBinding.safeUnbox(shopPickAddressFragmentLoading != null ? (Boolean) shopPickAddressFragmentLoading.getValue() : shopPickAddressFragmentAddressesLoadingValue);
        }
        // Placeholder actions are enabled when addresses exist; otherwise they follow loading.
        // Example: 0 addresses while loading gives true, 0 addresses while not loading gives
        // false, and 2 addresses give true.
        long addressesDirtyFlags = dirtyFlags & 0x1dL;
        // read addresses not empty ? true : loading
        boolean shopPickAddressFragmentPlaceholderActive = addressesDirtyFlags != 0 ? (shopPickAddressFragmentAddressesAddressesNotEmpty ? true : androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading) : false;
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // The scroll view is shown when the list has items, and the empty placeholder only
            // when the list has no items.
            ViewExtensionsKt.setVisible(this.scrollView, shopPickAddressFragmentAddressesAddressesNotEmpty);
            ViewExtensionsKt.setListItems(this.addressList, shopPickAddressFragmentAddressesAddresses);
            ViewExtensionsKt.setVisible(this.emptyPlaceholder, shopPickAddressFragmentAddressesAddressesEmpty);
        }
        // The item binding and the title change only with the fragment or on a full bind.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setItemBinding(this.addressList, shopPickAddressFragmentResultExtras);
            TextViewBindings.setText(this.mboundView1, shopPickAddressFragmentAddressPickerTitle);
        }
        // Listeners are attached on each full bind. The source ids are: mboundView2 is 1, refresh
        // is 2, the placeholder's add action is 3, its set action is 4, addAddressButton is 5,
        // submitButton is 6 and mboundView10 is 7.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addressList.setHasFixedSize(false);
            this.submitButton.setOnClickListener(mCallback6);
            this.addAddressButton.setOnClickListener(mCallback5);
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback1);
            ViewExtensionsKt.setRefreshListener(this.refreshLayout, mCallback2);
            this.mboundView11.setOnAddAddressesClickListener(mCallback3);
            this.mboundView11.setOnSetAddressesClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The top padding equals the unboxed loadingCount, which is 0 when the value is
            // absent.
            ViewBindingAdapters.setPaddingTop(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentLoadingCount);
        }
        // The refresh indicator follows the loading flag. It is false when the value or the view
        // model is missing.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewExtensionsKt.setRefreshingState(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxShopPickAddressFragmentAddressesLoadingLoading);
        }
        if (addressesDirtyFlags != 0) {
            this.mboundView11.setEnableActions(shopPickAddressFragmentPlaceholderActive);
        }
        // The placeholder include binds after its enable flag and listeners have been set here.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void onRefresh() {
        // Pull-to-refresh reloads the addresses through the fragment's view model. With no
        // fragment set, the gesture does nothing here.
        final ShopPickAddressFragment shopPickAddressFragment = mShopPickAddressFragment;
        final boolean shopPickAddressFragmentNotNull = shopPickAddressFragment != null;
        if (shopPickAddressFragmentNotNull) {
            shopPickAddressFragment.getViewModel().loadAddresses();
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Ids 1, 4, 6 and 7 (mboundView2, the placeholder's set action, submit and mboundView10)
        // all call submitAndClose. Ids 3 and 5, the two add-address actions, call addNewAddress.
        // Clicks that arrive before the fragment is set are ignored.
        switch (sourceId) {
            case 1:
            case 4:
            case 6:
            case 7: {
                ShopPickAddressFragment shopPickAddressFragment = mShopPickAddressFragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.submitAndClose();
                }
                break;
            }
            case 3:
            case 5: {
                ShopPickAddressFragment shopPickAddressFragment = mShopPickAddressFragment;
                if (shopPickAddressFragment != null) {
                    shopPickAddressFragment.addNewAddress();
                }
                break;
            }
        }
    }
}
