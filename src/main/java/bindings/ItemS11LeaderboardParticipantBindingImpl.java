/*
 * Binds a Starting11Participant and a selected flag to one leaderboard row. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock. It rewrites the three texts when the participant or full bit is set, and sets the root's
 * selected state whenever any bit is set. Only the participant can come through setVariable (id
 * 184); the selected flag comes through setSelected alone.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.databinding.Starting11ParticipantBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant;

/**
 * One Starting 11 leaderboard row (item_s11_leaderboard_participant, also the leader card of
 * layout_s11_leaderboard_leader): position, name and points of a participant. Bits: 1 participant,
 * 2 selected, 4 full rebind.
 */
public final class ItemS11LeaderboardParticipantBindingImpl extends Starting11ParticipantBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 4, the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public ItemS11LeaderboardParticipantBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ItemS11LeaderboardParticipantBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        avatarView.setTag(null);
        positionView.setTag(null);
        nameView.setTag(null);
        ratingView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, the selected flag included, so that flag must be set with
        // setSelected.
        if (184 == variableId) {
            setParticipant((Starting11Participant) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setParticipant(Starting11Participant participant) {
        mParticipant = participant;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        mIsSelected = selected;
        synchronized (this) {
            // Bit 2 does not touch the texts. For example, setSelected(true) leaves the flags at
            // 2; 2 & 5 is 0, so the texts are skipped, while 2 & 7 is not 0, so only the root's
            // selected state changes.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Starting11Participant participant = mParticipant;
        if ((flags & 5L) != 0L) {
            // With no participant all three texts are set to null; position and points are made
            // into strings with String.valueOf.
            TextViewBindings.setTextIfChanged(positionView, participant != null ? String.valueOf(participant.getPosition()) : null);
            TextViewBindings.setTextIfChanged(nameView, participant != null ? participant.getFullUserName() : null);
            TextViewBindings.setTextIfChanged(ratingView, participant != null ? String.valueOf(participant.getPoints()) : null);
        }
        if ((flags & 7L) != 0L) {
            // safeUnbox turns a null flag into false, so a row whose selection was never set stays
            // unselected.
            getRoot().setSelected(ViewDataBinding.safeUnbox(mIsSelected));
        }
    }
}
