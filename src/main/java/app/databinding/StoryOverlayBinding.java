/*
 * Binds a story overlay: the root layout is hidden or shown from the story view model's
 * commentsEnabled LiveData, and taps on the root layout or the button both record in app
 * preferences that the overlay has been shown. Flags: bit 1 commentsEnabled changed, bit 2 host
 * fragment set, bit 4 full invalidation. executeBindings re-reads and re-registers the LiveData
 * under mask 7 and attaches the click listeners only under bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.preferences.AppPreferences;
import app.match.StoryViewModel2;
import se.velrivik.pitch.ui.fragment.StoryFragment;
import se.velrivik.pitch.utils.BaseViewModel;

public final class StoryOverlayBinding extends ConstraintFragmentBinding implements ClickCallback.Listener {

    /**
     * Slots 2 to 4 for three overlay views without binding tags, so mapBindings can place them.
     */
    public static final SparseIntArray overlayIds;
    public final ClickCallback nextClickListener;
    public final ClickCallback prevClickListener;
    public long dirtyFlags = -1;

    public final  Button storyButton;

    public StoryOverlayBinding(final View root, final DataBindingComponent dataBindingComponent) {
        // Five slots: 0 the root layout, 1 the button, 2 to 4 from the id map.
        this(root, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, StoryOverlayBinding.overlayIds));
    }

    private StoryOverlayBinding(final View root, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        super(dataBindingComponent, root, (ConstraintLayout) bindings[0]);

        this.rootLayout.setTag((Object)null);
        this.storyButton = (Button) bindings[1];

        this.storyButton.setTag((Object)null);

        root.setTag(R.id.dataBinding, this);

        // The button uses id 2 and the root layout id 1; onClick branches on these ids.
        this.prevClickListener = new ClickCallback(this, 2);
        this.nextClickListener = new ClickCallback(this, 1);

        this.invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
    protected final void executeBindings() {
        boolean hideComments;
        long dirtyFlags;
        LiveData commentStatus;
        StoryViewModel2 viewModel;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final StoryFragment host = this.host;

        hideComments = false;
        // Mask 7 covers a comments-status change, a new host and full invalidation, so a new host
        // re-registers on its own view model.
        long dirtyFlag = 7;
        if ((dirtyFlags & dirtyFlag) != 0) {
            viewModel = host != null ? host.getStoryViewModel() : null;

            commentStatus  = viewModel != null ? viewModel.commentsEnabled : null;
            // Registered as local id 0; onFieldChange turns its changes into bit 1.
            updateLiveDataRegistration( 0, commentStatus);


            final Boolean rawCommentStatus = commentStatus != null ? (Boolean) commentStatus.getValue() : null;
            // A null status unboxes to false, so the overlay stays visible until commentsEnabled
            // is true; true sets the root to GONE.
            hideComments = ViewDataBinding.safeUnbox(rawCommentStatus);

            if ((dirtyFlags & dirtyFlag) != 0) {
                if (hideComments) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

        }

        if ((dirtyFlags & dirtyFlag) != 0)
            this.rootLayout.setVisibility(hideComments ? View.GONE : View.VISIBLE);


        // Bit 4 comes only from invalidateAll, so listeners are attached once per full
        // invalidation.
        dirtyFlag = 4;

        if ((dirtyFlags & dirtyFlag) != 0) {
            this.rootLayout.setOnClickListener(this.nextClickListener);
            this.storyButton.setOnClickListener(this.prevClickListener);
        }


    }

    @Override
    @SuppressWarnings("all")
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    @SuppressWarnings("all")
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    @SuppressWarnings("all")
    protected final boolean onFieldChange(final int localFieldId, Object observable, int fieldId) {

        boolean changed = false;

        // Only local id 0, the commentsEnabled registration, is observed.
        if (localFieldId != 0) {
            return false;
        }

        // Other field ids are ignored and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }

        return changed;
    }


    @Override
    @SuppressWarnings("all")
    public final void onClick(final int numArg, final View fragment) {
        // Id 1 (root layout) and id 2 (button) end in the same preference write; any other id does
        // nothing. A missing host or view model skips the write.
        if (numArg != 1) {
            if (numArg != 2) {
                return;
            }

            final StoryFragment closeStory = this.host;
            if (closeStory != null) {

                final BaseViewModel closeStoryViewModel;
                closeStoryViewModel = closeStory.getStoryViewModel();

                if (closeStoryViewModel != null) {
                    // Stores the overlay as closed in the app settings
                    final AppPreferences settings = AppPreferences.Companion.getInstance(closeStoryViewModel.getAppContext());
                    settings.isStoriesOverlayShown().setValue(Boolean.TRUE);
                }
            }

        }
        else {

            final StoryFragment goToNextStory = this.host;
            if (goToNextStory != null) {

                final BaseViewModel goToNextStoryViewModel = goToNextStory.getStoryViewModel();


                if (goToNextStoryViewModel != null) {
                    // Same write as in the id 2 branch: the flag is set to true using the view
                    // model's app context.
                    final AppPreferences settings = AppPreferences.Companion.getInstance(goToNextStoryViewModel.getAppContext());
                    settings.isStoriesOverlayShown().setValue(Boolean.TRUE);
                }
            }

        }

    }


    @Override
    @SuppressWarnings("all")
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 61 is the story fragment host; other ids return false.
        if (61 == variableId) {
            this.setHost((StoryFragment)value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    @SuppressWarnings("all")
    public final void setHost(StoryFragment host) {
        this.host= host;
        synchronized(this) {
            // Bit 2 falls inside mask 7, so the next pass re-reads commentsEnabled from the new
            // host's view model.
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(61);
        requestRebind();
    }


    static {
        // Built once at class load and shared by every instance.
        overlayIds = new SparseIntArray();

        overlayIds.put(R.id.overlay_top_text, 2);
        overlayIds.put(R.id.overlay_next_story, 3);
        overlayIds.put(R.id.overlay_prev_story, 4);
    }
}
