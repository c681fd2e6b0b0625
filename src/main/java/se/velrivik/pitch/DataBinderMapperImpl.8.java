/*
 * Turns an internal layout id and a view into the matching data-binding object, but only after
 * checking the view's tag against the one string expected for that id. The static
 * createBindingForLayout method covers ids 351 through 386, 36 consecutive cases. Each case pairs
 * one expected tag of the form "layout/<name>_0" with one binding class built from the view and
 * the component. An id outside that range returns null, while a known id with the wrong tag
 * throws. collectDependencies lists the single other mapper this one relies on, from
 * androidx.databinding.library.baseAdapters.
 */
package se.velrivik.pitch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import java.util.ArrayList;
import java.util.List;
import databinding.ShopJerseyCustomizationApprovedCardBindingImpl;
import databinding.ShopJerseyCustomizationBindingImpl;
import databinding.ShopLayoutTopSheetGenderFilterBindingImpl;
import databinding.ShopLoginMessageBindingImpl;
import databinding.ShopPremiumOnlyBannerBindingImpl;
import databinding.ShopPremiumOnlyPlaceholderBindingImpl;
import databinding.ShopSucceedPurchaseFragmentBindingImpl;
import databinding.TabItemStatsSdkBindingImpl;
import databinding.TabItemWithBadgeBindingImpl;
import databinding.TicketItemInProfileBindingImpl;
import databinding.ViewAddedProductLayoutBindingImpl;
import databinding.ViewArticleTextBindingImpl;
import databinding.ViewCartFloatingLayoutBindingImpl;
import databinding.ViewClubMessageBindingImpl;
import databinding.ViewCommentatorImageBindingImpl;
import databinding.ViewCommentatorMessageBindingImpl;
import databinding.ViewCommentatorMessageSpecialBindingImpl;
import databinding.ViewDialogHelpBindingImpl;
import databinding.ViewDialogListBindingImpl;
import databinding.ViewDialogMoreBindingImpl;
import databinding.ViewDialogShopCouponBindingImpl;
import databinding.ViewEmojiBindingImpl;
import databinding.ViewFeedFilterBindingImpl;
import databinding.ViewIntroOverlayBindingImpl;
import databinding.ViewItemCityBindingImpl;
import databinding.ViewItemCountryBindingImpl;
import databinding.ViewItemCountryHeaderBindingImpl;
import databinding.ViewItemDistrictBindingImpl;
import databinding.ViewItemShopPickerHeaderBindingImpl;
import databinding.ViewMatchStatusBindingImpl;
import databinding.ViewPremiumOverlayBindingImpl;
import databinding.ViewShopItemCountryBindingImpl;
import databinding.ViewStarting11FieldBindingImpl;
import databinding.ViewStateBindingImpl;
import databinding.ViewTableSelectorBindingImpl;
import databinding.VoucherItemInProfileBindingImpl;

