/*
 * Binds one poll row from a Poll and an answer ItemBinding. setVariable stores each variable, but
 * only the poll and the item binding set a dirty bit and ask for a rebind. Changes from the
 * answers and share-gone LiveData set their own bits through onFieldChange. executeBindings takes
 * and clears the bits under the lock, then redoes only the view groups whose mask matches. The
 * vote and share clicks read their listeners at tap time, so setting a listener needs no rebind.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import ads.PollAd;
import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;
import app.databinding.PollBinding;
import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.social.Poll;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * The poll item (item_poll): its image, question and answer list, the vote and share buttons. The ad
 * banners are kept as variables; the layout includes no banner. Dirty bits: 0x1 answers LiveData,
 * 0x2 share-gone LiveData, 0x4 poll, 0x8 answer ItemBinding, 0x10 full rebind.
 */
public final class ItemPollBindingImpl extends PollBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, the
     * full-rebind bit that each mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ItemPollBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private ItemPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (MaterialButton) bindings[2], (View) bindings[3],
                (LinearLayout) bindings[4], (AdWebView) bindings[5], (RecyclerView) bindings[6], (View) bindings[7],
                (LinearLayout) bindings[8], null, (FrameLayout) bindings[9], null, (MaterialButton) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13]);
        // Clears the lookup tags the layout put on the mapped views, since the views are now held
        // by the binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // The vote listener is read when the button is tapped, so one set after binding works at
        // once; while it is null a tap does nothing.
        voteButton.setOnClickListener(v -> {
            ClickListener onVote = mOnVote;
            if (onVote != null) {
                onVote.onClick();
            }
        });
        // Hands the poll held at tap time to the share listener; that poll may be null if none has
        // been set.
        shareButton.setOnClickListener(v -> {
            ItemClickListener<Poll> onShare = mPollClickListener;
            if (onShare != null) {
                onShare.onItemClick(mPoll);
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        long bit = 0L;
        // Only the poll (bit 0x4) and the item binding (bit 0x8) feed views. The listeners,
        // banners, ad and index are only stored, with no rebind. Any other id returns false, so
        // the caller can offer it to another binding.
        switch (variableId) {
            case 87: mPoll = (Poll) variable; bit = 0x4L; break;
            case 17: mItemBinding = (ItemBinding) variable; bit = 0x8L; break;
            case 171: mPollClickListener = (ItemClickListener<Poll>) variable; break;
            case 173: mPollItemListener = (ItemClickListener<Poll>) variable; break;
            case 175: mOnVote = (ClickListener) variable; break;
            case 122: mBannerClickListener = (ItemClickListener<AdBanner>) variable; break;
            case 57: mTopBanner = (LiveData<AdBanner>) variable; break;
            case 210: mBottomBanner = (LiveData<AdBanner>) variable; break;
            case 193: mPollAd = (LiveData<PollAd>) variable; break;
            case 194: mPollIndex = (Integer) variable; break;
            default: return false;
        }
        if (bit != 0L) {
            synchronized (this) {
                mDirtyFlags |= bit;
            }
            notifyPropertyChanged(variableId);
            requestRebind();
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two LiveData registrations count, 0 for the answers and 1 for share-gone, and
        // only for a change of their value (field 0). Returning true has the base class schedule
        // the rebind.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a bit set while the views are being bound is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Poll poll = mPoll;
        // 0x14 is the poll bit plus the full bit: a new poll resets the title and the image, and
        // with no poll both get null.
        if ((dirtyFlags & 0x14L) != 0) {
            questionText.setText(poll != null ? poll.getTitle() : null);
            ViewExtensionsKt.loadImageWithOptions(pollImage, poll != null ? poll.getBackgroundImage() : null, null, null, null, null, null, null);
        }
        // 0x18 is the item-binding bit plus the full bit: a new answer ItemBinding or a full
        // rebind sets how the list lays out its items.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setItemBinding(optionsList, mItemBinding);
        }
        // 0x15 adds the answers bit. When only the answers LiveData emits (flags 0x1), the list is
        // refilled and the title and image are left alone. updateLiveDataRegistration moves the
        // observer to the current poll's LiveData.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<List<Poll.PollAnswer>> answers = poll != null ? poll.getQuestions() : null;
            updateLiveDataRegistration(0, answers);
            ViewExtensionsKt.setListItems(optionsList, answers != null ? answers.getValue() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<Boolean> shareGone = poll != null ? poll.getShareGone() : null;
            updateLiveDataRegistration(1, shareGone);
            // The button shows only when the LiveData holds exactly false; a null LiveData, a null
            // value or true all hide it.
            boolean gone = shareGone == null || !Boolean.FALSE.equals(shareGone.getValue());
            shareButton.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
