/*
 * Holds the views of a match screen for a subclass to bind: an app bar with cover image, title and
 * status, home and away logos and names, tabs over a pager, an events list, a follow button, an ad
 * web view and a comment box. The summary field is itself a binding, AbstractMatchBinding, so the
 * views it covers are reached through it rather than held directly. matchFragment is a public
 * field with no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.MatchFragment;

public abstract class MatchBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final AppCompatTextView titleView;
  public final ForegroundImageView coverImage;
  public final AdWebView adView;
  public final RecyclerView eventsList;
  public final MaterialButton followButton;
  public final ConstraintLayout contentLayout;
  public final SendCommentView commentView;
  public final Space spacer;
  public final AbstractMatchBinding summary;
  public final AppCompatImageView homeLogo;
  public final AppCompatTextView homeName;
  public final AppCompatImageView awayLogo;
  public final AppCompatTextView awayName;
  public final TabLayout tabs;
  public final Toolbar toolbar;
  public final AppCompatTextView statusView;
  /**
   * This pager is the original ViewPager, not the ViewPager2 used by the pager-state and card
   * bindings.
   */
  public final ViewPager pager;
  public MatchFragment matchFragment;
  public MatchBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      AppCompatTextView titleView, ForegroundImageView coverImage, AdWebView adView,
      RecyclerView eventsList, MaterialButton followButton, ConstraintLayout contentLayout,
      SendCommentView commentView, Space spacer, AbstractMatchBinding summary,
      AppCompatImageView homeLogo, AppCompatTextView homeName, AppCompatImageView awayLogo,
      AppCompatTextView awayName, TabLayout tabs, Toolbar toolbar, AppCompatTextView statusView,
      ViewPager pager) {
    // 12 observable field slots are reserved for the subclass.
    super(_bindingComponent, _root, 12);
    this.appBar = appBar;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.adView = adView;
    this.eventsList = eventsList;
    this.followButton = followButton;
    this.contentLayout = contentLayout;
    this.commentView = commentView;
    this.spacer = spacer;
    this.summary = summary;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.statusView = statusView;
    this.pager = pager;
  }
}
