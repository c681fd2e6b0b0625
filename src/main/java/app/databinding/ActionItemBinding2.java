/*
 * Binds a Pair of title and drawable onto a frame that holds a text view and an image view, and
 * hands clicks on the frame to a ViewBinder listener. setVariable and setItemListener store a
 * value, mark a dirty bit (1 for the item, 2 for the listener, 4 for a full rebind) and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views that the set bits call for. The listener never goes into a view: onClick reads it
 * and the item at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ViewBinder;
import androidx.core.util.Pair;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import com.ajansnaber.goztepe.R;

public final class ActionItemBinding2 extends ValueBinding implements ClickCallback.ClickHandler {
    public long dirtyFlags;
    public final FrameLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconImage;
    public final ClickCallback containerClickListener;

    public ActionItemBinding2(View view, DataBindingComponent bindingComponent) {
        // mapBindings gathers the three tagged views of the layout into an array indexed by
        // binding tag, and the private constructor unpacks that array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private ActionItemBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(view, 0, bindingComponent);
        this.dirtyFlags = -1;
        this.container = (FrameLayout) views[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) views[1];
        this.titleText.setTag(null);
        this.iconImage = (AppCompatImageView) views[2];
        this.iconImage.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is the value onClick receives when the frame is clicked.
        this.containerClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits, and a later pass picks them up.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Pair item = (Pair) this.dataHolder;
        int titleVisibility = View.VISIBLE;
        Drawable icon = null;
        CharSequence title = null;
        // Mask 5 is the item bit 1 or the full-rebind bit 4. Pair("Save", drawable) hides the
        // title (GONE) and shows the drawable. Pair("Save", null) shows "Save" with no icon. A
        // null item clears both views.
        if ((dirty & 5) != 0) {
            if (item != null) {
                title = (CharSequence) item.first;
                icon = (Drawable) item.second;
            }
            boolean hasIcon = icon != null;
            if ((dirty & 5) != 0) {
                dirty |= hasIcon ? 16 : 8;
            }
            if (hasIcon) {
                titleVisibility = View.GONE;
            }
        }
        // The click listener only needs wiring on a full rebind, because onClick reads the current
        // item and listener itself.
        if ((dirty & 4) != 0) {
            this.container.setOnClickListener(this.containerClickListener);
        }
        if ((dirty & 5) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            ViewExtensionsKt.setAnimatedDrawable(this.iconImage, icon);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (87 == variableId) {
            this.dataHolder = (Pair) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (148 != variableId) {
            return false;
        } else {
            // Changing the listener sets bit 2, which no executeBindings mask tests, so the new
            // listener simply takes effect on the next click.
            setItemListener((ViewBinder<Pair<CharSequence, Drawable>>) (ViewBinder) variable);
        }
        return true;
    }

    public final void setItemListener(ViewBinder<Pair<CharSequence, Drawable>> viewBinder) {
        this.itemValue = viewBinder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Pair item = (Pair) this.dataHolder;
        ViewBinder viewBinder = (ViewBinder) this.itemValue;
        boolean hasListener = viewBinder != null;
        if (hasListener) {
            viewBinder.bind(view, item);
        }
    }
}
