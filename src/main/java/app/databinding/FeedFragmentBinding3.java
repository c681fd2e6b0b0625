/*
 * Declares the view fields of a feed screen for a concrete binding to fill, together with a
 * feedFragment variable whose setter the subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.PullToRefresh;
import se.velrivik.pitch.ui.fragment.FeedFragment;

public abstract class FeedFragmentBinding3 extends ViewDataBinding {
   public FeedFragment feedFragment;
   public final AppBarLayout appBar;
   public final AdWebView adWebView;
   public final CircleImageView chatsImage;
   public final ElementsListView feedList;
   public final TabLayout tabLayout;
   public final MaterialButton premiumButton;
   public final ElementsListView matchesList;
   public final ElementsListView contentList;
   public final PullToRefresh pullToRefresh;
   public final TextView headerText;

   public FeedFragmentBinding3(
      Object bindingComponent,
      View view,
      AppBarLayout appBar,
      AdWebView adWebView,
      CircleImageView avatarImage,
      ElementsListView topElementsList,
      TabLayout tabLayout,
      MaterialButton retryButton,
      ElementsListView middleElementsList,
      ElementsListView bottomElementsList,
      PullToRefresh refreshLayout,
      TextView emptyText
   ) {
      // 19 observable field slots are reserved for the subclass.
      super(bindingComponent, view, 19);
      this.appBar = appBar;
      this.adWebView = adWebView;
      // Parameter and field names differ for several views. avatarImage is stored as chatsImage,
      // topElementsList as feedList, retryButton as premiumButton, middleElementsList as
      // matchesList, bottomElementsList as contentList, refreshLayout as pullToRefresh and
      // emptyText as headerText. Callers must therefore go by parameter order.
      this.chatsImage = avatarImage;
      this.feedList = topElementsList;
      this.tabLayout = tabLayout;
      this.premiumButton = retryButton;
      this.matchesList = middleElementsList;
      this.contentList = bottomElementsList;
      this.pullToRefresh = refreshLayout;
      this.headerText = emptyText;
   }

   public abstract void setFeedFragment(FeedFragment feedFragment);
}
