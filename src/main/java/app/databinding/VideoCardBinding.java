/*
 * Binds a video card layout that includes profile_card as a nested binding (controls), along with
 * a player view and a play button. The fragment variable supplies the label resource passed to the
 * nested card's setTitleRes, and a click on the play button calls the fragment's
 * navigateToPremiumScreen. The nested binding is linked in throughout: registered as local field
 * 0, invalidated, checked for pending work, executed and given the same lifecycle owner as this
 * binding. Bit 0x1 marks a nested change, 0x2 a new fragment and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ajansnaber.goztepe.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import app.callback.ClickListener;

import se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment;

public final class VideoCardBinding extends CardVideoBinding implements ClickListener.ClickHandler {

    /**
     * Sized to the five binding slots, so slot indexes in setIncludes line up with mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1, the container, and its binding fills slot 3, inflated
        // from R.layout.profile_card.
        sIncludes.setIncludes(1, new String[] {"profile_card"}, new int[] {3}, new int[] {R.layout.profile_card});

        sViewsWithIds = new SparseIntArray();
        // The player view takes slot 4. Slot 0 is the root and slot 2 the play button.
        sViewsWithIds.put(R.id.player, 4);
    }

    public long mDirtyFlags = -1L;

    public final MaterialButton playButton;

    public final ClickListener listener;

    public VideoCardBinding(final View root, final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoCardBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (SignUpFormBinding) bindings[3], (ConstraintLayout) bindings[1], (PlayerView) bindings[4]);

        // the included profile card reports its changes to this binding
        if (controls != null) {
            // Registering the nested binding makes its changes call onFieldChange here with local
            // field 0.
            setContainedBinding(controls);
        }
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.playButton = (MaterialButton) bindings[2];
        this.playButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        listener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int freeMemberLabel0 = 0;
        final CardVideoRenderingFragment fragment = this.fragment;

        // 0x6 is the fragment bit plus the full-refresh bit. A change reported by the nested card
        // (0x1) gives 0x1 & 0x6 = 0, so the title is not reset.
        final long dirtyFlagsAndCAndOptInUsageErrorEmpty2 = (dirtyFlags & 0x6L);
        if (dirtyFlagsAndCAndOptInUsageErrorEmpty2 != 0) {
            // A null fragment yields resource id 0, which is still passed to setTitleRes.
            final int freeMemberLabel1 = (fragment != null) ? fragment.freeMemberLabel : 0;
            freeMemberLabel0 = freeMemberLabel1;
        }
        if ((dirtyFlagsAndCAndOptInUsageErrorEmpty2) != 0) {
            this.controls.setTitleRes(freeMemberLabel0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(this.listener);
        }
        // Runs the nested binding's own pending updates at the end of every pass, after this
        // binding's views are set.
        executeBindingsOn(this.controls);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the nested card also counts, so callers waiting on this binding also
        // wait for the card.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the nested card too makes a full refresh reach its views.
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final SignUpFormBinding profileCardBinding = (SignUpFormBinding) object;
        // Only field id 0 from the nested binding sets bit 0x1. Other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested card gets the same lifecycle owner, so any LiveData it observes follows the
        // same lifecycle as this binding.
        this.controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety.
        // fragment
        final CardVideoRenderingFragment fragment = this.fragment;
        // fragment != null
        final boolean fragmentJavaLangObjectNull = (fragment) != (null);

        // A click before the fragment is set does nothing.
        if(fragmentJavaLangObjectNull) {
            fragment.navigateToPremiumScreen(true);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 is the fragment and sets bit 0x2, which refreshes the title. Any other id returns
        // false.
        if (61 == variableId) {
            this.fragment = (CardVideoRenderingFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
