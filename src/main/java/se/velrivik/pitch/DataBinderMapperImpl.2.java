/*
 * Assigns each of 386 data-binding layout resources a small private integer code and records each
 * pairing in a static SparseIntArray keyed by the R.layout resource id. The codes run from 1 to
 * 386 with no gaps, one per layout, in the same ascending order as the put calls in the static
 * initializer. The table is filled once, when the class is initialized, so right after that it
 * holds every pairing listed here. A lookup takes a layout resource id and yields its code, or the
 * SparseIntArray default of 0 when the id was never put, a value that no code uses.
 */
package se.velrivik.pitch;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

import com.ajansnaber.goztepe.R;

/**
 * Every member shown is static, so the codes and the table exist once per class loader rather than
 * once per instance. They are ready before the first instance exists, because creating an instance
 * first triggers class initialization. The superclass is the androidx.databinding
 * DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 rather than 0 because SparseIntArray.get(int) returns 0 for a key that was
   * never put. With 0 left unused, a result of 0 can only mean the layout id is absent from the
   * table, so any new code must stay nonzero.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Each code is the previous one plus one, and the order follows the layout file names compared
   * character by character by character code. For example, activity_main (1) precedes
   * add_to_cart_bottom_sheet_fragment (2) because 'c' sorts before 'd' at the second letter.
   * Keeping that order means a layout inserted mid-list shifts every later code up by one.
   */
  private static final int LAYOUT_ADDTOCARTBOTTOMSHEETFRAGMENT = 2;

  /**
   * Codes 3 to 5 cover the three bottom_sheet_ layouts. bottom_sheet_quiz_answer comes first
   * because 'q' sorts before 's', and the two s11 names then split on 'd' versus 's'.
   */
  private static final int LAYOUT_BOTTOMSHEETQUIZANSWER = 3;

  private static final int LAYOUT_BOTTOMSHEETS11DREAMTEAM = 4;

  private static final int LAYOUT_BOTTOMSHEETS11SHARED = 5;

  /**
   * The card_series_ pair takes 6 and 7, big before small. Each constant name is built from its
   * layout name by dropping underscores and upper-casing, so card_series_big becomes CARDSERIESBIG
   * after the LAYOUT_ prefix.
   */
  private static final int LAYOUT_CARDSERIESBIG = 6;

  private static final int LAYOUT_CARDSERIESSMALL = 7;

  /**
   * Codes 8 to 10 belong to the collect_id_ layouts, ordered inventory, product, scanned by their
   * first differing letter. Because the constant name is derived from the layout name, the put for
   * each layout can be matched by eye against the constant on the same line in the static block.
   */
  private static final int LAYOUT_COLLECTIDINVENTORYITEM = 8;

  private static final int LAYOUT_COLLECTIDPRODUCTITEM = 9;

  private static final int LAYOUT_COLLECTIDSCANNEDFRAGMENT = 10;

  /**
   * The ten dialog_ layouts take codes 11 through 20. dialog_cashless_card_action and
   * dialog_cashless_card_entry share a long prefix and split only on 'a' versus 'e', which gives
   * them 11 and 12.
   */
  private static final int LAYOUT_DIALOGCASHLESSCARDACTION = 11;

  private static final int LAYOUT_DIALOGCASHLESSCARDENTRY = 12;

  /**
   * dialog_checkin_options (13) sits before dialog_close_quiz (14) because, after the shared
   * dialog_c, 'h' sorts before 'l'.
   */
  private static final int LAYOUT_DIALOGCHECKINOPTIONS = 13;

  private static final int LAYOUT_DIALOGCLOSEQUIZ = 14;

  private static final int LAYOUT_DIALOGINFO = 15;

  /**
   * This pair shows the prefix rule: dialog_onboarding_restart is a full prefix of
   * dialog_onboarding_restart_confirm, and a name that is a prefix of a longer one sorts first, so
   * they get 16 and 17.
   */
  private static final int LAYOUT_DIALOGONBOARDINGRESTART = 16;

  private static final int LAYOUT_DIALOGONBOARDINGRESTARTCONFIRM = 17;

  /**
   * The digit '1' (character code 49) sorts before the letter 'c' (99), so
   * dialog_s11_lineup_confirmed gets 18 and dialog_score_predictor_confirmed gets 19.
   */
  private static final int LAYOUT_DIALOGS11LINEUPCONFIRMED = 18;

  private static final int LAYOUT_DIALOGSCOREPREDICTORCONFIRMED = 19;

  private static final int LAYOUT_DIALOGVIDEOPLAYER = 20;

  /**
   * The fragment_ block spans codes 21 to 133, which is 113 layouts. Its first code follows
   * directly from the last dialog_ code, 20, so the numbering stays gapless across prefix
   * boundaries.
   */
  private static final int LAYOUT_FRAGMENTAARAUSHOP = 21;

  private static final int LAYOUT_FRAGMENTALTERNATIVELOGIN = 22;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 23;

  private static final int LAYOUT_FRAGMENTBASKETBALL = 24;

  private static final int LAYOUT_FRAGMENTBASKETBALLFIXTURESRESULTS = 25;

  private static final int LAYOUT_FRAGMENTBASKETBALLTABLES = 26;

  private static final int LAYOUT_FRAGMENTBSCSHOP = 27;

  private static final int LAYOUT_FRAGMENTCASHLESSCARDS = 28;

  /**
   * fragment_chat (29) precedes fragment_chats_list (30) by the prefix rule: where fragment_chat
   * ends, the longer name still has characters left, so it sorts after.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 29;

  private static final int LAYOUT_FRAGMENTCHATSLIST = 30;

  private static final int LAYOUT_FRAGMENTCLUBCOMMENTS = 31;

  private static final int LAYOUT_FRAGMENTCOLLECTIDIMAGEDETAILS = 32;

  private static final int LAYOUT_FRAGMENTCOLLECTIDPRODUCTABOUT = 33;

  private static final int LAYOUT_FRAGMENTCOLLECTIDPRODUCTHISTORY = 34;

  private static final int LAYOUT_FRAGMENTCOLLECTIDVIDEODETAILS = 35;

  /**
   * fragment_connect_social_login (36) follows the four fragment_collect_id_ codes 32 to 35
   * because, in the word after fragment_, 'l' sorts before 'n' at the third letter.
   */
  private static final int LAYOUT_FRAGMENTCONNECTSOCIALLOGIN = 36;

  private static final int LAYOUT_FRAGMENTCOUNTRYPICKER = 37;

  private static final int LAYOUT_FRAGMENTCREATEPIN = 38;

  private static final int LAYOUT_FRAGMENTCREATETOPIC = 39;

  private static final int LAYOUT_FRAGMENTDISCUSS = 40;

  /**
   * fragment_discuss (40), fragment_discuss_page (41) and fragment_discuss_paged (42) form a chain
   * in which each name is a prefix of the next, so each takes the next code in turn.
   */
  private static final int LAYOUT_FRAGMENTDISCUSSPAGE = 41;

  private static final int LAYOUT_FRAGMENTDISCUSSPAGED = 42;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 43;

  private static final int LAYOUT_FRAGMENTENABLEBIOMETRIC = 44;

  private static final int LAYOUT_FRAGMENTFEED = 45;

  private static final int LAYOUT_FRAGMENTFIXTURESRESULTS = 46;

  private static final int LAYOUT_FRAGMENTFOOTBALL = 47;

  /**
   * Code 48 goes to fragment_go_premium and code 49 to the following fragment name that starts
   * with go. The underscore (95) sorts before every lowercase letter (97 to 122), so a go_ name
   * lands ahead of one where go is followed by a letter.
   */
  private static final int LAYOUT_FRAGMENTGOPREMIUM = 48;

  private static final int LAYOUT_FRAGMENTGOZTEPESHOPWEBHOLDER = 49;

  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 50;

  private static final int LAYOUT_FRAGMENTITEMSELECTOR = 51;

  /**
   * fragment_livestream (52) and fragment_livestream_end (53) follow the prefix rule; the mail_
   * pair after them takes 54 and 55, split on 'c' versus 'v'.
   */
  private static final int LAYOUT_FRAGMENTLIVESTREAM = 52;

  private static final int LAYOUT_FRAGMENTLIVESTREAMEND = 53;

  private static final int LAYOUT_FRAGMENTMAILCONFIRMED = 54;

  private static final int LAYOUT_FRAGMENTMAILVERIFICATION = 55;

  private static final int LAYOUT_FRAGMENTMANAGEARTICLE = 56;

  /**
   * The match screens run from fragment_match at 57 through fragment_match_web at 63. The bare
   * name takes the lowest code of the run, and the six suffixed names follow in letter order:
   * events, lineups, odds, stats, tags, web.
   */
  private static final int LAYOUT_FRAGMENTMATCH = 57;

  private static final int LAYOUT_FRAGMENTMATCHEVENTS = 58;

  private static final int LAYOUT_FRAGMENTMATCHLINEUPS = 59;

  private static final int LAYOUT_FRAGMENTMATCHODDS = 60;

  private static final int LAYOUT_FRAGMENTMATCHSTATS = 61;

  private static final int LAYOUT_FRAGMENTMATCHTAGS = 62;

  private static final int LAYOUT_FRAGMENTMATCHWEB = 63;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS = 64;

  /**
   * Digits inside a layout name stay in the constant name, so
   * fragment_onboarding_v2_card_video_rendering becomes FRAGMENTONBOARDINGV2CARDVIDEORENDERING
   * with code 65; only underscores are dropped.
   */
  private static final int LAYOUT_FRAGMENTONBOARDINGV2CARDVIDEORENDERING = 65;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2CHECKPREMIUM = 66;

  private static final int LAYOUT_FRAGMENTPHONEERROR = 67;

  /**
   * Codes 68 to 75 hold fragment_player_profile and its seven suffixed variants.
   * fragment_player_tags follows at 76 because the 'p' of profile sorts before the 't' of tags.
   */
  private static final int LAYOUT_FRAGMENTPLAYERPROFILE = 68;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILEATTACK = 69;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILECLEANSHEET = 70;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILEDEFENCE = 71;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILEDISCIPLINE = 72;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILEDISTRIBUTION = 73;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILEGENERAL = 74;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILESAVE = 75;

  private static final int LAYOUT_FRAGMENTPLAYERTAGS = 76;

  private static final int LAYOUT_FRAGMENTPOSTPREMIUM = 77;

  /**
   * fragment_predict_score (78) and fragment_predict_score_friend (79) come before
   * fragment_premium_details (80): predict and premium share pre, and then 'd' sorts before 'm'.
   */
  private static final int LAYOUT_FRAGMENTPREDICTSCORE = 78;

  private static final int LAYOUT_FRAGMENTPREDICTSCOREFRIEND = 79;

  private static final int LAYOUT_FRAGMENTPREMIUMDETAILS = 80;

  private static final int LAYOUT_FRAGMENTPROFILENEW = 81;

  private static final int LAYOUT_FRAGMENTPURCHASEDGIFTSLIST = 82;

  /**
   * The seven quiz fragments occupy 83 to 89. fragment_quiz_true_false (88) precedes
   * fragment_quiz_two_images (89) because, after the shared t, 'r' sorts before 'w'.
   */
  private static final int LAYOUT_FRAGMENTQUIZCONTENT = 83;

  private static final int LAYOUT_FRAGMENTQUIZNOIMAGES = 84;

  private static final int LAYOUT_FRAGMENTQUIZONEIMAGE = 85;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 86;

  private static final int LAYOUT_FRAGMENTQUIZRULES = 87;

  private static final int LAYOUT_FRAGMENTQUIZTRUEFALSE = 88;

  private static final int LAYOUT_FRAGMENTQUIZTWOIMAGES = 89;

  private static final int LAYOUT_FRAGMENTREGISTER = 90;

  private static final int LAYOUT_FRAGMENTREMOTERESOURSE = 91;

  /**
   * fragment_s11_how_to_earn_points (92) sorts ahead of
   * fragment_score_predictor_how_to_earn_points (93) and fragment_season_leaderboards (94). The
   * digit in s11 is lower than any letter, and the 'c' in score is lower than the 'e' in season.
   */
  private static final int LAYOUT_FRAGMENTS11HOWTOEARNPOINTS = 92;

  private static final int LAYOUT_FRAGMENTSCOREPREDICTORHOWTOEARNPOINTS = 93;

  private static final int LAYOUT_FRAGMENTSEASONLEADERBOARDS = 94;

  private static final int LAYOUT_FRAGMENTSERIESLIST = 95;

  private static final int LAYOUT_FRAGMENTSETTINGS = 96;

  private static final int LAYOUT_FRAGMENTSFCSHOP = 97;

  /**
   * The shop screens take 98 to 107. The three web layouts at 105 to 107 show the prefix rule
   * again: fragment_shop_web comes first, then _web_holder, then _web_view, since 'h' sorts before
   * 'v'.
   */
  private static final int LAYOUT_FRAGMENTSHOPADDADDRESS = 98;

  private static final int LAYOUT_FRAGMENTSHOPCITYPICKER = 99;

  private static final int LAYOUT_FRAGMENTSHOPCOUNTRYPICKER = 100;

  private static final int LAYOUT_FRAGMENTSHOPDISTRICTPICKER = 101;

  private static final int LAYOUT_FRAGMENTSHOPITEMDETAILS = 102;

  private static final int LAYOUT_FRAGMENTSHOPLOGIN = 103;

  private static final int LAYOUT_FRAGMENTSHOPPICKADDRESS = 104;

  private static final int LAYOUT_FRAGMENTSHOPWEB = 105;

  private static final int LAYOUT_FRAGMENTSHOPWEBHOLDER = 106;

  private static final int LAYOUT_FRAGMENTSHOPWEBVIEW = 107;

  private static final int LAYOUT_FRAGMENTSINGLESERIES = 108;

  private static final int LAYOUT_FRAGMENTSINGLESTORY = 109;

  private static final int LAYOUT_FRAGMENTSOCIAL = 110;

  private static final int LAYOUT_FRAGMENTSOCIALPAGE = 111;

  private static final int LAYOUT_FRAGMENTSQUAD = 112;

  private static final int LAYOUT_FRAGMENTSTANDARDSHOP = 113;

  private static final int LAYOUT_FRAGMENTSTARTING11 = 114;

  /**
   * fragment_stories (115), fragment_stories_list (116) and fragment_story_collection (117) split
   * at the fifth letter of the word, 'i' before 'y'. fragment_stream_amg_video_details (118) and
   * fragment_string_tags (119) follow, because 'o' sorts before 'r' and then 'e' before 'i'.
   */
  private static final int LAYOUT_FRAGMENTSTORIES = 115;

  private static final int LAYOUT_FRAGMENTSTORIESLIST = 116;

  private static final int LAYOUT_FRAGMENTSTORYCOLLECTION = 117;

  private static final int LAYOUT_FRAGMENTSTREAMAMGVIDEODETAILS = 118;

  private static final int LAYOUT_FRAGMENTSTRINGTAGS = 119;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONGIFTRECEIVED = 120;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONGIFTSUCCESSPURCHASE = 121;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSHELF = 122;

  private static final int LAYOUT_FRAGMENTSUPPORTERSCOMMENTS = 123;

  private static final int LAYOUT_FRAGMENTTABLES = 124;

  private static final int LAYOUT_FRAGMENTTEAMCONTAINER = 125;

  private static final int LAYOUT_FRAGMENTTEAMS = 126;

  private static final int LAYOUT_FRAGMENTTICKETDETAILS = 127;

  /**
   * fragment_topic_details (128) and fragment_topic_details_new (129) follow the prefix rule, with
   * the bare name taking the lower code.
   */
  private static final int LAYOUT_FRAGMENTTOPICDETAILS = 128;

  private static final int LAYOUT_FRAGMENTTOPICDETAILSNEW = 129;

  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 130;

  private static final int LAYOUT_FRAGMENTVOLLEYBALL = 131;

  private static final int LAYOUT_FRAGMENTVOUCHER = 132;

  /**
   * Code 133 closes the fragment_ block, and the next code, 134, opens the gift_card_ pair.
   */
  private static final int LAYOUT_FRAGMENTYOUTUBEVIDEODETAILS = 133;

  /**
   * The two gift_card_ layouts take 134 and 135, big before small. They sort after every fragment_
   * name because 'g' follows 'f'.
   */
  private static final int LAYOUT_GIFTCARDBIG = 134;

  private static final int LAYOUT_GIFTCARDSMALL = 135;

  /**
   * Codes 136 to 147 go to the twelve include_ layouts. include_counters_container comes first at
   * 136 because the 'c' of counters precedes the 'p', 's' and 't' that start the words in the
   * other names.
   */
  private static final int LAYOUT_INCLUDECOUNTERSCONTAINER = 136;

  private static final int LAYOUT_INCLUDEPROFILECARDCLUBLOGO = 137;

  private static final int LAYOUT_INCLUDEPROFILECOLLECTID = 138;

  private static final int LAYOUT_INCLUDEPROFILECONNECTGSS = 139;

  private static final int LAYOUT_INCLUDEPROFILEENABLENOTIFICATIONSCARD = 140;

  private static final int LAYOUT_INCLUDEPROFILEINVITEFRIEND = 141;

  private static final int LAYOUT_INCLUDEPROFILEOPENSHOP = 142;

  private static final int LAYOUT_INCLUDEPROFILESUBSCRIPTION = 143;

  /**
   * include_profile_subscription (143) precedes include_profile_subscription_shelf (144) by the
   * prefix rule, and include_profile_wardrobe then closes the profile run at 145.
   */
  private static final int LAYOUT_INCLUDEPROFILESUBSCRIPTIONSHELF = 144;

  private static final int LAYOUT_INCLUDEPROFILEWARDROBE = 145;

  private static final int LAYOUT_INCLUDESHOPPREMIUMBANNER = 146;

  private static final int LAYOUT_INCLUDETOOLBARTEAMS = 147;

  /**
   * The item_ block is the largest, with 120 layouts from 148 to 267. It starts right after
   * include_toolbar_teams at 147, because at the second letter the 't' of item sorts after the 'n'
   * of include.
   */
  private static final int LAYOUT_ITEMARTICLE = 148;

  /**
   * item_attach_keyboard (149) sorts before item_attachment (150): both start with attach, and the
   * underscore that follows (95) is lower than 'm' (109).
   */
  private static final int LAYOUT_ITEMATTACHKEYBOARD = 149;

  private static final int LAYOUT_ITEMATTACHMENT = 150;

  private static final int LAYOUT_ITEMBANNER = 151;

  private static final int LAYOUT_ITEMBASKETBALLTABLE = 152;

  private static final int LAYOUT_ITEMBASKETBALLTABLEENTRY = 153;

  private static final int LAYOUT_ITEMBASKETBALLTABLEFLAT = 154;

  private static final int LAYOUT_ITEMCASHLESSTRANSACTION = 155;

  private static final int LAYOUT_ITEMCHAT = 156;

  private static final int LAYOUT_ITEMCHECKINOPTION = 157;

  private static final int LAYOUT_ITEMCOACH = 158;

  /**
   * item_coach (158), item_coach_view (159) and item_coaches (160) show the prefix rule and the
   * underscore rule together: the bare name comes first, then the underscore form, then the form
   * that continues with a letter.
   */
  private static final int LAYOUT_ITEMCOACHVIEW = 159;

  private static final int LAYOUT_ITEMCOACHES = 160;

  private static final int LAYOUT_ITEMCOLLECTIDPRODUCTHISTORY = 161;

  private static final int LAYOUT_ITEMCOLLECTIDPRODUCTHISTORYIMAGE = 162;

  private static final int LAYOUT_ITEMCOLLECTIDPRODUCTHISTORYVIDEO = 163;

  private static final int LAYOUT_ITEMCOMMENT = 164;

  private static final int LAYOUT_ITEMCOMMENTNEW = 165;

  private static final int LAYOUT_ITEMDELIVERYMETHOD = 166;

  private static final int LAYOUT_ITEMDIALOGLIST = 167;

  private static final int LAYOUT_ITEMEMPTYCARTPLACEHOLDER = 168;

  private static final int LAYOUT_ITEMEXTRA = 169;

  private static final int LAYOUT_ITEMFAVORITEPLAYERMESSAGE = 170;

  private static final int LAYOUT_ITEMFIXTURECARD = 171;

  private static final int LAYOUT_ITEMFIXTURECARDTITLE = 172;

  private static final int LAYOUT_ITEMGAMBANNER = 173;

  private static final int LAYOUT_ITEMGIFTCARD = 174;

  private static final int LAYOUT_ITEMIMAGE = 175;

  private static final int LAYOUT_ITEMLISTBANNER = 176;

  private static final int LAYOUT_ITEMLISTBUTTON = 177;

  private static final int LAYOUT_ITEMLISTLABEL = 178;

  private static final int LAYOUT_ITEMLOCKINGCATEGORYTAB = 179;

  /**
   * item_man_of_the_match and its question variant take 180 and 181, ahead of
   * item_manage_article_image at 182, because after man the underscore sorts below the 'a' of
   * manage.
   */
  private static final int LAYOUT_ITEMMANOFTHEMATCH = 180;

  private static final int LAYOUT_ITEMMANOFTHEMATCHQUESTION = 181;

  private static final int LAYOUT_ITEMMANAGEARTICLEIMAGE = 182;

  private static final int LAYOUT_ITEMMATCHADDTIME = 183;

  /**
   * The seventeen item_match_ layouts occupy 183 to 199. The four preview entries, 191 to 194, sit
   * between penalty_shootout (190) and result (195): in p-e against p-r, 'e' sorts first, and 'p'
   * sorts before 'r'.
   */
  private static final int LAYOUT_ITEMMATCHCARDS = 184;

  private static final int LAYOUT_ITEMMATCHGOAL = 185;

  private static final int LAYOUT_ITEMMATCHHALFTIME = 186;

  private static final int LAYOUT_ITEMMATCHINJURE = 187;

  private static final int LAYOUT_ITEMMATCHLINEUPSUBSTITUTIONAWAY = 188;

  private static final int LAYOUT_ITEMMATCHLINEUPSUBSTITUTIONHOME = 189;

  private static final int LAYOUT_ITEMMATCHPENALTYSHOOTOUT = 190;

  private static final int LAYOUT_ITEMMATCHPREVIEWGOAL = 191;

  private static final int LAYOUT_ITEMMATCHPREVIEWHALFTIME = 192;

  private static final int LAYOUT_ITEMMATCHPREVIEWPENALTYSHOOTOUT = 193;

  private static final int LAYOUT_ITEMMATCHPREVIEWREDCARD = 194;

  private static final int LAYOUT_ITEMMATCHRESULT = 195;

  private static final int LAYOUT_ITEMMATCHRESULTPREMATCHSECTION = 196;

  /**
   * item_match_start_end (197) precedes item_match_stats (198) because start and stats share sta,
   * and then 'r' sorts before 't'.
   */
  private static final int LAYOUT_ITEMMATCHSTARTEND = 197;

  private static final int LAYOUT_ITEMMATCHSTATS = 198;

  private static final int LAYOUT_ITEMMATCHSUBSTITUTION = 199;

  private static final int LAYOUT_ITEMNOTIFICATIONCHANNELS = 200;

  private static final int LAYOUT_ITEMPAYMENTMETHOD = 201;

  private static final int LAYOUT_ITEMPINNEDMATCH = 202;

  private static final int LAYOUT_ITEMPLAYERSELECTOR = 203;

  private static final int LAYOUT_ITEMPLAYERVIEW = 204;

  /**
   * item_player_selector (203), item_player_view (204) and item_players (205) follow the
   * underscore rule: every player_ name sorts before players.
   */
  private static final int LAYOUT_ITEMPLAYERS = 205;

  private static final int LAYOUT_ITEMPOLL = 206;

  private static final int LAYOUT_ITEMPOLLQUESTION = 207;

  private static final int LAYOUT_ITEMPREMIUMSLIDERPROFILE = 208;

  private static final int LAYOUT_ITEMPRODUCTIMAGE = 209;

  /**
   * The profile run takes 210 to 224, ordered by the word after item_profile_, from banner to
   * wardrobe. item_purchased_gift follows at 225 because the 'u' of purchased sorts after the 'r'
   * of profile.
   */
  private static final int LAYOUT_ITEMPROFILEBANNER = 210;

  private static final int LAYOUT_ITEMPROFILECOLLECTID = 211;

  private static final int LAYOUT_ITEMPROFILEFORZAGAMBANNER = 212;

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

  private static final int LAYOUT_ITEMREMOTERESOURCE = 227;

  /**
   * The six item_s11_ layouts, 228 to 233, come before item_scanned_collectid_image at 234,
   * because the digit in s11 is lower than 'c'.
   */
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
   * The digit rule places item_starting11_player (250) before item_starting_11 (251), since '1'
   * (49) is lower than the underscore (95). Dropping underscores still gives distinct constant
   * names here, ITEMSTARTING11PLAYER and ITEMSTARTING11, so each layout keeps its own code.
   */
  private static final int LAYOUT_ITEMSTARTING11PLAYER = 250;

  private static final int LAYOUT_ITEMSTARTING11 = 251;

  private static final int LAYOUT_ITEMSTORYCOLLECTION = 252;

  private static final int LAYOUT_ITEMSUBCATEGORYHORIZONTAL = 253;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 254;

  private static final int LAYOUT_ITEMSUBSCRIPTIONBENEFIT = 255;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPAGERAPPBAR = 256;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPAGERTITLE = 257;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPREMIUMCARD = 258;

  /**
   * The four item_table layouts take 259 to 262, with the bare item_table first.
   * item_teamtab_api_variant follows at 263 because the 'a' of table sorts before the 'e' of
   * teamtab.
   */
  private static final int LAYOUT_ITEMTABLE = 259;

  private static final int LAYOUT_ITEMTABLEENTRY = 260;

  private static final int LAYOUT_ITEMTABLEFLAT = 261;

  private static final int LAYOUT_ITEMTABLEHEADER = 262;

  private static final int LAYOUT_ITEMTEAMTABAPIVARIANT = 263;

  private static final int LAYOUT_ITEMTICKET = 264;

  private static final int LAYOUT_ITEMTOPICCARD = 265;

  private static final int LAYOUT_ITEMTOPICCARDNEW = 266;

  /**
   * item_video_card closes the item_ block at 267. jersey_inscription_customize_view is the only
   * name starting with j and takes 268 on its own.
   */
  private static final int LAYOUT_ITEMVIDEOCARD = 267;

  private static final int LAYOUT_JERSEYINSCRIPTIONCUSTOMIZEVIEW = 268;

  /**
   * The layout_ block covers 32 layouts, 269 to 300. Its constants carry LAYOUT twice, once from
   * the shared prefix and once from the layout name, as in LAYOUT_LAYOUTALERTDIALOG.
   */
  private static final int LAYOUT_LAYOUTALERTDIALOG = 269;

  private static final int LAYOUT_LAYOUTARTICLEHEADER = 270;

  private static final int LAYOUT_LAYOUTBARCODECARD = 271;

  private static final int LAYOUT_LAYOUTCAROUSELLIST = 272;

  private static final int LAYOUT_LAYOUTCASHLESSADDNEWCARD = 273;

  /**
   * layout_cashless_add_new_card through layout_cashless_standard_empty take 273 to 278, six
   * entries ordered by the word after cashless_. The bare layout_cashless_standard (277) precedes
   * its _empty variant (278).
   */
  private static final int LAYOUT_LAYOUTCASHLESSCARD = 274;

  private static final int LAYOUT_LAYOUTCASHLESSLATESTTRANSACTIONS = 275;

  private static final int LAYOUT_LAYOUTCASHLESSMYBALANCE = 276;

  private static final int LAYOUT_LAYOUTCASHLESSSTANDARD = 277;

  private static final int LAYOUT_LAYOUTCASHLESSSTANDARDEMPTY = 278;

  private static final int LAYOUT_LAYOUTCONTENTBUTTONSDARK = 279;

  private static final int LAYOUT_LAYOUTLEADERBOARDS = 280;

  private static final int LAYOUT_LAYOUTLINEUPCONFIRMEDSTATE = 281;

  private static final int LAYOUT_LAYOUTMATCHLINEUPSSUBSTITUTIONS = 282;

  private static final int LAYOUT_LAYOUTMICROPAYMENTSPLAYER = 283;

  private static final int LAYOUT_LAYOUTMONTHYEARPICKER = 284;

  /**
   * The six layout_s11_ entries, 285 to 290, precede layout_score_predictor (291) by the digit
   * rule. layout_send_comment (292) and layout_series_list (293) follow, since 'c' sorts before
   * 'e' and then 'n' before 'r'.
   */
  private static final int LAYOUT_LAYOUTS11LEADERBOARDEMPTY = 285;

  private static final int LAYOUT_LAYOUTS11LEADERBOARDLEADER = 286;

  private static final int LAYOUT_LAYOUTS11LEADERBOARDYOU = 287;

  private static final int LAYOUT_LAYOUTS11LINEUPSTATE = 288;

  private static final int LAYOUT_LAYOUTS11SEASONLEADERBOARDSELECTOR = 289;

  private static final int LAYOUT_LAYOUTS11YOURLINEUPRESULT = 290;

  private static final int LAYOUT_LAYOUTSCOREPREDICTOR = 291;

  private static final int LAYOUT_LAYOUTSENDCOMMENT = 292;

  private static final int LAYOUT_LAYOUTSERIESLIST = 293;

  /**
   * The four ticket layouts take 294 to 297. layout_ticket_full precedes the header pair because
   * 'f' sorts before 'h', and info_item closes the run because 'i' follows 'h'.
   */
  private static final int LAYOUT_LAYOUTTICKETFULL = 294;

  private static final int LAYOUT_LAYOUTTICKETHEADERMATCH = 295;

  private static final int LAYOUT_LAYOUTTICKETHEADERSEASON = 296;

  private static final int LAYOUT_LAYOUTTICKETINFOITEM = 297;

  private static final int LAYOUT_LAYOUTTOPIC = 298;

  private static final int LAYOUT_LAYOUTVOUCHERALPHANUMERIC = 299;

  /**
   * layout_voucher_qr (300) ends the layout_ block; layout_voucher_alphanumeric takes 299 because
   * 'a' sorts before 'q'.
   */
  private static final int LAYOUT_LAYOUTVOUCHERQR = 300;

  /**
   * The listitem_ block, 301 to 305, comes after layout_ because at the second letter the 'i' of
   * listitem sorts after the 'a' of layout.
   */
  private static final int LAYOUT_LISTITEMCAROUSEL = 301;

  private static final int LAYOUT_LISTITEMCASHLESSSTANDARDSMALL = 302;

  private static final int LAYOUT_LISTITEMQUIZ = 303;

  private static final int LAYOUT_LISTITEMQUIZANSWER = 304;

  /**
   * listitem_quiz_answered (305) follows listitem_quiz_answer (304) by the prefix rule, and both
   * follow listitem_quiz (303) for the same reason.
   */
  private static final int LAYOUT_LISTITEMQUIZANSWERED = 305;

  /**
   * nfc_dialog and nfc_scan_fragment take 306 and 307, split on 'd' versus 's'.
   */
  private static final int LAYOUT_NFCDIALOG = 306;

  private static final int LAYOUT_NFCSCANFRAGMENT = 307;

  /**
   * The onboarding names run from 308 to 334, which is 27 layouts. onboarding_profile_card takes
   * 308, ahead of every onboarding_v2_ name, because 'p' sorts before 'v'.
   */
  private static final int LAYOUT_ONBOARDINGPROFILECARD = 308;

  /**
   * The onboarding_v2_answers_ layouts take 309 to 317: the four input_ names first, then the
   * three select_ names, then user_agreement and welcome, in letter order.
   */
  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME = 309;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD = 310;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE = 311;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT = 312;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY = 313;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER = 314;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER = 315;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT = 316;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSWELCOME = 317;

  /**
   * onboarding_v2_email_login (319) precedes onboarding_v2_email_login_already_registered (320) by
   * the prefix rule. Both sit between forgot_password (318) and set_new_password (321).
   */
  private static final int LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD = 318;

  private static final int LAYOUT_ONBOARDINGV2EMAILLOGIN = 319;

  private static final int LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED = 320;

  private static final int LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD = 321;

  private static final int LAYOUT_ONBOARDINGV2EMAILVERIFICATION = 322;

  /**
   * The nine onboarding_v2_item_ layouts take 323 to 331. opponent_message (325) precedes
   * own_message (326) because 'p' sorts before 'w', and own_message precedes the post_onboarding
   * pair (327, 328) because 'o' sorts before 'p'.
   */
  private static final int LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME = 323;

  private static final int LAYOUT_ONBOARDINGV2ITEMHEADER = 324;

  private static final int LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE = 325;

  private static final int LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE = 326;

  private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE = 327;

  private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE = 328;

  private static final int LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE = 329;

  private static final int LAYOUT_ONBOARDINGV2ITEMSERVICETIMER = 330;

  private static final int LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER = 331;

  /**
   * onboarding_v2_login (332) follows every onboarding_v2_item_ name because 'l' sorts after 'i'.
   * profile_card (333) and social_auth_choices (334) close the onboarding block.
   */
  private static final int LAYOUT_ONBOARDINGV2LOGIN = 332;

  private static final int LAYOUT_ONBOARDINGV2PROFILECARD = 333;

  private static final int LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES = 334;

  /**
   * profile_card (335) and select_player_fragment (336) are single entries that sort between the
   * onboarding block and the shop_ block.
   */
  private static final int LAYOUT_PROFILECARD = 335;

  private static final int LAYOUT_SELECTPLAYERFRAGMENT = 336;

  /**
   * The shop_ block spans 337 to 357, which is 21 layouts. shop_error_purchase_fragment comes
   * first because its 'e' sorts before the 'f' of the three shop_fragment names at 338 to 340.
   */
  private static final int LAYOUT_SHOPERRORPURCHASEFRAGMENT = 337;

  private static final int LAYOUT_SHOPFRAGMENT = 338;

  private static final int LAYOUT_SHOPFRAGMENTCART = 339;

  private static final int LAYOUT_SHOPFRAGMENTMYWARDROBE = 340;

  /**
   * The shop_item_ layouts take 341 to 350. The four product_ ones, 346 to 349, run card, in_cart,
   * in_profile, in_wardrobe: 'c' sorts before 'i', and then cart, profile and wardrobe follow in
   * letter order.
   */
  private static final int LAYOUT_SHOPITEMBILLINGADDRESS = 341;

  private static final int LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER = 342;

  private static final int LAYOUT_SHOPITEMDELIVERYADDRESS = 343;

  private static final int LAYOUT_SHOPITEMDELIVERYMETHOD = 344;

  private static final int LAYOUT_SHOPITEMPAYMENTMETHOD = 345;

  private static final int LAYOUT_SHOPITEMPRODUCTCARD = 346;

  private static final int LAYOUT_SHOPITEMPRODUCTINCART = 347;

  private static final int LAYOUT_SHOPITEMPRODUCTINPROFILE = 348;

  private static final int LAYOUT_SHOPITEMPRODUCTINWARDROBE = 349;

  private static final int LAYOUT_SHOPITEMTOTAL = 350;

  private static final int LAYOUT_SHOPJERSEYCUSTOMIZATION = 351;

  private static final int LAYOUT_SHOPJERSEYCUSTOMIZATIONAPPROVEDCARD = 352;

  private static final int LAYOUT_SHOPLAYOUTTOPSHEETGENDERFILTER = 353;

  private static final int LAYOUT_SHOPLOGINMESSAGE = 354;

  private static final int LAYOUT_SHOPPREMIUMONLYBANNER = 355;

  private static final int LAYOUT_SHOPPREMIUMONLYPLACEHOLDER = 356;

  private static final int LAYOUT_SHOPSUCCEEDPURCHASEFRAGMENT = 357;

  /**
   * tab_item_stats_sdk (358) and tab_item_with_badge (359) take the two tab_ codes.
   * ticket_item_in_profile follows at 360 because at the second letter the 'i' of ticket sorts
   * after the 'a' of tab.
   */
  private static final int LAYOUT_TABITEMSTATSSDK = 358;

  private static final int LAYOUT_TABITEMWITHBADGE = 359;

  private static final int LAYOUT_TICKETITEMINPROFILE = 360;

  /**
   * The view_ block takes 25 codes, 361 to 385. It starts with view_added_product_layout, because
   * in the shared a-prefix the 'd' of added sorts before the 'r' of article.
   */
  private static final int LAYOUT_VIEWADDEDPRODUCTLAYOUT = 361;

  private static final int LAYOUT_VIEWARTICLETEXT = 362;

  private static final int LAYOUT_VIEWCARTFLOATINGLAYOUT = 363;

  private static final int LAYOUT_VIEWCLUBMESSAGE = 364;

  private static final int LAYOUT_VIEWCOMMENTATORIMAGE = 365;

  /**
   * The three commentator layouts at 365 to 367 show both rules: image comes before message by
   * letter, and message comes before message_special by prefix.
   */
  private static final int LAYOUT_VIEWCOMMENTATORMESSAGE = 366;

  private static final int LAYOUT_VIEWCOMMENTATORMESSAGESPECIAL = 367;

  private static final int LAYOUT_VIEWDIALOGHELP = 368;

  private static final int LAYOUT_VIEWDIALOGLIST = 369;

  private static final int LAYOUT_VIEWDIALOGMORE = 370;

  private static final int LAYOUT_VIEWDIALOGSHOPCOUPON = 371;

  private static final int LAYOUT_VIEWEMOJI = 372;

  private static final int LAYOUT_VIEWFEEDFILTER = 373;

  /**
   * view_intro_overlay (374) precedes the five view_item_ names (375 to 379) because, after the
   * shared i, 'n' sorts before 't'.
   */
  private static final int LAYOUT_VIEWINTROOVERLAY = 374;

  private static final int LAYOUT_VIEWITEMCITY = 375;

  private static final int LAYOUT_VIEWITEMCOUNTRY = 376;

  private static final int LAYOUT_VIEWITEMCOUNTRYHEADER = 377;

  private static final int LAYOUT_VIEWITEMDISTRICT = 378;

  private static final int LAYOUT_VIEWITEMSHOPPICKERHEADER = 379;

  private static final int LAYOUT_VIEWMATCHSTATUS = 380;

  private static final int LAYOUT_VIEWPREMIUMOVERLAY = 381;

  private static final int LAYOUT_VIEWSHOPITEMCOUNTRY = 382;

  /**
   * view_starting_11_field (383) precedes view_state (384): both start with sta, and then 'r'
   * sorts before 't'. view_table_selector takes the last view_ code, 385.
   */
  private static final int LAYOUT_VIEWSTARTING11FIELD = 383;

  private static final int LAYOUT_VIEWSTATE = 384;

  private static final int LAYOUT_VIEWTABLESELECTOR = 385;

  /**
   * voucher_item_in_profile takes 386, the highest code. It equals the capacity passed to the
   * SparseIntArray below, so the number of codes and the initial capacity match.
   */
  private static final int LAYOUT_VOUCHERITEMINPROFILE = 386;

  /**
   * Maps an R.layout resource id (key) to one of the codes above (value). SparseIntArray keeps its
   * keys in a sorted int array and finds a key by binary search, so a lookup among 386 keys needs
   * at most 9 probes, since 512 is the first power of two above 386. The constructor argument is
   * an initial capacity: it lets the puts below fit without the arrays growing, but it does not
   * cap the size.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

  static {
    // The static block runs once, during class initialization, which completes before the first
    // read of INTERNAL_LAYOUT_ID_LOOKUP or the first instance creation. Static field initializers
    // and static blocks run in source order, so with this block after the field declaration the
    // table already exists when the first put runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // Each put pairs an id from R.layout with the constant of the same name. Both sides are int,
    // so a mismatched pair would still compile and would send that layout to another layout's
    // code; the compiler cannot catch that.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_cart_bottom_sheet_fragment, LAYOUT_ADDTOCARTBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_quiz_answer, LAYOUT_BOTTOMSHEETQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_s11_dream_team, LAYOUT_BOTTOMSHEETS11DREAMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_s11_shared, LAYOUT_BOTTOMSHEETS11SHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_series_big, LAYOUT_CARDSERIESBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_series_small, LAYOUT_CARDSERIESSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_id_inventory_item, LAYOUT_COLLECTIDINVENTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_id_product_item, LAYOUT_COLLECTIDPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_id_scanned_fragment, LAYOUT_COLLECTIDSCANNEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cashless_card_action, LAYOUT_DIALOGCASHLESSCARDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cashless_card_entry, LAYOUT_DIALOGCASHLESSCARDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checkin_options, LAYOUT_DIALOGCHECKINOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_quiz, LAYOUT_DIALOGCLOSEQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onboarding_restart, LAYOUT_DIALOGONBOARDINGRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onboarding_restart_confirm, LAYOUT_DIALOGONBOARDINGRESTARTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_s11_lineup_confirmed, LAYOUT_DIALOGS11LINEUPCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score_predictor_confirmed, LAYOUT_DIALOGSCOREPREDICTORCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_player, LAYOUT_DIALOGVIDEOPLAYER);
    // The fragment_ puts begin here at code 21. SparseIntArray.put replaces the value when the key
    // is already present, so if two R.layout fields ever held the same id, the later line would
    // win and the earlier code would never be returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aarau_shop, LAYOUT_FRAGMENTAARAUSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alternative_login, LAYOUT_FRAGMENTALTERNATIVELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketball, LAYOUT_FRAGMENTBASKETBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketball_fixtures_results, LAYOUT_FRAGMENTBASKETBALLFIXTURESRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketball_tables, LAYOUT_FRAGMENTBASKETBALLTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bsc_shop, LAYOUT_FRAGMENTBSCSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cashless_cards, LAYOUT_FRAGMENTCASHLESSCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats_list, LAYOUT_FRAGMENTCHATSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_comments, LAYOUT_FRAGMENTCLUBCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_id_image_details, LAYOUT_FRAGMENTCOLLECTIDIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_id_product_about, LAYOUT_FRAGMENTCOLLECTIDPRODUCTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_id_product_history, LAYOUT_FRAGMENTCOLLECTIDPRODUCTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_id_video_details, LAYOUT_FRAGMENTCOLLECTIDVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_social_login, LAYOUT_FRAGMENTCONNECTSOCIALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_picker, LAYOUT_FRAGMENTCOUNTRYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_pin, LAYOUT_FRAGMENTCREATEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_topic, LAYOUT_FRAGMENTCREATETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discuss, LAYOUT_FRAGMENTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discuss_page, LAYOUT_FRAGMENTDISCUSSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discuss_paged, LAYOUT_FRAGMENTDISCUSSPAGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_biometric, LAYOUT_FRAGMENTENABLEBIOMETRIC);
    // Worked lookup: get(R.layout.fragment_feed) returns 45, the code put on this line. The key is
    // whatever int the build assigned to that resource, and the stored code does not depend on
    // that number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fixtures_results, LAYOUT_FRAGMENTFIXTURESRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_football, LAYOUT_FRAGMENTFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_premium, LAYOUT_FRAGMENTGOPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goztepe_shop_web_holder, LAYOUT_FRAGMENTGOZTEPESHOPWEBHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_selector, LAYOUT_FRAGMENTITEMSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livestream, LAYOUT_FRAGMENTLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livestream_end, LAYOUT_FRAGMENTLIVESTREAMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_confirmed, LAYOUT_FRAGMENTMAILCONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_verification, LAYOUT_FRAGMENTMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_article, LAYOUT_FRAGMENTMANAGEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, LAYOUT_FRAGMENTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_events, LAYOUT_FRAGMENTMATCHEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_lineups, LAYOUT_FRAGMENTMATCHLINEUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_odds, LAYOUT_FRAGMENTMATCHODDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_stats, LAYOUT_FRAGMENTMATCHSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_tags, LAYOUT_FRAGMENTMATCHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_web, LAYOUT_FRAGMENTMATCHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications_settings, LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_card_video_rendering, LAYOUT_FRAGMENTONBOARDINGV2CARDVIDEORENDERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_v2_check_premium, LAYOUT_FRAGMENTONBOARDINGV2CHECKPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_error, LAYOUT_FRAGMENTPHONEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile, LAYOUT_FRAGMENTPLAYERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_attack, LAYOUT_FRAGMENTPLAYERPROFILEATTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_clean_sheet, LAYOUT_FRAGMENTPLAYERPROFILECLEANSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_defence, LAYOUT_FRAGMENTPLAYERPROFILEDEFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_discipline, LAYOUT_FRAGMENTPLAYERPROFILEDISCIPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_distribution, LAYOUT_FRAGMENTPLAYERPROFILEDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_general, LAYOUT_FRAGMENTPLAYERPROFILEGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_profile_save, LAYOUT_FRAGMENTPLAYERPROFILESAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_tags, LAYOUT_FRAGMENTPLAYERTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_premium, LAYOUT_FRAGMENTPOSTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_predict_score, LAYOUT_FRAGMENTPREDICTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_predict_score_friend, LAYOUT_FRAGMENTPREDICTSCOREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_details, LAYOUT_FRAGMENTPREMIUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_new, LAYOUT_FRAGMENTPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_gifts_list, LAYOUT_FRAGMENTPURCHASEDGIFTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_content, LAYOUT_FRAGMENTQUIZCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_no_images, LAYOUT_FRAGMENTQUIZNOIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_one_image, LAYOUT_FRAGMENTQUIZONEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_result, LAYOUT_FRAGMENTQUIZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_rules, LAYOUT_FRAGMENTQUIZRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_true_false, LAYOUT_FRAGMENTQUIZTRUEFALSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_two_images, LAYOUT_FRAGMENTQUIZTWOIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_resourse, LAYOUT_FRAGMENTREMOTERESOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s11_how_to_earn_points, LAYOUT_FRAGMENTS11HOWTOEARNPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score_predictor_how_to_earn_points, LAYOUT_FRAGMENTSCOREPREDICTORHOWTOEARNPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_season_leaderboards, LAYOUT_FRAGMENTSEASONLEADERBOARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_list, LAYOUT_FRAGMENTSERIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sfc_shop, LAYOUT_FRAGMENTSFCSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_add_address, LAYOUT_FRAGMENTSHOPADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_city_picker, LAYOUT_FRAGMENTSHOPCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_country_picker, LAYOUT_FRAGMENTSHOPCOUNTRYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_district_picker, LAYOUT_FRAGMENTSHOPDISTRICTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_item_details, LAYOUT_FRAGMENTSHOPITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_login, LAYOUT_FRAGMENTSHOPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_pick_address, LAYOUT_FRAGMENTSHOPPICKADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_web, LAYOUT_FRAGMENTSHOPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_web_holder, LAYOUT_FRAGMENTSHOPWEBHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_web_view, LAYOUT_FRAGMENTSHOPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_series, LAYOUT_FRAGMENTSINGLESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_story, LAYOUT_FRAGMENTSINGLESTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_page, LAYOUT_FRAGMENTSOCIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_squad, LAYOUT_FRAGMENTSQUAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_standard_shop, LAYOUT_FRAGMENTSTANDARDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_starting_11, LAYOUT_FRAGMENTSTARTING11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories_list, LAYOUT_FRAGMENTSTORIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_collection, LAYOUT_FRAGMENTSTORYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stream_amg_video_details, LAYOUT_FRAGMENTSTREAMAMGVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_string_tags, LAYOUT_FRAGMENTSTRINGTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_gift_received, LAYOUT_FRAGMENTSUBSCRIPTIONGIFTRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_gift_success_purchase, LAYOUT_FRAGMENTSUBSCRIPTIONGIFTSUCCESSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_shelf, LAYOUT_FRAGMENTSUBSCRIPTIONSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supporters_comments, LAYOUT_FRAGMENTSUPPORTERSCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tables, LAYOUT_FRAGMENTTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_container, LAYOUT_FRAGMENTTEAMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teams, LAYOUT_FRAGMENTTEAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_details, LAYOUT_FRAGMENTTICKETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_details, LAYOUT_FRAGMENTTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_details_new, LAYOUT_FRAGMENTTOPICDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volleyball, LAYOUT_FRAGMENTVOLLEYBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_youtube_video_details, LAYOUT_FRAGMENTYOUTUBEVIDEODETAILS);
    // Because codes rise with the order of lines, any put's code equals its position in this
    // block: this is the 134th put, and gift_card_big's code is 134.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_big, LAYOUT_GIFTCARDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_card_small, LAYOUT_GIFTCARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_counters_container, LAYOUT_INCLUDECOUNTERSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_card_club_logo, LAYOUT_INCLUDEPROFILECARDCLUBLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_collect_id, LAYOUT_INCLUDEPROFILECOLLECTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_connect_gss, LAYOUT_INCLUDEPROFILECONNECTGSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_enable_notifications_card, LAYOUT_INCLUDEPROFILEENABLENOTIFICATIONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_invite_friend, LAYOUT_INCLUDEPROFILEINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_open_shop, LAYOUT_INCLUDEPROFILEOPENSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_subscription, LAYOUT_INCLUDEPROFILESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_subscription_shelf, LAYOUT_INCLUDEPROFILESUBSCRIPTIONSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile_wardrobe, LAYOUT_INCLUDEPROFILEWARDROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_shop_premium_banner, LAYOUT_INCLUDESHOPPREMIUMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_teams, LAYOUT_INCLUDETOOLBARTEAMS);
    // get(R.layout.item_article) returns 148, the first item_ code. The two-argument
    // SparseIntArray.get(key, valueIfKeyNotFound) lets a caller choose a default other than 0 for
    // absent ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach_keyboard, LAYOUT_ITEMATTACHKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table, LAYOUT_ITEMBASKETBALLTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table_entry, LAYOUT_ITEMBASKETBALLTABLEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table_flat, LAYOUT_ITEMBASKETBALLTABLEFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashless_transaction, LAYOUT_ITEMCASHLESSTRANSACTION);
    // Worked lookup: get(R.layout.item_chat) binary-searches the sorted keys, finds this id and
    // returns 156. For an id that no put in this block stored, the same call returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkin_option, LAYOUT_ITEMCHECKINOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coach, LAYOUT_ITEMCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coach_view, LAYOUT_ITEMCOACHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coaches, LAYOUT_ITEMCOACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_id_product_history, LAYOUT_ITEMCOLLECTIDPRODUCTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_id_product_history_image, LAYOUT_ITEMCOLLECTIDPRODUCTHISTORYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_id_product_history_video, LAYOUT_ITEMCOLLECTIDPRODUCTHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_new, LAYOUT_ITEMCOMMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_method, LAYOUT_ITEMDELIVERYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list, LAYOUT_ITEMDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_cart_placeholder, LAYOUT_ITEMEMPTYCARTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extra, LAYOUT_ITEMEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite_player_message, LAYOUT_ITEMFAVORITEPLAYERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixture_card, LAYOUT_ITEMFIXTURECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixture_card_title, LAYOUT_ITEMFIXTURECARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gam_banner, LAYOUT_ITEMGAMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_card, LAYOUT_ITEMGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_banner, LAYOUT_ITEMLISTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_button, LAYOUT_ITEMLISTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_label, LAYOUT_ITEMLISTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_locking_category_tab, LAYOUT_ITEMLOCKINGCATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_man_of_the_match, LAYOUT_ITEMMANOFTHEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_man_of_the_match_question, LAYOUT_ITEMMANOFTHEMATCHQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_article_image, LAYOUT_ITEMMANAGEARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_add_time, LAYOUT_ITEMMATCHADDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_cards, LAYOUT_ITEMMATCHCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_goal, LAYOUT_ITEMMATCHGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_half_time, LAYOUT_ITEMMATCHHALFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_injure, LAYOUT_ITEMMATCHINJURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_lineup_substitution_away, LAYOUT_ITEMMATCHLINEUPSUBSTITUTIONAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_lineup_substitution_home, LAYOUT_ITEMMATCHLINEUPSUBSTITUTIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_penalty_shootout, LAYOUT_ITEMMATCHPENALTYSHOOTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_preview_goal, LAYOUT_ITEMMATCHPREVIEWGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_preview_half_time, LAYOUT_ITEMMATCHPREVIEWHALFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_preview_penalty_shootout, LAYOUT_ITEMMATCHPREVIEWPENALTYSHOOTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_preview_red_card, LAYOUT_ITEMMATCHPREVIEWREDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_result, LAYOUT_ITEMMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_result_pre_match_section, LAYOUT_ITEMMATCHRESULTPREMATCHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_start_end, LAYOUT_ITEMMATCHSTARTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_stats, LAYOUT_ITEMMATCHSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_substitution, LAYOUT_ITEMMATCHSUBSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_channels, LAYOUT_ITEMNOTIFICATIONCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_method, LAYOUT_ITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinned_match, LAYOUT_ITEMPINNEDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_selector, LAYOUT_ITEMPLAYERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_view, LAYOUT_ITEMPLAYERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_players, LAYOUT_ITEMPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poll, LAYOUT_ITEMPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poll_question, LAYOUT_ITEMPOLLQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_premium_slider_profile, LAYOUT_ITEMPREMIUMSLIDERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_image, LAYOUT_ITEMPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_banner, LAYOUT_ITEMPROFILEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_collect_id, LAYOUT_ITEMPROFILECOLLECTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_forza_gam_banner, LAYOUT_ITEMPROFILEFORZAGAMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_gam_banner, LAYOUT_ITEMPROFILEGAMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_invite_friends, LAYOUT_ITEMPROFILEINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_loyalty_cards, LAYOUT_ITEMPROFILELOYALTYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_notifications, LAYOUT_ITEMPROFILENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_s11_your_points, LAYOUT_ITEMPROFILES11YOURPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_score_predictor_your_points, LAYOUT_ITEMPROFILESCOREPREDICTORYOURPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_standard_cashless, LAYOUT_ITEMPROFILESTANDARDCASHLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_subscription, LAYOUT_ITEMPROFILESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_subscription_shelf, LAYOUT_ITEMPROFILESUBSCRIPTIONSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_tickets, LAYOUT_ITEMPROFILETICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_vouchers, LAYOUT_ITEMPROFILEVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_wardrobe, LAYOUT_ITEMPROFILEWARDROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchased_gift, LAYOUT_ITEMPURCHASEDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_resouce, LAYOUT_ITEMREMOTERESOUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remote_resource, LAYOUT_ITEMREMOTERESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_formation, LAYOUT_ITEMS11FORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_how_to_earn_points, LAYOUT_ITEMS11HOWTOEARNPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_leaderboard_participant, LAYOUT_ITEMS11LEADERBOARDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_player, LAYOUT_ITEMS11PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_player_holder, LAYOUT_ITEMS11PLAYERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_s11_season_leaderboard_selector, LAYOUT_ITEMS11SEASONLEADERBOARDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scanned_collectid_image, LAYOUT_ITEMSCANNEDCOLLECTIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_oauth_provider, LAYOUT_ITEMSETTINGOAUTHPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_address_selector, LAYOUT_ITEMSHOPADDRESSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_empty_addresses_placeholder, LAYOUT_ITEMSHOPEMPTYADDRESSESPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_filter, LAYOUT_ITEMSHOPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_toolbar, LAYOUT_ITEMSHOPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_web_button, LAYOUT_ITEMSHOPWEBBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_auth, LAYOUT_ITEMSOCIALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_option, LAYOUT_ITEMSORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sponsor_shop, LAYOUT_ITEMSPONSORSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_squad, LAYOUT_ITEMSQUAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_squad_number, LAYOUT_ITEMSQUADNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_squad_player, LAYOUT_ITEMSQUADPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_squad_player_detail, LAYOUT_ITEMSQUADPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_squad_player_view, LAYOUT_ITEMSQUADPLAYERVIEW);
    // These two lines put the digit-rule pair: item_starting11_player maps to 250 and
    // item_starting_11 to 251. The keys differ because they come from two separate R.layout
    // fields.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_starting11_player, LAYOUT_ITEMSTARTING11PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_starting_11, LAYOUT_ITEMSTARTING11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_collection, LAYOUT_ITEMSTORYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subcategory_horizontal, LAYOUT_ITEMSUBCATEGORYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_benefit, LAYOUT_ITEMSUBSCRIPTIONBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_pager_app_bar, LAYOUT_ITEMSUBSCRIPTIONPAGERAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_pager_title, LAYOUT_ITEMSUBSCRIPTIONPAGERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_premium_card, LAYOUT_ITEMSUBSCRIPTIONPREMIUMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table, LAYOUT_ITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_entry, LAYOUT_ITEMTABLEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_flat, LAYOUT_ITEMTABLEFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_header, LAYOUT_ITEMTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teamtab_api_variant, LAYOUT_ITEMTEAMTABAPIVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_card, LAYOUT_ITEMTOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_card_new, LAYOUT_ITEMTOPICCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_card, LAYOUT_ITEMVIDEOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jersey_inscription_customize_view, LAYOUT_JERSEYINSCRIPTIONCUSTOMIZEVIEW);
    // The layout_ puts start here with 269. The order of puts does not change results, because
    // SparseIntArray places each key in sorted position as it is inserted, so get returns the same
    // code whichever line ran first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_article_header, LAYOUT_LAYOUTARTICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_barcode_card, LAYOUT_LAYOUTBARCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carousel_list, LAYOUT_LAYOUTCAROUSELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_add_new_card, LAYOUT_LAYOUTCASHLESSADDNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_card, LAYOUT_LAYOUTCASHLESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_latest_transactions, LAYOUT_LAYOUTCASHLESSLATESTTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_my_balance, LAYOUT_LAYOUTCASHLESSMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_standard, LAYOUT_LAYOUTCASHLESSSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cashless_standard_empty, LAYOUT_LAYOUTCASHLESSSTANDARDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_buttons_dark, LAYOUT_LAYOUTCONTENTBUTTONSDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_leaderboards, LAYOUT_LAYOUTLEADERBOARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lineup_confirmed_state, LAYOUT_LAYOUTLINEUPCONFIRMEDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_lineups_substitutions, LAYOUT_LAYOUTMATCHLINEUPSSUBSTITUTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_micropayments_player, LAYOUT_LAYOUTMICROPAYMENTSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_month_year_picker, LAYOUT_LAYOUTMONTHYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_leaderboard_empty, LAYOUT_LAYOUTS11LEADERBOARDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_leaderboard_leader, LAYOUT_LAYOUTS11LEADERBOARDLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_leaderboard_you, LAYOUT_LAYOUTS11LEADERBOARDYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_lineup_state, LAYOUT_LAYOUTS11LINEUPSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_season_leaderboard_selector, LAYOUT_LAYOUTS11SEASONLEADERBOARDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_s11_your_lineup_result, LAYOUT_LAYOUTS11YOURLINEUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_score_predictor, LAYOUT_LAYOUTSCOREPREDICTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_send_comment, LAYOUT_LAYOUTSENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_series_list, LAYOUT_LAYOUTSERIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_full, LAYOUT_LAYOUTTICKETFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_header_match, LAYOUT_LAYOUTTICKETHEADERMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_header_season, LAYOUT_LAYOUTTICKETHEADERSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ticket_info_item, LAYOUT_LAYOUTTICKETINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic, LAYOUT_LAYOUTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voucher_alphanumeric, LAYOUT_LAYOUTVOUCHERALPHANUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voucher_qr, LAYOUT_LAYOUTVOUCHERQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_carousel, LAYOUT_LISTITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_cashless_standard_small, LAYOUT_LISTITEMCASHLESSSTANDARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_quiz, LAYOUT_LISTITEMQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_quiz_answer, LAYOUT_LISTITEMQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_quiz_answered, LAYOUT_LISTITEMQUIZANSWERED);
    // Each put of a new key adds one entry, so once the block finishes, size() is 386 if every
    // R.layout id is distinct; any equal ids would lower that count by overwriting.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_dialog, LAYOUT_NFCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_scan_fragment, LAYOUT_NFCSCANFRAGMENT);
    // Removing a put while keeping its constant leaves that layout's id absent, so get returns 0
    // for it, the same answer as for an id never listed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_profile_card, LAYOUT_ONBOARDINGPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_input_name, LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_input_password, LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_input_phone, LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_input_text, LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_select_birthday, LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_select_jersey_gender, LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_select_player, LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_user_agreement, LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_answers_welcome, LAYOUT_ONBOARDINGV2ANSWERSWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_email_forgot_password, LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_email_login, LAYOUT_ONBOARDINGV2EMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_email_login_already_registered, LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_email_set_new_password, LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_email_verification, LAYOUT_ONBOARDINGV2EMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_answer_welcome, LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_header, LAYOUT_ONBOARDINGV2ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_opponent_message, LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_own_message, LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_post_onboarding_opponent_message, LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_post_onboarding_service_message, LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_service_message, LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_service_timer, LAYOUT_ONBOARDINGV2ITEMSERVICETIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_item_user_agreement_answer, LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_login, LAYOUT_ONBOARDINGV2LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_profile_card, LAYOUT_ONBOARDINGV2PROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_v2_social_auth_choices, LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_card, LAYOUT_PROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_player_fragment, LAYOUT_SELECTPLAYERFRAGMENT);
    // The shop_ puts run from 337 to 357. A shop layout added in name order would take a code here
    // and push every later code, including all view_ codes, up by one; the table stays consistent
    // as long as the constant and its put change together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_error_purchase_fragment, LAYOUT_SHOPERRORPURCHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment, LAYOUT_SHOPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_cart, LAYOUT_SHOPFRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_fragment_my_wardrobe, LAYOUT_SHOPFRAGMENTMYWARDROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_billing_address, LAYOUT_SHOPITEMBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_customization_sticker, LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_delivery_address, LAYOUT_SHOPITEMDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_delivery_method, LAYOUT_SHOPITEMDELIVERYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_payment_method, LAYOUT_SHOPITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_product_card, LAYOUT_SHOPITEMPRODUCTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_product_in_cart, LAYOUT_SHOPITEMPRODUCTINCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_product_in_profile, LAYOUT_SHOPITEMPRODUCTINPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_product_in_wardrobe, LAYOUT_SHOPITEMPRODUCTINWARDROBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_item_total, LAYOUT_SHOPITEMTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_jersey_customization, LAYOUT_SHOPJERSEYCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_jersey_customization_approved_card, LAYOUT_SHOPJERSEYCUSTOMIZATIONAPPROVEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_layout_top_sheet_gender_filter, LAYOUT_SHOPLAYOUTTOPSHEETGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_login_message, LAYOUT_SHOPLOGINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_premium_only_banner, LAYOUT_SHOPPREMIUMONLYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_premium_only_placeholder, LAYOUT_SHOPPREMIUMONLYPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_succeed_purchase_fragment, LAYOUT_SHOPSUCCEEDPURCHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_stats_sdk, LAYOUT_TABITEMSTATSSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_with_badge, LAYOUT_TABITEMWITHBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item_in_profile, LAYOUT_TICKETITEMINPROFILE);
    // The view_ puts cover 361 to 385; for example, get(R.layout.view_state) returns 384.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_added_product_layout, LAYOUT_VIEWADDEDPRODUCTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_article_text, LAYOUT_VIEWARTICLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_floating_layout, LAYOUT_VIEWCARTFLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_club_message, LAYOUT_VIEWCLUBMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commentator_image, LAYOUT_VIEWCOMMENTATORIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commentator_message, LAYOUT_VIEWCOMMENTATORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_commentator_message_special, LAYOUT_VIEWCOMMENTATORMESSAGESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_help, LAYOUT_VIEWDIALOGHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_list, LAYOUT_VIEWDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_more, LAYOUT_VIEWDIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_shop_coupon, LAYOUT_VIEWDIALOGSHOPCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_emoji, LAYOUT_VIEWEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_feed_filter, LAYOUT_VIEWFEEDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_intro_overlay, LAYOUT_VIEWINTROOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_city, LAYOUT_VIEWITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_country, LAYOUT_VIEWITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_country_header, LAYOUT_VIEWITEMCOUNTRYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_district, LAYOUT_VIEWITEMDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_shop_picker_header, LAYOUT_VIEWITEMSHOPPICKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_match_status, LAYOUT_VIEWMATCHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_premium_overlay, LAYOUT_VIEWPREMIUMOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_item_country, LAYOUT_VIEWSHOPITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_starting_11_field, LAYOUT_VIEWSTARTING11FIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_state, LAYOUT_VIEWSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_table_selector, LAYOUT_VIEWTABLESELECTOR);
    // The last put stores 386 for voucher_item_in_profile, which still fits within the initial
    // capacity. A further put would at most make SparseIntArray grow its arrays; put does not fail
    // because the capacity is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_item_in_profile, LAYOUT_VOUCHERITEMINPROFILE);
  }

}
