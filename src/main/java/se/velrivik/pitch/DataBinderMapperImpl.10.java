/*
 * Builds a static lookup from data binding layout tag strings, such as "layout/activity_main_0",
 * to the int layout resource constants of the app's generated R class. The outer
 * DataBinderMapperImpl, a subclass of the androidx DataBinderMapper, holds a pre-sized
 * SparseIntArray. The nested IdLookup class owns a String-to-Integer HashMap that its static
 * initializer fills with 391 entries. Those entries exist only once IdLookup itself is
 * initialized, which Java does on the first read of its field, separately from the outer class. A
 * caller then passes a tag to tempKeys.get and gets the boxed resource constant back, or null when
 * no entry has that exact tag.
 */
package se.velrivik.pitch;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

/**
 * Every field declared here is static, so all instances of this mapper share one LAYOUT_IDS array
 * and reach the single tag map through IdLookup, and creating an instance allocates no table of
 * its own. Loading this outer class does not run IdLookup's static block, because a nested class
 * is initialized on its own first active use. Code that touches only LAYOUT_IDS therefore never
 * pays for the 391 map insertions.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray maps int keys to int values without boxing and keeps its keys in a sorted array
   * searched by binary search. The 386 passed to the constructor only reserves room: the array
   * starts with zero entries and grows past 386 if more are added. The figure equals the number of
   * distinct resource constants stored in IdLookup below: 391 tag keys minus 5 extra
   * directory-qualified keys (one for fragment_livestream_end, two each for item_table_entry and
   * item_table_header) gives 386. A get on a key that was never put returns 0, the default for a
   * missing key.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(386);

  // Maps the data binding layout tags to their layout resource ids.
  public static final class IdLookup {
    /**
     * IdLookup is a static nested class, so it holds no reference to an outer instance, and
     * tempKeys is reachable as DataBinderMapperImpl.IdLookup.tempKeys without any mapper object.
     * The capacity 391 equals the number of put calls below. With HashMap's default load factor of
     * 0.75, 391 rounds up to a 512-slot table whose resize threshold is 384, so the table doubles
     * once, to 1024 slots, when the 385th entry goes in. final pins only the reference, the map's
     * contents stay mutable, and HashMap is not synchronized.
     */
    public static final HashMap<String, Integer> tempKeys = new HashMap<String, Integer>(391);

    static {
      // This static block runs once, under the JVM's class-initialization lock, the first time
      // IdLookup is initialized, so any thread that reads tempKeys afterwards sees every entry put
      // here. Each put autoboxes the int resource constant into an Integer. For example,
      // tempKeys.get("layout/activity_main_0") returns the boxed R.layout.activity_main.
      // tempKeys.get("layout/activity_main") returns null because every key carries the _0 suffix,
      // and unboxing that null directly into an int would throw NullPointerException.
      tempKeys.put("layout/activity_main_0", com.ajansnaber.goztepe.R.layout.activity_main);
      tempKeys.put("layout/add_to_cart_bottom_sheet_fragment_0", com.ajansnaber.goztepe.R.layout.add_to_cart_bottom_sheet_fragment);
      // Lookups hash the caller's tag with String.hashCode and then confirm the match with
      // String.equals. A tag assembled at run time, for instance by joining a directory, a layout
      // name and the suffix, therefore finds the same entry as these literals even though it is a
      // different String object. Every character counts, including case:
      // "Layout/bottom_sheet_quiz_answer_0" with a capital L misses this entry.
      tempKeys.put("layout/bottom_sheet_quiz_answer_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_quiz_answer);
      tempKeys.put("layout/bottom_sheet_s11_dream_team_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_s11_dream_team);
      tempKeys.put("layout/bottom_sheet_s11_shared_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_s11_shared);
      tempKeys.put("layout/card_series_big_0", com.ajansnaber.goztepe.R.layout.card_series_big);
      tempKeys.put("layout/card_series_small_0", com.ajansnaber.goztepe.R.layout.card_series_small);
      // If a later put repeated one of these keys, HashMap would replace the earlier value and
      // return it, leaving size() one below the number of put lines. Every key in this block is
      // distinct, because the five directory-qualified keys differ from their plain twins in the
      // directory part, so size() ends at exactly 391.
      tempKeys.put("layout/collect_id_inventory_item_0", com.ajansnaber.goztepe.R.layout.collect_id_inventory_item);
      tempKeys.put("layout/collect_id_product_item_0", com.ajansnaber.goztepe.R.layout.collect_id_product_item);
      tempKeys.put("layout/collect_id_scanned_fragment_0", com.ajansnaber.goztepe.R.layout.collect_id_scanned_fragment);
      // The put lines run in alphabetical order of layout name, but HashMap keeps no insertion
      // order. Iterating keySet or entrySet yields tags in an order set by their hashes and the
      // table size, and that order can shift when the table doubles. Nothing reading this map by
      // get depends on the order of these lines.
      tempKeys.put("layout/dialog_cashless_card_action_0", com.ajansnaber.goztepe.R.layout.dialog_cashless_card_action);
      tempKeys.put("layout/dialog_cashless_card_entry_0", com.ajansnaber.goztepe.R.layout.dialog_cashless_card_entry);
      tempKeys.put("layout/dialog_checkin_options_0", com.ajansnaber.goztepe.R.layout.dialog_checkin_options);
      tempKeys.put("layout/dialog_close_quiz_0", com.ajansnaber.goztepe.R.layout.dialog_close_quiz);
      tempKeys.put("layout/dialog_info_0", com.ajansnaber.goztepe.R.layout.dialog_info);
      tempKeys.put("layout/dialog_onboarding_restart_0", com.ajansnaber.goztepe.R.layout.dialog_onboarding_restart);
      tempKeys.put("layout/dialog_onboarding_restart_confirm_0", com.ajansnaber.goztepe.R.layout.dialog_onboarding_restart_confirm);
      tempKeys.put("layout/dialog_s11_lineup_confirmed_0", com.ajansnaber.goztepe.R.layout.dialog_s11_lineup_confirmed);
      tempKeys.put("layout/dialog_score_predictor_confirmed_0", com.ajansnaber.goztepe.R.layout.dialog_score_predictor_confirmed);
      tempKeys.put("layout/dialog_video_player_0", com.ajansnaber.goztepe.R.layout.dialog_video_player);
      // The fragment_ keys that start here and end with the youtube video details tag number 114.
      // fragment_livestream_end appears twice, once under layout-land and once under layout, so
      // the group covers 113 distinct resource constants. Deleting a put line here only removes
      // that tag. The 391 and 386 capacity hints then exceed the real counts, which reserves a
      // little extra memory but changes no lookup result.
      tempKeys.put("layout/fragment_aarau_shop_0", com.ajansnaber.goztepe.R.layout.fragment_aarau_shop);
      tempKeys.put("layout/fragment_alternative_login_0", com.ajansnaber.goztepe.R.layout.fragment_alternative_login);
      tempKeys.put("layout/fragment_article_details_0", com.ajansnaber.goztepe.R.layout.fragment_article_details);
      tempKeys.put("layout/fragment_basketball_0", com.ajansnaber.goztepe.R.layout.fragment_basketball);
      tempKeys.put("layout/fragment_basketball_fixtures_results_0", com.ajansnaber.goztepe.R.layout.fragment_basketball_fixtures_results);
      tempKeys.put("layout/fragment_basketball_tables_0", com.ajansnaber.goztepe.R.layout.fragment_basketball_tables);
      tempKeys.put("layout/fragment_bsc_shop_0", com.ajansnaber.goztepe.R.layout.fragment_bsc_shop);
      tempKeys.put("layout/fragment_cashless_cards_0", com.ajansnaber.goztepe.R.layout.fragment_cashless_cards);
      // Nearly every key shares the "layout/" prefix and the "_0" suffix. String.hashCode mixes in
      // every character, so a common prefix and suffix do not by themselves force collisions. Keys
      // that do land in the same bucket are told apart by equals, so a collision can slow a lookup
      // but never returns the wrong constant.
      tempKeys.put("layout/fragment_chat_0", com.ajansnaber.goztepe.R.layout.fragment_chat);
      tempKeys.put("layout/fragment_chats_list_0", com.ajansnaber.goztepe.R.layout.fragment_chats_list);
      tempKeys.put("layout/fragment_club_comments_0", com.ajansnaber.goztepe.R.layout.fragment_club_comments);
      tempKeys.put("layout/fragment_collect_id_image_details_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_image_details);
      tempKeys.put("layout/fragment_collect_id_product_about_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_product_about);
      tempKeys.put("layout/fragment_collect_id_product_history_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_product_history);
      tempKeys.put("layout/fragment_collect_id_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_video_details);
      tempKeys.put("layout/fragment_connect_social_login_0", com.ajansnaber.goztepe.R.layout.fragment_connect_social_login);
      tempKeys.put("layout/fragment_country_picker_0", com.ajansnaber.goztepe.R.layout.fragment_country_picker);
      tempKeys.put("layout/fragment_create_pin_0", com.ajansnaber.goztepe.R.layout.fragment_create_pin);
      tempKeys.put("layout/fragment_create_topic_0", com.ajansnaber.goztepe.R.layout.fragment_create_topic);
      tempKeys.put("layout/fragment_discuss_0", com.ajansnaber.goztepe.R.layout.fragment_discuss);
      tempKeys.put("layout/fragment_discuss_page_0", com.ajansnaber.goztepe.R.layout.fragment_discuss_page);
      tempKeys.put("layout/fragment_discuss_paged_0", com.ajansnaber.goztepe.R.layout.fragment_discuss_paged);
      tempKeys.put("layout/fragment_edit_profile_0", com.ajansnaber.goztepe.R.layout.fragment_edit_profile);
      tempKeys.put("layout/fragment_enable_biometric_0", com.ajansnaber.goztepe.R.layout.fragment_enable_biometric);
      tempKeys.put("layout/fragment_feed_0", com.ajansnaber.goztepe.R.layout.fragment_feed);
      // A String caches its hash code after computing it once, so repeated lookups with the same
      // String object skip rehashing its characters. The literal keys stored here are interned
      // constants whose hashes are computed during the puts in this block.
      tempKeys.put("layout/fragment_fixtures_results_0", com.ajansnaber.goztepe.R.layout.fragment_fixtures_results);
      tempKeys.put("layout/fragment_football_0", com.ajansnaber.goztepe.R.layout.fragment_football);
      tempKeys.put("layout/fragment_go_premium_0", com.ajansnaber.goztepe.R.layout.fragment_go_premium);
      tempKeys.put("layout/fragment_goztepe_shop_web_holder_0", com.ajansnaber.goztepe.R.layout.fragment_goztepe_shop_web_holder);
      tempKeys.put("layout/fragment_invite_friends_0", com.ajansnaber.goztepe.R.layout.fragment_invite_friends);
      tempKeys.put("layout/fragment_item_selector_0", com.ajansnaber.goztepe.R.layout.fragment_item_selector);
      tempKeys.put("layout/fragment_livestream_0", com.ajansnaber.goztepe.R.layout.fragment_livestream);
      // This key differs from the next one only in its directory part, layout-land versus layout,
      // and both return the same R.layout.fragment_livestream_end value. A lookup by tag therefore
      // gives the same int for the landscape and the default variant. Code holding only that int
      // cannot tell which directory the tag named; only the tag string itself keeps that
      // distinction.
      tempKeys.put("layout-land/fragment_livestream_end_0", com.ajansnaber.goztepe.R.layout.fragment_livestream_end);
      // Being a separate entry, this default-directory key keeps resolving if the landscape key
      // above is removed, and the reverse also holds. Both entries store an Integer boxed from the
      // same int, but autoboxing caches only values from -128 to 127, so the two Integer objects
      // need not be the same object. Comparing them with == can be false while equals, or
      // comparing after unboxing, is true.
      tempKeys.put("layout/fragment_livestream_end_0", com.ajansnaber.goztepe.R.layout.fragment_livestream_end);
      tempKeys.put("layout/fragment_mail_confirmed_0", com.ajansnaber.goztepe.R.layout.fragment_mail_confirmed);
      tempKeys.put("layout/fragment_mail_verification_0", com.ajansnaber.goztepe.R.layout.fragment_mail_verification);
      tempKeys.put("layout/fragment_manage_article_0", com.ajansnaber.goztepe.R.layout.fragment_manage_article);
      tempKeys.put("layout/fragment_match_0", com.ajansnaber.goztepe.R.layout.fragment_match);
      tempKeys.put("layout/fragment_match_events_0", com.ajansnaber.goztepe.R.layout.fragment_match_events);
      tempKeys.put("layout/fragment_match_lineups_0", com.ajansnaber.goztepe.R.layout.fragment_match_lineups);
      tempKeys.put("layout/fragment_match_odds_0", com.ajansnaber.goztepe.R.layout.fragment_match_odds);
      tempKeys.put("layout/fragment_match_stats_0", com.ajansnaber.goztepe.R.layout.fragment_match_stats);
      tempKeys.put("layout/fragment_match_tags_0", com.ajansnaber.goztepe.R.layout.fragment_match_tags);
      tempKeys.put("layout/fragment_match_web_0", com.ajansnaber.goztepe.R.layout.fragment_match_web);
      tempKeys.put("layout/fragment_notifications_settings_0", com.ajansnaber.goztepe.R.layout.fragment_notifications_settings);
      tempKeys.put("layout/fragment_onboarding_v2_card_video_rendering_0", com.ajansnaber.goztepe.R.layout.fragment_onboarding_v2_card_video_rendering);
      tempKeys.put("layout/fragment_onboarding_v2_check_premium_0", com.ajansnaber.goztepe.R.layout.fragment_onboarding_v2_check_premium);
      tempKeys.put("layout/fragment_phone_error_0", com.ajansnaber.goztepe.R.layout.fragment_phone_error);
      // The eight player_profile keys that start here include a layout name that is a prefix of
      // the others, for example fragment_player_profile and fragment_player_profile_attack.
      // Because the whole key must be equal, suffix included, a tag for the shorter name never
      // matches an entry for a longer one, and each of the eight tags resolves only to its own
      // constant.
      tempKeys.put("layout/fragment_player_profile_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile);
      tempKeys.put("layout/fragment_player_profile_attack_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_attack);
      tempKeys.put("layout/fragment_player_profile_clean_sheet_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_clean_sheet);
      tempKeys.put("layout/fragment_player_profile_defence_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_defence);
      tempKeys.put("layout/fragment_player_profile_discipline_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_discipline);
      tempKeys.put("layout/fragment_player_profile_distribution_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_distribution);
      tempKeys.put("layout/fragment_player_profile_general_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_general);
      tempKeys.put("layout/fragment_player_profile_save_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_save);
      tempKeys.put("layout/fragment_player_tags_0", com.ajansnaber.goztepe.R.layout.fragment_player_tags);
      tempKeys.put("layout/fragment_post_premium_0", com.ajansnaber.goztepe.R.layout.fragment_post_premium);
      tempKeys.put("layout/fragment_predict_score_0", com.ajansnaber.goztepe.R.layout.fragment_predict_score);
      tempKeys.put("layout/fragment_predict_score_friend_0", com.ajansnaber.goztepe.R.layout.fragment_predict_score_friend);
      tempKeys.put("layout/fragment_premium_details_0", com.ajansnaber.goztepe.R.layout.fragment_premium_details);
      tempKeys.put("layout/fragment_profile_new_0", com.ajansnaber.goztepe.R.layout.fragment_profile_new);
      tempKeys.put("layout/fragment_purchased_gifts_list_0", com.ajansnaber.goztepe.R.layout.fragment_purchased_gifts_list);
      // A new layout is registered by adding one more put with its tag string and R.layout
      // constant. The map accepts entries beyond the 391 it was sized for: after the single
      // doubling its threshold is 768 entries, so with 1024 slots the table would grow again only
      // once the count passed 768.
      tempKeys.put("layout/fragment_quiz_content_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_content);
      tempKeys.put("layout/fragment_quiz_no_images_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_no_images);
      tempKeys.put("layout/fragment_quiz_one_image_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_one_image);
      tempKeys.put("layout/fragment_quiz_result_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_result);
      tempKeys.put("layout/fragment_quiz_rules_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_rules);
      tempKeys.put("layout/fragment_quiz_true_false_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_true_false);
      tempKeys.put("layout/fragment_quiz_two_images_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_two_images);
      tempKeys.put("layout/fragment_register_0", com.ajansnaber.goztepe.R.layout.fragment_register);
      tempKeys.put("layout/fragment_remote_resourse_0", com.ajansnaber.goztepe.R.layout.fragment_remote_resourse);
      tempKeys.put("layout/fragment_s11_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.fragment_s11_how_to_earn_points);
      tempKeys.put("layout/fragment_score_predictor_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.fragment_score_predictor_how_to_earn_points);
      tempKeys.put("layout/fragment_season_leaderboards_0", com.ajansnaber.goztepe.R.layout.fragment_season_leaderboards);
      tempKeys.put("layout/fragment_series_list_0", com.ajansnaber.goztepe.R.layout.fragment_series_list);
      tempKeys.put("layout/fragment_settings_0", com.ajansnaber.goztepe.R.layout.fragment_settings);
      tempKeys.put("layout/fragment_sfc_shop_0", com.ajansnaber.goztepe.R.layout.fragment_sfc_shop);
      tempKeys.put("layout/fragment_shop_add_address_0", com.ajansnaber.goztepe.R.layout.fragment_shop_add_address);
      tempKeys.put("layout/fragment_shop_city_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_city_picker);
      tempKeys.put("layout/fragment_shop_country_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_country_picker);
      tempKeys.put("layout/fragment_shop_district_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_district_picker);
      tempKeys.put("layout/fragment_shop_item_details_0", com.ajansnaber.goztepe.R.layout.fragment_shop_item_details);
      // Every value stored is a boxed int and none is null. A null from get therefore means only
      // that the tag is absent, so a single get both tests membership and fetches the constant,
      // with no separate containsKey call.
      tempKeys.put("layout/fragment_shop_login_0", com.ajansnaber.goztepe.R.layout.fragment_shop_login);
      tempKeys.put("layout/fragment_shop_pick_address_0", com.ajansnaber.goztepe.R.layout.fragment_shop_pick_address);
      tempKeys.put("layout/fragment_shop_web_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web);
      tempKeys.put("layout/fragment_shop_web_holder_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web_holder);
      tempKeys.put("layout/fragment_shop_web_view_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web_view);
      tempKeys.put("layout/fragment_single_series_0", com.ajansnaber.goztepe.R.layout.fragment_single_series);
      tempKeys.put("layout/fragment_single_story_0", com.ajansnaber.goztepe.R.layout.fragment_single_story);
      tempKeys.put("layout/fragment_social_0", com.ajansnaber.goztepe.R.layout.fragment_social);
      tempKeys.put("layout/fragment_social_page_0", com.ajansnaber.goztepe.R.layout.fragment_social_page);
      tempKeys.put("layout/fragment_squad_0", com.ajansnaber.goztepe.R.layout.fragment_squad);
      // tempKeys is public and mutable, so a put or remove from any class after initialization
      // changes what every later caller gets. For example, removing this key would make get for
      // "layout/fragment_standard_shop_0" return null from then on, and putting a different
      // Integer under it would redirect the tag to that value.
      tempKeys.put("layout/fragment_standard_shop_0", com.ajansnaber.goztepe.R.layout.fragment_standard_shop);
      tempKeys.put("layout/fragment_starting_11_0", com.ajansnaber.goztepe.R.layout.fragment_starting_11);
      tempKeys.put("layout/fragment_stories_0", com.ajansnaber.goztepe.R.layout.fragment_stories);
      tempKeys.put("layout/fragment_stories_list_0", com.ajansnaber.goztepe.R.layout.fragment_stories_list);
      tempKeys.put("layout/fragment_story_collection_0", com.ajansnaber.goztepe.R.layout.fragment_story_collection);
      tempKeys.put("layout/fragment_stream_amg_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_stream_amg_video_details);
      tempKeys.put("layout/fragment_string_tags_0", com.ajansnaber.goztepe.R.layout.fragment_string_tags);
      tempKeys.put("layout/fragment_subscription_gift_received_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_gift_received);
      tempKeys.put("layout/fragment_subscription_gift_success_purchase_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_gift_success_purchase);
      tempKeys.put("layout/fragment_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_shelf);
      tempKeys.put("layout/fragment_supporters_comments_0", com.ajansnaber.goztepe.R.layout.fragment_supporters_comments);
      tempKeys.put("layout/fragment_tables_0", com.ajansnaber.goztepe.R.layout.fragment_tables);
      tempKeys.put("layout/fragment_team_container_0", com.ajansnaber.goztepe.R.layout.fragment_team_container);
      tempKeys.put("layout/fragment_teams_0", com.ajansnaber.goztepe.R.layout.fragment_teams);
      tempKeys.put("layout/fragment_ticket_details_0", com.ajansnaber.goztepe.R.layout.fragment_ticket_details);
      tempKeys.put("layout/fragment_topic_details_0", com.ajansnaber.goztepe.R.layout.fragment_topic_details);
      tempKeys.put("layout/fragment_topic_details_new_0", com.ajansnaber.goztepe.R.layout.fragment_topic_details_new);
      tempKeys.put("layout/fragment_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_video_details);
      tempKeys.put("layout/fragment_volleyball_0", com.ajansnaber.goztepe.R.layout.fragment_volleyball);
      tempKeys.put("layout/fragment_voucher_0", com.ajansnaber.goztepe.R.layout.fragment_voucher);
      tempKeys.put("layout/fragment_youtube_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_youtube_video_details);
      tempKeys.put("layout/gift_card_big_0", com.ajansnaber.goztepe.R.layout.gift_card_big);
      tempKeys.put("layout/gift_card_small_0", com.ajansnaber.goztepe.R.layout.gift_card_small);
      // The twelve include_ keys starting here each map to their own constant and have no
      // directory-qualified twin, so twelve keys yield twelve resource IDs. In the whole map only
      // five keys use a qualified directory, layout-land or layout-land-xxxhdpi; all the others
      // sit under plain layout/.
      tempKeys.put("layout/include_counters_container_0", com.ajansnaber.goztepe.R.layout.include_counters_container);
      tempKeys.put("layout/include_profile_card_club_logo_0", com.ajansnaber.goztepe.R.layout.include_profile_card_club_logo);
      tempKeys.put("layout/include_profile_collect_id_0", com.ajansnaber.goztepe.R.layout.include_profile_collect_id);
      tempKeys.put("layout/include_profile_connect_gss_0", com.ajansnaber.goztepe.R.layout.include_profile_connect_gss);
      tempKeys.put("layout/include_profile_enable_notifications_card_0", com.ajansnaber.goztepe.R.layout.include_profile_enable_notifications_card);
      tempKeys.put("layout/include_profile_invite_friend_0", com.ajansnaber.goztepe.R.layout.include_profile_invite_friend);
      tempKeys.put("layout/include_profile_open_shop_0", com.ajansnaber.goztepe.R.layout.include_profile_open_shop);
      tempKeys.put("layout/include_profile_subscription_0", com.ajansnaber.goztepe.R.layout.include_profile_subscription);
      tempKeys.put("layout/include_profile_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.include_profile_subscription_shelf);
      tempKeys.put("layout/include_profile_wardrobe_0", com.ajansnaber.goztepe.R.layout.include_profile_wardrobe);
      tempKeys.put("layout/include_shop_premium_banner_0", com.ajansnaber.goztepe.R.layout.include_shop_premium_banner);
      tempKeys.put("layout/include_toolbar_teams_0", com.ajansnaber.goztepe.R.layout.include_toolbar_teams);
      // The item_ keys run from here through item_video_card, 124 keys in all. Two resources,
      // item_table_entry and item_table_header, each appear under three directories, so the group
      // holds 120 distinct resource constants. That is the largest single group in the map.
      tempKeys.put("layout/item_article_0", com.ajansnaber.goztepe.R.layout.item_article);
      tempKeys.put("layout/item_attach_keyboard_0", com.ajansnaber.goztepe.R.layout.item_attach_keyboard);
      tempKeys.put("layout/item_attachment_0", com.ajansnaber.goztepe.R.layout.item_attachment);
      tempKeys.put("layout/item_banner_0", com.ajansnaber.goztepe.R.layout.item_banner);
      tempKeys.put("layout/item_basketball_table_0", com.ajansnaber.goztepe.R.layout.item_basketball_table);
      tempKeys.put("layout/item_basketball_table_entry_0", com.ajansnaber.goztepe.R.layout.item_basketball_table_entry);
      tempKeys.put("layout/item_basketball_table_flat_0", com.ajansnaber.goztepe.R.layout.item_basketball_table_flat);
      tempKeys.put("layout/item_cashless_transaction_0", com.ajansnaber.goztepe.R.layout.item_cashless_transaction);
      tempKeys.put("layout/item_chat_0", com.ajansnaber.goztepe.R.layout.item_chat);
      tempKeys.put("layout/item_checkin_option_0", com.ajansnaber.goztepe.R.layout.item_checkin_option);
      tempKeys.put("layout/item_coach_0", com.ajansnaber.goztepe.R.layout.item_coach);
      tempKeys.put("layout/item_coach_view_0", com.ajansnaber.goztepe.R.layout.item_coach_view);
      tempKeys.put("layout/item_coaches_0", com.ajansnaber.goztepe.R.layout.item_coaches);
      tempKeys.put("layout/item_collect_id_product_history_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history);
      tempKeys.put("layout/item_collect_id_product_history_image_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history_image);
      tempKeys.put("layout/item_collect_id_product_history_video_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history_video);
      tempKeys.put("layout/item_comment_0", com.ajansnaber.goztepe.R.layout.item_comment);
      tempKeys.put("layout/item_comment_new_0", com.ajansnaber.goztepe.R.layout.item_comment_new);
      tempKeys.put("layout/item_delivery_method_0", com.ajansnaber.goztepe.R.layout.item_delivery_method);
      tempKeys.put("layout/item_dialog_list_0", com.ajansnaber.goztepe.R.layout.item_dialog_list);
      tempKeys.put("layout/item_empty_cart_placeholder_0", com.ajansnaber.goztepe.R.layout.item_empty_cart_placeholder);
      tempKeys.put("layout/item_extra_0", com.ajansnaber.goztepe.R.layout.item_extra);
      tempKeys.put("layout/item_favorite_player_message_0", com.ajansnaber.goztepe.R.layout.item_favorite_player_message);
      tempKeys.put("layout/item_fixture_card_0", com.ajansnaber.goztepe.R.layout.item_fixture_card);
      tempKeys.put("layout/item_fixture_card_title_0", com.ajansnaber.goztepe.R.layout.item_fixture_card_title);
      tempKeys.put("layout/item_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_gam_banner);
      tempKeys.put("layout/item_gift_card_0", com.ajansnaber.goztepe.R.layout.item_gift_card);
      tempKeys.put("layout/item_image_0", com.ajansnaber.goztepe.R.layout.item_image);
      tempKeys.put("layout/item_list_banner_0", com.ajansnaber.goztepe.R.layout.item_list_banner);
      tempKeys.put("layout/item_list_button_0", com.ajansnaber.goztepe.R.layout.item_list_button);
      tempKeys.put("layout/item_list_label_0", com.ajansnaber.goztepe.R.layout.item_list_label);
      tempKeys.put("layout/item_locking_category_tab_0", com.ajansnaber.goztepe.R.layout.item_locking_category_tab);
      tempKeys.put("layout/item_man_of_the_match_0", com.ajansnaber.goztepe.R.layout.item_man_of_the_match);
      tempKeys.put("layout/item_man_of_the_match_question_0", com.ajansnaber.goztepe.R.layout.item_man_of_the_match_question);
      tempKeys.put("layout/item_manage_article_image_0", com.ajansnaber.goztepe.R.layout.item_manage_article_image);
      tempKeys.put("layout/item_match_add_time_0", com.ajansnaber.goztepe.R.layout.item_match_add_time);
      tempKeys.put("layout/item_match_cards_0", com.ajansnaber.goztepe.R.layout.item_match_cards);
      tempKeys.put("layout/item_match_goal_0", com.ajansnaber.goztepe.R.layout.item_match_goal);
      tempKeys.put("layout/item_match_half_time_0", com.ajansnaber.goztepe.R.layout.item_match_half_time);
      tempKeys.put("layout/item_match_injure_0", com.ajansnaber.goztepe.R.layout.item_match_injure);
      tempKeys.put("layout/item_match_lineup_substitution_away_0", com.ajansnaber.goztepe.R.layout.item_match_lineup_substitution_away);
      tempKeys.put("layout/item_match_lineup_substitution_home_0", com.ajansnaber.goztepe.R.layout.item_match_lineup_substitution_home);
      tempKeys.put("layout/item_match_penalty_shootout_0", com.ajansnaber.goztepe.R.layout.item_match_penalty_shootout);
      tempKeys.put("layout/item_match_preview_goal_0", com.ajansnaber.goztepe.R.layout.item_match_preview_goal);
      tempKeys.put("layout/item_match_preview_half_time_0", com.ajansnaber.goztepe.R.layout.item_match_preview_half_time);
      tempKeys.put("layout/item_match_preview_penalty_shootout_0", com.ajansnaber.goztepe.R.layout.item_match_preview_penalty_shootout);
      tempKeys.put("layout/item_match_preview_red_card_0", com.ajansnaber.goztepe.R.layout.item_match_preview_red_card);
      tempKeys.put("layout/item_match_result_0", com.ajansnaber.goztepe.R.layout.item_match_result);
      tempKeys.put("layout/item_match_result_pre_match_section_0", com.ajansnaber.goztepe.R.layout.item_match_result_pre_match_section);
      tempKeys.put("layout/item_match_start_end_0", com.ajansnaber.goztepe.R.layout.item_match_start_end);
      tempKeys.put("layout/item_match_stats_0", com.ajansnaber.goztepe.R.layout.item_match_stats);
      tempKeys.put("layout/item_match_substitution_0", com.ajansnaber.goztepe.R.layout.item_match_substitution);
      tempKeys.put("layout/item_notification_channels_0", com.ajansnaber.goztepe.R.layout.item_notification_channels);
      tempKeys.put("layout/item_payment_method_0", com.ajansnaber.goztepe.R.layout.item_payment_method);
      tempKeys.put("layout/item_pinned_match_0", com.ajansnaber.goztepe.R.layout.item_pinned_match);
      // item_player_selector, item_player_view and item_players share a stem but are three
      // independent keys mapped to three constants. The map does no stemming or partial matching,
      // so a tag resolves only when it spells one of them in full.
      tempKeys.put("layout/item_player_selector_0", com.ajansnaber.goztepe.R.layout.item_player_selector);
      tempKeys.put("layout/item_player_view_0", com.ajansnaber.goztepe.R.layout.item_player_view);
      tempKeys.put("layout/item_players_0", com.ajansnaber.goztepe.R.layout.item_players);
      tempKeys.put("layout/item_poll_0", com.ajansnaber.goztepe.R.layout.item_poll);
      tempKeys.put("layout/item_poll_question_0", com.ajansnaber.goztepe.R.layout.item_poll_question);
      tempKeys.put("layout/item_premium_slider_profile_0", com.ajansnaber.goztepe.R.layout.item_premium_slider_profile);
      tempKeys.put("layout/item_product_image_0", com.ajansnaber.goztepe.R.layout.item_product_image);
      tempKeys.put("layout/item_profile_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_banner);
      tempKeys.put("layout/item_profile_collect_id_0", com.ajansnaber.goztepe.R.layout.item_profile_collect_id);
      tempKeys.put("layout/item_profile_forza_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_forza_gam_banner);
      tempKeys.put("layout/item_profile_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_gam_banner);
      tempKeys.put("layout/item_profile_invite_friends_0", com.ajansnaber.goztepe.R.layout.item_profile_invite_friends);
      tempKeys.put("layout/item_profile_loyalty_cards_0", com.ajansnaber.goztepe.R.layout.item_profile_loyalty_cards);
      tempKeys.put("layout/item_profile_notifications_0", com.ajansnaber.goztepe.R.layout.item_profile_notifications);
      tempKeys.put("layout/item_profile_s11_your_points_0", com.ajansnaber.goztepe.R.layout.item_profile_s11_your_points);
      tempKeys.put("layout/item_profile_score_predictor_your_points_0", com.ajansnaber.goztepe.R.layout.item_profile_score_predictor_your_points);
      tempKeys.put("layout/item_profile_standard_cashless_0", com.ajansnaber.goztepe.R.layout.item_profile_standard_cashless);
      tempKeys.put("layout/item_profile_subscription_0", com.ajansnaber.goztepe.R.layout.item_profile_subscription);
      tempKeys.put("layout/item_profile_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.item_profile_subscription_shelf);
      tempKeys.put("layout/item_profile_tickets_0", com.ajansnaber.goztepe.R.layout.item_profile_tickets);
      tempKeys.put("layout/item_profile_vouchers_0", com.ajansnaber.goztepe.R.layout.item_profile_vouchers);
      tempKeys.put("layout/item_profile_wardrobe_0", com.ajansnaber.goztepe.R.layout.item_profile_wardrobe);
      tempKeys.put("layout/item_purchased_gift_0", com.ajansnaber.goztepe.R.layout.item_purchased_gift);
      // item_remote_resouce and the next key, item_remote_resource, differ by one letter and are
      // two separate entries mapped to two separate R.layout constants. A lookup returns the
      // constant for whichever spelling the tag uses, and neither spelling falls back to the
      // other.
      tempKeys.put("layout/item_remote_resouce_0", com.ajansnaber.goztepe.R.layout.item_remote_resouce);
      tempKeys.put("layout/item_remote_resource_0", com.ajansnaber.goztepe.R.layout.item_remote_resource);
      tempKeys.put("layout/item_s11_formation_0", com.ajansnaber.goztepe.R.layout.item_s11_formation);
      tempKeys.put("layout/item_s11_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.item_s11_how_to_earn_points);
      tempKeys.put("layout/item_s11_leaderboard_participant_0", com.ajansnaber.goztepe.R.layout.item_s11_leaderboard_participant);
      tempKeys.put("layout/item_s11_player_0", com.ajansnaber.goztepe.R.layout.item_s11_player);
      tempKeys.put("layout/item_s11_player_holder_0", com.ajansnaber.goztepe.R.layout.item_s11_player_holder);
      tempKeys.put("layout/item_s11_season_leaderboard_selector_0", com.ajansnaber.goztepe.R.layout.item_s11_season_leaderboard_selector);
      tempKeys.put("layout/item_scanned_collectid_image_0", com.ajansnaber.goztepe.R.layout.item_scanned_collectid_image);
      tempKeys.put("layout/item_setting_0", com.ajansnaber.goztepe.R.layout.item_setting);
      tempKeys.put("layout/item_setting_oauth_provider_0", com.ajansnaber.goztepe.R.layout.item_setting_oauth_provider);
      tempKeys.put("layout/item_shop_address_selector_0", com.ajansnaber.goztepe.R.layout.item_shop_address_selector);
      tempKeys.put("layout/item_shop_empty_addresses_placeholder_0", com.ajansnaber.goztepe.R.layout.item_shop_empty_addresses_placeholder);
      tempKeys.put("layout/item_shop_filter_0", com.ajansnaber.goztepe.R.layout.item_shop_filter);
      tempKeys.put("layout/item_shop_toolbar_0", com.ajansnaber.goztepe.R.layout.item_shop_toolbar);
      tempKeys.put("layout/item_shop_web_button_0", com.ajansnaber.goztepe.R.layout.item_shop_web_button);
      tempKeys.put("layout/item_social_auth_0", com.ajansnaber.goztepe.R.layout.item_social_auth);
      // Each of the 391 entries is a separate map node holding the key's hash, the key, the boxed
      // value and a link for its bucket chain. After the doubling these nodes hang off a 1024-slot
      // table. All of it stays reachable for as long as the IdLookup class is loaded, because
      // tempKeys is a static field.
      tempKeys.put("layout/item_sort_option_0", com.ajansnaber.goztepe.R.layout.item_sort_option);
      tempKeys.put("layout/item_sponsor_shop_0", com.ajansnaber.goztepe.R.layout.item_sponsor_shop);
      tempKeys.put("layout/item_squad_0", com.ajansnaber.goztepe.R.layout.item_squad);
      tempKeys.put("layout/item_squad_number_0", com.ajansnaber.goztepe.R.layout.item_squad_number);
      tempKeys.put("layout/item_squad_player_0", com.ajansnaber.goztepe.R.layout.item_squad_player);
      tempKeys.put("layout/item_squad_player_detail_0", com.ajansnaber.goztepe.R.layout.item_squad_player_detail);
      tempKeys.put("layout/item_squad_player_view_0", com.ajansnaber.goztepe.R.layout.item_squad_player_view);
      tempKeys.put("layout/item_starting11_player_0", com.ajansnaber.goztepe.R.layout.item_starting11_player);
      tempKeys.put("layout/item_starting_11_0", com.ajansnaber.goztepe.R.layout.item_starting_11);
      tempKeys.put("layout/item_story_collection_0", com.ajansnaber.goztepe.R.layout.item_story_collection);
      tempKeys.put("layout/item_subcategory_horizontal_0", com.ajansnaber.goztepe.R.layout.item_subcategory_horizontal);
      tempKeys.put("layout/item_subscription_0", com.ajansnaber.goztepe.R.layout.item_subscription);
      tempKeys.put("layout/item_subscription_benefit_0", com.ajansnaber.goztepe.R.layout.item_subscription_benefit);
      tempKeys.put("layout/item_subscription_pager_app_bar_0", com.ajansnaber.goztepe.R.layout.item_subscription_pager_app_bar);
      tempKeys.put("layout/item_subscription_pager_title_0", com.ajansnaber.goztepe.R.layout.item_subscription_pager_title);
      tempKeys.put("layout/item_subscription_premium_card_0", com.ajansnaber.goztepe.R.layout.item_subscription_premium_card);
      tempKeys.put("layout/item_table_0", com.ajansnaber.goztepe.R.layout.item_table);
      // Three keys, under layout-land-xxxhdpi, layout and layout-land, all map to
      // R.layout.item_table_entry. The directory part of a key is matched as plain text and the
      // map does not parse qualifiers. A tag under some other qualified directory, such as
      // layout-land-xxhdpi, therefore finds no entry even though the layout name matches.
      tempKeys.put("layout-land-xxxhdpi/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      tempKeys.put("layout/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      tempKeys.put("layout-land/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      tempKeys.put("layout/item_table_flat_0", com.ajansnaber.goztepe.R.layout.item_table_flat);
      // item_table_header follows the same three-directory pattern as item_table_entry above. The
      // order of puts within the trio does not matter, because the keys are distinct and the map
      // keeps no insertion order. Deleting one of the three leaves the tags for the other two
      // directories resolving.
      tempKeys.put("layout-land-xxxhdpi/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      tempKeys.put("layout/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      tempKeys.put("layout-land/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      tempKeys.put("layout/item_teamtab_api_variant_0", com.ajansnaber.goztepe.R.layout.item_teamtab_api_variant);
      tempKeys.put("layout/item_ticket_0", com.ajansnaber.goztepe.R.layout.item_ticket);
      tempKeys.put("layout/item_topic_card_0", com.ajansnaber.goztepe.R.layout.item_topic_card);
      tempKeys.put("layout/item_topic_card_new_0", com.ajansnaber.goztepe.R.layout.item_topic_card_new);
      tempKeys.put("layout/item_video_card_0", com.ajansnaber.goztepe.R.layout.item_video_card);
      tempKeys.put("layout/jersey_inscription_customize_view_0", com.ajansnaber.goztepe.R.layout.jersey_inscription_customize_view);
      // In the 32 layout_ keys that follow, layout_ is part of the layout name, not a directory.
      // Each key still begins with the layout/ directory, which gives keys such as
      // "layout/layout_topic_0" in which the word layout appears twice, and a tag must repeat it
      // the same way to match.
      tempKeys.put("layout/layout_alert_dialog_0", com.ajansnaber.goztepe.R.layout.layout_alert_dialog);
      tempKeys.put("layout/layout_article_header_0", com.ajansnaber.goztepe.R.layout.layout_article_header);
      tempKeys.put("layout/layout_barcode_card_0", com.ajansnaber.goztepe.R.layout.layout_barcode_card);
      tempKeys.put("layout/layout_carousel_list_0", com.ajansnaber.goztepe.R.layout.layout_carousel_list);
      tempKeys.put("layout/layout_cashless_add_new_card_0", com.ajansnaber.goztepe.R.layout.layout_cashless_add_new_card);
      tempKeys.put("layout/layout_cashless_card_0", com.ajansnaber.goztepe.R.layout.layout_cashless_card);
      tempKeys.put("layout/layout_cashless_latest_transactions_0", com.ajansnaber.goztepe.R.layout.layout_cashless_latest_transactions);
      tempKeys.put("layout/layout_cashless_my_balance_0", com.ajansnaber.goztepe.R.layout.layout_cashless_my_balance);
      tempKeys.put("layout/layout_cashless_standard_0", com.ajansnaber.goztepe.R.layout.layout_cashless_standard);
      tempKeys.put("layout/layout_cashless_standard_empty_0", com.ajansnaber.goztepe.R.layout.layout_cashless_standard_empty);
      // The value in each put is the R.layout constant as read when this block runs, stored as an
      // Integer. Later reads return that stored object rather than reading the R field again.
      tempKeys.put("layout/layout_content_buttons_dark_0", com.ajansnaber.goztepe.R.layout.layout_content_buttons_dark);
      tempKeys.put("layout/layout_leaderboards_0", com.ajansnaber.goztepe.R.layout.layout_leaderboards);
      tempKeys.put("layout/layout_lineup_confirmed_state_0", com.ajansnaber.goztepe.R.layout.layout_lineup_confirmed_state);
      tempKeys.put("layout/layout_match_lineups_substitutions_0", com.ajansnaber.goztepe.R.layout.layout_match_lineups_substitutions);
      tempKeys.put("layout/layout_micropayments_player_0", com.ajansnaber.goztepe.R.layout.layout_micropayments_player);
      tempKeys.put("layout/layout_month_year_picker_0", com.ajansnaber.goztepe.R.layout.layout_month_year_picker);
      tempKeys.put("layout/layout_s11_leaderboard_empty_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_empty);
      tempKeys.put("layout/layout_s11_leaderboard_leader_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_leader);
      tempKeys.put("layout/layout_s11_leaderboard_you_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_you);
      tempKeys.put("layout/layout_s11_lineup_state_0", com.ajansnaber.goztepe.R.layout.layout_s11_lineup_state);
      tempKeys.put("layout/layout_s11_season_leaderboard_selector_0", com.ajansnaber.goztepe.R.layout.layout_s11_season_leaderboard_selector);
      tempKeys.put("layout/layout_s11_your_lineup_result_0", com.ajansnaber.goztepe.R.layout.layout_s11_your_lineup_result);
      tempKeys.put("layout/layout_score_predictor_0", com.ajansnaber.goztepe.R.layout.layout_score_predictor);
      tempKeys.put("layout/layout_send_comment_0", com.ajansnaber.goztepe.R.layout.layout_send_comment);
      tempKeys.put("layout/layout_series_list_0", com.ajansnaber.goztepe.R.layout.layout_series_list);
      tempKeys.put("layout/layout_ticket_full_0", com.ajansnaber.goztepe.R.layout.layout_ticket_full);
      tempKeys.put("layout/layout_ticket_header_match_0", com.ajansnaber.goztepe.R.layout.layout_ticket_header_match);
      tempKeys.put("layout/layout_ticket_header_season_0", com.ajansnaber.goztepe.R.layout.layout_ticket_header_season);
      tempKeys.put("layout/layout_ticket_info_item_0", com.ajansnaber.goztepe.R.layout.layout_ticket_info_item);
      tempKeys.put("layout/layout_topic_0", com.ajansnaber.goztepe.R.layout.layout_topic);
      tempKeys.put("layout/layout_voucher_alphanumeric_0", com.ajansnaber.goztepe.R.layout.layout_voucher_alphanumeric);
      tempKeys.put("layout/layout_voucher_qr_0", com.ajansnaber.goztepe.R.layout.layout_voucher_qr);
      tempKeys.put("layout/listitem_carousel_0", com.ajansnaber.goztepe.R.layout.listitem_carousel);
      tempKeys.put("layout/listitem_cashless_standard_small_0", com.ajansnaber.goztepe.R.layout.listitem_cashless_standard_small);
      tempKeys.put("layout/listitem_quiz_0", com.ajansnaber.goztepe.R.layout.listitem_quiz);
      tempKeys.put("layout/listitem_quiz_answer_0", com.ajansnaber.goztepe.R.layout.listitem_quiz_answer);
      tempKeys.put("layout/listitem_quiz_answered_0", com.ajansnaber.goztepe.R.layout.listitem_quiz_answered);
      tempKeys.put("layout/nfc_dialog_0", com.ajansnaber.goztepe.R.layout.nfc_dialog);
      tempKeys.put("layout/nfc_scan_fragment_0", com.ajansnaber.goztepe.R.layout.nfc_scan_fragment);
      // The 27 onboarding keys from here on, one plain onboarding_profile_card and 26 with the
      // onboarding_v2 prefix, each map to a distinct constant. onboarding_profile_card and
      // onboarding_v2_profile_card are separate keys with separate values, and the profile_card
      // key further below is a third one.
      tempKeys.put("layout/onboarding_profile_card_0", com.ajansnaber.goztepe.R.layout.onboarding_profile_card);
      tempKeys.put("layout/onboarding_v2_answers_input_name_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_name);
      tempKeys.put("layout/onboarding_v2_answers_input_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_password);
      tempKeys.put("layout/onboarding_v2_answers_input_phone_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_phone);
      tempKeys.put("layout/onboarding_v2_answers_input_text_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_text);
      tempKeys.put("layout/onboarding_v2_answers_select_birthday_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_birthday);
      tempKeys.put("layout/onboarding_v2_answers_select_jersey_gender_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_jersey_gender);
      tempKeys.put("layout/onboarding_v2_answers_select_player_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_player);
      tempKeys.put("layout/onboarding_v2_answers_user_agreement_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_user_agreement);
      tempKeys.put("layout/onboarding_v2_answers_welcome_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_welcome);
      tempKeys.put("layout/onboarding_v2_email_forgot_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_forgot_password);
      // onboarding_v2_email_login and the following onboarding_v2_email_login_already_registered
      // show the prefix rule again. A tag for the shorter name, with its _0 suffix, equals only
      // this key, so the two never resolve to each other's constant.
      tempKeys.put("layout/onboarding_v2_email_login_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_login);
      tempKeys.put("layout/onboarding_v2_email_login_already_registered_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_login_already_registered);
      tempKeys.put("layout/onboarding_v2_email_set_new_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_set_new_password);
      tempKeys.put("layout/onboarding_v2_email_verification_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_verification);
      tempKeys.put("layout/onboarding_v2_item_answer_welcome_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_answer_welcome);
      tempKeys.put("layout/onboarding_v2_item_header_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_header);
      tempKeys.put("layout/onboarding_v2_item_opponent_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_opponent_message);
      tempKeys.put("layout/onboarding_v2_item_own_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_own_message);
      tempKeys.put("layout/onboarding_v2_item_post_onboarding_opponent_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_post_onboarding_opponent_message);
      tempKeys.put("layout/onboarding_v2_item_post_onboarding_service_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_post_onboarding_service_message);
      tempKeys.put("layout/onboarding_v2_item_service_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_service_message);
      tempKeys.put("layout/onboarding_v2_item_service_timer_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_service_timer);
      tempKeys.put("layout/onboarding_v2_item_user_agreement_answer_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_user_agreement_answer);
      tempKeys.put("layout/onboarding_v2_login_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_login);
      tempKeys.put("layout/onboarding_v2_profile_card_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_profile_card);
      tempKeys.put("layout/onboarding_v2_social_auth_choices_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_social_auth_choices);
      tempKeys.put("layout/profile_card_0", com.ajansnaber.goztepe.R.layout.profile_card);
      tempKeys.put("layout/select_player_fragment_0", com.ajansnaber.goztepe.R.layout.select_player_fragment);
      // The 21 shop_ keys that begin here each have a single directory and a single constant. The
      // shop_item_product_in_ variants for cart, profile and wardrobe are three independent
      // entries despite their shared stem.
      tempKeys.put("layout/shop_error_purchase_fragment_0", com.ajansnaber.goztepe.R.layout.shop_error_purchase_fragment);
      tempKeys.put("layout/shop_fragment_0", com.ajansnaber.goztepe.R.layout.shop_fragment);
      tempKeys.put("layout/shop_fragment_cart_0", com.ajansnaber.goztepe.R.layout.shop_fragment_cart);
      tempKeys.put("layout/shop_fragment_my_wardrobe_0", com.ajansnaber.goztepe.R.layout.shop_fragment_my_wardrobe);
      tempKeys.put("layout/shop_item_billing_address_0", com.ajansnaber.goztepe.R.layout.shop_item_billing_address);
      tempKeys.put("layout/shop_item_customization_sticker_0", com.ajansnaber.goztepe.R.layout.shop_item_customization_sticker);
      tempKeys.put("layout/shop_item_delivery_address_0", com.ajansnaber.goztepe.R.layout.shop_item_delivery_address);
      tempKeys.put("layout/shop_item_delivery_method_0", com.ajansnaber.goztepe.R.layout.shop_item_delivery_method);
      tempKeys.put("layout/shop_item_payment_method_0", com.ajansnaber.goztepe.R.layout.shop_item_payment_method);
      tempKeys.put("layout/shop_item_product_card_0", com.ajansnaber.goztepe.R.layout.shop_item_product_card);
      tempKeys.put("layout/shop_item_product_in_cart_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_cart);
      tempKeys.put("layout/shop_item_product_in_profile_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_profile);
      tempKeys.put("layout/shop_item_product_in_wardrobe_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_wardrobe);
      tempKeys.put("layout/shop_item_total_0", com.ajansnaber.goztepe.R.layout.shop_item_total);
      tempKeys.put("layout/shop_jersey_customization_0", com.ajansnaber.goztepe.R.layout.shop_jersey_customization);
      tempKeys.put("layout/shop_jersey_customization_approved_card_0", com.ajansnaber.goztepe.R.layout.shop_jersey_customization_approved_card);
      tempKeys.put("layout/shop_layout_top_sheet_gender_filter_0", com.ajansnaber.goztepe.R.layout.shop_layout_top_sheet_gender_filter);
      tempKeys.put("layout/shop_login_message_0", com.ajansnaber.goztepe.R.layout.shop_login_message);
      tempKeys.put("layout/shop_premium_only_banner_0", com.ajansnaber.goztepe.R.layout.shop_premium_only_banner);
      tempKeys.put("layout/shop_premium_only_placeholder_0", com.ajansnaber.goztepe.R.layout.shop_premium_only_placeholder);
      tempKeys.put("layout/shop_succeed_purchase_fragment_0", com.ajansnaber.goztepe.R.layout.shop_succeed_purchase_fragment);
      tempKeys.put("layout/tab_item_stats_sdk_0", com.ajansnaber.goztepe.R.layout.tab_item_stats_sdk);
      tempKeys.put("layout/tab_item_with_badge_0", com.ajansnaber.goztepe.R.layout.tab_item_with_badge);
      tempKeys.put("layout/ticket_item_in_profile_0", com.ajansnaber.goztepe.R.layout.ticket_item_in_profile);
      // The 25 view_ keys that follow complete the table apart from the final voucher entry.
      // HashMap offers no prefix query, so listing every view_ tag, or every tag in any group,
      // means scanning all entries and testing each key's text.
      tempKeys.put("layout/view_added_product_layout_0", com.ajansnaber.goztepe.R.layout.view_added_product_layout);
      tempKeys.put("layout/view_article_text_0", com.ajansnaber.goztepe.R.layout.view_article_text);
      tempKeys.put("layout/view_cart_floating_layout_0", com.ajansnaber.goztepe.R.layout.view_cart_floating_layout);
      tempKeys.put("layout/view_club_message_0", com.ajansnaber.goztepe.R.layout.view_club_message);
      tempKeys.put("layout/view_commentator_image_0", com.ajansnaber.goztepe.R.layout.view_commentator_image);
      tempKeys.put("layout/view_commentator_message_0", com.ajansnaber.goztepe.R.layout.view_commentator_message);
      tempKeys.put("layout/view_commentator_message_special_0", com.ajansnaber.goztepe.R.layout.view_commentator_message_special);
      tempKeys.put("layout/view_dialog_help_0", com.ajansnaber.goztepe.R.layout.view_dialog_help);
      tempKeys.put("layout/view_dialog_list_0", com.ajansnaber.goztepe.R.layout.view_dialog_list);
      tempKeys.put("layout/view_dialog_more_0", com.ajansnaber.goztepe.R.layout.view_dialog_more);
      tempKeys.put("layout/view_dialog_shop_coupon_0", com.ajansnaber.goztepe.R.layout.view_dialog_shop_coupon);
      tempKeys.put("layout/view_emoji_0", com.ajansnaber.goztepe.R.layout.view_emoji);
      tempKeys.put("layout/view_feed_filter_0", com.ajansnaber.goztepe.R.layout.view_feed_filter);
      tempKeys.put("layout/view_intro_overlay_0", com.ajansnaber.goztepe.R.layout.view_intro_overlay);
      tempKeys.put("layout/view_item_city_0", com.ajansnaber.goztepe.R.layout.view_item_city);
      tempKeys.put("layout/view_item_country_0", com.ajansnaber.goztepe.R.layout.view_item_country);
      tempKeys.put("layout/view_item_country_header_0", com.ajansnaber.goztepe.R.layout.view_item_country_header);
      tempKeys.put("layout/view_item_district_0", com.ajansnaber.goztepe.R.layout.view_item_district);
      tempKeys.put("layout/view_item_shop_picker_header_0", com.ajansnaber.goztepe.R.layout.view_item_shop_picker_header);
      tempKeys.put("layout/view_match_status_0", com.ajansnaber.goztepe.R.layout.view_match_status);
      tempKeys.put("layout/view_premium_overlay_0", com.ajansnaber.goztepe.R.layout.view_premium_overlay);
      tempKeys.put("layout/view_shop_item_country_0", com.ajansnaber.goztepe.R.layout.view_shop_item_country);
      tempKeys.put("layout/view_starting_11_field_0", com.ajansnaber.goztepe.R.layout.view_starting_11_field);
      tempKeys.put("layout/view_state_0", com.ajansnaber.goztepe.R.layout.view_state);
      tempKeys.put("layout/view_table_selector_0", com.ajansnaber.goztepe.R.layout.view_table_selector);
      // This last put brings size() to 391 and ends the static block, after which IdLookup's
      // initialization is complete. If an exception were thrown anywhere while this block runs,
      // the class initialization would fail, and every later access to IdLookup would throw
      // NoClassDefFoundError instead of returning a partly filled map.
      tempKeys.put("layout/voucher_item_in_profile_0", com.ajansnaber.goztepe.R.layout.voucher_item_in_profile);
    }
  }
}
