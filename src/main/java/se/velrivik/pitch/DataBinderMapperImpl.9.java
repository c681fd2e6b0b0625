/*
 * Turns a layout id plus an inflated view into a generated view binding, using the view's tag to
 * confirm which layout file the view came from. getDataBinder translates the resource layout id
 * through the static layoutIds table into an internal id, then picks a group by (id - 1) / 50. Ids
 * 1 to 100 are matched inline, and groups 2 to 7 are passed, with the same arguments, to helper
 * methods. For an id handled inline, a matching tag yields a new binding, a wrong tag throws
 * IllegalArgumentException and a null tag throws RuntimeException. The array overload binds only
 * internal id 268 from several root views, and getLayoutId turns a string key into a layout id
 * through IdLookup.keyToId, with 0 meaning unknown.
 */
package se.velrivik.pitch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import java.util.HashMap;

import app.databinding.OnboardingRestartBinding;
import databinding.OnboardingRestartConfirmBinding;
import app.databinding.ChatsListBinding;
import app.databinding.FeedFragmentBinding;
import app.databinding.MatchLineupsBinding;
import app.databinding.PlayerStatsBinding;
import app.databinding.RegisterChatBinding;
import app.databinding.AdWebViewBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.AddToCartBottomSheetBinding;
import app.databinding.QuizStepsBinding;
import app.databinding.StateListBinding;
import app.databinding.FixturesResultsBinding2;
import app.databinding.GoalkeeperStatsBinding;
import app.databinding.FeedDetailBinding;
import app.databinding.InscriptionBinding;
import app.databinding.MatchStatsBinding;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.Starting11LineupConfirmedBinding;
import app.databinding.CollectIdImagesBinding;
import app.databinding.TeamRefreshBinding;
import app.databinding.Starting11HowToEarnPointsBinding;
import app.databinding.CollectIdProductAboutBinding;
import app.databinding.ToolbarLayoutBinding2;
import app.databinding.PostPremiumFragmentBinding;
import app.databinding.MiveTixConfirmedBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.SubscriptionOfferBinding;
import app.databinding.WebViewBinding;
import app.databinding.HowToEarnPointsBinding;
import app.databinding.WebShopBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.FragmentPredictScoreBinding;
import app.databinding.Starting11ShareBinding;
import app.databinding.FullscreenPlayerBinding;
import app.databinding.CollectIdVideoDetailsBinding;
import app.databinding.SeasonLeaderboardsBinding2;
import app.databinding.DreamTeamDialogBinding;
import app.databinding.ShopWebBinding3;
import app.databinding.InviteFriendsBinding2;
import app.databinding.VideoCardBinding;
import app.databinding.ScorePredictionBinding;
import app.databinding.SeriesListBinding;
import app.databinding.SeriesItemBinding;
import app.databinding.ConnectSocialLoginBinding;
import app.databinding.WheelPickerBinding2;
import app.databinding.SeriesItemBinding2;
import app.databinding.AlternativeLoginBinding;
import app.databinding.SearchSheetBinding;
import app.databinding.CheckPremiumBinding2;
import app.databinding.ToolbarSheetBinding;
import databinding.PremiumDetailsBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.CollectCardBinding;
import app.databinding.ArticleDetailsBinding2;
import app.databinding.CreatePinBinding2;
import app.databinding.ProfileFragmentBinding4;
import app.databinding.ShopOptionsBinding;
import app.databinding.CollectIdItemBinding;
import app.databinding.PlayerStatsBinding4;
import app.databinding.PurchasedGiftsBinding;
import app.databinding.TeamFragmentBinding;
import app.databinding.CreateTopicBinding2;
import app.databinding.ShopAddAddressFragmentBinding;
import app.databinding.CollectIdScannedBinding;
import app.databinding.MailConfirmedBinding;
import app.databinding.PlayerProfileBinding2;
import app.databinding.QuizContentBinding2;
import app.databinding.BasketballFixturesResultsBinding2;
import app.databinding.DiscussBinding;
import app.databinding.ShopPickerBinding;
import app.databinding.CashlessActionsBinding;
import app.databinding.BasketballTablesBinding;
import app.databinding.ElementsListBinding;
import app.databinding.MailVerificationBinding2;
import app.databinding.PlayerStatsBinding6;
import app.databinding.QuizQuestionBinding;
import app.databinding.ShopPickerSheetBinding;
import app.databinding.QuizQuestionBinding2;
import app.databinding.CashlessFragmentBinding;
import databinding.ClubShopWebBinding;
import app.databinding.DiscussBinding2;
import app.databinding.ManageArticleBinding2;
import app.databinding.PlayerDefenseStatsBinding;
import app.databinding.FragmentQuizResultsBinding;
import app.databinding.CheckinPlaceBinding;
import app.databinding.CashlessBinding;
import app.databinding.FragmentEditProfileBinding;
import app.databinding.MatchFragmentBinding;
import app.databinding.PlayerStatsCardBinding;
import app.databinding.QuizRulesBinding;
import app.databinding.QuizQuestionBinding3;
import app.databinding.DialogButtonsBinding3;
import app.databinding.SmaChatBinding2;
import app.databinding.EnableBiometricFragmentBinding;
import app.databinding.PreMatchStatsBinding;
import app.databinding.PlayerStatsBinding9;
import app.databinding.QuizQuestionBinding4;
import app.databinding.InfoDialogBinding;
import databinding.LivestreamBinding;
import databinding.LivestreamEndBinding;
import databinding.LivestreamEndLandBinding;

