/*
 * Binds a match substitution row: an image loaded from the substitution's URL, its description and
 * the player's name. setVariable stores the substitution under bit 1. invalidateAll sets bit 2,
 * which also sets a placeholder background on the icon. executeBindings takes and clears the bits
 * under the lock and updates the image and texts whenever either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.match.SubstitutionModel;
import se.velrivik.pitch.ui.custom.RoundedImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SubstitutionItemBinding2 extends SubstitutionItemBinding {

  // General
  public long dirtyFlags = -1L;

  public SubstitutionItemBinding2(@NonNull View root,
      @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
    // No id table is passed, so the 4 slots are filled only from the layout's tagged views, with
    // the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null
        , null));
  }

  private SubstitutionItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The argument order has to match SubstitutionItemBinding's constructor parameters.
    super(bindingComponent, root, (RoundedImageView) bindings[1],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks every binding dirty and requests a rebind.
      invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    String substitutionImageUrl = null;
    java.lang.String substitutionDescription = null;
    java.lang.String substitutionPlayerName = null;
    se.velrivik.pitch.model.entities.match.SubstitutionModel substitution = this.mSubstitution;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null substitution leaves the URL, description and name null.
        if(substitution != null) {
            // read substitution.imageUrl
            substitutionImageUrl = substitution.getImageUrl();
            // read substitution.playerName
            substitutionPlayerName = substitution.getPlayerName();
            // read substitution.description
            substitutionDescription = substitution.getDescription();
        }
    }

    // The placeholder background is set only under bit 2, so it is applied on construction and on
    // invalidateAll but not when a new substitution arrives.
    if ((dirtyFlags & 0x2L) != 0) {
        RoundedImageView avatar = this.icon;
        avatar.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_placeholder_president));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: a substitution with description d and playerName p puts d in primaryText and p
        // in secondaryText. A null substitution passes a null URL to loadImage and null to both
        // texts.
        ViewExtensionsKt.loadImage(this.icon, substitutionImageUrl, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, substitutionDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, substitutionPlayerName);
    }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
            // Bit 2 lies inside the 0x3 mask, so a full invalidate also reloads the image and
            // texts.
            dirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return dirtyFlags != 0;
      }
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            this.mSubstitution = (SubstitutionModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }
}
