/*
 * Maps a numeric layout ID and a view's tag to a newly built data-binding object for that view,
 * covering layout IDs 151 through 200. The single static method switches on the ID, checks that
 * the tag equals the one "layout/<name>_0" string tied to that ID, and passes the view and binding
 * component to the matching binding constructor. A tag mismatch throws IllegalArgumentException,
 * while an ID outside 151–200 returns null and is left to the caller. No state is kept between
 * calls, so each successful call creates a fresh binding instance.
 */
package se.velrivik.pitch;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.f_2;
import app.databinding.AdBannerBinding3;
import app.databinding.BasketballTableBinding;
import app.databinding.ItemBasketballTableEntryBinding;
import app.databinding.BasketballTableBinding3;
import app.databinding.CollectIdHistoryItemBinding;
import app.databinding.MatchCardBinding2;
import app.databinding.PremiumBadgeBinding;
import app.databinding.MatchEventItemBinding;
import app.databinding.CollectIdArtifactBinding;
import app.databinding.ManOfTheMatchBinding;
import app.databinding.CollectIdMediaItemBinding;
import app.databinding.ResultBadgeBinding;
import app.databinding.ManOfTheMatchAnswerBinding;
import app.databinding.MatchResultItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.ActionItemBinding;
import app.databinding.WhistleItemBinding;
import app.databinding.CommentBinding;
import app.databinding.CounterBinding;
import app.databinding.ShippingMethodItemBinding;
import app.databinding.MatchStatProgressBinding2;
import app.databinding.TextBinding;
import app.databinding.EventItemBinding;
import app.databinding.SubstitutionBinding;
import app.databinding.EmptyCartBinding;
import app.databinding.MatchEventBinding;
import app.databinding.ChannelSettingsBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.HalfTimeBinding2;
import app.databinding.PresidentCardBinding;
import app.databinding.InjuryEventBinding;
import app.databinding.MatchCommentsBinding;
import app.databinding.SubstitutionItemBinding2;
import app.databinding.CashlessTransactionBinding;
import app.databinding.SubstitutionItemBinding3;
import app.databinding.ChatListItemBinding;
import app.databinding.GamBannerBinding;
import app.databinding.CheckinPlaceItemBinding;
import app.databinding.GiftCardBinding;
import app.databinding.MatchPenaltiesBinding2;
import app.databinding.CoachItemBinding;
import app.databinding.ImageDescriptionBinding;
import app.databinding.AdWebViewBinding2;
import app.databinding.MatchEventBinding2;
import app.databinding.CoachItemBinding2;
import app.databinding.ActionButtonBinding4;
import app.databinding.HalfTimeBinding4;
import app.databinding.ClickableTextBinding;
import app.databinding.CoachListBinding;
import app.databinding.MatchPenaltiesBinding3;

