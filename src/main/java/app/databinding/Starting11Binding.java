/*
 * Binds a starting-eleven field view to a BannerViewModel partner and a selected flag. The partner
 * drives the partner logo image and, through its adsEnabled LiveData, the logo's visibility; the
 * selected flag picks the label view's background drawable. Dirty bits are 0x1 for adsEnabled
 * changes, 0x2 for a new partner, 0x4 for a new selected value and 0x8 for invalidateAll.
 * setVariable routes ids 185 and 79 to setPartner and setSelected, which store the value, set
 * their bit, notify and request a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import androidx.appcompat.content.res.AppCompatResources;

import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import starting11.BannerViewModel;

public final class Starting11Binding extends PartnerLogoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 3 to 5: the field layout and the home and away club logos.
        sViewsWithIds.put(R.id.s11_field_layout, 3);
        sViewsWithIds.put(R.id.iv_club_logo_home, 4);
        sViewsWithIds.put(R.id.iv_club_logo_away, 5);
    }

    public Starting11Binding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private Starting11Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes to the base, in this order, the two club logo images (slots 5 and 4), the
        // PartnerLogo (slot 2), an image view (slot 1) and the root FrameLayout (slot 0).
        super(bindingComponent, root
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (PartnerLogo) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        ConstraintLayout fieldLayout = (ConstraintLayout) bindings[3];
        // Clears tags only on logo, labelView and the field frame; the club logos and the field
        // layout were found by id.
        this.logo.setTag(null);
        this.labelView.setTag(null);
        this.s11FieldFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x8 so that the first pass binds the logo, its visibility and the background.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setPartner((BannerViewModel) variable);
        }
        else if (79 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is partner.adsEnabled, registered in executeBindings; a change
                // there sets 0x1, so only the visibility branch (mask 0xb) reruns.
                return onChangePartnerAdsEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartnerAdsEnabled(androidx.lifecycle.MutableLiveData PartnerAdsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setPartner(BannerViewModel Partner) {
        this.partner = Partner;
        synchronized(this) {
            // 0x2 reruns the logo and adsEnabled branches (masks 0xa and 0xb) but not the
            // background branch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean PartnerAdsEnabledGetValue = null;
        Boolean selected = this.selected;
        Drawable labelViewAndroidxAppCompatContentContextCompatGetDrawableLabelViewContextBgS11FieldBgS11FieldAway = null;
        boolean selectedBoxBoolean = false;
        LiveData partnerAdsEnabled = null;
        BannerViewModel partner = this.partner;

        // With a null partner, the registration for local field 0 is cleared and a null visibility
        // value is passed on.
        if ((dirtyFlags & 0xbL) != 0) {


                if (partner != null) {
                    // read partner.adsEnabled
                    partnerAdsEnabled = partner.adsEnabled;
                }
                updateLiveDataRegistration(0, partnerAdsEnabled);


                if (partnerAdsEnabled != null) {
                    // read partner.adsEnabled.getValue()
                    PartnerAdsEnabledGetValue = (Boolean) partnerAdsEnabled.getValue();
                }
        }
        // Example: setSelected(true) sets 0x4, which matches only 0xc, so only the background
        // changes, to bg_s11_field. setSelected(null) is unboxed by safeUnbox to false and gives
        // bg_s11_field_away. The drawable is loaded through AppCompatResources with the label
        // view's context.
        if ((dirtyFlags & 0xcL) != 0) {


            // read safeUnbox(selected)
            selectedBoxBoolean = ViewDataBinding.safeUnbox(selected);
        if((dirtyFlags & 0xcL) != 0) {
            if(selectedBoxBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read selected ? @drawable/bg_s11_field : @drawable/bg_s11_field_away
                labelViewAndroidxAppCompatContentContextCompatGetDrawableLabelViewContextBgS11FieldBgS11FieldAway = AppCompatResources.getDrawable(labelView.getContext(), selectedBoxBoolean ? R.drawable.bg_s11_field : R.drawable.bg_s11_field_away);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // bindLogo receives the partner even when it is null.
            ViewExtensionsKt.bindLogo(this.logo, partner);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Visibility follows the LiveData's Boolean value, which is null when there is no
            // partner, no LiveData or no value.
            ViewExtensionsKt.setVisibleState(this.logo, PartnerAdsEnabledGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.labelView.setBackground(labelViewAndroidxAppCompatContentContextCompatGetDrawableLabelViewContextBgS11FieldBgS11FieldAway);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
