/*
 * Turns a numeric layout id from 251 to 300, together with the tag that came with the root view,
 * into a new ViewDataBinding subclass for that view. bindByLayoutTag switches on the id and
 * compares the tag with the tag strings listed for that layout. On a match it builds the binding
 * from the view and the DataBindingComponent. A known id whose tag matches none of its strings
 * throws IllegalArgumentException, while an id outside the block returns null. No state is kept
 * between calls, so each successful call creates a fresh binding object.
 */
package se.velrivik.pitch;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import app.databinding.ActionButtonBinding2;
import app.databinding.ArticleFeedBinding;
import app.databinding.BitmapImageBinding2;
import app.databinding.CashlessCardBinding2;
import app.databinding.CashlessTransactionsBinding;
import app.databinding.CommentInputBinding2;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DualIconBinding;
import app.databinding.FeedActionsBinding;
import app.databinding.FeedBinding2;
import app.databinding.FeedCardBinding;
import app.databinding.FeedCommentsBinding;
import app.databinding.FeedItemBinding;
import app.databinding.FeedItemBinding3;
import app.databinding.InscriptionBinding;
import app.databinding.ItemTableEntryBinding;
import app.databinding.LayoutS11LeaderboardLeaderBinding;
import app.databinding.LeaderboardCommentBinding;
import app.databinding.LeaderboardRankBinding;
import app.databinding.LeagueListBinding2;
import app.databinding.MicropaymentWatchBinding;
import app.databinding.MonthYearPickerBinding;
import app.databinding.ParticipantRankBinding;
import app.databinding.PriceRowBinding;
import app.databinding.ProfileBinding3;
import app.databinding.ProfileButtonBinding;
import app.databinding.ProfileCardContainerBinding;
import app.databinding.ScorePredictionBinding2;
import app.databinding.SeasonLeaderboardsEmptyBinding;
import app.databinding.SeriesListBinding3;
import app.databinding.ShopCategoryItemBinding;
import app.databinding.Starting11CommentBinding;
import app.databinding.Starting11LineupBinding2;
import app.databinding.StartingItemBinding;
import app.databinding.StoryCollectionBinding;
import app.databinding.SubscriptionBenefitBinding;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionPagerItemBinding;
import app.databinding.SubstitutionsBinding;
import app.databinding.TableBinding;
import app.databinding.TableBinding3;
import app.databinding.TableNameBinding;
import app.databinding.TableRowBinding;
import app.databinding.TableTitleBinding;
import app.databinding.TableTitleBinding2;
import app.databinding.TeamButtonBinding;
import app.databinding.TeamRowBinding;
import app.databinding.TextViewBinding;
import app.databinding.TicketBinding;
import app.databinding.TicketDetailBinding2;
import app.databinding.TicketDetailItemBinding;
import app.databinding.TicketsBinding;
import app.databinding.VoucherBinding;
import app.databinding.VoucherScanBinding;

