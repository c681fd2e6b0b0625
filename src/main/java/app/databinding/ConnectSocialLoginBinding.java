/*
 * Binds a screen with a toolbar and a RecyclerView of OAuth providers to a
 * ConnectSocialLoginFragment. Setting the fragment sets bit 2, the providers LiveData observed in
 * slot 0 sets bit 1 when it changes, and invalidateAll sets bit 4. executeBindings reads the
 * fragment's item binding and the provider list and pushes both into the RecyclerView through
 * ViewExtensionsKt. On a full refresh it also tints the toolbar's navigation icon and wires its
 * click to navigate up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.callback.ClickListener;
import app.oauth.OauthProvidersViewModel;
import androidx.navigation.Navigation;
import se.velrivik.pitch.ui.fragment.oauth.ConnectSocialLoginFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ConnectSocialLoginBinding extends ToolbarFragmentBinding implements ClickListener.ClickHandler {
    public long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final ClickListener navigationListener;

    public ConnectSocialLoginBinding(View view, DataBindingComponent component) {
        // Collects three views: the root at 0, the toolbar at 1 and the RecyclerView at 2.
        this(view, component, mapBindings(component, view, 3, null, null));
    }

    // Receives the views found by mapBindings so they are looked up only once.
    private ConnectSocialLoginBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Recycler view
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);

        toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 routes toolbar navigation clicks to onClick.
        navigationListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        List list;
        long dirtyFlags;
        app.binding.ItemBinding itemBinding;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectSocialLoginFragment fragment = this.fragment;
        // 7 = 4 + 2 + 1, so the provider list is re-read on any change. Mask 6 limits the item
        // binding to fragment changes and full refreshes, so a list-only update (bit 1) leaves it
        // null and never applies it.
        if ((7 & dirtyFlags) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (fragment != null) {
                    itemBinding = (app.binding.ItemBinding) fragment.getItemBinding();
                } else {
                    itemBinding = null;
                }
            } else {
                itemBinding = null;
            }
            OauthProvidersViewModel authViewModel = null;
            if (fragment != null) {
                authViewModel = fragment.getAuthViewModel();
            }
            LiveData oauthProviders = null;
            if (authViewModel != null) {
                oauthProviders = authViewModel.oauthProviders;
            }
            // Points slot 0 at the current view model's LiveData; a null fragment or view model
            // unregisters it, and the list becomes null.
            updateLiveDataRegistration(0, oauthProviders);
            if (oauthProviders != null) {
                list = (List) oauthProviders.getValue();
            } else {
                list = null;
            }
        } else {
            itemBinding = null;
            list = null;
        }
        if ((6 & dirtyFlags) != 0) {
            // Runs only for bits 4 or 2, so the null item binding from a list-only pass is never
            // pushed to the RecyclerView.
            ViewExtensionsKt.setItemBinding(recyclerView, itemBinding);
        }
        if ((7 & dirtyFlags) != 0) {
            ViewExtensionsKt.setListItems(recyclerView, list);
        }
        // Bit 4 comes only from invalidateAll, so the tint and the navigation listener are set
        // once per full refresh.
        if ((4 & dirtyFlags) != 0) {
            ViewExtensionsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, navigationListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both masks 6 and 7, so the first pass fetches everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Only slot 0, the provider list, is observed.
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int i, View view) {
        Navigation.findNavController(view);
        Navigation.findNavController(view);
        // Any navigation click navigates up from the NavController that owns the clicked view.
        Navigation.findNavController(view).navigateUp();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 61 is the fragment; any other id returns false.
        if (61 == i) {
            fragment = (ConnectSocialLoginFragment) obj;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }
        return false;
    }
}
