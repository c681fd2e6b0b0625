/*
 * Binds a profile wardrobe section: a recycler of wardrobe items, a title that navigates to the
 * full wardrobe, and two included layouts, an open-shop prompt and a connect prompt, whose
 * visibility depends on whether the current user has a shop login and whether the selection list
 * is empty. Four variables come in through setVariable or the typed setters. Each setter sets a
 * dirty bit and requests a rebind, and changes to the list arrive through observable slot 0 in
 * onFieldChange. executeBindings takes and clears the bits, works out visibility, updates only the
 * views whose masks match, and then runs both included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.utils.ObservableList;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ProfileWardrobeBinding extends IncludeWardrobeBinding {

    /**
     * Seven slots match the size of the array that mapBindings fills in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static  {
        // Two layouts included in the root's column (binding_6) at binding indices 4 and 5.
        sIncludes.setIncludes(6, 
            new String[] {"include_profile_open_shop", "include_profile_connect_gss"},
            new int[] {4, 5},
            new int[] { R.layout.include_profile_open_shop,
                R.layout.include_profile_connect_gss});
    }
    // dirty flags: 0x1 selectionModel, 0x2 headerState, 0x4 footerState, 0x8 itemsFlow, 0x10 initial binding,
    // 0x20/0x40 no shop login/shop login (content), 0x80/0x100 no shop login/shop login (open shop)
    public long mDirtyFlags = -1L;
    // views
    public final DescriptionButtonBinding mboundView4;
    public final FrameLayout mboundView0;
    public final ActionButtonBinding mboundView5;
    public final LinearLayout profileContent;

    public ProfileWardrobeBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and returns seven objects indexed by slot. The private
        // constructor then casts each slot to the view or included binding it expects, so these
        // slot numbers must agree with sIncludes.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private ProfileWardrobeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TextView) bindings[2], (RecyclerView) bindings[3], bindingComponent);
        this.mboundView4 = (DescriptionButtonBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView5 = (ActionButtonBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.profileContent = (LinearLayout) bindings[1];
        this.profileContent.setTag(null);
        ((LinearLayout) bindings[6]).setTag(null);
        this.titleView.setTag(null);
        this.itemsList.setTag(null);
        // Tagging the root lets a lookup from the root view find this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind. The 0x10 bit it sets is part of every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The same lock guards every write to mDirtyFlags in this class. After it, the two
        // included bindings are asked for their own pending state.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(mboundView4.hasPendingBindings()) {
            return true;
        }
        if(mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by 0x10. That still
            // triggers every branch, because each mask in executeBindings includes 0x10.
            mDirtyFlags = 16;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged. An unrecognised id
        // returns false to tell the caller this layout has no such variable.
        if (132 == variableId) {
            setHeaderState((ClickListener) variable);
        }
        else if (266 == variableId) {
            setSelectionModel((ObservableList) variable);
        }
        else if (160 == variableId) {
            setFooterState((ClickListener) variable);
        }
        else {
            if (265 != variableId) {
                return false;
            }
            setItemsFlow((ItemBinding) variable);
        }
        return true;
    }

    @Override
    public final void setHeaderState(ClickListener HeaderState) {
        this.headerState = HeaderState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public final void setFooterState(ClickListener FooterState) {
        this.footerState = FooterState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public final void setItemsFlow(ItemBinding<WardrobeItem> ItemsFlow) {
        this.itemsFlow = ItemsFlow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public final void setSelectionModel(ObservableList<WardrobeItem> SelectionModel) {
        // Registering slot 0 moves the list observer to the new list, so later edits come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, SelectionModel);
        this.selectionModel = SelectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included layouts observe with the same owner as this binding.
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return is callback fired?
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableList SelectionModel = (ObservableList) object;
                // Only fieldId 0 marks the selection model dirty. Returning true tells the caller
                // that a rebind is needed.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during this
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener headerState = this.headerState;
        ObservableList<WardrobeItem> selectionModel = this.selectionModel;
        ClickListener footerState = this.footerState;
        ItemBinding<WardrobeItem> itemsFlow = this.itemsFlow;
        long selectionModelDirtyFlags = dirtyFlags & 0x11L;
        boolean modelHasShopLogin;
        boolean modelHasNoShopLogin;

        // hasShopLogin is read only after a selection change or a full bind. The result adds a bit
        // pair: 0x40|0x100 with a login, 0x20|0x80 without one. The list count below is read only
        // for the no-login pair.
        if (selectionModelDirtyFlags != 0) {
            // read CurrentUser.hasShopLogin
            modelHasShopLogin = CurrentUser.hasShopLogin();
            updateRegistration(0, selectionModel);
            if (selectionModelDirtyFlags != 0) {
                if (modelHasShopLogin) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            // The connect prompt's flag is derived only on a full bind, so it reflects the login
            // state at the last invalidateAll rather than at later selection changes.
            if ((dirtyFlags & 0x10L) != 0) {
                // read !CurrentUser.hasShopLogin
                modelHasNoShopLogin = !modelHasShopLogin;
            }
            else {
                modelHasNoShopLogin = false;
            }
        }
        else {
            modelHasShopLogin = false;
            modelHasNoShopLogin = false;
        }
        boolean openShopVisible = true;
        long footerStateDirtyFlags = dirtyFlags & 0x14L;
        long itemsFlowDirtyFlags = dirtyFlags & 0x18L;
        boolean selectionModelNotEmpty;
        boolean profileContentVisible;
        // 0xa0 tests the no-login pair. Example: with no login and 3 items, profileContentVisible
        // is false and selectionModelNotEmpty is true. With 0 items the two flags swap. A null
        // list counts as 0.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read selectionModel.count
            int selectionModelCount;
            if (selectionModel != null) {
                selectionModelCount = selectionModel.size();
            }
            else {
                selectionModelCount = 0;
            }
            profileContentVisible = (dirtyFlags & 0x20L) != 0 && selectionModelCount == 0;
            selectionModelNotEmpty = (dirtyFlags & 0x80L) != 0 && selectionModelCount > 0;
        }
        else {
            selectionModelNotEmpty = false;
            profileContentVisible = false;
        }
        long visibilityDirtyFlags = dirtyFlags & 0x11L;
        // With a login, both the open-shop include and the profile content are shown. Without one,
        // open shop shows only when the list has items, and the content only when it is empty.
        if (visibilityDirtyFlags != 0) {
            // read CurrentUser.hasShopLogin ? true : selectionModel.count == 0
            if (modelHasShopLogin) {
                profileContentVisible = true;
            }
            // read CurrentUser.hasShopLogin ? true : selectionModel.count > 0
            if (!modelHasShopLogin) {
                openShopVisible = selectionModelNotEmpty;
            }
        }
        else {
            profileContentVisible = false;
            openShopVisible = false;
        }
        // batch finished
        if (visibilityDirtyFlags != 0) {
            ViewExtensionsKt.setVisible(this.mboundView4.getRoot(), openShopVisible);
            ViewExtensionsKt.setVisible(this.profileContent, profileContentVisible);
            // The list items are pushed whenever the selection bit or the full-bind bit is set,
            // together with the visibility changes.
            ViewExtensionsKt.setListItems(this.itemsList, selectionModel);
        }
        if (footerStateDirtyFlags != 0) {
            this.mboundView4.setOnClick(footerState);
        }
        // One-time setup on a full bind: the connect prompt's visibility, the title's navigation
        // action and the list's sizing.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewExtensionsKt.setVisible(this.mboundView5.getRoot(), modelHasNoShopLogin);
            ViewExtensionsKt.setClickAction(this.titleView, R.id.action_profile_to_myWardrobe);
            this.itemsList.setHasFixedSize(false);
            // Nested scrolling is turned off only when the build SDK reports 21 or higher. Lower
            // levels skip the call.
            if(getBuildSdkInt() >= 21) {
                this.itemsList.setNestedScrollingEnabled(false);
            }
        }
        // 0x12 covers header changes and full binds. The header listener goes to mboundView5.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView5.setItemValue(headerState);
        }
        if (itemsFlowDirtyFlags != 0) {
            ViewExtensionsKt.setItemBinding(this.itemsList, itemsFlow);
        }
        // The included bindings run after this one, so they see the values that were just set on
        // them.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
