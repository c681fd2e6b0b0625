/*
 * Abstract binding for a profile screen. It holds the app bar, coordinator root, header card,
 * section list, several buttons and two included sub-bindings. It also declares three bindable
 * variables, set through abstract setters. The superclass reserves 11 local observable slots for
 * the concrete subclass's registrations. Parameter names differ from field names, and values are
 * stored by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingConfig;
import app.chat.listeners.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileFragmentBinding3 extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView cashlessButton;
    public final CoordinatorLayout mboundView0;
    public final SignUpFormBinding signUpBinding;
    public final ProfileActionsBinding profileActionsBinding;
    public final AppCompatImageView menuButton;
    public final ImageView notificationButton;
    public final MaterialCardView headerCard;
    public final RecyclerView sectionsList;
    public final ImageView settingsButton;
    public final View divider;
    public ClickListener clickListener;
    public BindingConfig pagerState;
    public ProfileFragment profile;

    public ProfileFragmentBinding3(Object component, View root, AppBarLayout appBarLayout,
                                   AppCompatImageView coverImage,
                                   CoordinatorLayout coordinator,
                                   final SignUpFormBinding signUpForm,
                                   final ProfileActionsBinding profileActions,
                                   AppCompatImageView closeButton,
                                   ImageView topImage,
                                   MaterialCardView headerCard,
                                   RecyclerView recyclerView,
                                   ImageView badgeImage,
                                   View divider) {
        // Eleven observable slots; any registration id a subclass uses must fall below this count.
        super(component, root, 11);

        this.appBarLayout = appBarLayout;
        // coverImage is stored as cashlessButton, closeButton as menuButton, topImage as
        // notificationButton and badgeImage as settingsButton.
        this.cashlessButton = coverImage;
        this.mboundView0 = coordinator;
        this.signUpBinding = signUpForm;
        this.profileActionsBinding = profileActions;
        this.menuButton = closeButton;
        this.notificationButton = topImage;
        this.headerCard = headerCard;
        this.sectionsList = recyclerView;
        this.settingsButton = badgeImage;
        this.divider = divider;
    }

    /**
     * The ClickListener variable is set through setViewState, although its field is named
     * clickListener.
     */
    public abstract void setViewState(ClickListener viewState);

    public abstract void setPagerState(BindingConfig pagerState);

    public abstract void setProfile(ProfileFragment profile);
}
