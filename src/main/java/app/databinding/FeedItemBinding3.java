/*
 * Binds a user header row. It shows the user's initials, an admin badge, a verified avatar frame,
 * an icon that appears only when a click callback is set, a countdown to a date and a subtitle.
 * Setters mark bits 1 date, 2 callback, 4 user and 8 subtitle, and invalidateAll marks 16. Inside
 * executeBindings, higher bits are added only to the local copy of the flags to record which
 * branch was taken. The visibility results combine the user with the global flag set from
 * ClubFlavor.HomeLogoProvider, and that flag set is read again whenever the user or a full
 * invalidation is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.config.AppSettings;
import app.callback.ClickCallback;
import app.chat.listeners.ViewListener;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ClubFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class FeedItemBinding3 extends UserCountdownBinding implements ClickCallback.Listener {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppCompatTextView nameText;
    public final ImageView badgeIcon;
    public final ClickCallback clickCallback;

    static {
        // The avatar and time-dot views have no expressions, so they are found by id and placed in
        // slots 7 and 8.
        VIEWS_WITH_IDS.put(R.id.avatar, 7);
        VIEWS_WITH_IDS.put(com.ajansnaber.goztepe.R.id.time_dot, 8);
    }

    public FeedItemBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, VIEWS_WITH_IDS));
    }

    private FeedItemBinding3(View view, DataBindingComponent component, Object[] bindings) {
        // The base receives the avatar FrameLayout as container, slot 4 as icon, slot 6, the
        // countdown view and slot 3 as label.
        super(component, view, (FrameLayout) bindings[7], (ImageView) bindings[4], (AppCompatImageView) bindings[6], (CountdownTextView) bindings[5], (TextView) bindings[3]);
        TextView timeDot = (TextView) bindings[8];
        this.container.setTag(null);
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.badgeIcon = (ImageView) bindings[2];
        this.badgeIcon.setTag(null);
        this.countdownView.setTag(null);
        this.label.setTag(null);
        view.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Date date = this.date;
        ViewListener callback = this.callback;
        User user = this.user;
        String subtitle = this.subtitle;
        // Mask 0x14 (user or invalidation) gates every visibility result; a date-only change, for
        // example, skips this whole block.
        long userDirty = flags & 0x14L;
        boolean trial;
        boolean live;
        boolean userMissing;
        boolean notLive;
        String initials;
        if (userDirty != 0L) {
            AppSettings.FlagSet flagSet = ClubFlavor.HomeLogoProvider.getFlagSet();
            if (flagSet != null) {
                // A null flag set leaves both switches false, which hides the badge and the
                // verified avatar frame.
                trial = flagSet.isAvatarEnabled();
                live = flagSet.isAdminEnabled();
            } else {
                live = false;
                trial = false;
            }
            if (userDirty != 0L) {
                if (trial) {
                    // Bit 0x100 records that the isAvatarEnabled switch is on; it later gates
                    // whether isVerified is read.
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
            if ((flags & 0x81000L) != 0L) {
                if (live) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }
            initials = user != null ? user.getFullNameFirstLetters() : null;
            userMissing = user == null;
            if ((flags & 0x14L) != 0L) {
                if (userMissing) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            notLive = !live;
            if ((flags & 0x14L) != 0L) {
                // Bit 1024 or 512 records whether the isAdminEnabled switch is off or on.
                flags |= notLive ? 1024L : 512L;
            }
        } else {
            initials = null;
            live = false;
            trial = false;
            userMissing = false;
            notLive = false;
        }
        long callbackDirty = flags & 0x12L;
        int iconVisibility;
        if (callbackDirty != 0L) {
            // With no callback, the icon is GONE, because a click would have nowhere to go.
            boolean hasCallback = callback != null;
            if (callbackDirty != 0L) {
                flags |= hasCallback ? 16384L : 8192L;
            }
            if (!hasCallback) {
                iconVisibility = View.GONE;
            } else {
                iconVisibility = View.VISIBLE;
            }
        } else {
            iconVisibility = View.VISIBLE;
        }
        long badgeDirty = flags & 0x14L;
        boolean badgeGone;
        if (badgeDirty != 0L) {
            // The badge is hidden when the isAdminEnabled switch is off or there is no user;
            // otherwise bit 0x200000 allows isAdmin to be read below.
            if (notLive) {
                badgeGone = true;
            } else {
                badgeGone = userMissing;
            }
            if (badgeDirty != 0L) {
                if (badgeGone) {
                    flags |= 0x400000L;
                } else {
                    flags |= 0x200000L;
                }
            }
        } else {
            badgeGone = false;
        }
        boolean admin;
        boolean showVerified;
        if ((flags & 0x10100L) != 0L) {
            if ((0x10000L & flags) != 0L && user != null) {
                admin = user.isAdmin();
            } else {
                admin = false;
            }
            // Verification can be shown only when the isAvatarEnabled switch is on and a user
            // exists.
            showVerified = (flags & 0x100L) != 0L && user != null;
        } else {
            admin = false;
            showVerified = false;
        }
        // After the override below, this equals userMissing || initials == null, so a user without
        // first letters also hides the initials.
        boolean initialsGone = (0x20L & flags) != 0L && initials == null;
        long nameDirty = flags & 0x14L;
        if (nameDirty != 0L) {
            if (userMissing) {
                initialsGone = true;
            }
            if (!trial) {
                showVerified = false;
            }
            if (nameDirty != 0L) {
                if (initialsGone) {
                    flags |= 0x100000L;
                } else {
                    flags |= 0x80000L;
                }
            }
            if ((flags & 0x14L) != 0L) {
                if (showVerified) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            showVerified = false;
            initialsGone = false;
        }
        boolean badgeIconGone;
        if ((flags & 0x200000L) != 0L) {
            // Reached only when the badge is not gone, so a user is present; the badge icon then
            // shows only for users whose isAdmin is true.
            if (user != null) {
                admin = user.isAdmin();
            }
            badgeIconGone = !admin;
        } else {
            badgeIconGone = false;
        }
        // Bit 0x40000 is set only when showVerified holds, so verified is the user's isVerified
        // with the avatar switch on, and false otherwise.
        boolean verified = (flags & 0x40000L) != 0L && user != null ? user.isVerified() : false;
        // True only with the admin switch on, initials present and an admin user; in that case the
        // badge takes the initials' place.
        boolean liveAdmin = (flags & 0x80000L) != 0L && live ? admin : false;
        long verifiedDirty = flags & 0x14L;
        boolean notVerified;
        if (verifiedDirty != 0L) {
            if (!showVerified) {
                verified = false;
            }
            if (badgeGone) {
                badgeIconGone = true;
            }
            notVerified = !verified;
            if (verifiedDirty != 0L) {
                if (notVerified) {
                    flags |= 0x1000L;
                } else {
                    flags |= 0x800L;
                }
            }
        } else {
            notVerified = false;
            badgeIconGone = false;
        }
        long visibilityDirty = 0x14L & flags;
        // Example: admin switch on, admin user with initials: liveAdmin is true, so the initials
        // text is hidden while the badge icon shows.
        boolean nameTextGone = visibilityDirty != 0L ? initialsGone ? true : liveAdmin : false;
        // Reduces to !verified && !(live && admin): the avatar frame shows for a verified user
        // with the avatar switch on, or for an admin with the admin switch on, and is hidden
        // otherwise.
        boolean containerGone = visibilityDirty != 0L ? notVerified ? (flags & 0x1000L) != 0L ? !(!live ? false : admin) : false : false : false;
        if (visibilityDirty != 0L) {
            ViewExtensionsKt.setGoneState(this.container, containerGone);
            TextViewBindings.setTextIfChanged(this.nameText, initials);
            ViewExtensionsKt.setGoneState(this.nameText, nameTextGone);
            ViewExtensionsKt.setGoneState(this.badgeIcon, badgeIconGone);
        }
        if ((0x10L & flags) != 0L) {
            // The callback field is read at click time, so the listener is attached once, on a
            // full invalidation.
            this.icon.setOnClickListener(this.clickCallback);
        }
        if ((flags & 0x12L) != 0L) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((0x11L & flags) != 0L) {
            // Recomputed only for a new date or a full invalidation; a null date is passed through
            // as it is.
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.countdownView, date, null);
        }
        if ((flags & 0x18L) != 0L) {
            TextViewBindings.setTextIfChanged(this.label, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 refreshes everything, because every mask used in executeBindings contains 0x10.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        ViewListener callback = this.callback;
        if (callback != null) {
            callback.onViewClick(view);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 73, 115, 258 and 248 go to the date, callback, user and subtitle setters; any other
        // id returns false.
        if (73 == i) {
            setDate((Date) obj);
        } else if (115 == i) {
            setCallback((ViewListener) obj);
        } else if (258 == i) {
            setUser((User) obj);
        } else {
            if (248 != i) {
                return false;
            }
            setSubtitle((String) obj);
        }
        return true;
    }

    @Override
    public final void setDate(Date date) {
        this.date = date;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void setCallback(ViewListener callback) {
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(248);
        requestRebind();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(258);
        requestRebind();
    }
}