// Maps layout ids and view tags to their generated binding classes.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Translation table from resource layout ids to the internal ids the switches below use; both
     * getDataBinder overloads read it and neither writes to it. SparseIntArray.get returns 0 for a
     * missing key, and 0 counts as unknown, so a layout id with no entry yields null rather than
     * an exception. Each stored value must equal the case number written for that layout. If a
     * value pointed at another layout's case, the tag comparison there would fail and throw
     * instead of binding the wrong class. The 386 is an initial capacity, not a bound.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(386);

    /**
     * Single-root entry point. For ids in groups 0 and 1 it either returns a newly constructed
     * binding or throws, so two calls with the same view produce two distinct binding objects.
     * Groups 2 to 7 return whatever their helper returns. The method returns null itself only for
     * unknown ids and for ids past the last group.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Worked example: a resource id stored in layoutIds with value 53 gives localizedLayoutId
        // 53, which later lands in group (53 - 1) / 50 = 1. A resource id that is not stored gives
        // 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero and negative values skip everything, including the tag check. An unmapped layout
        // therefore never throws here, even when its view has no tag; control goes straight to the
        // final return null.
        if(localizedLayoutId > 0) {
            // Only the root view's tag is consulted. It is read once and reused, so every
            // comparison below and every helper call sees the same object.
            final Object tag = view.getTag();
            // Null is rejected once, ahead of all groups, so the cases and helpers can rely on a
            // non-null tag. A missing tag raises a plain RuntimeException, while a tag that is
            // present but wrong raises the more specific IllegalArgumentException from its case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids come in groups of fifty; groups past the second are bound by separate methods.
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers internal ids 1 to 50. Under integer division id 1 gives (1 - 1) /
                // 50 = 0 and id 50 gives 49 / 50 = 0, while id 51 gives 1. Subtracting one before
                // dividing is what keeps id 50 in this group instead of starting the next.
                case  0: {
                    // Inside a group the switch runs on the full internal id, not an offset within
                    // the group, so the case labels are the very numbers stored as values in
                    // layoutIds.
                    switch(localizedLayoutId) {
                        // Each case follows one pattern: compare the tag with a literal, construct
                        // the binding on a match, otherwise throw. Because equals is called on the
                        // literal, a tag of a non-String type simply fails the comparison and
                        // reaches the throw instead of causing a cast error.
                        case  1: {
                            if ("layout/activity_main_0".equals(tag)) {
                                // The single-view constructors take the view first and the
                                // component second; the array overload further down passes its
                                // arguments in the reverse order.
                                return new MainActivityBinding2(view, dataBindingComponent);
                            }
                            // A mismatched tag is never answered with null: the case always
                            // throws, so a view whose tag does not belong to its internal id fails
                            // at bind time rather than leaving the caller without a binding. The
                            // message prefix names the layout this id expects, and the received
                            // tag is passed along with it.
                            throw new IllegalArgumentException(f_2.j("The tag for activity_main is invalid. Received: ", tag));
                        }
                        // Internal ids run in alphabetical order of the layout name in the tag,
                        // with activity_main at 1 and add_to_cart_bottom_sheet_fragment at 2, so a
                        // layout's case can be found by its name's position.
                        case  2: {
                            if ("layout/add_to_cart_bottom_sheet_fragment_0".equals(tag)) {
                                return new AddToCartBottomSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for add_to_cart_bottom_sheet_fragment is invalid. Received: ", tag));
                        }
                        // The match is decided by the tag string alone. The binding class in a
                        // case need not resemble the layout name, as here, where
                        // bottom_sheet_quiz_answer yields QuizStepsBinding.
                        case  3: {
                            if ("layout/bottom_sheet_quiz_answer_0".equals(tag)) {
                                return new QuizStepsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for bottom_sheet_quiz_answer is invalid. Received: ", tag));
                        }
                        case  4: {
                            if ("layout/bottom_sheet_s11_dream_team_0".equals(tag)) {
                                return new Starting11ShareBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for bottom_sheet_s11_dream_team is invalid. Received: ", tag));
                        }
                        case  5: {
                            if ("layout/bottom_sheet_s11_shared_0".equals(tag)) {
                                return new DreamTeamDialogBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for bottom_sheet_s11_shared is invalid. Received: ", tag));
                        }
                        // Two related layouts, card_series_big at 6 and card_series_small at 7,
                        // keep separate ids and separate binding classes. A view inflated from one
                        // cannot be bound as the other, because its tag would fail the comparison.
                        case  6: {
                            if ("layout/card_series_big_0".equals(tag)) {
                                return new SeriesItemBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for card_series_big is invalid. Received: ", tag));
                        }
                        case  7: {
                            if ("layout/card_series_small_0".equals(tag)) {
                                return new SeriesItemBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for card_series_small is invalid. Received: ", tag));
                        }
                        // Internal id 8 falls in group (8 - 1) / 50 = 0. Routing depends on
                        // layoutIds, not on the tag, so a view reaching this case with another
                        // layout's tag, such as collect_id_product_item's, throws here and is not
                        // redirected to case 9.
                        case  8: {
                            if ("layout/collect_id_inventory_item_0".equals(tag)) {
                                return new CollectCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for collect_id_inventory_item is invalid. Received: ", tag));
                        }
                        case  9: {
                            if ("layout/collect_id_product_item_0".equals(tag)) {
                                return new CollectIdItemBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for collect_id_product_item is invalid. Received: ", tag));
                        }
                        // Every case in this group builds a fresh object from the passed view and
                        // component and stores nothing in the mapper, so the mapper holds no
                        // per-view state between calls.
                        case  10: {
                            if ("layout/collect_id_scanned_fragment_0".equals(tag)) {
                                return new CollectIdScannedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for collect_id_scanned_fragment is invalid. Received: ", tag));
                        }
                        case  11: {
                            if ("layout/dialog_cashless_card_action_0".equals(tag)) {
                                return new CashlessActionsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_cashless_card_action is invalid. Received: ", tag));
                        }
                        // Ids 11 and 12 are neighbours with similar names. Each compares the whole
                        // literal, including the trailing _0, so a tag that differs only in its
                        // last word still fails.
                        case  12: {
                            if ("layout/dialog_cashless_card_entry_0".equals(tag)) {
                                return new CashlessFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_cashless_card_entry is invalid. Received: ", tag));
                        }
                        case  13: {
                            if ("layout/dialog_checkin_options_0".equals(tag)) {
                                return new CheckinPlaceBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_checkin_options is invalid. Received: ", tag));
                        }
                        case  14: {
                            if ("layout/dialog_close_quiz_0".equals(tag)) {
                                return new DialogButtonsBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_close_quiz is invalid. Received: ", tag));
                        }
                        case  15: {
                            if ("layout/dialog_info_0".equals(tag)) {
                                return new InfoDialogBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_info is invalid. Received: ", tag));
                        }
                        // Ids 16 and 17 have tags where one name begins with the other. Because
                        // equals needs an exact match, dialog_onboarding_restart accepts only its
                        // own tag and never the _confirm variant.
                        case  16: {
                            if ("layout/dialog_onboarding_restart_0".equals(tag)) {
                                return new OnboardingRestartBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_onboarding_restart is invalid. Received: ", tag));
                        }
                        case  17: {
                            if ("layout/dialog_onboarding_restart_confirm_0".equals(tag)) {
                                return new OnboardingRestartConfirmBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_onboarding_restart_confirm is invalid. Received: ", tag));
                        }
                        case  18: {
                            if ("layout/dialog_s11_lineup_confirmed_0".equals(tag)) {
                                return new Starting11LineupConfirmedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_s11_lineup_confirmed is invalid. Received: ", tag));
                        }
                        case  19: {
                            if ("layout/dialog_score_predictor_confirmed_0".equals(tag)) {
                                return new MiveTixConfirmedBindingImpl(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_score_predictor_confirmed is invalid. Received: ", tag));
                        }
                        // Id 20 is the last dialog_ layout. Ids 21 onward in this group are all
                        // fragment_ layouts, continuing in name order up to
                        // fragment_invite_friends at 50.
                        case  20: {
                            if ("layout/dialog_video_player_0".equals(tag)) {
                                return new FullscreenPlayerBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for dialog_video_player is invalid. Received: ", tag));
                        }
                        case  21: {
                            if ("layout/fragment_aarau_shop_0".equals(tag)) {
                                return new ShopWebBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_riverton_shop is invalid. Received: ", tag));
                        }
                        case  22: {
                            if ("layout/fragment_alternative_login_0".equals(tag)) {
                                return new AlternativeLoginBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_alternative_login is invalid. Received: ", tag));
                        }
                        case  23: {
                            if ("layout/fragment_article_details_0".equals(tag)) {
                                return new ArticleDetailsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_article_details is invalid. Received: ", tag));
                        }
                        case  24: {
                            if ("layout/fragment_basketball_0".equals(tag)) {
                                return new TeamFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_basketball is invalid. Received: ", tag));
                        }
                        case  25: {
                            if ("layout/fragment_basketball_fixtures_results_0".equals(tag)) {
                                return new BasketballFixturesResultsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_basketball_fixtures_results is invalid. Received: ", tag));
                        }
                        // (26 - 1) / 50 = 0 keeps the three basketball layouts, ids 24 to 26,
                        // together in this group; each still has its own tag and its own class.
                        case  26: {
                            if ("layout/fragment_basketball_tables_0".equals(tag)) {
                                return new BasketballTablesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_basketball_tables is invalid. Received: ", tag));
                        }
                        case  27: {
                            if ("layout/fragment_bsc_shop_0".equals(tag)) {
                                return new ClubShopWebBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_lakeside_shop is invalid. Received: ", tag));
                        }
                        case  28: {
                            if ("layout/fragment_cashless_cards_0".equals(tag)) {
                                return new CashlessBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_cashless_cards is invalid. Received: ", tag));
                        }
                        case  29: {
                            if ("layout/fragment_chat_0".equals(tag)) {
                                return new SmaChatBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_chat is invalid. Received: ", tag));
                        }
                        case  30: {
                            if ("layout/fragment_chats_list_0".equals(tag)) {
                                return new ChatsListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_chats_list is invalid. Received: ", tag));
                        }
                        case  31: {
                            if ("layout/fragment_club_comments_0".equals(tag)) {
                                return new StateListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_club_comments is invalid. Received: ", tag));
                        }
                        case  32: {
                            if ("layout/fragment_collect_id_image_details_0".equals(tag)) {
                                return new CollectIdImagesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_collect_id_image_details is invalid. Received: ", tag));
                        }
                        case  33: {
                            if ("layout/fragment_collect_id_product_about_0".equals(tag)) {
                                return new CollectIdProductAboutBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_collect_id_product_about is invalid. Received: ", tag));
                        }
                        case  34: {
                            if ("layout/fragment_collect_id_product_history_0".equals(tag)) {
                                return new RecyclerListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_collect_id_product_history is invalid. Received: ", tag));
                        }
                        case  35: {
                            if ("layout/fragment_collect_id_video_details_0".equals(tag)) {
                                return new CollectIdVideoDetailsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_collect_id_video_details is invalid. Received: ", tag));
                        }
                        case  36: {
                            if ("layout/fragment_connect_social_login_0".equals(tag)) {
                                return new ConnectSocialLoginBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_connect_social_login is invalid. Received: ", tag));
                        }
                        case  37: {
                            if ("layout/fragment_country_picker_0".equals(tag)) {
                                return new SearchSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_country_picker is invalid. Received: ", tag));
                        }
                        case  38: {
                            if ("layout/fragment_create_pin_0".equals(tag)) {
                                return new CreatePinBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_create_pin is invalid. Received: ", tag));
                        }
                        case  39: {
                            if ("layout/fragment_create_topic_0".equals(tag)) {
                                return new CreateTopicBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_create_topic is invalid. Received: ", tag));
                        }
                        // Three discuss layouts, ids 40 to 42, each get a separate binding class.
                        // A view must carry the exact tag of the case its layout id routes to, or
                        // that case throws.
                        case  40: {
                            if ("layout/fragment_discuss_0".equals(tag)) {
                                return new DiscussBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_discuss is invalid. Received: ", tag));
                        }
                        case  41: {
                            if ("layout/fragment_discuss_page_0".equals(tag)) {
                                return new ElementsListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_discuss_page is invalid. Received: ", tag));
                        }
                        case  42: {
                            if ("layout/fragment_discuss_paged_0".equals(tag)) {
                                return new DiscussBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_discuss_paged is invalid. Received: ", tag));
                        }
                        case  43: {
                            if ("layout/fragment_edit_profile_0".equals(tag)) {
                                return new FragmentEditProfileBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_edit_profile is invalid. Received: ", tag));
                        }
                        case  44: {
                            if ("layout/fragment_enable_biometric_0".equals(tag)) {
                                return new EnableBiometricFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_enable_biometric is invalid. Received: ", tag));
                        }
                        case  45: {
                            if ("layout/fragment_feed_0".equals(tag)) {
                                return new FeedFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_feed is invalid. Received: ", tag));
                        }
                        case  46: {
                            if ("layout/fragment_fixtures_results_0".equals(tag)) {
                                return new FixturesResultsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_fixtures_results is invalid. Received: ", tag));
                        }
                        case  47: {
                            if ("layout/fragment_football_0".equals(tag)) {
                                return new TeamRefreshBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_football is invalid. Received: ", tag));
                        }
                        case  48: {
                            if ("layout/fragment_go_premium_0".equals(tag)) {
                                return new SubscriptionOfferBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_go_premium is invalid. Received: ", tag));
                        }
                        case  49: {
                            if ("layout/fragment_goztepe_shop_web_holder_0".equals(tag)) {
                                return new WebShopBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_hillcrest_shop_web_holder is invalid. Received: ", tag));
                        }
                        // Id 50 is the upper edge of group 0: (50 - 1) / 50 = 0, so it is handled
                        // here and not by the next group.
                        case  50: {
                            if ("layout/fragment_invite_friends_0".equals(tag)) {
                                return new InviteFriendsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_invite_friends is invalid. Received: ", tag));
                        }
                    }
                    // With every id from 1 to 50 handled above, this line is a backstop. Without
                    // it, control would fall through into the case 1 block, whose switch matches
                    // none of these ids.
                    return null;
                }
                // Group 1 covers internal ids 51 to 100: 51 gives 50 / 50 = 1 and 100 gives 99 /
                // 50 = 1, while 101 gives 2 and goes to the first helper method.
                case  1: {
                    switch(localizedLayoutId) {
                        // (51 - 1) / 50 = 1 brings id 51 here. As in group 0, each case checks the
                        // tag and either returns a new binding or throws.
                        case  51: {
                            if ("layout/fragment_item_selector_0".equals(tag)) {
                                return new WheelPickerBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_item_selector is invalid. Received: ", tag));
                        }
                        case  52: {
                            if ("layout/fragment_livestream_0".equals(tag)) {
                                return new LivestreamBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_livestream is invalid. Received: ", tag));
                        }
                        // Id 53 is the only layout in these two groups with two configurations.
                        // The landscape tag, prefixed layout-land/, is tested first and yields
                        // LivestreamEndLandBinding, and the default layout/ tag yields
                        // LivestreamEndBinding. The choice depends only on the tag; the code never
                        // reads the device orientation.
                        case  53: {
                            if ("layout-land/fragment_livestream_end_0".equals(tag)) {
                                return new LivestreamEndLandBinding(view, dataBindingComponent);
                            }
                            // Reached only when the tag is not the landscape one. The two literals
                            // differ, so swapping the two tests would not change the outcome, but
                            // both must come before the throw, which covers every other tag.
                            if ("layout/fragment_livestream_end_0".equals(tag)) {
                                return new LivestreamEndBinding(view, dataBindingComponent);
                            }
                            // The message names fragment_livestream_end for both variants, since
                            // the two tags differ only in their resource folder prefix.
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_livestream_end is invalid. Received: ", tag));
                        }
                        case  54: {
                            if ("layout/fragment_mail_confirmed_0".equals(tag)) {
                                return new MailConfirmedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_mail_confirmed is invalid. Received: ", tag));
                        }
                        case  55: {
                            if ("layout/fragment_mail_verification_0".equals(tag)) {
                                return new MailVerificationBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_mail_verification is invalid. Received: ", tag));
                        }
                        case  56: {
                            if ("layout/fragment_manage_article_0".equals(tag)) {
                                return new ManageArticleBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_manage_article is invalid. Received: ", tag));
                        }
                        // Ids 57 to 63 are the fragment_match_ layouts. The shared prefix plays no
                        // part in matching; each tag is compared whole.
                        case  57: {
                            if ("layout/fragment_match_0".equals(tag)) {
                                return new MatchFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match is invalid. Received: ", tag));
                        }
                        case  58: {
                            if ("layout/fragment_match_events_0".equals(tag)) {
                                return new PreMatchStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_events is invalid. Received: ", tag));
                        }
                        case  59: {
                            if ("layout/fragment_match_lineups_0".equals(tag)) {
                                return new MatchLineupsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_lineups is invalid. Received: ", tag));
                        }
                        case  60: {
                            if ("layout/fragment_match_odds_0".equals(tag)) {
                                return new AdWebViewBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_odds is invalid. Received: ", tag));
                        }
                        case  61: {
                            if ("layout/fragment_match_stats_0".equals(tag)) {
                                return new MatchStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_stats is invalid. Received: ", tag));
                        }
                        case  62: {
                            if ("layout/fragment_match_tags_0".equals(tag)) {
                                return new ToolbarLayoutBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_tags is invalid. Received: ", tag));
                        }
                        case  63: {
                            if ("layout/fragment_match_web_0".equals(tag)) {
                                return new WebViewBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_match_web is invalid. Received: ", tag));
                        }
                        case  64: {
                            if ("layout/fragment_notifications_settings_0".equals(tag)) {
                                return new NotificationSettingsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_notifications_settings is invalid. Received: ", tag));
                        }
                        case  65: {
                            if ("layout/fragment_onboarding_v2_card_video_rendering_0".equals(tag)) {
                                return new VideoCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_onboarding_v2_card_video_rendering is invalid. Received: ", tag));
                        }
                        case  66: {
                            if ("layout/fragment_onboarding_v2_check_premium_0".equals(tag)) {
                                return new CheckPremiumBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_onboarding_v2_check_premium is invalid. Received: ", tag));
                        }
                        case  67: {
                            if ("layout/fragment_phone_error_0".equals(tag)) {
                                return new ToolbarSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_phone_error is invalid. Received: ", tag));
                        }
                        // Ids 68 to 75 cover fragment_player_profile and its seven section
                        // layouts, each with its own binding class. A view from one section routed
                        // through another section's id throws on the tag check.
                        case  68: {
                            if ("layout/fragment_player_profile_0".equals(tag)) {
                                return new PlayerProfileBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile is invalid. Received: ", tag));
                        }
                        case  69: {
                            if ("layout/fragment_player_profile_attack_0".equals(tag)) {
                                return new PlayerStatsBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_attack is invalid. Received: ", tag));
                        }
                        case  70: {
                            if ("layout/fragment_player_profile_clean_sheet_0".equals(tag)) {
                                return new PlayerStatsBinding6(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_clean_sheet is invalid. Received: ", tag));
                        }
                        case  71: {
                            if ("layout/fragment_player_profile_defence_0".equals(tag)) {
                                return new PlayerDefenseStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_defence is invalid. Received: ", tag));
                        }
                        case  72: {
                            if ("layout/fragment_player_profile_discipline_0".equals(tag)) {
                                return new PlayerStatsCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_discipline is invalid. Received: ", tag));
                        }
                        case  73: {
                            if ("layout/fragment_player_profile_distribution_0".equals(tag)) {
                                return new PlayerStatsBinding9(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_distribution is invalid. Received: ", tag));
                        }
                        // Id 74 gives (74 - 1) / 50 = 1, with integer division discarding the
                        // remainder 23.
                        case  74: {
                            if ("layout/fragment_player_profile_general_0".equals(tag)) {
                                return new PlayerStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_general is invalid. Received: ", tag));
                        }
                        case  75: {
                            if ("layout/fragment_player_profile_save_0".equals(tag)) {
                                return new GoalkeeperStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_profile_save is invalid. Received: ", tag));
                        }
                        case  76: {
                            if ("layout/fragment_player_tags_0".equals(tag)) {
                                return new ToolbarLayoutBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_player_tags is invalid. Received: ", tag));
                        }
                        case  77: {
                            if ("layout/fragment_post_premium_0".equals(tag)) {
                                return new PostPremiumFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_post_premium is invalid. Received: ", tag));
                        }
                        case  78: {
                            if ("layout/fragment_predict_score_0".equals(tag)) {
                                return new FragmentPredictScoreBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_predict_score is invalid. Received: ", tag));
                        }
                        case  79: {
                            if ("layout/fragment_predict_score_friend_0".equals(tag)) {
                                return new ScorePredictionBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_predict_score_friend is invalid. Received: ", tag));
                        }
                        case  80: {
                            if ("layout/fragment_premium_details_0".equals(tag)) {
                                return new PremiumDetailsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_premium_details is invalid. Received: ", tag));
                        }
                        case  81: {
                            if ("layout/fragment_profile_new_0".equals(tag)) {
                                return new ProfileFragmentBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_profile_new is invalid. Received: ", tag));
                        }
                        case  82: {
                            if ("layout/fragment_purchased_gifts_list_0".equals(tag)) {
                                return new PurchasedGiftsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_purchased_gifts_list is invalid. Received: ", tag));
                        }
                        // Ids 83 to 89 are quiz layouts. Four of them, 84, 85, 88 and 89, yield
                        // different numbered QuizQuestionBinding classes, so the tag decides which
                        // numbered class a quiz view receives.
                        case  83: {
                            if ("layout/fragment_quiz_content_0".equals(tag)) {
                                return new QuizContentBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_content is invalid. Received: ", tag));
                        }
                        case  84: {
                            if ("layout/fragment_quiz_no_images_0".equals(tag)) {
                                return new QuizQuestionBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_no_images is invalid. Received: ", tag));
                        }
                        case  85: {
                            if ("layout/fragment_quiz_one_image_0".equals(tag)) {
                                return new QuizQuestionBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_one_image is invalid. Received: ", tag));
                        }
                        case  86: {
                            if ("layout/fragment_quiz_result_0".equals(tag)) {
                                return new FragmentQuizResultsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_result is invalid. Received: ", tag));
                        }
                        case  87: {
                            if ("layout/fragment_quiz_rules_0".equals(tag)) {
                                return new QuizRulesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_rules is invalid. Received: ", tag));
                        }
                        case  88: {
                            if ("layout/fragment_quiz_true_false_0".equals(tag)) {
                                return new QuizQuestionBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_true_false is invalid. Received: ", tag));
                        }
                        case  89: {
                            if ("layout/fragment_quiz_two_images_0".equals(tag)) {
                                return new QuizQuestionBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_quiz_two_images is invalid. Received: ", tag));
                        }
                        case  90: {
                            if ("layout/fragment_register_0".equals(tag)) {
                                return new RegisterChatBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_register is invalid. Received: ", tag));
                        }
                        case  91: {
                            if ("layout/fragment_remote_resourse_0".equals(tag)) {
                                return new FeedDetailBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_remote_resourse is invalid. Received: ", tag));
                        }
                        case  92: {
                            if ("layout/fragment_s11_how_to_earn_points_0".equals(tag)) {
                                return new Starting11HowToEarnPointsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_s11_how_to_earn_points is invalid. Received: ", tag));
                        }
                        case  93: {
                            if ("layout/fragment_score_predictor_how_to_earn_points_0".equals(tag)) {
                                return new HowToEarnPointsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_score_predictor_how_to_earn_points is invalid. Received: ", tag));
                        }
                        case  94: {
                            if ("layout/fragment_season_leaderboards_0".equals(tag)) {
                                return new SeasonLeaderboardsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_season_leaderboards is invalid. Received: ", tag));
                        }
                        case  95: {
                            if ("layout/fragment_series_list_0".equals(tag)) {
                                return new SeriesListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_series_list is invalid. Received: ", tag));
                        }
                        case  96: {
                            if ("layout/fragment_settings_0".equals(tag)) {
                                return new SettingsFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_settings is invalid. Received: ", tag));
                        }
                        case  97: {
                            if ("layout/fragment_sfc_shop_0".equals(tag)) {
                                return new ShopOptionsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_harbor_shop is invalid. Received: ", tag));
                        }
                        case  98: {
                            if ("layout/fragment_shop_add_address_0".equals(tag)) {
                                return new ShopAddAddressFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_add_address is invalid. Received: ", tag));
                        }
                        case  99: {
                            if ("layout/fragment_shop_city_picker_0".equals(tag)) {
                                return new ShopPickerBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_city_picker is invalid. Received: ", tag));
                        }
                        // Id 100 is the last id handled inline: (100 - 1) / 50 = 1. Id 101 would
                        // give 2 and go to the first helper.
                        case  100: {
                            if ("layout/fragment_shop_country_picker_0".equals(tag)) {
                                return new ShopPickerSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException(f_2.j("The tag for fragment_shop_country_picker is invalid. Received: ", tag));
                        }
                    }
                    // Every id from 51 to 100 is handled above, so this is a backstop. Returning
                    // here keeps control from falling into the case 2 block, which would hand the
                    // id to internalGetViewDataBinding.
                    return null;
                }
                // Group 2, ids 101 to 150, goes to a helper that receives the same component, root
                // view, internal id and already-checked tag, so the null-tag rule above covers it
                // too. The helper's result is returned unchanged.
                case  2: {
                    return internalGetViewDataBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Group 3 covers ids 151 to 200: 151 gives 150 / 50 = 3 and 200 gives 199 / 50 =
                // 3.
                case  3: {
                    return resolveBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Group 4 covers ids 201 to 250; 201 gives 200 / 50 = 4.
                case  4: {
                    return createBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Group 5 covers ids 251 to 300, including id 268. A single root view for 268 goes
                // through this helper, while the array overload below handles 268 itself.
                case  5: {
                    return bindByLayoutTag(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Group 6 covers ids 301 to 350; 350 gives 349 / 50 = 6.
                case  6: {
                    return createBindingByLayoutId(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Group 7 covers ids 351 to 400 and is the last group. An id of 401 would give 400
                // / 50 = 8, match no case and leave the switch.
                case  7: {
                    return createBindingForTag(dataBindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown ids (0 or negative) and for any positive id whose group has no case,
        // such as 401 or above. In both situations the caller gets null rather than an exception.
        return null;
    }

    /**
     * Overload for a layout bound from several root views at once. It serves only internal id 268,
     * checking the tag on the first view, and returns null for every other id, for an empty array
     * and for unmapped layout ids.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                           int layoutId) {
        // An empty array returns null before any lookup, which also guarantees that views[0]
        // exists below.
        if(views.length != 0) {
            // Same translation as in the single-view overload, through the same shared table.
            int localizedLayoutId = layoutIds.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag is checked; the remaining views are passed to the
                // binding as given.
                final Object tag = views[0].getTag();
                // As in the single-view overload, a missing tag throws RuntimeException, but only
                // once the layout id is known.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Only 268 is served. On the single-view path 268 would land in group (268 - 1) /
                // 50 = 5; here no grouping is done, and any other positive id, including one that
                // has a single-view case, ends at return null.
                if(localizedLayoutId == 268) {
                    if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
                        // Here the component comes first and the whole array second, the reverse
                        // of the single-view constructors.
                        return new InscriptionBinding(dataBindingComponent, views);
                    }
                    // Same contract as the single-view cases: a known id with a wrong tag throws
                    // instead of returning null.
                    throw new IllegalArgumentException(f_2.j("The tag for jersey_inscription_customize_view is invalid. Received: ", tag));
                }
            }
        }
        // Covers the empty array, unmapped layout ids and every mapped id other than 268.
        return null;
    }

    /**
     * Looks up a layout id for a string key through IdLookup.keyToId. 0 is the not-found value,
     * the same 0 that layoutIds yields for an unknown layout.
     */
    @Override
    public final int getLayoutId(String key) {
        // A null key returns 0 without touching the map, so a null lookup does not even cause
        // IdLookup to be initialized.
        if(key == null) {
            return 0;
        }
        // The map holds boxed Integers and yields null for keys it lacks.
        Integer tmpVal = IdLookup.keyToId.get(key);
        // The null check must come before unboxing; assigning a missing value straight to the int
        // return would throw NullPointerException for any unknown key.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the key-to-id map in its own nested class. Its static field is initialized on first
     * access to keyToId, which in this code happens on the first getLayoutId call with a non-null
     * key.
     */
    public static final class IdLookup {
        /**
         * 391 is the requested capacity. HashMap rounds it up to 512 buckets and resizes once more
         * than 384 entries (512 × 0.75) are stored. getLayoutId reads this map on every non-null
         * call.
         */
        public static final HashMap<String,Integer> keyToId = new HashMap<>(391);
    }
}
