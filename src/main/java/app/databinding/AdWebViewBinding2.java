/*
 * Binds a banner list item onto an AdWebView: the item's ad is loaded into the web view when it is
 * a web-view ad, and a feature setting decides whether the view is gone. Setting variable 87
 * stores the item and marks flag 0x1, and invalidateAll marks flag 0x2. A rebind then runs
 * executeBindings, which takes and clears the flags under the object lock and updates only what
 * the set bits cover. The feature setting and the transparent background are applied only on a
 * full pass (0x2), while the ad content is reloaded on either bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ads.WebViewAdContent;
import se.velrivik.pitch.googleads.webview.AdWebView;

public final class AdWebViewBinding2 extends ActionBaseBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public AdWebViewBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two slots: slot 0 is the ConstraintLayout root and slot 1 the AdWebView handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AdWebViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (AdWebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AdWebView) this.itemValue).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            this.dataHolder = (app.itemlist.ItemListBanner) variable;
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
        // A null item, or an ad that is not a WebViewAdContent.WebViewAd, yields a null ad, and
        // that null is still passed to loadWebContent below.
        app.itemlist.ItemListBanner dataHolder = (app.itemlist.ItemListBanner) this.dataHolder;
        // read dataHolder.ad
        WebViewAdContent.WebViewAd dataHolderAd = (dirtyFlags & 0x3L) != 0 && dataHolder != null && dataHolder.ad instanceof WebViewAdContent.WebViewAd ? (WebViewAdContent.WebViewAd) dataHolder.ad : null;
        app.config.AppSettings.FeatureSettings f = null;

        boolean f_showBanners = false;
        if ((dirtyFlags & 0x2L) != 0) {

                // Feature settings are read only on a full invalidate, so a later change to
                // showWebViewBanners appears only after invalidateAll.
                f = se.velrivik.pitch.utils.AppFlavor.INSTANCE.getFeatureSettings();

            if (f != null) {
                // read f.showWebViewBanners
                f_showBanners = f.showWebViewBanners;
            }

                // the web view is gone while the banners are off
                f_showBanners = !f_showBanners;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            se.velrivik.pitch.utils.ViewExtensionsKt.setTransparentBackground((AdWebView) this.itemValue);
            se.velrivik.pitch.utils.ViewExtensionsKt.setGoneState((AdWebView) this.itemValue, f_showBanners);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            se.velrivik.pitch.utils.ViewExtensionsKt.loadWebContent((AdWebView) this.itemValue, dataHolderAd);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dataHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
