package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.custom.ExpandableTextView;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;
import se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment;

/**
 * Binding for the shop item details screen. All 26 view references are final; detailsFragment is
 * the only mutable field and starts null.
 */
public abstract class ShopItemDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final MaterialButton addToCartButton;
  public final MaterialButton favouriteButton;
  public final MaterialButton shareButton;
  public final RelativeLayout container;
  public final AppCompatTextView priceView;
  public final AppCompatTextView titleView;
  public final MaterialButton sizeButton;
  public final MaterialButton colorButton;
  public final JerseyEditInscriptionView inscriptionView;
  public final LinearLayout sizesLayout;
  public final LinearLayout optionsLayout;
  public final LinearLayout detailsLayout;
  public final ImageView imageView;
  public final MaterialButton reviewButton;
  public final AppCompatTextView descriptionView;
  public final AppCompatTextView extraInfoView;
  public final ExpandableTextView expandableText;
  public final RecyclerView imagesList;
  public final AppCompatTextView stockView;
  /**
   * deliveryView and footerView are plain TextViews, unlike the AppCompat text views above.
   */
  public final TextView deliveryView;
  public final RecyclerView relatedList;
  public final SwipeRefreshLayout refreshLayout;
  public final TextView footerView;
  /**
   * toolbar is the platform android.widget.Toolbar, not the AppCompat one the other bindings use,
   * so it cannot be passed where androidx.appcompat.widget.Toolbar is expected.
   */
  public final Toolbar toolbar;
  /**
   * imagePager also uses the original ViewPager class, not ViewPager2.
   */
  public final ViewPager imagePager;
  public ShopItemDetailsFragment detailsFragment;
  /**
   * Many parameters share a type (seven MaterialButtons, two RecyclerViews, several text views).
   * Argument order must match field order exactly, because a swap still compiles.
   */
  public ShopItemDetailsBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      MaterialButton addToCartButton, MaterialButton favouriteButton, MaterialButton shareButton,
      RelativeLayout container, AppCompatTextView priceView, AppCompatTextView titleView,
      MaterialButton sizeButton, MaterialButton colorButton, JerseyEditInscriptionView inscriptionView,
      LinearLayout sizesLayout, LinearLayout optionsLayout, LinearLayout detailsLayout,
      ImageView imageView, MaterialButton reviewButton, AppCompatTextView descriptionView,
      AppCompatTextView extraInfoView, ExpandableTextView expandableText, RecyclerView imagesList,
      AppCompatTextView stockView, TextView deliveryView, RecyclerView relatedList,
      SwipeRefreshLayout refreshLayout, TextView footerView, Toolbar toolbar, ViewPager imagePager) {
    super(_bindingComponent, _root, 16);
    this.appBar = appBar;
    this.addToCartButton = addToCartButton;
    this.favouriteButton = favouriteButton;
    this.shareButton = shareButton;
    this.container = container;
    this.priceView = priceView;
    this.titleView = titleView;
    this.sizeButton = sizeButton;
    this.colorButton = colorButton;
    this.inscriptionView = inscriptionView;
    this.sizesLayout = sizesLayout;
    this.optionsLayout = optionsLayout;
    this.detailsLayout = detailsLayout;
    this.imageView = imageView;
    this.reviewButton = reviewButton;
    this.descriptionView = descriptionView;
    this.extraInfoView = extraInfoView;
    this.expandableText = expandableText;
    this.imagesList = imagesList;
    this.stockView = stockView;
    this.deliveryView = deliveryView;
    this.relatedList = relatedList;
    this.refreshLayout = refreshLayout;
    this.footerView = footerView;
    this.toolbar = toolbar;
    this.imagePager = imagePager;
  }
}
