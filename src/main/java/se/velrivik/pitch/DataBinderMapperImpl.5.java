/*
 * Maps a numeric layout id in the range 201 to 250 to the generated view binding class for one
 * item layout. The single static factory method switches on that id, checks that the view's tag
 * names the expected layout, and builds the binding from the view and the binding component. A
 * known id with a wrong or missing tag raises IllegalArgumentException. An id outside the fifty
 * handled cases returns null, so callers can tell an unknown id apart from a mismatched view. The
 * class keeps no state, and the id constants are its only fields.
 */
package se.velrivik.pitch;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import bindings.ItemPaymentMethodBindingImpl;
import bindings.ItemPinnedMatchBindingImpl;
import bindings.ItemPlayerSelectorBindingImpl;
import bindings.ItemPlayerViewBindingImpl;
import bindings.ItemPlayersBindingImpl;
import bindings.ItemPollBindingImpl;
import bindings.ItemPollQuestionBindingImpl;
import bindings.ItemPremiumSliderProfileBindingImpl;
import bindings.ItemProductImageBindingImpl;
import bindings.ItemProfileBannerBindingImpl;
import bindings.ItemProfileBrandGamBannerBindingImpl;
import bindings.ItemProfileCollectIdBindingImpl;
import bindings.ItemProfileGamBannerBindingImpl;
import bindings.ItemProfileInviteFriendsBindingImpl;
import bindings.ItemProfileLoyaltyCardsBindingImpl;
import bindings.ItemProfileNotificationsBindingImpl;
import bindings.ItemProfileS11YourPointsBindingImpl;
import bindings.ItemProfileScorePredictorYourPointsBindingImpl;
import bindings.ItemProfileStandardCashlessBindingImpl;
import bindings.ItemProfileSubscriptionBindingImpl;
import bindings.ItemProfileSubscriptionShelfBindingImpl;
import bindings.ItemProfileTicketsBindingImpl;
import bindings.ItemProfileVouchersBindingImpl;
import bindings.ItemProfileWardrobeBindingImpl;
import bindings.ItemPurchasedGiftBindingImpl;
import bindings.ItemRemoteResouceBindingImpl;
import bindings.ItemRemoteResourceBindingImpl;
import bindings.ItemS11FormationBindingImpl;
import bindings.ItemS11HowToEarnPointsBindingImpl;
import bindings.ItemS11LeaderboardParticipantBindingImpl;
import bindings.ItemS11PlayerBindingImpl;
import bindings.ItemS11PlayerHolderBindingImpl;
import bindings.ItemS11SeasonLeaderboardSelectorBindingImpl;
import bindings.ItemScannedCollectidImageBindingImpl;
import bindings.ItemSettingBindingImpl;
import bindings.ItemSettingOauthProviderBindingImpl;
import bindings.ItemShopAddressSelectorBindingImpl;
import bindings.ItemShopEmptyAddressesPlaceholderBindingImpl;
import bindings.ItemShopFilterBindingImpl;
import bindings.ItemShopToolbarBindingImpl;
import bindings.ItemShopWebButtonBindingImpl;
import bindings.ItemSocialAuthBindingImpl;
import bindings.ItemSortOptionBindingImpl;
import bindings.ItemSponsorShopBindingImpl;
import bindings.ItemSquadBindingImpl;
import bindings.ItemSquadNumberBindingImpl;
import bindings.ItemSquadPlayerBindingImpl;
import bindings.ItemSquadPlayerDetailBindingImpl;
import bindings.ItemSquadPlayerViewBindingImpl;
import bindings.ItemStarting11PlayerBindingImpl;

