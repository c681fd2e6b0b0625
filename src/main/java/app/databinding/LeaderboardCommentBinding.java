/*
 * Binds a LeaderboardsComment to a subtitle text view and routes a button's clicks to a
 * ClickListener. setVariable and setListener store values in inherited fields and set dirty bits:
 * 1 for the comment, 2 for the listener, 4 for a full refresh. executeBindings takes and clears
 * the bits under the lock and updates only what they cover. A ClickCallback calls back into
 * onClick, which reads the listener when the click happens, so swapping listeners needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.legacy.widget.Space;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.starting11.leaderboards.LeaderboardsComment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class LeaderboardCommentBinding extends FixtureCardBinding implements ClickCallback.ClickHandler {
    public final ClickCallback mCallback;
    public long mDirtyFlags;
    /**
     * Views that have ids but no expressions take slots 3 to 5 of the 6-slot bindings array. Slots
     * 0 to 2 are the root, the button and the subtitle.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_clubname, 4);
        sViewsWithIds.put(R.id.space, 5);
    }

    public LeaderboardCommentBinding(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    private LeaderboardCommentBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // Slot 2, the button, becomes barrierView, and slot 1, the subtitle text, becomes
        // subtitleView.
        super(dataBindingComponent, view, (AppCompatImageView) bindings[3], (MaterialButton) bindings[2], (Space) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((MaterialButton) this.barrierView).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.subtitleView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Callback id 1 is passed back to onClick. The callback must exist before invalidateAll,
        // because the first pass attaches it.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone still passes mask 5, so a full refresh also rebinds the subtitle.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // the comment to show
            case 87:
                this.boundItem = (LeaderboardsComment) value;
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                notifyPropertyChanged(87);
                requestRebind();
                return true;
            // the button's click listener
            case 97:
                setListener((ClickListener) value);
                return true;
            default:
                return false;
        }
    }

    public void setListener(ClickListener clickListener) {
        // The listener is kept in the inherited layoutRoot field, which onClick reads.
        this.layoutRoot = clickListener;
        synchronized (this) {
            // No mask in executeBindings includes bit 2, so changing the listener rewrites no
            // views. Clicks pick up the new listener anyway.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String displayText;
        boolean textMissing;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LeaderboardsComment comment = (LeaderboardsComment) this.boundItem;
        // Mask 5 covers a new comment or a full refresh. Example: dirty = 2 skips this branch, so
        // displayText is null and textMissing is false, and nothing is written.
        if ((5 & dirtyFlags) != 0) {
            if (comment != null) {
                displayText = comment.getDisplayText(getRoot().getContext());
            } else {
                displayText = null;
            }
            // A null display text, from either a missing comment or a null result, passes true to
            // setGoneState for the subtitle.
            if (displayText == null) {
                textMissing = true;
            } else {
                textMissing = false;
            }
        } else {
            displayText = null;
            textMissing = false;
        }
        // The button's click listener is attached only on a full refresh, which the constructor
        // triggers.
        if ((dirtyFlags & 4) != 0) {
            ((MaterialButton) this.barrierView).setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.subtitleView, displayText);
            ViewExtensionsKt.setGoneState((AppCompatTextView) this.subtitleView, textMissing);
        }
    }

    @Override
    public void onClick(int i, View view) {
        // The single callback makes the id irrelevant; with no listener set, the click does
        // nothing.
        ClickListener clickListener = (ClickListener) this.layoutRoot;
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
