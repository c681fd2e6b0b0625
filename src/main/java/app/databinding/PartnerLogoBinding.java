/*
 * Abstract binding holding the views of a partner logo item: two images, a label image, a
 * PartnerLogo and a frame. It also holds a BannerViewModel and a nullable selected flag, whose
 * setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import starting11.BannerViewModel;

public abstract class PartnerLogoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout s11FieldFrame;
    public final AppCompatImageView labelView;
    public final PartnerLogo logo;
    public BannerViewModel partner;
    /**
     * Boxed, so it is null until set; isSelected returns it unchanged.
     */
    public Boolean selected;
    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public PartnerLogoBinding(Object component, View view, AppCompatImageView primaryImage, AppCompatImageView secondaryImage, PartnerLogo logo, AppCompatImageView labelView, FrameLayout container) {
        // Reserves one observable local field slot; the constructor's container argument is stored
        // as s11FieldFrame.
        super(component, view, 1);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.logo = logo;
        this.labelView = labelView;
        this.s11FieldFrame = container;
    }

    public abstract void setPartner(BannerViewModel partner);

    public Boolean isSelected() { return selected; }

    public abstract void setSelected(Boolean selected);
}
