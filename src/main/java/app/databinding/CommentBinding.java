/*
 * Binds one comment row: a Comment, a bottom padding value and a ViewBinder go onto a
 * ConstraintLayout with a text view and an included header binding. Setters and LiveData callbacks
 * only OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those bits
 * under the lock, recomputes only the values whose masks are hit, and then writes them to the
 * views and the header. The bits are 1 for the user LiveData, 2 for the comment, 8 for the bottom
 * margin, 0x20 for the view binder and 0x40 for invalidateAll. Every mask includes 0x40, so the
 * constructor's call to invalidateAll makes the first pass write everything.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.chat.listeners.ViewBinder;
import app.chat.listeners.ViewClickAdapter;
import app.binding2.TextViewBindings;
import app.config.AppSettings;

import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.GoztepeFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.chat.listeners.ItemClickListener;

public final class CommentBinding extends CommentItemBinding3 {
    /**
     * Sized for the four binding slots that mapBindings fills. Slot 3 receives the binding of the
     * included header layout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x40 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final UserCountdownBinding headerLayout;
    public final TextView mboundView1;

    static {
        // Declares that the view in slot 1 includes layout_article_header. Its binding is placed
        // in slot 3, which the constructor casts to UserCountdownBinding.
        INCLUDES.setIncludes(1, new String[]{"layout_article_header"}, new int[]{3}, new int[]{R.layout.layout_article_header});
    }

    public CommentBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the LinearLayout handed to the parent, where it becomes the container field
        // that is untagged below.
        super(bindingComponent, root, (LinearLayout) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        mboundView0.setTag(null);
        headerLayout = (UserCountdownBinding) bindings[3];
        if (headerLayout != null) {
            // Registers the header as a child binding, so invalidation and lifecycle reach it
            // through this binding.
            setContainedBinding(headerLayout);
        }
        mboundView1 = (TextView) bindings[2];
        mboundView1.setTag(null);
        container.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        final Comment comment = this.comment;
        final Integer bottomMargin = this.position;
        final ViewBinder<Comment> viewBinder = this.commentCallback;
        float alpha = 0.0F;
        boolean commentMissing = false;
        String text;
        User user;
        Date publishedAt;
        // 0x63 covers user, comment, view binder and invalidate. A pass caused only by the bottom
        // margin (bit 8) skips this block and leaves text, date and user null, and nothing reads
        // them in that case.
        if ((0x63L & j) != 0L) {
            long commentDirty = j & 0x42L;
            if (commentDirty != 0L) {
                boolean pending;
                if (comment != null) {
                    pending = comment.isPending();
                    text = comment.getText();
                    publishedAt = comment.getPublishedAt();
                } else {
                    pending = false;
                    text = null;
                    publishedAt = null;
                }
                if (commentDirty != 0L) {
                    j |= pending ? 256L : 128L;
                }
                commentMissing = comment == null;
                // A pending comment is drawn at half opacity. commentMissing later hides the whole
                // row when there is no comment.
                alpha = pending ? 0.5F : 1.0F;
            } else {
                alpha = 0.0F;
                text = null;
                publishedAt = null;
                commentMissing = false;
            }
            if ((j & 0x43L) != 0L) {
                LiveData userData;
                if (comment != null) {
                    userData = comment.getUser();
                } else {
                    userData = null;
                }
                // Points local field 0 at the current comment's user LiveData, so changes to that
                // user come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, userData);
                if (userData != null) {
                    user = (User) userData.getValue();
                } else {
                    user = null;
                }
            } else {
                user = null;
            }
        } else {
            publishedAt = null;
            text = null;
            user = null;
        }
        long userDirty = j & 0x43L;
        boolean adminNameShown;
        if (userDirty != 0L) {
            // If the flavor has no comment settings, admin names are treated as not shown.
            AppSettings.CommentSettings settings = GoztepeFlavor.Companion.getCurrent().getCommentSettings();
            if (settings != null) {
                adminNameShown = settings.showsAdminName();
            } else {
                adminNameShown = false;
            }
            if (userDirty != 0L) {
                if (adminNameShown) {
                    j |= 0x1000L;
                } else {
                    j |= 0x800L;
                }
            }
        } else {
            adminNameShown = false;
        }
        ViewClickAdapter clickAdapter = (j & 0x62L) != 0L && viewBinder != null ? viewBinder.toViewListener(comment) : null;
        boolean fromAdmin;
        // isFromAdmin is consulted only when admin names are enabled in this pass (bit 0x1000).
        // Otherwise the row is treated as a normal user's.
        if ((j & 0x1000L) != 0L && comment != null) {
            fromAdmin = comment.isFromAdmin();
        } else {
            fromAdmin = false;
        }
        long nameDirty = j & 0x43L;
        if (nameDirty != 0L) {
            // A comment from an admin still shows the author's full name unless the settings allow
            // the admin name.
            if (!adminNameShown) {
                fromAdmin = false;
            }
            if (nameDirty != 0L) {
                if (fromAdmin) {
                    j |= 0x400L;
                } else {
                    j |= 0x200L;
                }
            }
        } else {
            fromAdmin = false;
        }
        // The full name is read only on the non-admin path (bit 0x200). On the admin path the
        // string resource replaces it.
        String fullName = (j & 0x200L) != 0L && user != null ? user.getFullName() : null;
        long displayNameDirty = 0x43L & j;
        // Example: if the settings show admin names and comment.isFromAdmin() is true, the
        // subtitle is comment_admin_name. Otherwise it is the user's full name, or null when there
        // is no user.
        String displayName = displayNameDirty != 0L
                ? fromAdmin ? getRoot().getResources().getString(R.string.comment_admin_name) : fullName
                : null;
        if ((0x42L & j) != 0L) {
            // setAlpha is called only when the build SDK is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView0.setAlpha(alpha);
            }
            ViewExtensionsKt.setInvisible(mboundView0, commentMissing);
            headerLayout.setDate(publishedAt);
            TextViewBindings.setText(mboundView1, text);
        }
        if ((0x48L & j) != 0L) {
            // The value stored in position (set through setBottomMargin) is applied as bottom
            // padding.
            ViewExtensionsKt.setPaddingBottomDimen(mboundView0, bottomMargin);
        }
        if ((j & 0x62L) != 0L) {
            // The click adapter is rebuilt from the current comment whenever the comment or the
            // binder changes, so clicks always carry the comment now shown.
            headerLayout.setCallback(clickAdapter);
        }
        if (displayNameDirty != 0L) {
            headerLayout.setSubtitle(displayName);
            headerLayout.setUser(user);
        }
        // Runs the header's pending bindings now, in the same pass, so its date, user and callback
        // update together with this row.
        executeBindingsOn(headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included header has unapplied
        // changes.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x40 is enough, because every mask in executeBindings includes it. The
            // header is invalidated separately below.
            dirtyFlags = 0x40;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the comment's user LiveData, is observed. fieldId 0 means the whole
        // value changed and sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData userData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        // Accepts ids 87 (comment), 155 (holder), 182 (bottom margin), 16 and 156 (view binder),
        // and returns false for any other id. Id 155 sets no dirty bit, so it causes no rebind,
        // and the value for id 16 is cast and then dropped.
        if (87 == i) {
            comment = (Comment) object;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (155 == i) {
            commentHolder = (ItemClickListener) object;
        } else if (182 == i) {
            setBottomMargin((Integer) object);
        } else if (16 == i) {
            Integer ignored = (Integer) object;
        } else {
            if (156 != i) {
                return false;
            }
            setViewBinder((ViewBinder) object);
        }
        return true;
    }

    /**
     * Bit 0x20 makes the next pass rebuild the header's click adapter from the new binder.
     */
    public final void setViewBinder(ViewBinder<Comment> viewBinder) {
        this.commentCallback = viewBinder;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    /**
     * Bit 8 triggers only the padding update in the next pass.
     */
    public final void setBottomMargin(Integer bottomMargin) {
        this.position = bottomMargin;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }
}
