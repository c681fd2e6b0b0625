package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SegmentedProgressBar;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.StoryFragment;

/**
 * The story page of the stories screen (fragment_stories): its eighteen views, in PlayerVideoBinding's
 * order, and the StoryFragment variable (61). No view of it binds an expression.
 */
public final class FragmentStoryBindingImpl extends PlayerVideoBinding {
    private long mDirtyFlags = -1L;

    public FragmentStoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private FragmentStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (RoundCornersButton) bindings[2],
                (ElementsListView) bindings[3], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[5], (AppCompatImageView) bindings[6], (ExtendedFloatingActionButton) bindings[7],
                (MaterialButton) bindings[8], (PlayerControlView) bindings[9], (View) bindings[10],
                (MaterialButton) bindings[11], (SegmentedProgressBar) bindings[12], (TextView) bindings[13],
                (SendCommentView) bindings[14], (View) bindings[15], (TextView) bindings[16], (MaterialButton) bindings[17]);
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setPlayerFragment(StoryFragment storyFragment) {
        this.mPlayerFragment = storyFragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 61) return false;
        setPlayerFragment((StoryFragment) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
