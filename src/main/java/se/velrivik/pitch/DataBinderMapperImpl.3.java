/*
 * Turns a layout id and the tag found on an inflated view into a new data-binding object for that
 * view, covering ids 101 through 150. internalGetViewDataBinding is static, so callers need no
 * mapper instance. It hands the view and the binding component straight to the chosen binding
 * constructor. Each id accepts exactly one tag string: a mismatched tag, including a null one,
 * ends in an IllegalArgumentException, while an id outside the range falls through and yields
 * null. Nothing is stored between calls, so the order and number of calls do not change the
 * result.
 */
package se.velrivik.pitch;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import app.databinding.ActionButtonBinding;
import app.databinding.AnswerButtonBinding2;
import app.databinding.ChatAttachmentBinding;
import app.databinding.ImageVisibilityBinding;
import app.databinding.CountersBinding2;
import app.databinding.CurrentUserBinding;
import app.databinding.DescriptionButtonBinding;
import app.databinding.FeedItemBinding4;
import app.databinding.FragmentStoryBindingImpl;
import app.databinding.FragmentSocialBinding;
import app.databinding.FragmentTablesBinding;
import app.databinding.FragmentTicketDetailsBinding;
import app.databinding.FragmentTopicDetailsBinding;
import app.databinding.ZaltaLioBinding;
import app.databinding.NotificationBellBinding;
import app.databinding.PagerStateBinding2;
import app.databinding.PlaceholderBinding;
import app.databinding.PlayerGendersBinding;
import app.databinding.PremiumButtonsBinding;
import app.databinding.PremiumProfileCardBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileWardrobeBinding;
import app.databinding.ShelfSubscriptionBinding;
import app.databinding.ShopFragmentBinding;
import app.databinding.ShopItemDetailsBinding2;
import app.databinding.ShopLoginFragmentBinding;
import app.databinding.ShopPickAddressBinding;
import app.databinding.ShopWebFragmentBinding;
import app.databinding.ShopWebViewBinding2;
import app.databinding.SearchBinding;
import app.databinding.SingleSeriesBinding;
import app.databinding.SingleStoryBinding2;
import app.databinding.SocialPagerFragmentBinding;
import app.databinding.SquadBinding2;
import app.databinding.StandardShopWebHolderBinding;
import app.databinding.Starting11FragmentBinding;
import app.databinding.StoriesFragmentBinding;
import app.databinding.StoryListBinding;
import app.databinding.BrivoLixVideoDetailsBinding;
import app.databinding.SubscriptionBinding;
import app.databinding.SubscriptionGiftReceivedBinding;
import app.databinding.SubscriptionGiftSuccessBindingImpl;
import app.databinding.SubscriptionShelfBinding2;
import app.databinding.TeamsBinding;
import app.databinding.TeamsFragmentBinding2;
import app.databinding.ToolbarBinding;
import app.databinding.TopicDetailsBinding3;
import app.databinding.VideoDetailsBinding;
import app.databinding.VideoDetailsBindingImpl;
import app.databinding.VoucherFragmentBindingImpl;

