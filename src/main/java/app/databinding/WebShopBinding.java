/*
 * Binds a web shop screen. On a full invalidation it enables JavaScript and DOM storage on the web
 * view, then loads the string returned by getHeaderText() on the HomeLogoProvider settings.
 * Nothing is observed, so loading happens only after invalidateAll, which the constructor calls
 * once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.config.AppSettings;
import se.velrivik.pitch.ui.fragment.shop.GoztepeShopWebHolderFragment;
import se.velrivik.pitch.utils.GoztepeFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class WebShopBinding extends CommonViewsBinding {

  /**
   * The toolbar and toolbar_title views are matched by id rather than by binding tag, so this
   * table gives them binding indexes 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
  }

  public long mDirtyFlags = -1;

  public WebShopBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WebShopBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Index 0 is the LinearLayout root, 2 the toolbar, 3 the title and 1 the web view; they are
    // passed as firstView through fourthView.
    super(bindingComponent, root, 0
        , ((LinearLayout) bindings[0])
        , ((Toolbar) bindings[2])
        , ((TextView) bindings[3])
        , ((WebView) bindings[1])
        );
    ((LinearLayout) this.firstView).setTag(null);
    ((WebView) this.fourthView).setTag(null);
    root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
    invalidateAll();
  }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is the only bit ever set, and only invalidateAll sets it; without it, this pass does
        // nothing.
        long allDirty = dirtyFlags & 0x2L;
        AppSettings.StringValues settings;
        String clubShop;

        // Settings are read only when a load is due; if getSettings() returns null,
        // loadUrlWithHeaders receives null.
        if (allDirty != 0 && (settings = GoztepeFlavor.HomeLogoProvider.getSettings()) != null) {
            clubShop = settings.getHeaderText();
        } else {
            clubShop = null;
        }

        if (allDirty != 0) {
            ViewExtensionsKt.enableJavaScript((WebView) this.fourthView);
            ViewExtensionsKt.enableDomStorage((WebView) this.fourthView);
            // Passes false and null for the last two arguments.
            ViewExtensionsKt.loadUrlWithHeaders((WebView) this.fourthView, clubShop, false, null);
        }
    }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Stores the fragment without setting a dirty bit or requesting a rebind. executeBindings
    // never reads it, so binding it never reloads the page.
    if (61 == variableId) {
      this.tagHolder = (GoztepeShopWebHolderFragment) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
