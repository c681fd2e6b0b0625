/*
 * Binds one banner image view to an AdBanner. The banner's image link is loaded into the image
 * with a placeholder drawable. A tap on the image passes the current banner to an item click
 * listener. Setters mark dirty bits (1 for the banner, 2 for the listener) and request a rebind.
 * executeBindings takes and clears those bits under the lock and updates only the parts whose bits
 * are set. invalidateAll sets bit 4, which means a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.callback.ClickListener;
import app.chat.listeners.ItemClickListener;
import androidx.appcompat.content.res.AppCompatResources;

import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class AdBannerBinding3 extends AdBannerBinding2 implements ClickListener.ClickHandler {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;
    public final ClickListener clickListener;

    public AdBannerBinding3(View view, DataBindingComponent component) {
        // One binding slot: index 0 is the image view, which the superclass exposes as imageView.
        super(component, view, (AppCompatImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.imageView.setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        // Id 1 comes back as i in onClick, which ignores it because there is only one clickable
        // view.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String str2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing the bits under the lock means a setter running during binding
            // marks new bits for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        AdBanner adBanner = this.banner;
        // Mask 5 is the banner bit 1 plus the full-rebind bit 4. After setBanner, j is 1 and the
        // link is read. After only setBanners, j is 2, so str2 stays null and the image is not
        // reloaded.
        if ((5 & j) == 0 || adBanner == null) {
            str2 = null;
        } else {
            str2 = adBanner.getImage_link();
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((j & 4) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((j & 5) != 0) {
            AppCompatImageView appCompatImageView = this.imageView;
            ViewExtensionsKt.loadGifOrImage(appCompatImageView, str2, AppCompatResources.getDrawable(appCompatImageView.getContext(), R.drawable.image_placeholder));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        // The banner is read at tap time, so the latest bound value is passed, even null.
        AdBanner adBanner = this.banner;
        ItemClickListener<AdBanner> itemClickListener = this.bannerList;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(adBanner);
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable ids 2 and 122 map to the two setters. Any other id returns false so the caller
        // knows it was not consumed.
        if (2 == i) {
            setBanner((AdBanner) obj);
        } else if (122 != i) {
            return false;
        } else {
            setBanners((ItemClickListener) obj);
        }
        return true;
    }

    @Override
    public final void setBanner(AdBanner adBanner) {
        // The field is set before the bit is marked, so the rebind that follows sees the new
        // banner.
        this.banner = adBanner;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setBanners(ItemClickListener<AdBanner> itemClickListener) {
        this.bannerList = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }
}
