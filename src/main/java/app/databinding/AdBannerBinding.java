/*
 * Binds a single banner container whose visibility and ad unit come from the app-wide flavor
 * settings, not from binding variables. The constructor maps the one view, tags the root with this
 * binding and marks everything dirty. On the pending pass, executeBindings reads the feature and
 * ad settings, hides or shows the container, and asks it to load a standard banner with the
 * profile banner id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;
import com.google.android.gms.ads.AdSize;

import app.config.AppSettings;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AdBannerBinding extends PlainBinding {
    public final FrameLayout container;
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to the
     * single 0x1 flag that executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public AdBannerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private AdBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing; executeBindings reads only the
        // shared flavor settings.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a rebind requested meanwhile
            // sets fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean gone = false;
        String profileBannerId = null;
        long allDirty = dirtyFlags & 0x1L;
        if (allDirty != 0L) {
            // Null feature settings leave gone false before the flip below, so the container ends
            // up hidden; null ad settings pass a null id to loadBannerAd.
            AppFlavor config = AppFlavor.INSTANCE;
            AppSettings.FeatureSettings featureSettings = config.getFeatureSettings();
            AppSettings.AdSettings adSettings = config.getAdSettings();
            if (featureSettings != null) {
                gone = featureSettings.showGoogleAdsManagerBanners;
            }
            if (adSettings != null) {
                profileBannerId = adSettings.profileBannerId;
            }
            // the banner is gone unless ads manager banners are enabled
            gone ^= true;
        }
        if (allDirty != 0L) {
            ViewExtensionsKt.setGoneState(this.container, gone);
            ViewExtensionsKt.loadBannerAd(this.container, profileBannerId, AdSize.BANNER);
        }
    }
}
