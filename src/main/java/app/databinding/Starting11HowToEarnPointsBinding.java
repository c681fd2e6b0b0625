/*
 * Binds a mostly fixed how-to-earn-points screen. Three included item rows get the values 1 to 3,
 * with description labels and title hints. A terms text is built from the leaderboard settings'
 * lineup terms URL, and the toolbar's navigation icon is tinted and wired to go back. Almost
 * everything is written only on a full invalidation (bit 2); the fragment variable sets bit 1,
 * which changes no view and is read only when the navigation icon is tapped. Invalidation, pending
 * checks, the lifecycle owner and each executeBindings pass are all forwarded to the three rows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;

import app.callback.ClickListener;
import app.config.AppSettings;
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.Starting11HowToEarnPointsFragment;
import se.velrivik.pitch.utils.AppConfig;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class Starting11HowToEarnPointsBinding extends Starting11HowToEarnBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ItemSelectionBinding predictItem;
    public final ItemSelectionBinding receiveItem;
    public final ItemSelectionBinding winItem;
    public long mDirtyFlags = -1L;

    static {
        // Nine slots: slot 2 (the container) includes three copies of the same item layout at
        // slots 4, 5 and 6, and the app bar and divider ids map to slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"item_s11_how_to_earn_points", "item_s11_how_to_earn_points", "item_s11_how_to_earn_points"}, new int[]{4, 5, 6}, new int[]{R.layout.item_s11_how_to_earn_points, R.layout.item_s11_how_to_earn_points, R.layout.item_s11_how_to_earn_points});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 8);
    }

    public Starting11HowToEarnPointsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private Starting11HowToEarnPointsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2, 8, 3 and 1 go to the base as container, divider, title view and toolbar; slot 0
        // is the scroll view root, which only has its tag cleared.
        super(bindingComponent, root, (LinearLayout) bindings[2], (View) bindings[8], (TextView) bindings[3], (Toolbar) bindings[1]);
        this.container.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.predictItem = (ItemSelectionBinding) bindings[4];
        if (this.predictItem != null) {
            setContainedBinding(this.predictItem);
        }
        this.receiveItem = (ItemSelectionBinding) bindings[5];
        if (this.receiveItem != null) {
            setContainedBinding(this.receiveItem);
        }
        this.winItem = (ItemSelectionBinding) bindings[6];
        if (this.winItem != null) {
            setContainedBinding(this.winItem);
        }
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets bit 2 only; bit 1 comes from setVariable when the fragment
            // changes.
            this.mDirtyFlags = 2L;
        }
        // Each row is invalidated too, so the fixed values and strings below are pushed into it on
        // the next pass.
        this.predictItem.invalidateAll();
        this.receiveItem.invalidateAll();
        this.winItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.predictItem.hasPendingBindings()) {
            return true;
        }
        if (this.receiveItem.hasPendingBindings()) {
            return true;
        }
        if (this.winItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 61 is the id of the fragment binding variable
        if (61 == variableId) {
            this.fragment = (Starting11HowToEarnPointsFragment) variable;
            synchronized (this) {
                // Bit 1 appears in no view mask of executeBindings, so the rebind leaves the views
                // alone; onClick reads the new fragment when the icon is tapped.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.predictItem.setLifecycleOwner(lifecycleOwner);
        this.receiveItem.setLifecycleOwner(lifecycleOwner);
        this.winItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int termsVisibility = View.VISIBLE;
        String termsUrl = null;
        long allDirty = dirtyFlags & 2L;
        if (allDirty != 0L) {
            // The config is read at bind time and only under bit 2, so a later change to it is
            // seen only after the next full invalidation.
            AppSettings.Leaderboards leaderboards = AppConfig.current.getLeaderboards();
            if (leaderboards != null) {
                termsUrl = leaderboards.predictLineupTermsUrl;
            }
            // Visibility is decided before formatting because the formatted text is never null:
            // with no URL the resource is still formatted with a null argument, but the view stays
            // GONE.
            boolean hasUrl = termsUrl != null;
            termsUrl = this.titleView.getResources().getString(R.string.terms_and_conditions_link, termsUrl);
            if (allDirty != 0L) {
                dirtyFlags |= hasUrl ? 8L : 4L;
            }
            if (!hasUrl) {
                termsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Rows get the fixed values 1, 2 and 3 for predict, receive and win; each hint takes
            // the title string and each label the description string.
            this.predictItem.setValue(1);
            this.predictItem.setLabel(getRoot().getResources().getString(R.string.how_to_earn_points_predict_description));
            this.predictItem.setHint(getRoot().getResources().getString(R.string.how_to_earn_points_predict_title));
            this.receiveItem.setValue(2);
            this.receiveItem.setLabel(getRoot().getResources().getString(R.string.how_to_earn_points_receive_description));
            this.receiveItem.setHint(getRoot().getResources().getString(R.string.how_to_earn_points_receive_title));
            this.winItem.setValue(3);
            this.winItem.setLabel(getRoot().getResources().getString(R.string.how_to_earn_points_win_description));
            this.winItem.setHint(getRoot().getResources().getString(R.string.how_to_earn_points_win_title));
            // titleView carries the terms text, so its visibility follows whether a terms URL
            // exists.
            this.titleView.setVisibility(termsVisibility);
            ViewExtensionsKt.setHtmlText(this.titleView, termsUrl, Boolean.FALSE);
            // On every full pass the navigation icon first gets the toolbar_title tint, then the
            // starting_11_navigate_up_color colour, in this order.
            ViewExtensionsKt.setNavigationIconTint(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.toolbar_title));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.clickCallback);
            ViewExtensionsKt.setNavigationIconColor(this.toolbar, ViewDataBinding.getColorFromResource(this.toolbar, R.color.starting_11_navigate_up_color));
        }
        // The rows run their own pending work on every pass, even when this screen had nothing to
        // rebind.
        executeBindingsOn(this.predictItem);
        executeBindingsOn(this.receiveItem);
        executeBindingsOn(this.winItem);
    }

    public final ClickListener clickCallback;

    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        Fragment fragment = this.fragment;
        // Going back goes through the fragment's activity; when no fragment is set or the fragment
        // has no activity, the tap does nothing.
        if (fragment != null) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
