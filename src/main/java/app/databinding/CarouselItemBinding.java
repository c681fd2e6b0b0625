/*
 * Binds one carousel entry to its layout: the item's image URL goes to the image view, its
 * description to a text view and its call-to-action text to a material button. setVariable and
 * setClickHandler store values and set dirty bits. executeBindings later reads and clears those
 * bits to decide which views to refresh. Button taps reach _internalCallbackOnClick, which passes
 * the current item to the click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import callback.OnClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.carousel.Carousel;
import se.velrivik.pitch.model.entities.carousel.CarouselCTAButton;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CarouselItemBinding extends FlexibleBinding implements OnClickListener.Listener {

  public final AppCompatImageView imageView;

  public final OnClickListener clickListener;

  // Dirty bits: 0x1 item, 0x2 click handler, 0x4 full rebind.
  public long dirtyFlags;

  public CarouselItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private CarouselItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, 0,
        (MaterialButton) bindings[3],
        (TextView) bindings[2]);
    // The -1 is replaced at once by invalidateAll. The tags are cleared after the views have been
    // looked up.
    this.dirtyFlags = -1;
    ((MaterialButton) this.leftView).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    ((TextView) this.thirdView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1 tags callbacks from this button; the listener is attached only during a full
    // rebind.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. Since executeBindings tests 0x5 and 0x4, this bit alone
      // refreshes every view and reattaches the listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int index, Object o, int compId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableWasSet = true;
    // Id 87 stores the item and id 134 the handler; any other id returns false, so the caller
    // knows this layout has no such variable.
    switch (variableId) {
      case 87:
        this.rightView = (Carousel) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        requestRebind();
        break;
      case 134:
        setClickHandler((ItemClickListener<Carousel>) variable);
        break;
      default:
        variableWasSet = false;
    }
    return variableWasSet;
  }

  @Override
  protected final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter running during binding marks
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final Carousel item1 = (Carousel) this.rightView;
    String carouselImageUrl = null;
    String ctaButtonButtonText = null;
    CarouselCTAButton ctaButton1 = null;
    String carouselDescription = null;
    // 0x5 means the item changed or a full rebind is pending. After setVariable(87, item), 0x1 &
    // 0x5 = 1 refreshes the views, while 0x1 & 0x4 = 0 leaves the listener alone. A null item or
    // CTA button still pushes null strings.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item1 != null) {
        carouselImageUrl = item1.getImageUrl();
        ctaButton1 = item1.getCtaButton();
        carouselDescription = item1.getDescription();
      }
      if (ctaButton1 != null) {
        ctaButtonButtonText = ctaButton1.getButtonText();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      ((MaterialButton) this.leftView).setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindings.setTextIfChanged((MaterialButton) this.leftView, ctaButtonButtonText);
      ViewExtensionsKt.loadImageWithOptions(this.imageView, carouselImageUrl, null, null, null, null, null, null);
      TextViewBindings.setTextIfChanged((TextView) this.thirdView, carouselDescription);
    }
  }

  /**
   * Bit 0x2 drives no view update, because the handler is read only when a click arrives.
   */
  public final void setClickHandler(ItemClickListener<Carousel> clickHandler) {
    this.fourthView = clickHandler;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(134);
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Values are read at click time, so the latest ones set are used. With no handler the click is
    // dropped; a null item is passed on as is.
    final Carousel item1 = (Carousel) this.rightView;
    final ItemClickListener clickHandler1 = (ItemClickListener) this.fourthView;
    boolean callbackArg1 = false;
    callbackArg1 = (clickHandler1 != null);
    if (callbackArg1) {
      clickHandler1.onItemClick(item1);
    }
  }
}
