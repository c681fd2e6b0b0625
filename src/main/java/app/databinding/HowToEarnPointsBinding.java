/*
 * Binds the how-to-earn-points screen: a toolbar whose back icon is tinted and wired to a click
 * callback, a terms-and-conditions text built from the configured leaderboard terms URL, and three
 * copies of one included item layout filled with fixed values and string resources. A dirty-bit
 * mask, guarded by synchronizing on this binding, records what must be rebound. invalidateAll and
 * setVariable set bits and request a rebind, and executeBindings later uses them up in one pass.
 * Toolbar navigation clicks reach onClick through the callback, which reads the fragment variable
 * at click time.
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
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;

import app.config.AppSettings;

import se.velrivik.pitch.ui.fragment.miveTix.MiveTixHowToEarnPointsFragment;
import se.velrivik.pitch.utils.AppConfig;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class HowToEarnPointsBinding extends MiveTixHowToEarnPointsBinding implements ClickCallback.Listener {
    /**
     * Nine binding slots: 0 is the scroll view root, 1 to 3 and 7 to 8 are plain views, and 4 to 6
     * hold the included item bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_IDS;
    public final ItemSelectionBinding predictItem;
    public final ItemSelectionBinding receiveItem;
    public final ItemSelectionBinding winItem;
    public final ClickCallback clickCallback;
    public long dirtyFlags;

    static {
        String[] includedLayouts = new String[3];
        int[] includedLayoutResources = new int[3];
        includedLayoutResources[0] = R.layout.item_s11_how_to_earn_points;
        includedLayoutResources[1] = R.layout.item_s11_how_to_earn_points;
        includedLayoutResources[2] = R.layout.item_s11_how_to_earn_points;
        includedLayouts[0] = "item_s11_how_to_earn_points";
        includedLayouts[1] = "item_s11_how_to_earn_points";
        includedLayouts[2] = "item_s11_how_to_earn_points";
        // All three includes are registered as children of the view in slot 2, with their bindings
        // placed in slots 4, 5 and 6; the name and resource arrays must stay index-aligned with
        // that slot array.
        INCLUDES.setIncludes(2, includedLayouts, new int[]{4, 5, 6}, includedLayoutResources);
        // Views that have ids but no binding expressions get fixed slots so mapBindings can still
        // find them: appBar in 7 and divider in 8.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 7);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.divider, 8);
    }

    public HowToEarnPointsBinding(View view, DataBindingComponent component) {
        // mapBindings walks the inflated tree once and returns the 9-slot array that the private
        // constructor unpacks by index.
        this(component, view, mapBindings(component, view, 9, INCLUDES, VIEW_IDS));
    }

    private HowToEarnPointsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((LinearLayout) bindings[2]), ((View) bindings[8]), ((TextView) bindings[3]), ((Toolbar) bindings[1]));
        AppBarLayout appBar = (AppBarLayout) bindings[7];
        // -1 marks every bit dirty until invalidateAll below narrows the mask to the full-rebind
        // bit 2.
        this.dirtyFlags = -1;
        // Tags the layout carried for mapping are cleared now that the views are held in fields.
        this.rootLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Each included binding is registered as contained only when its slot was filled, but
        // hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner use all three
        // without a check, so the layout must supply them.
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
        // Storing this binding on the root view lets the data binding library retrieve it from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onClick as sourceId, which onClick does not inspect.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock, and the children are asked only when this
            // binding has nothing pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.predictItem.hasPendingBindings() || this.receiveItem.hasPendingBindings() || this.winItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, java.lang.Object val1) {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false and leaves the fragment and
        // the mask unchanged.
        if (61 != variableId) {
            variableSet = false;
        } else {
            this.fragment = (MiveTixHowToEarnPointsFragment) val1;
            synchronized(this) {
                // Bit 1 records the fragment change, but executeBindings tests only bit 2, so the
                // new fragment is not pushed into views; onClick reads it when a click happens.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // The mask is copied and cleared under the lock so that bits set while binding runs
            // are kept for the next pass instead of being lost.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int termsVisibility = View.VISIBLE;
        String termsText;
        // Bit 2 is set only by invalidateAll, so the terms text, item values and toolbar are
        // rebuilt only on a full rebind.
        if ((dirtyFlagsLocal & 2) != 0) {
            AppSettings.Leaderboards leaderboardSettings = AppConfig.INSTANCE.getLeaderboards();
            String termsUrl;
            if (leaderboardSettings != null) {
                termsUrl = leaderboardSettings.predictScoreTermsUrl;
            } else {
                termsUrl = null;
            }
            // Example: with no leaderboard settings, termsUrl is null, hasTermsUrl is false, and
            // the terms view is set to GONE while still receiving the formatted text.
            boolean hasTermsUrl = termsUrl != null;
            // The URL, which may be null, is passed as the format argument of the terms string
            // resource.
            termsText = this.titleView.getResources().getString(R.string.terms_and_conditions_link, termsUrl);
            if ((dirtyFlagsLocal & 2) != 0) {
                if (hasTermsUrl) {
                    dirtyFlagsLocal |= 8;
                } else {
                    dirtyFlagsLocal |= 4;
                }
            }
            // The terms link is hidden when no terms URL is configured.
            if (!hasTermsUrl) {
                termsVisibility = View.GONE;
            }
        } else {
            termsText = null;
        }
        if ((dirtyFlagsLocal & 2) != 0) {
            // The three items get values 1, 2 and 3, each with its description string as label and
            // its title string as hint.
            this.predictItem.setValue(1);
            this.predictItem.setLabel(getRoot().getResources().getString(R.string.sp_how_to_earn_points_predict_description));
            this.predictItem.setHint(getRoot().getResources().getString(R.string.sp_how_to_earn_points_predict_title));
            this.receiveItem.setValue(2);
            this.receiveItem.setLabel(getRoot().getResources().getString(R.string.sp_how_to_earn_points_receive_description));
            this.receiveItem.setHint(getRoot().getResources().getString(R.string.sp_how_to_earn_points_receive_title));
            this.winItem.setValue(3);
            this.winItem.setLabel(getRoot().getResources().getString(R.string.sp_how_to_earn_points_win_description));
            this.winItem.setHint(getRoot().getResources().getString(R.string.sp_how_to_earn_points_win_title));
            this.titleView.setVisibility(termsVisibility);
            ViewExtensionsKt.setHtmlText(this.titleView, termsText, null);
            Toolbar toolbar = this.toolbar;
            // The navigation icon is tinted with the toolbar title color, and its clicks go to
            // clickCallback, which calls onClick on this binding.
            ViewExtensionsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.clickCallback);
        }
        // The children run after the setters above, so values set in this pass are applied in the
        // same pass.
        executeBindingsOn(this.predictItem);
        executeBindingsOn(this.receiveItem);
        executeBindingsOn(this.winItem);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending bit 1, while bit 2 alone triggers
            // every update in executeBindings.
            this.dirtyFlags = 2;
        }
        // The children are invalidated too, so hasPendingBindings reports their state and
        // executeBindingsOn flushes it.
        this.predictItem.invalidateAll();
        this.receiveItem.invalidateAll();
        this.winItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, java.lang.Object val1, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same owner, so any LiveData they observe uses this
        // screen's lifecycle.
        this.predictItem.setLifecycleOwner(lifecycleOwner);
        this.receiveItem.setLifecycleOwner(lifecycleOwner);
        this.winItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean fragmentNull = fragment != null;
        boolean activityNull = false;
        // Back navigation runs only when both the fragment and its activity are non-null;
        // otherwise the click does nothing.
        if (fragmentNull) {
            ComponentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                activityNull = true;
            }
            if (activityNull) {
                fragmentActivity.onBackPressed();
            }
        }
    }
}