/**
 * Mapper for one block of layout ids. It has no instance state, so each call depends only on its
 * arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Int-to-int map without boxing, created with an initial capacity of 386, the same number as the
   * highest id handled below. The reference is final, but the map's contents can still change.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

  // Creates the binding for an internal layout id after checking the view's layout tag.
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The ids are matched exactly, with no range arithmetic. A new layout needs its own case here,
    // or its id falls through to the default and yields null.
    switch (layoutId) {
      // Worked case: id 351 with tag "layout/shop_jersey_customization_0" returns a
      // ShopJerseyCustomizationBindingImpl. The same id with any other tag, for example one ending
      // in "_1", throws instead.
      case 351:
        // The literal is the receiver of equals, so a null tag makes the test false and reaches
        // the throw rather than causing a NullPointerException.
        if (!"layout/shop_jersey_customization_0".equals(tag)) {
          // The message prefix names the expected layout, and the received tag is passed to f_2.j
          // with it. This lets the thrown error show both the expected layout and the tag actually
          // found.
          throw new IllegalArgumentException(f_2.j("The tag for shop_jersey_customization is invalid. Received: ", tag));
        }
        // Arguments go to the constructor as view first, then component, which is the reverse of
        // this method's parameter order.
        return new ShopJerseyCustomizationBindingImpl(view, component);
      // Every later case repeats the same three-part pattern. The tag literal, the message prefix
      // and the binding class all come from one layout name, so an edit to one of them needs
      // matching edits to the other two.
      case 352:
        if (!"layout/shop_jersey_customization_approved_card_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_jersey_customization_approved_card is invalid. Received: ", tag));
        }
        return new ShopJerseyCustomizationApprovedCardBindingImpl(view, component);
      case 353:
        if (!"layout/shop_layout_top_sheet_gender_filter_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_layout_top_sheet_gender_filter is invalid. Received: ", tag));
        }
        return new ShopLayoutTopSheetGenderFilterBindingImpl(view, component);
      case 354:
        if (!"layout/shop_login_message_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_login_message is invalid. Received: ", tag));
        }
        return new ShopLoginMessageBindingImpl(view, component);
      case 355:
        if (!"layout/shop_premium_only_banner_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_premium_only_banner is invalid. Received: ", tag));
        }
        return new ShopPremiumOnlyBannerBindingImpl(view, component);
      case 356:
        if (!"layout/shop_premium_only_placeholder_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_premium_only_placeholder is invalid. Received: ", tag));
        }
        return new ShopPremiumOnlyPlaceholderBindingImpl(view, component);
      case 357:
        if (!"layout/shop_succeed_purchase_fragment_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for shop_succeed_purchase_fragment is invalid. Received: ", tag));
        }
        return new ShopSucceedPurchaseFragmentBindingImpl(view, component);
      // The tag is compared as a whole string, so parts of a layout name such as "sdk" are matched
      // literally and not interpreted.
      case 358:
        if (!"layout/tab_item_stats_sdk_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for tab_item_stats_sdk is invalid. Received: ", tag));
        }
        return new TabItemStatsSdkBindingImpl(view, component);
      case 359:
        if (!"layout/tab_item_with_badge_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for tab_item_with_badge is invalid. Received: ", tag));
        }
        return new TabItemWithBadgeBindingImpl(view, component);
      case 360:
        if (!"layout/ticket_item_in_profile_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for ticket_item_in_profile is invalid. Received: ", tag));
        }
        return new TicketItemInProfileBindingImpl(view, component);
      case 361:
        if (!"layout/view_added_product_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_added_product_layout is invalid. Received: ", tag));
        }
        return new ViewAddedProductLayoutBindingImpl(view, component);
      case 362:
        if (!"layout/view_article_text_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_article_text is invalid. Received: ", tag));
        }
        return new ViewArticleTextBindingImpl(view, component);
      case 363:
        if (!"layout/view_cart_floating_layout_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_cart_floating_layout is invalid. Received: ", tag));
        }
        return new ViewCartFloatingLayoutBindingImpl(view, component);
      case 364:
        if (!"layout/view_club_message_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_club_message is invalid. Received: ", tag));
        }
        return new ViewClubMessageBindingImpl(view, component);
      case 365:
        if (!"layout/view_commentator_image_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_commentator_image is invalid. Received: ", tag));
        }
        return new ViewCommentatorImageBindingImpl(view, component);
      case 366:
        if (!"layout/view_commentator_message_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_commentator_message is invalid. Received: ", tag));
        }
        return new ViewCommentatorMessageBindingImpl(view, component);
      case 367:
        if (!"layout/view_commentator_message_special_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_commentator_message_special is invalid. Received: ", tag));
        }
        return new ViewCommentatorMessageSpecialBindingImpl(view, component);
      case 368:
        if (!"layout/view_dialog_help_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_dialog_help is invalid. Received: ", tag));
        }
        return new ViewDialogHelpBindingImpl(view, component);
      case 369:
        if (!"layout/view_dialog_list_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_dialog_list is invalid. Received: ", tag));
        }
        return new ViewDialogListBindingImpl(view, component);
      case 370:
        if (!"layout/view_dialog_more_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_dialog_more is invalid. Received: ", tag));
        }
        return new ViewDialogMoreBindingImpl(view, component);
      case 371:
        if (!"layout/view_dialog_shop_coupon_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_dialog_shop_coupon is invalid. Received: ", tag));
        }
        return new ViewDialogShopCouponBindingImpl(view, component);
      case 372:
        if (!"layout/view_emoji_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_emoji is invalid. Received: ", tag));
        }
        return new ViewEmojiBindingImpl(view, component);
      case 373:
        if (!"layout/view_feed_filter_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_feed_filter is invalid. Received: ", tag));
        }
        return new ViewFeedFilterBindingImpl(view, component);
      // An overlay layout follows the same rule as the others: a mismatched tag stops construction
      // before any binding object exists.
      case 374:
        if (!"layout/view_intro_overlay_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_intro_overlay is invalid. Received: ", tag));
        }
        return new ViewIntroOverlayBindingImpl(view, component);
      case 375:
        if (!"layout/view_item_city_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_item_city is invalid. Received: ", tag));
        }
        return new ViewItemCityBindingImpl(view, component);
      case 376:
        if (!"layout/view_item_country_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_item_country is invalid. Received: ", tag));
        }
        return new ViewItemCountryBindingImpl(view, component);
      case 377:
        if (!"layout/view_item_country_header_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_item_country_header is invalid. Received: ", tag));
        }
        return new ViewItemCountryHeaderBindingImpl(view, component);
      case 378:
        if (!"layout/view_item_district_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_item_district is invalid. Received: ", tag));
        }
        return new ViewItemDistrictBindingImpl(view, component);
      case 379:
        if (!"layout/view_item_shop_picker_header_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_item_shop_picker_header is invalid. Received: ", tag));
        }
        return new ViewItemShopPickerHeaderBindingImpl(view, component);
      case 380:
        if (!"layout/view_match_status_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_match_status is invalid. Received: ", tag));
        }
        return new ViewMatchStatusBindingImpl(view, component);
      case 381:
        if (!"layout/view_premium_overlay_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_premium_overlay is invalid. Received: ", tag));
        }
        return new ViewPremiumOverlayBindingImpl(view, component);
      case 382:
        if (!"layout/view_shop_item_country_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_shop_item_country is invalid. Received: ", tag));
        }
        return new ViewShopItemCountryBindingImpl(view, component);
      // Digits inside a layout name, as in "starting_11", are part of the literal and must match
      // exactly.
      case 383:
        if (!"layout/view_starting_11_field_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_starting_11_field is invalid. Received: ", tag));
        }
        return new ViewStarting11FieldBindingImpl(view, component);
      // Worked case: id 384 with tag "layout/view_state_0" returns a ViewStateBindingImpl. A null
      // tag or "layout/view_state" without the suffix makes equals return false, which throws
      // IllegalArgumentException.
      case 384:
        if (!"layout/view_state_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_state is invalid. Received: ", tag));
        }
        return new ViewStateBindingImpl(view, component);
      case 385:
        if (!"layout/view_table_selector_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for view_table_selector is invalid. Received: ", tag));
        }
        return new ViewTableSelectorBindingImpl(view, component);
      // Highest id handled, equal to the map's initial capacity above.
      case 386:
        if (!"layout/voucher_item_in_profile_0".equals(tag)) {
          throw new IllegalArgumentException(f_2.j("The tag for voucher_item_in_profile is invalid. Received: ", tag));
        }
        return new VoucherItemInProfileBindingImpl(view, component);
      // Any id below 351 or above 386 returns null without checking the tag. A caller can
      // therefore tell an id this mapper does not handle (null) from a handled id with the wrong
      // tag (exception).
      default:
        return null;
    }
  }

  /**
   * Returns the mappers this one depends on. Each call builds a new list, so a caller that changes
   * the returned list affects only its own copy.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper is created on every call, not kept in a field, so
    // repeated calls return different objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
