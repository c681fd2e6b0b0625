/*
 * Declares the abstract data-binding base for a banner layout with one image view. Concrete
 * bindings implement setBanner and setBanners, which fill the public banner and bannerList fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;

import se.velrivik.pitch.model.entities.response.AdBanner;

/**
 * Abstract base for a single-image ad banner. bannerList is an ItemClickListener<AdBanner>, not a
 * list.
 */
public abstract class AdBannerBinding2 extends ViewDataBinding {

    public AdBannerBinding2(Object _bindingComponent, View _root,
        AppCompatImageView imageView) {
        // Passing zero as the third argument gives this binding no observable local fields to
        // track.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }
    public final AppCompatImageView imageView;

    public AdBanner banner;
    public ItemClickListener<AdBanner> bannerList;

    public abstract void setBanner(AdBanner banner);

    public abstract void setBanners(ItemClickListener<AdBanner> bannerList);
}