/**
 * The class declares no fields, and its one static lookup reads nothing but its arguments. The
 * same id and tag therefore always select the same binding class, whatever calls came before.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for a layout index after checking the root view's layout tag.
  public static ViewDataBinding bindByLayoutTag(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The ids form one contiguous block, 251 through 300 inclusive, with exactly one case per id,
    // 50 cases in all. For example, id 259 with tag "layout/item_table_0" returns a TableBinding.
    // An id outside the block skips every case and reaches the final return null instead of an
    // exception.
    switch(layoutId) {
                // Every case puts the string literal on the left of equals, so a null tag never
                // causes a NullPointerException. It simply fails each comparison and reaches that
                // case's throw.
                case 251: {
                    if ("layout/item_starting_11_0".equals(tag)) {
                        // The component argument goes to the constructor unchanged. This method
                        // neither reads nor checks it, so whatever the caller supplies is what the
                        // binding receives.
                        return new StartingItemBinding(view, component);
                    }
                    // This throw runs only when the id is known but the tag matches none of that
                    // case's strings. The layout name as a literal prefix and the received tag are
                    // passed to f_2.j for the message, which lets a mismatched view be traced to
                    // its layout from the exception alone.
                    throw new IllegalArgumentException(f_2.j("The tag for item_starting_11 is invalid. Received: ", tag));
                }
                case 252: {
                    if ("layout/item_story_collection_0".equals(tag)) {
                        return new StoryCollectionBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_story_collection is invalid. Received: ", tag));
                }
                case 253: {
                    if ("layout/item_subcategory_horizontal_0".equals(tag)) {
                        return new ShopCategoryItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subcategory_horizontal is invalid. Received: ", tag));
                }
                case 254: {
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new SubscriptionItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subscription is invalid. Received: ", tag));
                }
                case 255: {
                    if ("layout/item_subscription_benefit_0".equals(tag)) {
                        // The binding class does not follow the layout name here.
                        // item_subscription_benefit builds a TextViewBinding, while the next id's
                        // item_subscription_pager_title builds SubscriptionBenefitBinding. When
                        // tracing which binding a layout gets, go by this switch rather than by
                        // class names.
                        return new TextViewBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subscription_benefit is invalid. Received: ", tag));
                }
                case 256: {
                    if ("layout/item_subscription_pager_app_bar_0".equals(tag)) {
                        return new SubscriptionPagerItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subscription_pager_app_bar is invalid. Received: ", tag));
                }
                case 257: {
                    if ("layout/item_subscription_pager_title_0".equals(tag)) {
                        return new SubscriptionBenefitBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subscription_pager_title is invalid. Received: ", tag));
                }
                // Worked case: id 258 with "layout/item_subscription_premium_card_0" returns a
                // ProfileCardContainerBinding. The same id with a tag such as
                // "layout-land/item_subscription_premium_card_0" has no branch and throws, because
                // only the default folder tag is listed for this layout.
                case 258: {
                    if ("layout/item_subscription_premium_card_0".equals(tag)) {
                        return new ProfileCardContainerBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_subscription_premium_card is invalid. Received: ", tag));
                }
                case 259: {
                    if ("layout/item_table_0".equals(tag)) {
                        return new TableBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_table is invalid. Received: ", tag));
                }
                // Three resource variants of item_table_entry share id 260, and each has its own
                // binding class chosen by the folder prefix in the tag. For example,
                // "layout-land/item_table_entry_0" fails the first two comparisons and returns a
                // TableRowBinding, and the default "layout/item_table_entry_0" returns an
                // ItemTableEntryBinding.
                case 260: {
                    // These are exact string matches and no two tags are equal, so the order of
                    // the three branches never changes which one wins. A new qualified folder for
                    // this layout needs its own branch here, or its tag will reach the throw.
                    if ("layout-land-xxxhdpi/item_table_entry_0".equals(tag)) {
                        return new TeamRowBinding(view, component);
                    }
                    if ("layout/item_table_entry_0".equals(tag)) {
                        return new ItemTableEntryBinding(view, component);
                    }
                    if ("layout-land/item_table_entry_0".equals(tag)) {
                        return new TableRowBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_table_entry is invalid. Received: ", tag));
                }
                case 261: {
                    if ("layout/item_table_flat_0".equals(tag)) {
                        return new TableBinding3(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_table_flat is invalid. Received: ", tag));
                }
                // item_table_header follows the same three-variant pattern as id 260, with the
                // same folder prefixes. The xxxhdpi landscape tag gives TableTitleBinding2, the
                // default gives TableNameBinding, and plain landscape gives TableTitleBinding.
                // Callers of the header and the entry must therefore expect different classes for
                // each orientation.
                case 262: {
                    if ("layout-land-xxxhdpi/item_table_header_0".equals(tag)) {
                        return new TableTitleBinding2(view, component);
                    }
                    if ("layout/item_table_header_0".equals(tag)) {
                        return new TableNameBinding(view, component);
                    }
                    if ("layout-land/item_table_header_0".equals(tag)) {
                        return new TableTitleBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_table_header is invalid. Received: ", tag));
                }
                case 263: {
                    if ("layout/item_teamtab_api_variant_0".equals(tag)) {
                        return new TeamButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_teamtab_api_variant is invalid. Received: ", tag));
                }
                case 264: {
                    if ("layout/item_ticket_0".equals(tag)) {
                        return new TicketsBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_ticket is invalid. Received: ", tag));
                }
                // item_topic_card and item_topic_card_new are two separate layouts with separate
                // ids, not folder variants of one layout. A view inflated from item_topic_card_new
                // but looked up with id 265 fails this comparison and throws, rather than getting
                // a FeedCardBinding.
                case 265: {
                    if ("layout/item_topic_card_0".equals(tag)) {
                        return new FeedCardBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_topic_card is invalid. Received: ", tag));
                }
                case 266: {
                    if ("layout/item_topic_card_new_0".equals(tag)) {
                        return new FeedCommentsBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_topic_card_new is invalid. Received: ", tag));
                }
                case 267: {
                    if ("layout/item_video_card_0".equals(tag)) {
                        return new FeedItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for item_video_card is invalid. Received: ", tag));
                }
                case 268: {
                    if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
                        // Every other case calls a constructor taking the view and then the
                        // component. This one takes the component first and an array of root
                        // views, so the single view is wrapped in a one-element array to fit that
                        // signature.
                        return new InscriptionBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for jersey_inscription_customize_view is invalid. Received: ", tag));
                }
                case 269: {
                    if ("layout/layout_alert_dialog_0".equals(tag)) {
                        return new ConfirmDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_alert_dialog is invalid. Received: ", tag));
                }
                case 270: {
                    if ("layout/layout_article_header_0".equals(tag)) {
                        return new FeedItemBinding3(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_article_header is invalid. Received: ", tag));
                }
                case 271: {
                    if ("layout/layout_barcode_card_0".equals(tag)) {
                        return new BitmapImageBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_barcode_card is invalid. Received: ", tag));
                }
                case 272: {
                    if ("layout/layout_carousel_list_0".equals(tag)) {
                        return new FeedBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_carousel_list is invalid. Received: ", tag));
                }
                case 273: {
                    if ("layout/layout_cashless_add_new_card_0".equals(tag)) {
                        return new DualIconBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_add_new_card is invalid. Received: ", tag));
                }
                case 274: {
                    if ("layout/layout_cashless_card_0".equals(tag)) {
                        return new CashlessCardBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_card is invalid. Received: ", tag));
                }
                case 275: {
                    if ("layout/layout_cashless_latest_transactions_0".equals(tag)) {
                        return new CashlessTransactionsBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_latest_transactions is invalid. Received: ", tag));
                }
                // The part of the tag before the slash must be exactly "layout". A qualified copy
                // of layout_cashless_my_balance, such as a landscape one, would carry a different
                // prefix and be rejected, since only the default tag is listed here.
                case 276: {
                    if ("layout/layout_cashless_my_balance_0".equals(tag)) {
                        return new ActionButtonBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_my_balance is invalid. Received: ", tag));
                }
                case 277: {
                    if ("layout/layout_cashless_standard_0".equals(tag)) {
                        return new ProfileBinding3(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_standard is invalid. Received: ", tag));
                }
                // Ids 277 and 278 are different layouts, the standard cashless view and its empty
                // state, each with its own binding class. Binding the empty-state view under id
                // 277 throws, because its tag names layout_cashless_standard_empty rather than
                // layout_cashless_standard.
                case 278: {
                    if ("layout/layout_cashless_standard_empty_0".equals(tag)) {
                        return new ProfileButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_cashless_standard_empty is invalid. Received: ", tag));
                }
                case 279: {
                    if ("layout/layout_content_buttons_dark_0".equals(tag)) {
                        return new FeedActionsBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_content_buttons_dark is invalid. Received: ", tag));
                }
                case 280: {
                    if ("layout/layout_leaderboards_0".equals(tag)) {
                        return new LeaderboardCommentBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_leaderboards is invalid. Received: ", tag));
                }
                case 281: {
                    if ("layout/layout_lineup_confirmed_state_0".equals(tag)) {
                        return new LeaderboardRankBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_lineup_confirmed_state is invalid. Received: ", tag));
                }
                case 282: {
                    if ("layout/layout_match_lineups_substitutions_0".equals(tag)) {
                        return new SubstitutionsBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_match_lineups_substitutions is invalid. Received: ", tag));
                }
                case 283: {
                    if ("layout/layout_micropayments_player_0".equals(tag)) {
                        return new MicropaymentWatchBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_micropayments_player is invalid. Received: ", tag));
                }
                case 284: {
                    if ("layout/layout_month_year_picker_0".equals(tag)) {
                        return new MonthYearPickerBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_month_year_picker is invalid. Received: ", tag));
                }
                // The id, the tag literal and the layout name in the error message are kept in
                // step by hand. Renumbering this case without the matching layout id sends views
                // to the wrong binding class or to the throw.
                case 285: {
                    if ("layout/layout_s11_leaderboard_empty_0".equals(tag)) {
                        return new SeasonLeaderboardsEmptyBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_leaderboard_empty is invalid. Received: ", tag));
                }
                case 286: {
                    if ("layout/layout_s11_leaderboard_leader_0".equals(tag)) {
                        return new LayoutS11LeaderboardLeaderBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_leaderboard_leader is invalid. Received: ", tag));
                }
                case 287: {
                    if ("layout/layout_s11_leaderboard_you_0".equals(tag)) {
                        return new ParticipantRankBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_leaderboard_you is invalid. Received: ", tag));
                }
                case 288: {
                    // Each literal must match the tag character for character, including case and
                    // the trailing _0 after the layout name. equals does no trimming or
                    // normalisation, so a tag differing in any character is treated as invalid.
                    if ("layout/layout_s11_lineup_state_0".equals(tag)) {
                        return new Starting11CommentBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_lineup_state is invalid. Received: ", tag));
                }
                case 289: {
                    if ("layout/layout_s11_season_leaderboard_selector_0".equals(tag)) {
                        return new LeagueListBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_season_leaderboard_selector is invalid. Received: ", tag));
                }
                case 290: {
                    if ("layout/layout_s11_your_lineup_result_0".equals(tag)) {
                        return new Starting11LineupBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_s11_your_lineup_result is invalid. Received: ", tag));
                }
                case 291: {
                    if ("layout/layout_score_predictor_0".equals(tag)) {
                        return new ScorePredictionBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_score_predictor is invalid. Received: ", tag));
                }
                case 292: {
                    if ("layout/layout_send_comment_0".equals(tag)) {
                        return new CommentInputBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_send_comment is invalid. Received: ", tag));
                }
                case 293: {
                    if ("layout/layout_series_list_0".equals(tag)) {
                        return new SeriesListBinding3(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_series_list is invalid. Received: ", tag));
                }
                case 294: {
                    // Ids 294 to 296 cover three ticket layouts with three distinct classes.
                    // layout_ticket_full gives TicketDetailBinding2, the match header gives
                    // TicketDetailItemBinding, and the season header gives TicketBinding. The
                    // header layouts cannot share a binding, because their tags differ by layout
                    // name.
                    if ("layout/layout_ticket_full_0".equals(tag)) {
                        return new TicketDetailBinding2(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_ticket_full is invalid. Received: ", tag));
                }
                case 295: {
                    if ("layout/layout_ticket_header_match_0".equals(tag)) {
                        return new TicketDetailItemBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_ticket_header_match is invalid. Received: ", tag));
                }
                case 296: {
                    if ("layout/layout_ticket_header_season_0".equals(tag)) {
                        return new TicketBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_ticket_header_season is invalid. Received: ", tag));
                }
                case 297: {
                    if ("layout/layout_ticket_info_item_0".equals(tag)) {
                        return new PriceRowBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_ticket_info_item is invalid. Received: ", tag));
                }
                case 298: {
                    if ("layout/layout_topic_0".equals(tag)) {
                        return new ArticleFeedBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_topic is invalid. Received: ", tag));
                }
                case 299: {
                    if ("layout/layout_voucher_alphanumeric_0".equals(tag)) {
                        return new VoucherBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_voucher_alphanumeric is invalid. Received: ", tag));
                }
                // Id 300 is the top of the handled block. A layout added after it needs a new case
                // here with its own id, or lookups for that id fall through to the null return
                // below.
                case 300: {
                    if ("layout/layout_voucher_qr_0".equals(tag)) {
                        return new VoucherScanBinding(view, component);
                    }
                    throw new IllegalArgumentException(f_2.j("The tag for layout_voucher_qr is invalid. Received: ", tag));
                }
    }
    // This line is reached only when layoutId matched no case, because every case either returns a
    // binding or throws. A null result therefore always means the id was outside 251 to 300, never
    // that a tag failed to match.
    return null;
  }
}
