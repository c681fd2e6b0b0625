/*
 * Binds the story page to a StoryFragment and its StoryViewModel2. The comments list, the comment
 * input's visibility, the like button's icon and the segmented progress bar follow LiveData
 * values, and the comment, like and share buttons call back into the fragment. Each LiveData is
 * registered under a local id whose change sets one bit of mDirtyFlags. executeBindings runs only
 * the groups whose mask overlaps the set bits, and every LiveData group's mask also holds 0x40 and
 * 0x80, so a new fragment or a full rebind refreshes all of them. The click listeners are attached
 * only on a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import app.binder.FragmentBinder;
import app.binding.ItemBinding;
import app.callback.OnClickListener;
import app.dialog.bottomsheet.ElementsListViewKt;
import app.match.StoryViewModel2;
import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PlayerControlView;
import se.velrivik.pitch.ui.custom.RoundCornersButton;
import se.velrivik.pitch.ui.custom.SegmentedProgressBar;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.StoryFragment;

/**
 * The story page of the stories screen (fragment_stories): its eighteen views, in PlayerVideoBinding's
 * order, bound to the StoryFragment variable (61) as StoryDetailBinding binds the livestream page: the
 * comments list (the page's playerBuilder rows, its view model's comments), the comment bar (shown while
 * showCommentInput holds; it sends through the page), the progress (a segment an item, those before the
 * shown one full), and the comment, like and share buttons.
 */
public final class FragmentStoryBindingImpl extends PlayerVideoBinding implements OnClickListener.Listener {
    /**
     * Registration id n sets bit 1 << n: 0 comments, 1 showCommentInput, 2 the current item, 3 its liked,
     * 4 the item's place, 5 the item count; 0x40 is the fragment and 0x80 a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Made once in the constructor with source ids 1, 2 and 3, which onClick uses to tell the
     * comment, like and share buttons apart.
     */
    private final OnClickListener commentListener;
    private final OnClickListener likeListener;
    private final OnClickListener shareListener;