/**
 * Declares no fields, so nothing is shared between lookups; the shown lookup is static and needs
 * no instance of the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resolution has two stages: the layoutId picks exactly one case, then the tag must equal that
   * case's expected string before any binding is built. The component is passed through to the
   * constructor unchanged and is never read here. For example, layoutId 175 with tag
   * "layout/item_image_0" returns a new ImageDescriptionBinding, while 175 with
   * "layout/item_gift_card_0" throws even though that string is valid for 174.
   */
  public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case block ends in either a return or a throw, so no case falls through into the next.
    // Only an ID without a case gets past the switch.
    switch (layoutId) {
      // The layout names run in ascending character order as the IDs rise from 151 to 200, with
      // each ID paired with exactly one name. A new or moved entry has to keep its ID and tag
      // string matched, or valid views will start throwing.
      case 151:
        {
          // The expected literal sits on the left of equals, so a null tag compares false and ends
          // in the IllegalArgumentException instead of a NullPointerException. A tag object that
          // is not a String also compares false, even if its text would match.
          if ("layout/item_banner_0".equals(tag)) {
            // The view and component go straight into the constructor; any setup the binding does
            // happens there, not in this method.
            return new AdBannerBinding3(view, bindingComponent);
          }
          // The message literal names the layout and is handed to f_2.j together with the received
          // tag, and the exception message is whatever that call returns.
          throw new IllegalArgumentException(f_2.j("The tag for item_banner is invalid. Received: ", tag));
        }
      case 152:
        {
          // The expected tag ends in "_0"; a tag such as "layout/item_basketball_table_1" fails
          // this equality and throws.
          if ("layout/item_basketball_table_0".equals(tag)) {
            return new BasketballTableBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_basketball_table is invalid. Received: ", tag));
        }
      case 153:
        {
          // Layouts that share a prefix are told apart only by the full string:
          // item_basketball_table, item_basketball_table_entry and item_basketball_table_flat each
          // need their own exact tag.
          if ("layout/item_basketball_table_entry_0".equals(tag)) {
            return new ItemBasketballTableEntryBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_basketball_table_entry is invalid. Received: ", tag));
        }
      case 154:
        {
          if ("layout/item_basketball_table_flat_0".equals(tag)) {
            return new BasketballTableBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_basketball_table_flat is invalid. Received: ", tag));
        }
      case 155:
        {
          if ("layout/item_cashless_transaction_0".equals(tag)) {
            return new CashlessTransactionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_cashless_transaction is invalid. Received: ", tag));
        }
      case 156:
        {
          // The binding class names do not follow the layout names, so the pairing comes from this
          // switch alone; item_chat builds a ChatListItemBinding.
          if ("layout/item_chat_0".equals(tag)) {
            return new ChatListItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_chat is invalid. Received: ", tag));
        }
      case 157:
        {
          if ("layout/item_checkin_option_0".equals(tag)) {
            return new CheckinPlaceItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_checkin_option is invalid. Received: ", tag));
        }
      case 158:
        {
          // IDs 158 and 159 both relate to coach layouts but build different classes: item_coach
          // gives CoachItemBinding and item_coach_view gives CoachItemBinding2.
          if ("layout/item_coach_0".equals(tag)) {
            return new CoachItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_coach is invalid. Received: ", tag));
        }
      case 159:
        {
          if ("layout/item_coach_view_0".equals(tag)) {
            return new CoachItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_coach_view is invalid. Received: ", tag));
        }
      case 160:
        {
          if ("layout/item_coaches_0".equals(tag)) {
            return new CoachListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_coaches is invalid. Received: ", tag));
        }
      case 161:
        {
          // The three collect-id history layouts at 161, 162 and 163 each have their own ID and
          // class; the image and video variants are not handled by the base history case.
          if ("layout/item_collect_id_product_history_0".equals(tag)) {
            return new CollectIdHistoryItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_collect_id_product_history is invalid. Received: ", tag));
        }
      case 162:
        {
          if ("layout/item_collect_id_product_history_image_0".equals(tag)) {
            return new CollectIdArtifactBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_collect_id_product_history_image is invalid. Received: ", tag));
        }
      case 163:
        {
          if ("layout/item_collect_id_product_history_video_0".equals(tag)) {
            return new CollectIdMediaItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_collect_id_product_history_video is invalid. Received: ", tag));
        }
      case 164:
        {
          // Case 164 accepts only the item_comment tag and builds CommentItemBinding2, while
          // item_comment_new is a separate ID, 165, building CommentBinding.
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_comment is invalid. Received: ", tag));
        }
      case 165:
        {
          if ("layout/item_comment_new_0".equals(tag)) {
            return new CommentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_comment_new is invalid. Received: ", tag));
        }
      case 166:
        {
          if ("layout/item_delivery_method_0".equals(tag)) {
            return new ShippingMethodItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_delivery_method is invalid. Received: ", tag));
        }
      case 167:
        {
          if ("layout/item_dialog_list_0".equals(tag)) {
            return new TextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_dialog_list is invalid. Received: ", tag));
        }
      case 168:
        {
          if ("layout/item_empty_cart_placeholder_0".equals(tag)) {
            return new EmptyCartBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_empty_cart_placeholder is invalid. Received: ", tag));
        }
      case 169:
        {
          if ("layout/item_extra_0".equals(tag)) {
            return new ProgressItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_extra is invalid. Received: ", tag));
        }
      case 170:
        {
          if ("layout/item_favorite_player_message_0".equals(tag)) {
            return new PresidentCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_favorite_player_message is invalid. Received: ", tag));
        }
      case 171:
        {
          // Here the item_fixture_card tag builds a MatchCommentsBinding, and the next ID, 172,
          // pairs item_fixture_card_title with MatchCardBinding2.
          if ("layout/item_fixture_card_0".equals(tag)) {
            return new MatchCommentsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_fixture_card is invalid. Received: ", tag));
        }
      case 172:
        {
          if ("layout/item_fixture_card_title_0".equals(tag)) {
            return new MatchCardBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_fixture_card_title is invalid. Received: ", tag));
        }
      case 173:
        {
          if ("layout/item_gam_banner_0".equals(tag)) {
            return new GamBannerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_gam_banner is invalid. Received: ", tag));
        }
      case 174:
        {
          if ("layout/item_gift_card_0".equals(tag)) {
            return new GiftCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_gift_card is invalid. Received: ", tag));
        }
      case 175:
        {
          if ("layout/item_image_0".equals(tag)) {
            return new ImageDescriptionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_image is invalid. Received: ", tag));
        }
      case 176:
        {
          // Two banner layouts lie far apart in the ID range: 151 builds AdBannerBinding3 from
          // item_banner, and 176 builds AdWebViewBinding2 from item_list_banner.
          if ("layout/item_list_banner_0".equals(tag)) {
            return new AdWebViewBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_list_banner is invalid. Received: ", tag));
        }
      case 177:
        {
          if ("layout/item_list_button_0".equals(tag)) {
            return new ActionButtonBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_list_button is invalid. Received: ", tag));
        }
      case 178:
        {
          if ("layout/item_list_label_0".equals(tag)) {
            return new ClickableTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_list_label is invalid. Received: ", tag));
        }
      case 179:
        {
          if ("layout/item_locking_category_tab_0".equals(tag)) {
            return new PremiumBadgeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_locking_category_tab is invalid. Received: ", tag));
        }
      case 180:
        {
          // IDs 180 and 181 pair the base man-of-the-match layout with ManOfTheMatchBinding and
          // its question layout with ManOfTheMatchAnswerBinding.
          if ("layout/item_man_of_the_match_0".equals(tag)) {
            return new ManOfTheMatchBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_man_of_the_match is invalid. Received: ", tag));
        }
      case 181:
        {
          if ("layout/item_man_of_the_match_question_0".equals(tag)) {
            return new ManOfTheMatchAnswerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_man_of_the_match_question is invalid. Received: ", tag));
        }
      case 182:
        {
          if ("layout/item_manage_article_image_0".equals(tag)) {
            return new ActionItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_manage_article_image is invalid. Received: ", tag));
        }
      case 183:
        {
          if ("layout/item_match_add_time_0".equals(tag)) {
            return new CounterBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_add_time is invalid. Received: ", tag));
        }
      case 184:
        {
          if ("layout/item_match_cards_0".equals(tag)) {
            return new EventItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_cards is invalid. Received: ", tag));
        }
      case 185:
        {
          if ("layout/item_match_goal_0".equals(tag)) {
            return new MatchEventBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_goal is invalid. Received: ", tag));
        }
      case 186:
        {
          // Half-time appears twice: item_match_half_time at 186 builds HalfTimeBinding2, and
          // item_match_preview_half_time at 192 builds HalfTimeBinding4; a tag from one is
          // rejected by the other.
          if ("layout/item_match_half_time_0".equals(tag)) {
            return new HalfTimeBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_half_time is invalid. Received: ", tag));
        }
      case 187:
        {
          if ("layout/item_match_injure_0".equals(tag)) {
            return new InjuryEventBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_injure is invalid. Received: ", tag));
        }
      case 188:
        {
          // Away and home substitution rows use separate IDs and classes: 188 builds
          // SubstitutionItemBinding2 and 189 builds SubstitutionItemBinding3. Plain
          // item_match_substitution is a third, at 199.
          if ("layout/item_match_lineup_substitution_away_0".equals(tag)) {
            return new SubstitutionItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_lineup_substitution_away is invalid. Received: ", tag));
        }
      case 189:
        {
          if ("layout/item_match_lineup_substitution_home_0".equals(tag)) {
            return new SubstitutionItemBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_lineup_substitution_home is invalid. Received: ", tag));
        }
      case 190:
        {
          // Penalty shootouts follow the same split as goals and half-time: 190 builds
          // MatchPenaltiesBinding2, and the preview layout at 193 builds MatchPenaltiesBinding3.
          if ("layout/item_match_penalty_shootout_0".equals(tag)) {
            return new MatchPenaltiesBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_penalty_shootout is invalid. Received: ", tag));
        }
      case 191:
        {
          if ("layout/item_match_preview_goal_0".equals(tag)) {
            return new MatchEventBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_preview_goal is invalid. Received: ", tag));
        }
      case 192:
        {
          if ("layout/item_match_preview_half_time_0".equals(tag)) {
            return new HalfTimeBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_preview_half_time is invalid. Received: ", tag));
        }
      case 193:
        {
          if ("layout/item_match_preview_penalty_shootout_0".equals(tag)) {
            return new MatchPenaltiesBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_preview_penalty_shootout is invalid. Received: ", tag));
        }
      case 194:
        {
          if ("layout/item_match_preview_red_card_0".equals(tag)) {
            return new MatchEventItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_preview_red_card is invalid. Received: ", tag));
        }
      case 195:
        {
          // Case 195 needs the exact item_match_result tag;
          // "layout/item_match_result_pre_match_section_0" belongs to 196 and is rejected here
          // despite the shared prefix.
          if ("layout/item_match_result_0".equals(tag)) {
            return new ResultBadgeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_result is invalid. Received: ", tag));
        }
      case 196:
        {
          if ("layout/item_match_result_pre_match_section_0".equals(tag)) {
            return new MatchResultItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_result_pre_match_section is invalid. Received: ", tag));
        }
      case 197:
        {
          if ("layout/item_match_start_end_0".equals(tag)) {
            return new WhistleItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_start_end is invalid. Received: ", tag));
        }
      case 198:
        {
          if ("layout/item_match_stats_0".equals(tag)) {
            return new MatchStatProgressBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_stats is invalid. Received: ", tag));
        }
      case 199:
        {
          if ("layout/item_match_substitution_0".equals(tag)) {
            return new SubstitutionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_match_substitution is invalid. Received: ", tag));
        }
      case 200:
        {
          // ID 200 is the highest handled here; the next ID, 201, skips every case and returns
          // null.
          if ("layout/item_notification_channels_0".equals(tag)) {
            return new ChannelSettingsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException(f_2.j("The tag for item_notification_channels is invalid. Received: ", tag));
        }
    }
    // Reached only for IDs outside 151–200. The tag is never examined on this path, so calling
    // with layoutId 150 and any tag, null included, returns null instead of throwing.
    return null;
  }
}
