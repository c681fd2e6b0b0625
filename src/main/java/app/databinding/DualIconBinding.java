/*
 * Binds two clickable images and a container whose gone state follows a Boolean. setExpanded
 * stores the Boolean in flag and setClickHandler stores a ClickListener; each sets a dirty bit and
 * requests a rebind. On a full invalidate, executeBindings attaches two ClickCallbacks with source
 * ids 1 and 2. It updates the container when the flag bit or the invalidate bit is set. Both
 * callbacks end in onClick, which calls the same listener as it stands at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class DualIconBinding extends TwoImageBinding implements ClickCallback.ClickHandler {

    /**
     * Bit 1 marks a new listener, bit 2 a new flag and bit 4 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final ClickCallback firstClickCallback;
    public final ClickCallback secondClickCallback;

    public DualIconBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DualIconBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        LinearLayout layout = (LinearLayout) bindings[0];
        this.container = layout;
        layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.firstClickCallback = new ClickCallback(this, 1);
        this.secondClickCallback = new ClickCallback(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean expanded = this.flag;
        // Mask 6 is the flag and invalidate bits, so a listener change (bit 1) alone leaves the
        // container untouched.
        long expandedDirty = dirtyFlags & 6L;
        // safeUnbox turns a null flag into false, so with no value set the container is passed
        // false; a flag of true passes true.
        boolean containerGone = expandedDirty != 0L ? ViewDataBinding.safeUnbox(expanded) : false;

        // Listeners are attached only on invalidate. Because onClick reads listener when tapped,
        // setClickHandler needs no reattachment.
        if ((dirtyFlags & 4L) != 0L) {
            this.imageFirst.setOnClickListener(this.firstClickCallback);
            this.imageSecond.setOnClickListener(this.secondClickCallback);
        }

        if (expandedDirty != 0L) {
            ViewExtensionsKt.setGoneState(this.container, containerGone);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ClickListener clickListener;
        boolean hasListener;
        // Source ids 1 and 2 both call listener.onClick with no argument, so the handler cannot
        // tell which image was tapped. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                clickListener = this.listener;
                if (clickListener != null) {
                    hasListener = true;
                } else {
                    hasListener = false;
                }

                if (hasListener) {
                    clickListener.onClick();
                }
            }
        } else {
            clickListener = this.listener;
            if (clickListener != null) {
                hasListener = true;
            } else {
                hasListener = false;
            }

            if (hasListener) {
                clickListener.onClick();
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable 26 is the click listener and 80 the flag; any other id returns false.
        if (26 == variableId) {
            this.setClickHandler((ClickListener) variable);
        } else if (80 == variableId) {
            this.setExpanded((Boolean) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setClickHandler(ClickListener clickListener) {
        this.listener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.flag = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }
}
