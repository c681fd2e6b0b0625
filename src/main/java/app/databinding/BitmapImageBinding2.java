/*
 * Binds one Bitmap variable onto an image view inside a card. setImage and setVariable store the
 * bitmap, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, then passes the bitmap to the loadImage extension. The constructor
 * tags the root with this binding and calls invalidateAll, so the first pass always loads the
 * image.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class BitmapImageBinding2 extends BitmapImageBinding {

  public BitmapImageBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private BitmapImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.imageView.setTag(null);
    ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 means a full refresh and bit 0x1 means the image changed, so the 0x3 mask in
            // executeBindings matches either one.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (70 == variableId) {
      setImage((Bitmap) variable);
    }
    else {
      // An unknown id returns false and leaves the binding unchanged.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setImage(@Nullable Bitmap Image) {
    this.image = Image;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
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
        // The flags are copied and cleared inside the lock, so a setter running meanwhile leaves
        // its bit for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Bitmap image = this.image;

    if ((dirtyFlags & 0x3L) != 0) {

        ViewExtensionsKt.loadImage(this.imageView, image, null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
