/*
 * Holds the views of one OAuth provider settings row and the provider it shows, for a subclass to
 * bind. The constructor only stores the views it is given and passes a local-field count of 0, so
 * the base observes nothing for this row.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.oauth.OauthProvider;

/**
 * The views of item_setting_oauth_provider and its provider variable, shared by the row's bindings.
 */
public abstract class ItemSettingOauthProviderBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final View divider;
    public final FrameLayout flContainerSettingsIcon;
    public final AppCompatImageView ivSettingsIcon;
    public final ImageView ivSettingsRightArrow;
    public final ImageView spaceViewExpanded;
    public final TextView tvSettingsTitle;

    /** The provider the row shows. */
    protected OauthProvider mTitleView;

    /**
     * Views are assigned by position. ivSettingsRightArrow and spaceViewExpanded are both
     * ImageView, so swapping those two arguments still compiles but binds the wrong view.
     */
    public ItemSettingOauthProviderBinding(Object bindingComponent, View root, Barrier barrier, View divider,
            FrameLayout flContainerSettingsIcon, AppCompatImageView ivSettingsIcon, ImageView ivSettingsRightArrow,
            ImageView spaceViewExpanded, TextView tvSettingsTitle) {
        // 0 local fields means no LiveData or observable can be registered by id.
        super(bindingComponent, root, 0);
        this.barrier = barrier;
        this.divider = divider;
        this.flContainerSettingsIcon = flContainerSettingsIcon;
        this.ivSettingsIcon = ivSettingsIcon;
        this.ivSettingsRightArrow = ivSettingsRightArrow;
        this.spaceViewExpanded = spaceViewExpanded;
        this.tvSettingsTitle = tvSettingsTitle;
    }
}
