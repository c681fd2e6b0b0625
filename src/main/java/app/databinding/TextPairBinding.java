/*
 * Binds a title string and a subtitle string to two text views. Variables 243 and 241 go to
 * setTitle and setSubtitle, which store the value, set flag 0x1 or 0x2, notify that property and
 * request a rebind; invalidateAll sets flag 0x4. executeBindings takes and clears the flags under
 * the lock and rewrites each view only when its own bit or the full-refresh bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.binding2.TextViewBindings;

public final class TextPairBinding extends TitleSubtitleBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView1;

    public long mDirtyFlags = -1L;

    public TextPairBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the LinearLayoutCompat root in 0, the title view in 1 and the subtitle view
        // in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView1 = (TextView) bindings[2];
        this.subtitleView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is shared by both update masks below, so a full refresh rewrites both
                // views.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (243 == variableId) {
            // A non-string value fails the cast; null is accepted and stored.
            setTitle((java.lang.String) variable);
        }
        else if (241 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        // Example: after only setTitle the flags are 0x1, so 0x1 & 0x5 rewrites the title while
        // 0x1 & 0x6 is 0 and the subtitle view is left as it is; invalidateAll's 0x4 matches both
        // masks.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindings.setTextIfChanged(this.subtitleView1, subtitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
