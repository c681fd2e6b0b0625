/*
 * Binds a GAMBanner to a FrameLayout. setVariable stores the ad and marks bit 1, and invalidateAll
 * marks bit 2. executeBindings consumes those bits to hide the frame when Google Ads Manager
 * banners are off and to load the banner with the ad's id and size. The frame's visibility is
 * recomputed only on a full invalidation, because the feature settings are read directly rather
 * than observed.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.AppSettings;

import com.ajansnaber.goztepe.R;
import com.google.android.gms.ads.AdSize;

import se.velrivik.pitch.model.entities.gam.GAMBanner;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class GamBannerBinding extends FrameLayoutBinding2 {
  public final FrameLayout frame;
  /** The ad variable (a GAMBanner). */
  public Object ad;

  public long dirtyFlags = -1L;

  public GamBannerBinding(View root, DataBindingComponent bindingComponent) {
    super(root, 0, bindingComponent);

    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);

    this.frame = (FrameLayout) bindings[0];
    // Clears the layout tag that data binding used to locate the frame, then registers this
    // binding on the root view.
    this.frame.setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Any other variable id returns false, so the caller knows the variable is not part of this
    // layout.
    if (87 == variableId) {
      this.ad = (GAMBanner) variable;
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(87);
      requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GAMBanner ad = (GAMBanner) this.ad;
    String adId = null;
    AdSize adSize = null;
    AppSettings.FeatureSettings featureSettings = null;
    boolean hideBanners = false;

    // Mask 3 covers both a new ad and a full invalidation; a null ad leaves adId and adSize null,
    // and those nulls are still passed to loadBannerAd.
    if ((dirtyFlags & 3L) != 0) {
      if (ad != null) {
        // read ad.adSize
        adSize = ad.getAdSize();
        // read ad.adId
        adId = ad.getAdId();
      }
    }
    if ((dirtyFlags & 2L) != 0) {

      featureSettings = AppFlavor.INSTANCE.getFeatureSettings();

        // read !featureSettings.showGoogleAdsManagerBanners
        hideBanners = featureSettings != null && featureSettings.showGoogleAdsManagerBanners;
        // Null settings count as banners off: false XOR true gives hideBanners = true.
        hideBanners = (hideBanners) ^ (true);
    }
    if ((dirtyFlags & 2L) != 0) {

        ViewExtensionsKt.setGoneState(this.frame, hideBanners);
    }
    if ((dirtyFlags & 3L) != 0) {

        ViewExtensionsKt.loadBannerAd(this.frame, adId, adSize);
    }
  }
}
