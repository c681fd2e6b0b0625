/*
 * Binds an image-URL string item to a card with an avatar and an action button, and sends button
 * clicks to an item click listener. setVariable and setItemClickListener store the item or
 * listener, set a dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the object lock and touches only the views those bits cover. Bit 0x1 is the value, 0x2 the
 * listener, and 0x4 the full rebind that invalidateAll sets. The listener is read at click time in
 * onClick, so changing it needs no view update.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ActionItemBinding extends ValueBinding implements ClickCallback.Listener {

    /**
     * The constructor's invalidateAll replaces this with 4 before any binding pass, so the
     * all-ones start value never reaches executeBindings.
     */
    public long dirtyFlags = -1L;
    public final MaterialCardView cardView;
    public final AppCompatImageView avatar;
    public final FloatingActionButton actionButton;
    /**
     * Created with this binding as listener and id 1; it is attached to the action button on a
     * full rebind and forwards taps to onClick.
     */
    public final ClickCallback clickHandler;

    public ActionItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings collects the three tagged views into an array in the order card, avatar,
        // button, which the private constructor unpacks.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ActionItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(view, 0, bindingComponent);
        this.cardView = (MaterialCardView)objs[0];
        // View tags are cleared once the views are mapped, and the root then carries this binding
        // under R.id.dataBinding so it can be found from the view.
        this.cardView.setTag((Object)null);
        this.avatar = (AppCompatImageView)objs[1];
        this.avatar.setTag((Object)null);
        this.actionButton = (FloatingActionButton)objs[2];
        this.actionButton.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.clickHandler = new ClickCallback(this, 1);
        // Marks a full rebind so the first pass binds the image and attaches the click handler.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter racing with this pass either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String imageUrl = (String)this.itemValue;
        // Runs on a value change (0x1) or a full rebind (0x4). Example: after setVariable(87,
        // null), gone is true for the card and the avatar loader gets null; any non-null URL gives
        // gone false.
        final long valueDirty = dirtyFlags & 0x5L;
        boolean gone = false;
        if (valueDirty != 0L) {
            if (imageUrl == null) {
                gone = true;
            }
            ViewExtensionsKt.setVisibilityAnimated(this.cardView, gone, false);
            ViewExtensionsKt.loadImage(this.avatar, imageUrl, null, null);
        }
        // The handler is attached only on a full rebind; later listener changes (0x2) need no view
        // work because onClick reads the current listener.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickHandler);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Reads the current item and listener at tap time; with no listener the tap does nothing.
        final String value = (String)this.itemValue;
        final ItemClickListener itemClickListener = (ItemClickListener)this.dataHolder;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(value);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Id 87 is the item value and 136 the click listener; any other id returns false to tell
        // the caller it was not handled here.
        if (87 == variableId) {
            this.itemValue = (String)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
        }
        else if (136 == variableId) {
            this.setItemClickListener((ItemClickListener)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public final void setItemClickListener(final ItemClickListener<String> itemClickListener) {
        // Only bit 0x2 is set; executeBindings has no step for it, since the listener is read when
        // a click happens.
        this.dataHolder = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(136);
        this.requestRebind();
    }
}
