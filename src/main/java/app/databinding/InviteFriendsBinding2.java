/*
 * Binds an invite-friends screen. The toolbar's navigation button triggers back handling on the
 * fragment's activity, and the invite button calls an invite listener. Two ClickListener instances
 * carry source ids 1 and 2, and onClick branches on that id, reading the current fragment or
 * listener when the click happens. Bit 0x1 marks the fragment, 0x2 the invite listener and 0x4 a
 * full refresh. Only a full refresh touches views: it attaches both listeners and tints the
 * navigation icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ajansnaber.goztepe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickListener;

import se.velrivik.pitch.ui.InviteFriendsFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class InviteFriendsBinding2 extends InviteFriendsBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views that need references but carry no bindings to binding slots 3 through
     * 8. Slots 0 to 2 are the root ConstraintLayout, the toolbar and the invite button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public final ClickListener listenerOne;

    public final ClickListener listenerTwo;

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
        sViewsWithIds.put(R.id.ivInviteFriendsBig, 6);
        sViewsWithIds.put(R.id.tvTitleInviteFriends, 7);
        sViewsWithIds.put(R.id.ivHearts, 8);
    }

    public InviteFriendsBinding2(final View root, final DataBindingComponent bindingComponent) {
        // Nine slots: the three bound views plus the six ids listed in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InviteFriendsBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The invite button (slot 2) and toolbar (slot 1) go to the parent, which exposes them as
        // inviteButton and toolbar.
        super(bindingComponent, root, (MaterialButton) bindings[2], (Toolbar) bindings[1]);
        final AppBarLayout appBar = (AppBarLayout) bindings[3];
        final Guideline guidelineEnd = (Guideline) bindings[5];
        final Guideline guidelineStart = (Guideline) bindings[4];
        final ImageView hearts = (ImageView) bindings[8];
        final AppCompatImageView inviteFriendsBig = (AppCompatImageView) bindings[6];
        final AppCompatTextView titleInviteFriends = (AppCompatTextView) bindings[7];

        inviteButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Tagging the root with this binding lets the binding be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);

        // Id 1 is the toolbar navigation click and id 2 the invite button click, matching the
        // cases in onClick.
        listenerOne = new ClickListener(this, 1);

        listenerTwo = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This block runs only when 0x4 is set, that is after invalidateAll. A fragment change
        // (0x1) or listener change (0x2) alone updates no view, because onClick reads both when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.inviteButton.setOnClickListener(this.listenerTwo);

            ViewExtensionsKt.setNavigationClickListener(this.toolbar, this.listenerOne);

            final Toolbar toolbar = this.toolbar;
            final int toolbarAndColorToolbarTitleJavaLangObjectNull = R.color.toolbar_title;
            // The color resource is resolved against the toolbar's context, and the resulting
            // color int tints the navigation icon.
            ViewExtensionsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(this.toolbar, toolbarAndColorToolbarTitleJavaLangObjectNull));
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety.
                // fragment
                final Fragment fragment = this.fragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // The fragment and its activity are both null-checked, so a click before the
                // fragment is set, or while it has no activity, does nothing.
                if(fragmentJavaLangObjectNull) {
                    // fragment.getActivity()
                    final FragmentActivity fragmentGetActivity = fragment.getActivity();
                    // fragment.getActivity() != null
                    final boolean fragmentGetActivityJavaLangObjectNull = (fragmentGetActivity) != (null);
                    if(fragmentGetActivityJavaLangObjectNull) {
                        fragmentGetActivity.onBackPressed();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety.
                // clickListener
                final app.chat.listeners.ClickListener clickListener = this.clickListener;
                // clickListener != null
                final boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no invite listener set, the button click is ignored.
                if(clickListenerJavaLangObjectNull) {
                    clickListener.onClick();
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 is the fragment and id 147 the invite listener. Any other id returns false.
        if (61 == variableId) {
            this.fragment = (InviteFriendsFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else if (147 == variableId) {
            setOnInviteListener((app.chat.listeners.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2 and notifies property 147. No view is rebound, since the
     * button's click handler looks the listener up on each click.
     */
    @Override
    public final void setOnInviteListener(app.chat.listeners.ClickListener OnInviteListener) {
        this.clickListener = OnInviteListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }
}