    public FragmentStoryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Nineteen slots: 0 is the CoordinatorLayout root and 1 to 18 are the page views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private FragmentStoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (RoundCornersButton) bindings[2],
                (ElementsListView) bindings[3], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[5], (AppCompatImageView) bindings[6], (ExtendedFloatingActionButton) bindings[7],
                (MaterialButton) bindings[8], (PlayerControlView) bindings[9], (View) bindings[10],
                (MaterialButton) bindings[11], (SegmentedProgressBar) bindings[12], (TextView) bindings[13],
                (SendCommentView) bindings[14], (View) bindings[15], (TextView) bindings[16], (MaterialButton) bindings[17]);
        // Every mapped view, root included, loses the tag the layout gave it; empty slots are
        // skipped.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        commentListener = new OnClickListener(this, 1);
        likeListener = new OnClickListener(this, 2);
        shareListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setPlayerFragment(StoryFragment storyFragment) {
        this.mPlayerFragment = storyFragment;
        synchronized (this) {
            // 0x40 reruns every LiveData group against the new fragment but leaves the click
            // listeners alone, since they are set on 0x80 only.
            mDirtyFlags |= 0x40L;
        }
        // Tells this binding's observers that variable 61 changed; the rebind request then
        // schedules executeBindings.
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
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StoryFragment fragment = mPlayerFragment;
        StoryViewModel2 storyViewModel = fragment != null ? fragment.getStoryViewModel() : null;
        PagedList comments = null;
        int commentInputVisibility = View.GONE;
        Drawable likeIcon = null;
        int itemIndex = 0;
        int itemCount = 0;
        // Mask 0xc1: the comments changed, or the fragment, or a full rebind. Registering as id 0
        // makes later changes set bit 0, and a null LiveData drops the old registration.
        if ((dirtyFlags & 0xc1L) != 0L) {
            LiveData commentsData = storyViewModel != null ? storyViewModel.getComments() : null;
            updateLiveDataRegistration(0, commentsData);
            comments = commentsData != null ? (PagedList) commentsData.getValue() : null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            LiveData showInput = fragment != null ? fragment.showCommentInput : null;
            updateLiveDataRegistration(1, showInput);
            // A missing LiveData or a null value unboxes to false, which hides the input.
            commentInputVisibility = ViewDataBinding.safeUnbox(showInput != null ? (Boolean) showInput.getValue() : null) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xccL) != 0L) {
            LiveData itemData = storyViewModel != null ? storyViewModel.currentItem : null;
            updateLiveDataRegistration(2, itemData);
            StoryItem item = itemData != null ? (StoryItem) itemData.getValue() : null;
            // liked hangs off the current item, so a new item registers id 3 on its LiveData.
            LiveData liked = item != null ? item.getLiked() : null;
            updateLiveDataRegistration(3, liked);
            // No item or no liked value gives the outline heart; true gives the filled one.
            likeIcon = AppCompatResources.getDrawable(fab.getContext(), ViewDataBinding.safeUnbox(liked != null ? (Boolean) liked.getValue() : null)
                    ? R.drawable.ic_heart : R.drawable.ic_heart_outline);
        }
        if ((dirtyFlags & 0xf0L) != 0L) {
            LiveData index = storyViewModel != null ? storyViewModel.getItemIndex() : null;
            updateLiveDataRegistration(4, index);
            // Index and count read as 0 when missing; a change to either one (bits 4 and 5, mask
            // 0xf0) redraws the whole bar.
            itemIndex = ViewDataBinding.safeUnbox(index != null ? (Integer) index.getValue() : null);
            LiveData count = storyViewModel != null ? storyViewModel.getItemCount() : null;
            updateLiveDataRegistration(5, count);
            itemCount = ViewDataBinding.safeUnbox(count != null ? (Integer) count.getValue() : null);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            this.commentButton.setOnClickListener(commentListener);
            this.fab.setOnClickListener(likeListener);
            this.shareButton.setOnClickListener(shareListener);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // The row binding and the comment input's fragment depend only on the fragment, so
            // they run on 0x40 or 0x80 alone.
            ElementsListViewKt.applyItemBinding(this.elementsList, fragment != null ? (ItemBinding) fragment.playerBuilder.getValue() : null);
            FragmentBinder.bindFragment(this.commentInput, fragment);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            ElementsListViewKt.applyItems(this.elementsList, comments);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.commentInput.setVisibility(commentInputVisibility);
        }
        if ((dirtyFlags & 0xccL) != 0L) {
            this.fab.setIcon(likeIcon);
        }
        if ((dirtyFlags & 0xf0L) != 0L) {
            // A segment an item; those before the shown item (itemIndex counts from 1) are full.
            if (this.progressBar.getSegmentsCount() != itemCount) this.progressBar.setSegmentsCount(itemCount);
            // Example: itemIndex 3 and itemCount 5 fill segments 0 and 1 and leave 2, 3 and 4
            // empty; itemIndex 0 or 1 leaves every segment empty. Each child is cast to
            // ProgressBar.
            for (int i = 0; i < itemCount; i++) {
                ((ProgressBar) this.progressBar.getChildAt(i)).setProgress(i < itemIndex - 1 ? 100 : 0);
            }
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        StoryFragment fragment = mPlayerFragment;
        // A tap before any fragment is set does nothing.
        if (fragment == null) return;
        switch (sourceId) {
            case 1:
                // The comments: the player lets go and the story collapses, so the comment bar shows over the sheet.
                fragment.releasePlayerAndCollapse(false);
                fragment.getStoryViewModel().selectComment(null);
                return;
            case 2:
                fragment.getStoryViewModel().toggleLike();
                return;
            case 3:
                fragment.shareCurrentItem();
                return;
            default:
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
            // 0x80 alone is enough, because every group's mask includes it, so the first bind
            // after construction sets up all the views and listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the id that LiveData changes are reported with, is handled. Local ids 0
        // to 5 map straight to bits 0x01 to 0x20, and any other id is ignored.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 5) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
