/*
 * Declares the views of a season leaderboard screen and its fragment variable. The views are the
 * loading view, content layout, partner logo, list, logo image, a background view, the toolbar,
 * and three included bindings used as table header, body and footer. The concrete binding
 * implements setFragment to connect the fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.ui.fragment.starting11.leaderboards.SeasonLeaderboardsFragment;

public abstract class SeasonLeaderboardsBinding extends ViewDataBinding {
    public SeasonLeaderboardsFragment fragment;
    public final View loadingView;
    public final LinearLayout contentLayout;
    public final PartnerLogo partnerLogo;
    public final ElementsListView elementsList;
    public final ImageView logoImage;
    public final Starting11ParticipantBinding tableHeader;
    public final LeagueListBinding tableBody;
    public final UserRankBinding tableFooter;
    public final View listBackground;
    public final Toolbar toolbar;

    public SeasonLeaderboardsBinding(Object bindingComponent, View root, View loadingView, LinearLayout contentLayout, PartnerLogo partnerLogo, ElementsListView elementsList, ImageView logoImage, Starting11ParticipantBinding tableHeader, LeagueListBinding tableBody, UserRankBinding tableFooter, View divider, Toolbar toolbar) {
        // Reserves fourteen local observable slots for the concrete binding.
        super(bindingComponent, root, 14);
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.partnerLogo = partnerLogo;
        this.elementsList = elementsList;
        this.logoImage = logoImage;
        this.tableHeader = tableHeader;
        this.tableBody = tableBody;
        this.tableFooter = tableFooter;
        // The constructor parameter named divider is the view stored as listBackground.
        this.listBackground = divider;
        this.toolbar = toolbar;
    }

    public abstract void setFragment(SeasonLeaderboardsFragment seasonLeaderboardsFragment);
}
