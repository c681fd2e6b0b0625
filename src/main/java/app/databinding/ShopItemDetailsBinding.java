/*
 * Holds the views of a shop product page, inside a swipe-refresh layout with an app bar, for a
 * subclass to bind. They include an image pager, the product name, regular, outlet and premium
 * prices, expandable details, info and stickers lists, a jersey inscription editor, and
 * add-to-cart, share, premium, discount and customize buttons. detailsFragment is a public field
 * with no setter, and 16 observable field slots are reserved.
 */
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

public abstract class ShopItemDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final MaterialButton addToCartButton;
  public final MaterialButton shareButton;
  public final MaterialButton premiumButton;
  public final RelativeLayout rootLayout;
  public final AppCompatTextView outletPriceText;
  public final AppCompatTextView outletPriceLabel;
  public final MaterialButton discountButton;
  public final MaterialButton customizeButton;
  public final JerseyEditInscriptionView inscriptionView;
  public final LinearLayout addToCartContainer;
  public final LinearLayout premiumOnlyContainer;
  public final LinearLayout productLookedContainer;
  public final ImageView premiumBadgeImage;
  public final MaterialButton newBadge;
  public final AppCompatTextView premiumPriceText;
  public final AppCompatTextView premiumPriceLabel;
  public final ExpandableTextView productDetailsText;
  public final RecyclerView productInfoList;
  public final AppCompatTextView regularPriceText;
  public final TextView productNameText;
  public final RecyclerView stickersList;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView shareCountText;
  /**
   * This toolbar is android.widget.Toolbar, not the AppCompat Toolbar used by the other bindings.
   */
  public final Toolbar toolbar;
  public final ViewPager imagePager;
  public ShopItemDetailsFragment detailsFragment;
  public ShopItemDetailsBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      MaterialButton addToCartButton, MaterialButton favouriteButton, MaterialButton shareButton,
      RelativeLayout container, AppCompatTextView priceView, AppCompatTextView titleView,
      MaterialButton sizeButton, MaterialButton colorButton, JerseyEditInscriptionView inscriptionView,
      LinearLayout sizesLayout, LinearLayout optionsLayout, LinearLayout detailsLayout,
      ImageView imageView, MaterialButton reviewButton, AppCompatTextView descriptionView,
      AppCompatTextView extraInfoView, ExpandableTextView expandableText, RecyclerView imagesList,
      AppCompatTextView stockView, TextView deliveryView, RecyclerView relatedList,
      SwipeRefreshLayout refreshLayout, TextView footerView, Toolbar toolbar, ViewPager imagePager) {
    // Arguments are assigned by position, and most parameter names do not match the field they
    // fill, so callers must pass views in field order.
    super(_bindingComponent, _root, 16);
    this.appBar = appBar;
    this.addToCartButton = addToCartButton;
    // For example, favouriteButton fills shareButton, shareButton fills premiumButton, and
    // sizeButton fills discountButton.
    this.shareButton = favouriteButton;
    this.premiumButton = shareButton;
    this.rootLayout = container;
    this.outletPriceText = priceView;
    this.outletPriceLabel = titleView;
    this.discountButton = sizeButton;
    this.customizeButton = colorButton;
    this.inscriptionView = inscriptionView;
    this.addToCartContainer = sizesLayout;
    this.premiumOnlyContainer = optionsLayout;
    this.productLookedContainer = detailsLayout;
    this.premiumBadgeImage = imageView;
    this.newBadge = reviewButton;
    this.premiumPriceText = descriptionView;
    this.premiumPriceLabel = extraInfoView;
    this.productDetailsText = expandableText;
    // imagesList fills productInfoList and relatedList fills stickersList; the images are shown by
    // imagePager, not by either list.
    this.productInfoList = imagesList;
    this.regularPriceText = stockView;
    this.productNameText = deliveryView;
    this.stickersList = relatedList;
    this.swipeRefreshLayout = refreshLayout;
    this.shareCountText = footerView;
    this.toolbar = toolbar;
    this.imagePager = imagePager;
  }
}