/**
 * The class extends DataBinderMapper, but the lookup shown here is static, so it is reached
 * through the class rather than through an instance. The private constants below fix the numbering
 * that callers must pass as layoutId; other id schemes will not match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids run without gaps from 201 to 250, one per case below. A new layout needs an unused
   * number here and its own case. Reusing a number would stop the switch from compiling, because
   * two case labels would share a constant value.
   */
  private static final int LAYOUT_ITEMPAYMENTMETHOD = 201;

  private static final int LAYOUT_ITEMPINNEDMATCH = 202;

  private static final int LAYOUT_ITEMPLAYERSELECTOR = 203;

  private static final int LAYOUT_ITEMPLAYERVIEW = 204;

  private static final int LAYOUT_ITEMPLAYERS = 205;

  private static final int LAYOUT_ITEMPOLL = 206;

  private static final int LAYOUT_ITEMPOLLQUESTION = 207;

  private static final int LAYOUT_ITEMPREMIUMSLIDERPROFILE = 208;

  private static final int LAYOUT_ITEMPRODUCTIMAGE = 209;

  private static final int LAYOUT_ITEMPROFILEBANNER = 210;

  /**
   * The values do not follow the alphabetical order of the names: the collect id item holds 211
   * and the brand banner holds 212. Only the value each constant holds matters to the switch, not
   * where it sits in this list.
   */
  private static final int LAYOUT_ITEMPROFILECOLLECTID = 211;

  private static final int LAYOUT_ITEMPROFILEBRANDGAMBANNER = 212;

  private static final int LAYOUT_ITEMPROFILEGAMBANNER = 213;

  private static final int LAYOUT_ITEMPROFILEINVITEFRIENDS = 214;

  private static final int LAYOUT_ITEMPROFILELOYALTYCARDS = 215;

  private static final int LAYOUT_ITEMPROFILENOTIFICATIONS = 216;

  private static final int LAYOUT_ITEMPROFILES11YOURPOINTS = 217;

  private static final int LAYOUT_ITEMPROFILESCOREPREDICTORYOURPOINTS = 218;

  private static final int LAYOUT_ITEMPROFILESTANDARDCASHLESS = 219;

  private static final int LAYOUT_ITEMPROFILESUBSCRIPTION = 220;

  private static final int LAYOUT_ITEMPROFILESUBSCRIPTIONSHELF = 221;

  private static final int LAYOUT_ITEMPROFILETICKETS = 222;

  private static final int LAYOUT_ITEMPROFILEVOUCHERS = 223;

  private static final int LAYOUT_ITEMPROFILEWARDROBE = 224;

  private static final int LAYOUT_ITEMPURCHASEDGIFT = 225;

  private static final int LAYOUT_ITEMREMOTERESOUCE = 226;

  /**
   * ITEMREMOTERESOUCE (226) and ITEMREMOTERESOURCE (227) are separate entries. Each is tied to its
   * own tag string and binding class, so a view must carry the exact spelling of its own layout to
   * match its case.
   */
  private static final int LAYOUT_ITEMREMOTERESOURCE = 227;

  private static final int LAYOUT_ITEMS11FORMATION = 228;

  private static final int LAYOUT_ITEMS11HOWTOEARNPOINTS = 229;

  private static final int LAYOUT_ITEMS11LEADERBOARDPARTICIPANT = 230;

  private static final int LAYOUT_ITEMS11PLAYER = 231;

  private static final int LAYOUT_ITEMS11PLAYERHOLDER = 232;

  private static final int LAYOUT_ITEMS11SEASONLEADERBOARDSELECTOR = 233;

  private static final int LAYOUT_ITEMSCANNEDCOLLECTIDIMAGE = 234;

  private static final int LAYOUT_ITEMSETTING = 235;

  private static final int LAYOUT_ITEMSETTINGOAUTHPROVIDER = 236;

  private static final int LAYOUT_ITEMSHOPADDRESSSELECTOR = 237;

  private static final int LAYOUT_ITEMSHOPEMPTYADDRESSESPLACEHOLDER = 238;

  private static final int LAYOUT_ITEMSHOPFILTER = 239;

  private static final int LAYOUT_ITEMSHOPTOOLBAR = 240;

  private static final int LAYOUT_ITEMSHOPWEBBUTTON = 241;

  private static final int LAYOUT_ITEMSOCIALAUTH = 242;

  private static final int LAYOUT_ITEMSORTOPTION = 243;

  private static final int LAYOUT_ITEMSPONSORSHOP = 244;

  private static final int LAYOUT_ITEMSQUAD = 245;

  private static final int LAYOUT_ITEMSQUADNUMBER = 246;

  private static final int LAYOUT_ITEMSQUADPLAYER = 247;

  private static final int LAYOUT_ITEMSQUADPLAYERDETAIL = 248;

  private static final int LAYOUT_ITEMSQUADPLAYERVIEW = 249;

  /**
   * This is the highest handled id. Any id above 250 or below 201 matches no case and falls
   * through to the null return at the end of the method.
   */
  private static final int LAYOUT_ITEMSTARTING11PLAYER = 250;

  // Creates the binding for layout ids 201 to 250 after checking the view's layout tag.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Each case calls equals on its fixed string of the form layout/<name>_0, so a null tag yields
    // false rather than a NullPointerException and takes the exception branch. A tag for the same
    // layout with another suffix, such as _1, is also rejected. Every case ends in a return or a
    // throw, so control never falls through into the next case.
    switch(layoutId) {
      case LAYOUT_ITEMPAYMENTMETHOD: {
        // Example: layoutId 201 with tag layout/item_payment_method_0 returns a new
        // ItemPaymentMethodBindingImpl for that view. The same id with tag layout/item_poll_0
        // throws, because this case accepts only its own tag.
        if ("layout/item_payment_method_0".equals(tag)) {
          // The binding is built only from the view and the component as given. The layoutId and
          // the tag serve only to choose the class and are not handed to the constructor.
          return new ItemPaymentMethodBindingImpl(view, component);
        }
        // Throwing here, instead of returning null, makes a view whose tag disagrees with its id
        // fail at this point rather than be treated like an unhandled id. The fixed prefix and the
        // received tag are both passed to f_2.j to form the message.
        throw new IllegalArgumentException(f_2.j("The tag for item_payment_method is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPINNEDMATCH: {
        if ("layout/item_pinned_match_0".equals(tag)) {
          return new ItemPinnedMatchBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_pinned_match is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPLAYERSELECTOR: {
        if ("layout/item_player_selector_0".equals(tag)) {
          return new ItemPlayerSelectorBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_player_selector is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPLAYERVIEW: {
        if ("layout/item_player_view_0".equals(tag)) {
          return new ItemPlayerViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_player_view is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPLAYERS: {
        if ("layout/item_players_0".equals(tag)) {
          return new ItemPlayersBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_players is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPOLL: {
        if ("layout/item_poll_0".equals(tag)) {
          return new ItemPollBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_poll is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPOLLQUESTION: {
        if ("layout/item_poll_question_0".equals(tag)) {
          return new ItemPollQuestionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_poll_question is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPREMIUMSLIDERPROFILE: {
        if ("layout/item_premium_slider_profile_0".equals(tag)) {
          return new ItemPremiumSliderProfileBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_premium_slider_profile is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPRODUCTIMAGE: {
        if ("layout/item_product_image_0".equals(tag)) {
          return new ItemProductImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_product_image is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEBANNER: {
        if ("layout/item_profile_banner_0".equals(tag)) {
          return new ItemProfileBannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_banner is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILECOLLECTID: {
        if ("layout/item_profile_collect_id_0".equals(tag)) {
          return new ItemProfileCollectIdBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_collect_id is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEBRANDGAMBANNER: {
        // The layout name in this tag differs from the constant's and class's names. The string
        // literal, not the constant name, is what the view's tag must equal, and the exception
        // message names the same layout as the tag.
        if ("layout/item_profile_forza_gam_banner_0".equals(tag)) {
          return new ItemProfileBrandGamBannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_forza_gam_banner is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEGAMBANNER: {
        if ("layout/item_profile_gam_banner_0".equals(tag)) {
          return new ItemProfileGamBannerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_gam_banner is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEINVITEFRIENDS: {
        if ("layout/item_profile_invite_friends_0".equals(tag)) {
          return new ItemProfileInviteFriendsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_invite_friends is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILELOYALTYCARDS: {
        if ("layout/item_profile_loyalty_cards_0".equals(tag)) {
          return new ItemProfileLoyaltyCardsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_loyalty_cards is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILENOTIFICATIONS: {
        if ("layout/item_profile_notifications_0".equals(tag)) {
          return new ItemProfileNotificationsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_notifications is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILES11YOURPOINTS: {
        if ("layout/item_profile_s11_your_points_0".equals(tag)) {
          return new ItemProfileS11YourPointsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_s11_your_points is invalid. Received: ", tag));
      }
      // Long layout names are matched in full. The tag must equal the whole string, including the
      // layout/ prefix and the _0 suffix, so no prefix or partial match is accepted.
      case LAYOUT_ITEMPROFILESCOREPREDICTORYOURPOINTS: {
        if ("layout/item_profile_score_predictor_your_points_0".equals(tag)) {
          return new ItemProfileScorePredictorYourPointsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_score_predictor_your_points is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILESTANDARDCASHLESS: {
        if ("layout/item_profile_standard_cashless_0".equals(tag)) {
          return new ItemProfileStandardCashlessBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_standard_cashless is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILESUBSCRIPTION: {
        if ("layout/item_profile_subscription_0".equals(tag)) {
          return new ItemProfileSubscriptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_subscription is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILESUBSCRIPTIONSHELF: {
        if ("layout/item_profile_subscription_shelf_0".equals(tag)) {
          return new ItemProfileSubscriptionShelfBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_subscription_shelf is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILETICKETS: {
        if ("layout/item_profile_tickets_0".equals(tag)) {
          return new ItemProfileTicketsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_tickets is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEVOUCHERS: {
        if ("layout/item_profile_vouchers_0".equals(tag)) {
          return new ItemProfileVouchersBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_vouchers is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPROFILEWARDROBE: {
        if ("layout/item_profile_wardrobe_0".equals(tag)) {
          return new ItemProfileWardrobeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_profile_wardrobe is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMPURCHASEDGIFT: {
        if ("layout/item_purchased_gift_0".equals(tag)) {
          return new ItemPurchasedGiftBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_purchased_gift is invalid. Received: ", tag));
      }
      // This case accepts only the remote_resouce spelling. A view tagged
      // layout/item_remote_resource_0 that arrives with id 226 throws here; it does not move on to
      // case 227.
      case LAYOUT_ITEMREMOTERESOUCE: {
        if ("layout/item_remote_resouce_0".equals(tag)) {
          return new ItemRemoteResouceBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_remote_resouce is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMREMOTERESOURCE: {
        if ("layout/item_remote_resource_0".equals(tag)) {
          return new ItemRemoteResourceBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_remote_resource is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMS11FORMATION: {
        if ("layout/item_s11_formation_0".equals(tag)) {
          return new ItemS11FormationBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_formation is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMS11HOWTOEARNPOINTS: {
        if ("layout/item_s11_how_to_earn_points_0".equals(tag)) {
          return new ItemS11HowToEarnPointsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_how_to_earn_points is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMS11LEADERBOARDPARTICIPANT: {
        if ("layout/item_s11_leaderboard_participant_0".equals(tag)) {
          return new ItemS11LeaderboardParticipantBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_leaderboard_participant is invalid. Received: ", tag));
      }
      // Ids 228 to 233 cover the s11 item layouts. As in every case, the constructor receives the
      // same view and component arguments, so the cases differ only in id, expected tag and
      // created class.
      case LAYOUT_ITEMS11PLAYER: {
        if ("layout/item_s11_player_0".equals(tag)) {
          return new ItemS11PlayerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_player is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMS11PLAYERHOLDER: {
        if ("layout/item_s11_player_holder_0".equals(tag)) {
          return new ItemS11PlayerHolderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_player_holder is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMS11SEASONLEADERBOARDSELECTOR: {
        if ("layout/item_s11_season_leaderboard_selector_0".equals(tag)) {
          return new ItemS11SeasonLeaderboardSelectorBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_s11_season_leaderboard_selector is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSCANNEDCOLLECTIDIMAGE: {
        if ("layout/item_scanned_collectid_image_0".equals(tag)) {
          return new ItemScannedCollectidImageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_scanned_collectid_image is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_setting is invalid. Received: ", tag));
      }
      // item_setting and item_setting_oauth_provider share a prefix, but equals needs an exact
      // match. A tag for one of them never satisfies the other's case, whichever id is passed.
      case LAYOUT_ITEMSETTINGOAUTHPROVIDER: {
        if ("layout/item_setting_oauth_provider_0".equals(tag)) {
          return new ItemSettingOauthProviderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_setting_oauth_provider is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSHOPADDRESSSELECTOR: {
        if ("layout/item_shop_address_selector_0".equals(tag)) {
          return new ItemShopAddressSelectorBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_shop_address_selector is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSHOPEMPTYADDRESSESPLACEHOLDER: {
        if ("layout/item_shop_empty_addresses_placeholder_0".equals(tag)) {
          return new ItemShopEmptyAddressesPlaceholderBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_shop_empty_addresses_placeholder is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSHOPFILTER: {
        if ("layout/item_shop_filter_0".equals(tag)) {
          return new ItemShopFilterBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_shop_filter is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSHOPTOOLBAR: {
        if ("layout/item_shop_toolbar_0".equals(tag)) {
          return new ItemShopToolbarBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_shop_toolbar is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSHOPWEBBUTTON: {
        if ("layout/item_shop_web_button_0".equals(tag)) {
          return new ItemShopWebButtonBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_shop_web_button is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSOCIALAUTH: {
        if ("layout/item_social_auth_0".equals(tag)) {
          return new ItemSocialAuthBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_social_auth is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSORTOPTION: {
        if ("layout/item_sort_option_0".equals(tag)) {
          return new ItemSortOptionBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_sort_option is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSPONSORSHOP: {
        if ("layout/item_sponsor_shop_0".equals(tag)) {
          return new ItemSponsorShopBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_sponsor_shop is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSQUAD: {
        if ("layout/item_squad_0".equals(tag)) {
          return new ItemSquadBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_squad is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSQUADNUMBER: {
        if ("layout/item_squad_number_0".equals(tag)) {
          return new ItemSquadNumberBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_squad_number is invalid. Received: ", tag));
      }
      // The squad entries from 245 to 249 also share name prefixes. Id 247 accepts only
      // layout/item_squad_player_0 and rejects the detail and view tags that extend it.
      case LAYOUT_ITEMSQUADPLAYER: {
        if ("layout/item_squad_player_0".equals(tag)) {
          return new ItemSquadPlayerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_squad_player is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSQUADPLAYERDETAIL: {
        if ("layout/item_squad_player_detail_0".equals(tag)) {
          return new ItemSquadPlayerDetailBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_squad_player_detail is invalid. Received: ", tag));
      }
      case LAYOUT_ITEMSQUADPLAYERVIEW: {
        if ("layout/item_squad_player_view_0".equals(tag)) {
          return new ItemSquadPlayerViewBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_squad_player_view is invalid. Received: ", tag));
      }
      // This is the last case in the range. Like the others, it either returns a binding or
      // throws, so the null return below is never reached from inside a case.
      case LAYOUT_ITEMSTARTING11PLAYER: {
        if ("layout/item_starting11_player_0".equals(tag)) {
          return new ItemStarting11PlayerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_starting11_player is invalid. Received: ", tag));
      }
    }
    // This line is reached only when layoutId matches none of the fifty constants, for example 200
    // or 251. The tag is not examined on this path, and the caller receives null instead of an
    // exception, so callers must check for null.
    return null;
  }

}
