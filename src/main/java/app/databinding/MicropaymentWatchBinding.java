/*
 * Binds a micropayment tile: a thumbnail loaded from the title string, a subtitle line formatted
 * into the micropayments_watch_now_for text, and a click handler on the whole tile. The setters
 * for product, title and subtitle set bits 0x1, 0x2 and 0x4 and request a rebind, and 0x8 marks a
 * full rebind. Nothing is observed, so only the setters and invalidateAll trigger updates. Clicks
 * go to onClick, which forwards them to the bound ShopItemState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickListener;
import app.chat.listeners.ShopItemState;
import androidx.appcompat.content.res.AppCompatResources;
import com.ajansnaber.goztepe.R;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MicropaymentWatchBinding extends ThumbnailBinding implements ClickListener.ClickHandler {
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final TextView mboundView3;
    // callbacks
    public final ClickListener clickHandler;

    public MicropaymentWatchBinding(View root, DataBindingComponent bindingComponent) {
        // Three views are mapped: the root layout, the thumbnail and the subtitle text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MicropaymentWatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only callback, used for the tile click.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies the 0xa, 0xc and 0x8 masks, so a full rebind refreshes every view
                // and attaches the click handler.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids 183, 246 and 201 map to product, title and subtitle, and each setter records its own
        // dirty bit.
        boolean variableSet = true;
        if (183 == variableId) {
            setProduct((ShopItemState) variable);
        }
        else if (246 == variableId) {
            setTitle((String) variable);
        }
        else if (201 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProduct(ShopItemState Product) {
        this.product = Product;
        synchronized(this) {
            // No mask in executeBindings tests 0x1; the product is read only when the tile is
            // clicked.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        String subtitleJavaLangObjectNull = null;
        int boxStringSubtitleViewGONEViewVISIBLE = 0;

        // When the subtitle changed or on a full rebind, the formatted text and the visibility are
        // recomputed together, so they stay in step.
        if ((dirtyFlags & 0xcL) != 0) {
            // read @string/micropayments_watch_now_for with the subtitle
            subtitleJavaLangObjectNull = mboundView3.getResources().getString(R.string.micropayments_watch_now_for, subtitle);

            boolean subtitleJavaLangObjectNullInt0 = false;
            subtitleJavaLangObjectNullInt0 = (subtitle) != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(subtitleJavaLangObjectNullInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read subtitle != null ? View.VISIBLE : View.GONE
            boxStringSubtitleViewGONEViewVISIBLE = (subtitleJavaLangObjectNullInt0) ? (View.VISIBLE) : (View.GONE);
        }
        // The title string is used as the image source; the club logo drawable is passed twice,
        // and Boolean.TRUE as the last option, to loadImageWithOptions.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageView thumbnail = this.thumbnail;
            ViewExtensionsKt.loadImageWithOptions(thumbnail, title,
                AppCompatResources.getDrawable(thumbnail.getContext(), R.drawable.ic_club_logo),
                AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.ic_club_logo),
                null, null, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once; the handler reads this.product on each click, so later product
            // changes need no rebinding.
            this.mboundView0.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null subtitle still produces formatted text, but the view is set to GONE.
            TextViewBindings.setTextIfChanged(this.mboundView3, subtitleJavaLangObjectNull);
            this.mboundView3.setVisibility(boxStringSubtitleViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // A click does nothing when no product is bound.
        ShopItemState product = this.product;
        boolean productJavaLangObjectNull = product != null;
        if(productJavaLangObjectNull) {
            product.onClick();
        }
    }
}