/**
 * Extends the data-binding library's DataBinderMapper, but the lookup is a static method, so it
 * cannot read instance state and depends only on its four arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 101 to 150: checks the view's tag and creates the matching binding.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent viewDataBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The id is checked first and the tag second: the id alone picks one case, and the tag is then
    // compared only against that case's string, so a tag that is valid for another id is still
    // rejected. For example, id 101 with tag "layout/fragment_shop_login_0" throws, although that
    // same tag succeeds for id 103.
    switch (localizedLayoutId) {
      case 101: {
        // The string literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and reaches the throw below. The match is exact and case-sensitive,
        // including the trailing _0, so "layout/fragment_shop_district_picker" without the suffix
        // is rejected.
        if ("layout/fragment_shop_district_picker_0".equals(tag)) {
          // Every constructor here takes the view first and the component second, the reverse of
          // this method's parameter order, and every case keeps that order.
          return new SearchBinding(view, viewDataBindingComponent);
        }
        // Throwing here means no binding is ever built over a view whose tag names a different
        // layout. The message text and the received tag are both passed to f_2.j, and its result
        // becomes the exception's message.
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_district_picker is invalid. Received: ", tag));
      }
      case 102: {
        if ("layout/fragment_shop_item_details_0".equals(tag)) {
          return new ShopItemDetailsBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_item_details is invalid. Received: ", tag));
      }
      case 103: {
        if ("layout/fragment_shop_login_0".equals(tag)) {
          return new ShopLoginFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_login is invalid. Received: ", tag));
      }
      case 104: {
        if ("layout/fragment_shop_pick_address_0".equals(tag)) {
          return new ShopPickAddressBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_pick_address is invalid. Received: ", tag));
      }
      case 105: {
        if ("layout/fragment_shop_web_0".equals(tag)) {
          return new ShopWebFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_web is invalid. Received: ", tag));
      }
      case 106: {
        if ("layout/fragment_shop_web_holder_0".equals(tag)) {
          // The layout names and binding class names do not line up by wording. Here
          // fragment_shop_web_holder yields ShopFragmentBinding, while fragment_standard_shop at
          // id 113 yields StandardShopWebHolderBinding, so when editing, take each pairing from
          // this switch rather than from the names.
          return new ShopFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_web_holder is invalid. Received: ", tag));
      }
      case 107: {
        if ("layout/fragment_shop_web_view_0".equals(tag)) {
          return new ShopWebViewBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_web_view is invalid. Received: ", tag));
      }
      case 108: {
        if ("layout/fragment_single_series_0".equals(tag)) {
          return new SingleSeriesBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_single_series is invalid. Received: ", tag));
      }
      case 109: {
        if ("layout/fragment_single_story_0".equals(tag)) {
          return new SingleStoryBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_single_story is invalid. Received: ", tag));
      }
      case 110: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_social is invalid. Received: ", tag));
      }
      case 111: {
        if ("layout/fragment_social_page_0".equals(tag)) {
          return new SocialPagerFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_social_page is invalid. Received: ", tag));
      }
      case 112: {
        if ("layout/fragment_squad_0".equals(tag)) {
          // Id 112 is the only route to SquadBinding2 in this method; a view tagged
          // "layout/fragment_squad_0" but looked up under any other id throws instead.
          return new SquadBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_squad is invalid. Received: ", tag));
      }
      case 113: {
        if ("layout/fragment_standard_shop_0".equals(tag)) {
          return new StandardShopWebHolderBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_standard_shop is invalid. Received: ", tag));
      }
      case 114: {
        if ("layout/fragment_starting_11_0".equals(tag)) {
          return new Starting11FragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_starting_11 is invalid. Received: ", tag));
      }
      case 115: {
        if ("layout/fragment_stories_0".equals(tag)) {
          // fragment_stories maps to FragmentStoryBindingImpl, while fragment_story_collection at
          // id 117 maps to StoriesFragmentBinding. These similar names are easy to swap, and doing
          // so would construct the wrong binding type for the view.
          return new FragmentStoryBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_stories is invalid. Received: ", tag));
      }
      case 116: {
        if ("layout/fragment_stories_list_0".equals(tag)) {
          return new PagerStateBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_stories_list is invalid. Received: ", tag));
      }
      case 117: {
        if ("layout/fragment_story_collection_0".equals(tag)) {
          return new StoriesFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_story_collection is invalid. Received: ", tag));
      }
      case 118: {
        if ("layout/fragment_stream_amg_video_details_0".equals(tag)) {
          // This is one of three video-detail layouts in this range (ids 118, 130 and 133), and
          // each builds a different class. A tag from one of them never satisfies another's case.
          return new BrivoLixVideoDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_stream_amg_video_details is invalid. Received: ", tag));
      }
      case 119: {
        if ("layout/fragment_string_tags_0".equals(tag)) {
          // Traced: id 119 with tag "layout/fragment_string_tags_0" returns a new ToolbarBinding
          // built on the given view. The same id with "layout/fragment_string_tags_1" fails the
          // equals and throws, with that tag passed into the message.
          return new ToolbarBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_string_tags is invalid. Received: ", tag));
      }
      case 120: {
        if ("layout/fragment_subscription_gift_received_0".equals(tag)) {
          return new SubscriptionGiftReceivedBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_subscription_gift_received is invalid. Received: ", tag));
      }
      case 121: {
        if ("layout/fragment_subscription_gift_success_purchase_0".equals(tag)) {
          return new SubscriptionGiftSuccessBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_subscription_gift_success_purchase is invalid. Received: ", tag));
      }
      case 122: {
        if ("layout/fragment_subscription_shelf_0".equals(tag)) {
          return new SubscriptionShelfBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_subscription_shelf is invalid. Received: ", tag));
      }
      case 123: {
        if ("layout/fragment_supporters_comments_0".equals(tag)) {
          // The tag must name fragment_supporters_comments, yet the binding created is
          // StoryListBinding, so the class reached depends only on the id-and-tag pair checked
          // here.
          return new StoryListBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_supporters_comments is invalid. Received: ", tag));
      }
      case 124: {
        if ("layout/fragment_tables_0".equals(tag)) {
          return new FragmentTablesBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_tables is invalid. Received: ", tag));
      }
      case 125: {
        if ("layout/fragment_team_container_0".equals(tag)) {
          return new PlaceholderBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_team_container is invalid. Received: ", tag));
      }
      case 126: {
        if ("layout/fragment_teams_0".equals(tag)) {
          return new TeamsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_teams is invalid. Received: ", tag));
      }
      case 127: {
        if ("layout/fragment_ticket_details_0".equals(tag)) {
          return new FragmentTicketDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_ticket_details is invalid. Received: ", tag));
      }
      case 128: {
        // Ids 128 and 129 differ only by the _new part of the tag. Because equals is exact and not
        // a prefix test, "layout/fragment_topic_details_new_0" fails here and is accepted only
        // under id 129.
        if ("layout/fragment_topic_details_0".equals(tag)) {
          return new FragmentTopicDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_topic_details is invalid. Received: ", tag));
      }
      case 129: {
        if ("layout/fragment_topic_details_new_0".equals(tag)) {
          return new TopicDetailsBinding3(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_topic_details_new is invalid. Received: ", tag));
      }
      case 130: {
        if ("layout/fragment_video_details_0".equals(tag)) {
          // VideoDetailsBindingImpl is created for fragment_video_details, while
          // VideoDetailsBinding, a different class, is created at id 133 for
          // fragment_youtube_video_details. This method never substitutes one for the other.
          return new VideoDetailsBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_video_details is invalid. Received: ", tag));
      }
      case 131: {
        if ("layout/fragment_volleyball_0".equals(tag)) {
          return new PlayerGendersBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_volleyball is invalid. Received: ", tag));
      }
      case 132: {
        if ("layout/fragment_voucher_0".equals(tag)) {
          return new VoucherFragmentBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_voucher is invalid. Received: ", tag));
      }
      case 133: {
        if ("layout/fragment_youtube_video_details_0".equals(tag)) {
          return new VideoDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for fragment_youtube_video_details is invalid. Received: ", tag));
      }
      case 134: {
        // The two gift card layouts at ids 134 and 135 build unrelated classes,
        // PremiumProfileCardBinding and ZaltaLioBinding, so a size mix-up between tag and id
        // throws instead of producing a near match.
        if ("layout/gift_card_big_0".equals(tag)) {
          return new PremiumProfileCardBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for gift_card_big is invalid. Received: ", tag));
      }
      case 135: {
        if ("layout/gift_card_small_0".equals(tag)) {
          return new ZaltaLioBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for gift_card_small is invalid. Received: ", tag));
      }
      case 136: {
        // The include_ layouts from id 136 up to 147 follow the same check-then-construct rule as
        // the fragment layouts; nothing in this method treats included layouts differently.
        if ("layout/include_counters_container_0".equals(tag)) {
          return new CountersBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_counters_container is invalid. Received: ", tag));
      }
      case 137: {
        if ("layout/include_profile_card_club_logo_0".equals(tag)) {
          return new ImageVisibilityBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_card_club_logo is invalid. Received: ", tag));
      }
      case 138: {
        if ("layout/include_profile_collect_id_0".equals(tag)) {
          return new ProfileHeaderBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_collect_id is invalid. Received: ", tag));
      }
      case 139: {
        if ("layout/include_profile_connect_gss_0".equals(tag)) {
          return new ActionButtonBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_connect_gss is invalid. Received: ", tag));
      }
      case 140: {
        if ("layout/include_profile_enable_notifications_card_0".equals(tag)) {
          return new NotificationBellBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_enable_notifications_card is invalid. Received: ", tag));
      }
      case 141: {
        if ("layout/include_profile_invite_friend_0".equals(tag)) {
          return new CurrentUserBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_invite_friend is invalid. Received: ", tag));
      }
      case 142: {
        if ("layout/include_profile_open_shop_0".equals(tag)) {
          return new DescriptionButtonBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_open_shop is invalid. Received: ", tag));
      }
      case 143: {
        // Ids 143 and 144 take tags that share the prefix include_profile_subscription, and the
        // exact match keeps "layout/include_profile_subscription_shelf_0" from satisfying this
        // case, so only id 144 accepts it.
        if ("layout/include_profile_subscription_0".equals(tag)) {
          return new SubscriptionBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_subscription is invalid. Received: ", tag));
      }
      case 144: {
        if ("layout/include_profile_subscription_shelf_0".equals(tag)) {
          return new ShelfSubscriptionBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_subscription_shelf is invalid. Received: ", tag));
      }
      case 145: {
        if ("layout/include_profile_wardrobe_0".equals(tag)) {
          return new ProfileWardrobeBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_profile_wardrobe is invalid. Received: ", tag));
      }
      case 146: {
        if ("layout/include_shop_premium_banner_0".equals(tag)) {
          return new PremiumButtonsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_shop_premium_banner is invalid. Received: ", tag));
      }
      case 147: {
        // The id and the tag for include_toolbar_teams must agree; the resulting
        // TeamsFragmentBinding2 is distinct from TeamsBinding, which only id 126 creates.
        if ("layout/include_toolbar_teams_0".equals(tag)) {
          return new TeamsFragmentBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for include_toolbar_teams is invalid. Received: ", tag));
      }
      case 148: {
        if ("layout/item_article_0".equals(tag)) {
          return new FeedItemBinding4(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_article is invalid. Received: ", tag));
      }
      case 149: {
        if ("layout/item_attach_keyboard_0".equals(tag)) {
          return new AnswerButtonBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_attach_keyboard is invalid. Received: ", tag));
      }
      case 150: {
        // Id 150 is the upper bound handled here. A layout with id 151 or higher gets no case and
        // falls to the null return below, not to an exception, so extending the range needs a new
        // case of the same shape.
        if ("layout/item_attachment_0".equals(tag)) {
          return new ChatAttachmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException(f_2.j("The tag for item_attachment is invalid. Received: ", tag));
      }
    }
    // This line is reached only when the id matches no case, meaning any value below 101 or above
    // 150. Every case either returns or throws, so none falls through to it. For example, id 100
    // returns null, while id 101 with a wrong tag throws.
    return null;
  }

}
