/*
 * Renders one OAuth provider row from an OauthProvider variable. The logo URL goes to the icon
 * view with a fallback drawable, the name goes to the title, and the linked flag switches the
 * right arrow and the expanded space in opposite directions. setVariable with id 87 stores the
 * provider and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings acts when either bit
 * of mask 0x3 is set and rewrites all four view properties together. onFieldChange always returns
 * false because nothing observable is registered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.oauth.OauthProvider;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class OauthProviderItemBinding extends ItemSettingOauthProviderBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 5 to 7 of the eight-slot bindings array are views with ids but no expressions. Slot 0
    // is the root and slots 1 to 4 are the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flContainerSettingsIcon, 5);
    sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 6);
    sViewsWithIds.put(com.ajansnaber.goztepe.R.id.divider, 7);
  }

  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public OauthProviderItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private OauthProviderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.ivSettingsIcon.setTag(null);
    this.ivSettingsRightArrow.setTag(null);
    this.spaceViewExpanded.setTag(null);
    // The root FrameLayout is slot 0 and is not handed to the superclass, so this class keeps it
    // as its own field.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSettingsTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    if (87 == variableId) {
      this.mTitleView = (OauthProvider) variable;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(87);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
    java.lang.String titleViewGetLogoUrl = null;
    boolean titleViewLinked = false;
    int ivSettingsIconVISIBLEIVSETTINGSRIGHTARROWGONE = 0;
    int spaceViewExpandedVISIBLESPACEVIEWEXPANDEDGONE = 0;
    java.lang.String titleViewName = null;
    OauthProvider titleView = mTitleView;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null provider, the logo URL and name stay null and linked stays false. The row
        // then shows no title text, the right arrow is visible, and the expanded space is gone.
        if (titleView != null) {
            // read titleView.logoUrl
            titleViewGetLogoUrl = titleView.getLogoUrl();
            // read titleView.name
            titleViewName = titleView.getName();
            // read titleView.linked
            titleViewLinked = titleView.getLinked();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (titleViewLinked) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read titleView.linked ? View.GONE : View.VISIBLE
        ivSettingsIconVISIBLEIVSETTINGSRIGHTARROWGONE = ((titleViewLinked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read titleView.linked ? View.VISIBLE : View.GONE
        spaceViewExpandedVISIBLESPACEVIEWEXPANDEDGONE = ((titleViewLinked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Worked case: when linked is true, the right arrow becomes GONE and the expanded space
    // becomes VISIBLE; when linked is false, the result is the reverse.
    if ((dirtyFlags & 0x3L) != 0) {

        // The fourth argument is the platform email icon, resolved through AppCompatResources from
        // the icon view's own context. The other options are passed as null.
        ViewExtensionsKt.loadImageWithOptions(this.ivSettingsIcon, titleViewGetLogoUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSettingsIcon.getContext(), android.R.drawable.ic_dialog_email), null, null, null, null);
        this.ivSettingsRightArrow.setVisibility(ivSettingsIconVISIBLEIVSETTINGSRIGHTARROWGONE);
        this.spaceViewExpanded.setVisibility(spaceViewExpandedVISIBLESPACEVIEWEXPANDEDGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsTitle, titleViewName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
