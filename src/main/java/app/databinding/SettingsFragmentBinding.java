/*
 * Binds the settings screen to a SettingsFragment. The fragment supplies a logout setting for the
 * included item_setting binding, an item binding and a LiveData list for the settings
 * RecyclerView, and a version string for the title. Dirty bits are 0x1 for the included binding,
 * 0x2 for the settings LiveData, 0x4 for a new fragment and 0x8 for invalidateAll, and
 * executeBindings tests them with the masks 0xe, 0xc and 0x8. The toolbar's navigation click
 * reaches onClick, which calls onBackPressed on the fragment's activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextViewBindings;

import app.binding.ItemBinding;

import app.callback.ClickListener;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import se.velrivik.pitch.model.entities.Setting;
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SettingsFragmentBinding extends SettingsBinding implements ClickListener.ClickHandler {

    /**
     * Six binding slots; the constructor reads views from slots 0 to 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layoutNames = {"item_setting"};
        // Root slot 0 includes the item_setting layout, whose binding is placed in slot 4.
        sIncludes.setIncludes(0, layoutNames, new int[]{4}, new int[]{R.layout.item_setting});
        sViewsWithIds = new SparseIntArray();
        // appBar is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.appBar, 5);
    }

    // views
    public final RecyclerView settingsList;
    // listeners
    public final ClickListener mCallback1;

    public SettingsFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the included binding from slot 4, the Toolbar from slot 1 and the
        // title TextView from slot 3.
        super(bindingComponent, root
            , (SettingItemBinding) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        AppBarLayout appBar = (AppBarLayout) bindings[5];
        ViewDataBinding includedBinding = this.toolbarBinding;
        if (includedBinding != null) {
            // setContainedBinding makes the included binding route its rebind requests through
            // this parent.
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // settingsList comes from slot 2 and is a field of this class, not of the base.
        this.settingsList = (RecyclerView) bindings[2];
        this.settingsList.setTag(null);
        this.toolbar.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is what onClick receives for the toolbar navigation click; onClick does not
        // check it.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough to enter every branch of executeBindings, because each of
                // the masks 0xe, 0xc and 0x8 contains it.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, and its values are redone in the same pass
        // through executeBindingsOn.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            this.mFragment = (SettingsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding. A change there sets bit 0x1, which no
                // branch of executeBindings tests, so it reaches only the trailing
                // executeBindingsOn call.
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 1 : {
                LiveData settings = (LiveData) object;
                // Local field 1 is the fragment's settings LiveData, registered in
                // executeBindings; a change there sets bit 0x2.
                return onChangeViewModel(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down so that LiveData observers in the included binding
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<Setting> settingBindingFragmentSettings = null;
        Setting.Logout fragmentLogout = null;
        String fragmentVersion = null;
        List viewModelGetValue = null;
        LiveData viewModel = null;
        SettingsFragment fragment = mFragment;

        // Example: a settings LiveData update sets only 0x2, which passes 0xe but not 0xc. Only
        // the list items refresh, while the logout setting, the item binding and the version text
        // keep their last values.
        if ((dirtyFlags & 0xeL) != 0) {
                // Fragment-derived values are recomputed only for a new fragment or on
                // invalidateAll; getBindingV2 is called even when the fragment is null.
                if ((dirtyFlags & 0xcL) != 0) {

                    if (fragment != null) {
                        // read fragment.logout
                        fragmentLogout = fragment.logout;
                        // read fragment.version
                        fragmentVersion = fragment.version;
                    }


                    settingBindingFragmentSettings = Setting.Companion.getBindingV2(fragment);
                }
                // read fragment.settings
                viewModel = fragment != null ? fragment.settings : null;
                // Registers the settings LiveData as local field 1 before reading its value. This
                // moves the observer to a new fragment's LiveData and clears it when the fragment
                // is null.
                updateLiveDataRegistration(1, viewModel);


                if (viewModel != null) {
                    // read fragment.settings.getValue()
                    viewModelGetValue = (List) viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBinding.setSetting(fragmentLogout);
            ViewExtensionsKt.setItemBinding(this.settingsList, settingBindingFragmentSettings);
            TextViewBindings.setTextIfChanged(this.title, fragmentVersion);
        }
        // One-time setup on invalidateAll: the list's scroll flags, a navigation icon tint from
        // the toolbar_title color, and the navigation click callback.
        if ((dirtyFlags & 0x8L) != 0) {

            // setNestedScrollingEnabled is called only on API 21 or later.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {

                    this.settingsList.setNestedScrollingEnabled(false);
            }
            this.settingsList.setHasFixedSize(false);
            ViewExtensionsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.toolbar_title));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null list is passed through when the fragment, its LiveData or the LiveData value
            // is null.
            ViewExtensionsKt.setListItems(this.settingsList, viewModelGetValue);
        }
        // Runs the included binding's pending bindings on every pass, after its setting has been
        // updated above.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        Fragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.getActivity()
        ComponentActivity fragmentGetActivity = null;
        // fragment.getActivity() != null
        boolean fragmentGetActivityJavaLangObjectNull = false;



        // Each step is null-checked, so a click with no fragment, or with a fragment whose
        // getActivity returns null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragmentGetActivity = fragment.getActivity();

            fragmentGetActivityJavaLangObjectNull = (fragmentGetActivity) != (null);
            if (fragmentGetActivityJavaLangObjectNull) {


                fragmentGetActivity.onBackPressed();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
