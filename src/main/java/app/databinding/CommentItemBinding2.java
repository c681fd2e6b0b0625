/*
 * Binds a Comment, its answer count and a more-button listener to a comment row: initials, name,
 * avatar, status icon, text, countdown and an animated delete button. Setters and LiveData
 * callbacks OR bits into dirtyFlags and request a rebind; executeBindings snapshots and clears
 * them, derives values only for dirty inputs, then updates only the view groups whose masks match.
 * The current comment's user and loading LiveData are re-registered as observable slots 0 and 1,
 * so their emissions return through onFieldChange as bits 0x1 and 0x2. Avatar and admin switches
 * come from a flag set read during binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.config.AppSettings;
import app.chat.listeners.ViewBinder;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.ClubFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CommentItemBinding2 extends CommentItemBinding implements ClickCallback.Listener {

    /**
     * Views found by id rather than by tag: the avatar container fills slot 8 and the message card
     * slot 9 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll in the constructor replaces this with 0x40, so the first pass is a full rebind
     * that enters every section.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ImageView statusIcon;
    public final TextView timeText;
    /**
     * Attached to the delete button on a full rebind; it forwards taps with id 1 to onClick.
     */
    public final ClickCallback clickHandler;

    static {
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.messageCard, 9);
    }

    public CommentItemBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Ten slots are mapped: eight tagged views at 0 to 7 plus the two id-based views listed in
        // sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, CommentItemBinding2.sViewsWithIds));
    }

    private CommentItemBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        // The superclass receives the shared views; this class keeps only the root, status icon
        // and time text as its own fields.
        super(bindingComponent, view, (FrameLayout) objs[8], (ImageView) objs[4], (TextView) objs[1], (AppCompatImageButton)objs[5], (TextView)objs[3], (CountdownTextView)objs[7]);
        FrameLayout avatarContainer = (FrameLayout) objs[8];
        ImageView imageView = (ImageView) objs[4];
        TextView textView = (TextView) objs[1];
        MaterialCardView messageCard = (MaterialCardView) objs[9];
        this.avatar.setTag((Object)null);
        this.authorName.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)objs[0];
        this.rootLayout.setTag((Object)null);
        this.statusIcon = (ImageView)objs[2];
        this.statusIcon.setTag((Object)null);
        this.timeText = (TextView)objs[6];
        this.timeText.setTag((Object)null);
        this.deleteButton.setTag((Object)null);
        this.timestamp.setTag((Object)null);
        this.countdown.setTag((Object)null);
        // The root carries this binding under R.id.dataBinding so the binding can be recovered
        // from the view.
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, (Object)this);
        this.clickHandler = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x1: user, 0x2: loading, 0x4: comment, 0x8: answer count, 0x10: click listener, 0x40: full rebind
        final Comment comment = this.comment;
        final Integer answerCount = this.answerCount;
        final ViewBinder<Comment> commentClickListener = this.commentClickListener;
        // Starts true and stays true unless the name section clears it; it is applied only when
        // that section runs.
        boolean hideAvatar = true;
        Date publishedAt;
        String text;
        User user;
        String fullNameFirstLetters;
        int noInitials;
        Drawable drawable;
        boolean buttonEnabled;
        float alpha;
        boolean commentMissing;
        // Comment-derived values are computed only when the user, loading, comment or full-rebind
        // bit is set; otherwise they keep neutral defaults that no view update in this pass reads.
        if ((0x47L & dirtyFlags) != 0L) {
            long commentDirty = dirtyFlags & 0x44L;
            if (commentDirty != 0L) {
                boolean pending;
                if (comment != null) {
                    pending = comment.isPending();
                    publishedAt = comment.getPublishedAt();
                    text = comment.getText();
                }
                else {
                    pending = false;
                    publishedAt = null;
                    text = null;
                }
                if (commentDirty != 0L) {
                    // Branch bits are OR-ed into the local snapshot only; the ones tested later
                    // (0x80, 0x800, 0x2000, 0x20000, 0x80000, 0x400000) gate steps that need the
                    // value chosen by that branch.
                    dirtyFlags |= pending ? 1024L : 512L;
                }
                if (comment == null) {
                    commentMissing = true;
                }
                else {
                    commentMissing = false;
                }
                // A pending comment is drawn at half opacity: isPending true gives 0.5 and false
                // gives 1.0, and a null comment counts as not pending.
                alpha = pending ? 0.5F : 1.0F;
            }
            else {
                text = null;
                publishedAt = null;
                alpha = 0.0F;
                commentMissing = false;
            }
            long userDirty = dirtyFlags & 0x45L;
            if (userDirty != 0L) {
                LiveData userData;
                if (comment != null) {
                    userData = comment.getUser();
                }
                else {
                    userData = null;
                }
                // Slot 0 is moved to the current comment's user LiveData on each pass that touches
                // it, so emissions for an earlier comment stop driving this row.
                this.updateLiveDataRegistration(0, userData);
                if (userData != null) {
                    user = (User) userData.getValue();
                }
                else {
                    user = null;
                }
                if (user != null) {
                    fullNameFirstLetters = user.getFullNameFirstLetters();
                }
                else {
                    fullNameFirstLetters = null;
                }
                if (fullNameFirstLetters == null) {
                    // noInitials becomes 1 when the LiveData, the user or its initials are null;
                    // it later hides the initials view.
                    noInitials = 1;
                }
                else {
                    noInitials = 0;
                }
                if (userDirty != 0L) {
                    dirtyFlags |= noInitials != 0 ? 16384L : 8192L;
                }
            }
            else {
                user = null;
                fullNameFirstLetters = null;
                noInitials = 0;
            }
            long loadingDirty = dirtyFlags & 0x46L;
            if (loadingDirty != 0L) {
                LiveData loading;
                if (comment != null) {
                    loading = comment.isLoading();
                }
                else {
                    loading = null;
                }
                // Slot 1 follows the loading LiveData; a null LiveData or a null value unboxes to
                // false.
                this.updateLiveDataRegistration(1, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (loadingDirty != 0L) {
                    dirtyFlags |= isLoading ? 65536L : 32768L;
                }
                boolean notLoading = !isLoading;
                Context context;
                int drawableRes;
                // While loading, the button shows the spinner drawable and is disabled; otherwise
                // it shows the more icon and is enabled.
                if (isLoading) {
                    context = this.deleteButton.getContext();
                    drawableRes = com.ajansnaber.goztepe.R.drawable.ic_spinner;
                }
                else {
                    context = this.deleteButton.getContext();
                    drawableRes = com.ajansnaber.goztepe.R.drawable.ic_more_vert;
                }
                drawable = AppCompatResources.getDrawable(context, drawableRes);
                buttonEnabled = ViewDataBinding.safeUnbox(notLoading);
            }
            else {
                drawable = null;
                buttonEnabled = false;
            }
        }
        else {
            text = null;
            publishedAt = null;
            drawable = null;
            buttonEnabled = false;
            alpha = 0.0F;
            user = null;
            fullNameFirstLetters = null;
            noInitials = 0;
            commentMissing = false;
        }
        boolean adminEnabled;
        boolean avatarDisabled;
        boolean adminDisabled;
        if ((dirtyFlags & 0x45L) != 0L) {
            // The avatar and admin switches are reread on any user, comment or full-rebind change;
            // a null flag set turns both off.
            AppSettings.FlagSet flagSet = ClubFlavor.HomeLogoProvider.getFlagSet();
            boolean avatarEnabled;
            if (flagSet != null) {
                avatarEnabled = flagSet.isAvatarEnabled();
                adminEnabled = flagSet.isAdminEnabled();
            }
            else {
                adminEnabled = false;
                avatarEnabled = false;
            }
            if ((dirtyFlags & 0x2045L) != 0L) {
                // 0x400000 marks admin as enabled, which later allows isFromAdmin to be read.
                dirtyFlags |= adminEnabled ? 4194304L : 2097152L;
            }
            avatarDisabled = !avatarEnabled;
            if ((dirtyFlags & 0x45L) != 0L) {
                if (avatarDisabled) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    // 0x80000 marks avatars as enabled, which lets a later step check whether a
                    // user exists.
                    dirtyFlags |= 0x80000L;
                }
            }
            long textDirty = dirtyFlags & 0x44L;
            if (textDirty != 0L) {
                adminDisabled = !adminEnabled;
                if (textDirty != 0L) {
                    if (adminDisabled) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        // 0x800 marks admin as enabled during a comment change, so notFromAdmin
                        // gets computed for the status icon.
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            else {
                adminDisabled = false;
            }
        }
        else {
            adminEnabled = false;
            avatarDisabled = false;
            adminDisabled = false;
        }
        // The delete button is hidden when no more-click listener is set; this is checked only
        // when the listener or full-rebind bit is dirty.
        final boolean hideDeleteButton = (dirtyFlags & 0x50L) != 0x0L && commentClickListener == null;
        boolean fromAdmin;
        boolean notFromAdmin;
        // isFromAdmin is read only when one of the admin-enabled branch bits is set; otherwise
        // fromAdmin stays false.
        if ((dirtyFlags & 0x400800L) != 0x0L) {
            if (comment != null) {
                fromAdmin = comment.isFromAdmin();
            }
            else {
                fromAdmin = false;
            }
            if ((dirtyFlags & 0x800L) != 0x0L) {
                notFromAdmin = !fromAdmin;
            }
            else {
                notFromAdmin = false;
            }
        }
        else {
            fromAdmin = false;
            notFromAdmin = false;
        }
        int avatarHidden;
        // With avatars enabled, a null user hides the avatar.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            if (user == null) {
                avatarHidden = 1;
            }
            else {
                avatarHidden = 0;
            }
        }
        else {
            avatarHidden = 0;
        }
        // The status icon is gone when admin is disabled and otherwise gone for non-admin
        // comments; for example, admin enabled with isFromAdmin true gives false, so the icon
        // shows.
        boolean statusIconGone = (dirtyFlags & 0x44L) != 0L ? adminDisabled ? true : notFromAdmin : false;
        long userFlagsDirty = dirtyFlags & 0x45L;
        if (userFlagsDirty != 0L) {
            // Disabled avatars force avatarHidden to 1; the outcome then sets 0x40000 or 0x20000,
            // and only 0x20000 lets the verified check run.
            if (avatarDisabled) {
                avatarHidden = 1;
            }
            if (userFlagsDirty != 0L) {
                if (avatarHidden != 0) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            avatarHidden = 0;
        }
        boolean initialsGone;
        if ((dirtyFlags & 0x2045L) != 0L) {
            // A comment counts as from an admin only when admin is enabled; an admin comment hides
            // the initials and gets the admin name.
            if (!adminEnabled) {
                fromAdmin = false;
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                if (fromAdmin) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x45L) != 0L) {
                // Initials are gone when they are missing or when the comment is from an admin.
                if (noInitials != 0) {
                    initialsGone = true;
                }
                else {
                    initialsGone = fromAdmin;
                }
            }
            else {
                initialsGone = false;
            }
        }
        else {
            fromAdmin = false;
            initialsGone = false;
        }
        // The user's full name is read only for non-admin comments (bit 0x80); a null user gives
        // null.
        String displayName = (dirtyFlags & 0x80L) != 0L && user != null ? user.getFullName() : null;
        // Computed only when the avatar is not hidden (bit 0x20000); a null user counts as
        // unverified.
        boolean notVerified = (dirtyFlags & 0x20000L) != 0L ? !(user != null ? user.isVerified() : false) : false;
        long nameDirty = 0x45L & dirtyFlags;
        if (nameDirty != 0L) {
            // Example: avatars on, admin on, a verified user and a non-admin comment give
            // avatarHidden 0 and notVerified false, so hideAvatar is false and the name is the
            // full name; an admin comment instead gets the comment_admin_name string and hidden
            // initials.
            if (fromAdmin) {
                displayName = this.timestamp.getResources().getString(com.ajansnaber.goztepe.R.string.comment_admin_name);
            }
            if (avatarHidden == 0) {
                // When the avatar is hidden, hideAvatar keeps its starting true; otherwise it
                // hides only for unverified users.
                hideAvatar = notVerified;
            }
        }
        else {
            displayName = null;
            hideAvatar = false;
        }
        if (nameDirty != 0x0L) {
            // authorName receives the initials and timestamp receives the display name, as wired
            // here.
            ViewExtensionsKt.setGoneState(this.avatar, hideAvatar);
            ViewExtensionsKt.setGoneState(this.authorName, initialsGone);
            TextViewBindings.setText(this.authorName, fullNameFirstLetters);
            TextViewBindings.setText(this.timestamp, displayName);
        }
        if ((dirtyFlags & 0x44L) != 0x0L) {
            // View.setAlpha exists only from API 11, which is why the SDK level is checked.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
            // A null comment hides the whole row.
            ViewExtensionsKt.setGoneState(this.rootLayout, commentMissing);
            ViewExtensionsKt.setGoneState(this.statusIcon, statusIconGone);
            TextViewBindings.setText(this.timeText, text);
            // The countdown is driven from the comment's publish date; a null comment passes null.
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdown, publishedAt, null);
        }
        if ((dirtyFlags & 0x48L) != 0x0L) {
            // Runs on an answer-count or full-rebind change; the count is passed on as it is and
            // may be null.
            ViewExtensionsKt.setPaddingBottomDimen(this.rootLayout, answerCount);
        }
        if ((dirtyFlags & 0x46L) != 0x0L) {
            ViewExtensionsKt.setEnabledState(this.deleteButton, buttonEnabled);
            ViewExtensionsKt.setAnimatedDrawable(this.deleteButton, drawable);
        }
        // Attached only on a full rebind; onClick reads the current listener and comment at tap
        // time.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            this.deleteButton.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            ViewExtensionsKt.setVisibilityAnimated(this.deleteButton, hideDeleteButton, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every section mask, so the next pass recomputes and applies everything.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the user LiveData and slot 1 the loading LiveData; fieldId 0 means the value
        // changed, and returning true asks for a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData loading = (androidx.lifecycle.MutableLiveData) object;
            return this.onLoadingChanged(fieldId);
        }
        androidx.lifecycle.MutableLiveData user = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // With no more-click listener a tap does nothing; the comment passed on may be null.
        final Comment comment = this.comment;
        final ViewBinder<Comment> commentClickListener = this.commentClickListener;
        if (commentClickListener != null) {
            commentClickListener.bind(view, comment);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Ids: 87 comment, 182 answer count, 156 more-click listener, 155 item click listener;
        // unknown ids return false.
        if (87 == variableId) {
            this.comment = (Comment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
        }
        else if (182 == variableId) {
            this.setCounter((Integer)variable);
        }
        else if (156 == variableId) {
            this.setMoreClickListener((ViewBinder)variable);
        }
        else if (155 == variableId) {
            // Stored with no dirty bit or rebind, since no binding step reads it.
            this.itemClickListener = (app.chat.listeners.ItemClickListener)variable;
        }
        else {
            handled = false;
        }
        return handled;
    }

    public final boolean onLoadingChanged(final int fieldId) {
        // Only whole-value changes (fieldId 0) of the loading LiveData set bit 0x2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    public final void setMoreClickListener(final ViewBinder<Comment> commentClickListener) {
        this.commentClickListener = commentClickListener;
        synchronized (this) {
            // Bit 0x10 reruns the delete-button visibility step.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    public final void setCounter(final Integer answerCount) {
        this.answerCount = answerCount;
        synchronized (this) {
            // Bit 0x8 reruns only the padding step.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(182);
        this.requestRebind();
    }
}
