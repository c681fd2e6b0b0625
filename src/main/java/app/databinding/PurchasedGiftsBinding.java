/*
 * Binding for a purchased-gifts list screen that observes two LiveData values of the bound
 * fragment's view model. setVariable stores the fragment and sets bit 4. executeBindings registers
 * the gifts and state LiveData in local slots 0 and 1, whose changes come back through
 * onFieldChange as bits 1 and 2, and then pushes the list, item binding and view state into the
 * RecyclerView and MultiStateView. Bit 8, set by invalidateAll, also tints the toolbar's
 * navigation icon and attaches a click callback that leads to onClick, which calls onBackPressed
 * on the fragment's activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.binding.ItemBinding;
import callback.ClickCallback;
import gifts.PurchasedGiftListViewModel;
import se.velrivik.pitch.ui.fragment.zaltalio.PurchasedGiftsListFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;

public final class PurchasedGiftsBinding extends LiveDataBinding implements ClickCallback.ClickHandler {

    public final MultiStateView stateView;

    public final RecyclerView recyclerView;

    /**
     * Created once with source id 1 and reused as the toolbar's navigation click listener; its
     * clicks arrive in onClick.
     */
    public final ClickCallback navigationListener;

    // The toolbar (the shared base's second view) and the bound fragment, under the names this
    // binding reads.
    public Object typeLiveData;
    public Object tagNameLiveData;

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {

        // Only the app bar is found by id; mapBindings fills slots 1 to 3 without this map.
        VIEW_INDEXES.put(R.id.appBar, 4);
    }

    public PurchasedGiftsBinding(View _root, DataBindingComponent _bindingComponent) {

        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, VIEW_INDEXES));
    }

    // Views are mapped once and handed on to the base binding.
    private PurchasedGiftsBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {

        // The 2 matches the two LiveData slots registered in executeBindings.
        super(_bindingComponent, _root,

                2,

                (AppBarLayout) bindings[4],

                (Toolbar) bindings[1]);
        // Read after super returns; the later casts to Toolbar require it to hold the toolbar
        // view.
        typeLiveData = mTypeLiveData;

        ((ConstraintLayout) bindings[0]).setTag(null);

        stateView = (MultiStateView) bindings[2];
        stateView.setTag(null);

        recyclerView = (RecyclerView) bindings[3];
        recyclerView.setTag(null);

        ((Toolbar) typeLiveData).setTag(null);

        _root.setTag(R.id.dataBinding, this);

        // Built before invalidateAll requests the first pass, which attaches it under bit 8.
        this.navigationListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        List gifts = null;
        ItemBinding itemBinding = null;
        ViewState state = null;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The fragment is read once; if it is null, the gifts, state and item binding all stay
        // null.
        PurchasedGiftsListFragment tagNameLivedata = (PurchasedGiftsListFragment) tagNameLiveData;

        // Bits: 1 gifts changed, 2 state changed, 4 fragment set, 8 full invalidate; mask 15
        // covers all of them.
        long dirtyFlagsAndMethods = dirtyFlags & 15;

        if (dirtyFlagsAndMethods != 0) {

            LiveData gifts1 = null;
            LiveData state1 = null;
            PurchasedGiftListViewModel itemBinding1 = null;

            // Mask 12 (fragment set or full invalidate) refreshes the item binding taken from
            // getResultIntent.
            if ((dirtyFlags & 12L) != 0 && tagNameLivedata != null) {

                itemBinding = (ItemBinding) tagNameLivedata.getResultIntent();
            }

            if (tagNameLivedata != null)

                itemBinding1 = tagNameLivedata.getViewModel();

            // Mask 13 rebinds the gifts; registering slot 0 on each pass moves observation to the
            // current view model's LiveData, or drops it when that is null.
            if ((dirtyFlags & 13L) != 0) {

                if (itemBinding1 != null)

                    gifts1 = itemBinding1.gifts;

                updateLiveDataRegistration(0, gifts1);

                if (gifts1 != null)

                    gifts = (List) gifts1.getValue();
            }

            // Mask 14 does the same for the state in slot 1.
            if ((dirtyFlags & 14L) != 0) {

                if (itemBinding1 != null)

                    state1 = itemBinding1.state;

                updateLiveDataRegistration(1, state1);

                if (state1 != null)

                    state = (ViewState) state1.getValue();
            }
        }

        // The views are updated under the same masks, so a gifts-only change (bit 1) refreshes
        // just the list items and leaves the state view and toolbar alone.
        if ((dirtyFlags & 14L) != 0) {

            ViewStateBindingsKt.showViewState(stateView, state);
        }

        if ((dirtyFlags & 12L) != 0) {

            ViewExtensionsKt.setItemBinding(recyclerView, itemBinding);
        }

        if ((dirtyFlags & 13L) != 0) {

            ViewExtensionsKt.setListItems(recyclerView, gifts);
        }

        // Only a full invalidate retints the icon; getColorFromResource resolves colorMain through
        // the toolbar's context.
        if ((dirtyFlags & 8L) != 0) {

            Toolbar typeLiveData = (Toolbar) this.typeLiveData;

            int colorPlainResult = getColorFromResource(typeLiveData, R.color.colorMain);

            ViewExtensionsKt.setNavigationIconTint(typeLiveData, colorPlainResult);

            ViewExtensionsKt.setNavigationClickListener((Toolbar) this.typeLiveData, navigationListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {

            // With 8 alone, which lies inside masks 12, 13 and 14, every section of
            // executeBindings runs.
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {

        boolean dirtyChanged = false;

        // localFieldId is the slot passed to updateLiveDataRegistration; only fieldId 0 marks the
        // binding dirty.
        switch (localFieldId) {

            case 0:

                LiveData giftsData = (LiveData) objectField;

                if (fieldId == 0) {

                    synchronized (this) {

                        dirtyFlags |= 0x01L;

                        dirtyChanged = true;
                    }
                }

                return dirtyChanged;

            case 1:

                androidx.lifecycle.MutableLiveData stateData = (androidx.lifecycle.MutableLiveData) objectField;

                // State changes go to onFieldChangePresenterState, which sets bit 2.
                return onFieldChangePresenterState(fieldId);
        }

        return false;
    }

    public final boolean onFieldChangePresenterState(int fieldId) {

        if (fieldId != 0)

            return false;

        synchronized (this) {

            dirtyFlags |= 0x02L;

            return true;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // If either the fragment or its activity is null, the click does nothing.
        Fragment fragment = (PurchasedGiftsListFragment) tagNameLiveData;

        boolean callTagName = (fragment == null) ? false : true;

        if (callTagName) {

            ComponentActivity activity = fragment.getActivity();

            boolean callActivity = (activity == null) ? false : true;

            if (callActivity) {

                activity.onBackPressed();
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only variable 61 is accepted; it holds the fragment and sets bit 4, which rebinds the
        // item binding, gifts and state.
        if (61 == variableId) {

            tagNameLiveData = (PurchasedGiftsListFragment) variable;

            synchronized (this) {

                dirtyFlags |= 0x04L;
            }

            notifyPropertyChanged(61);

            requestRebind();
        }
        else {

            variableSet = false;
        }

        return variableSet;
    }
}
