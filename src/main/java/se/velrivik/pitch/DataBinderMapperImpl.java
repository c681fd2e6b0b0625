/*
 * Picks which generated ViewDataBinding class to build for a layout id and its inflated root view,
 * and also turns tag-style key strings back into layout ids. A static SparseIntArray maps each
 * layout id to an index from 1 to 386. getDataBinder reads that index and fetches the root view's
 * tag, which must equal the exact "layout/<name>_0" string expected for the index; it then builds
 * the paired binding, or throws when the tag differs. Indices fall into groups of fifty: groups 0
 * and 1 are switched inline, and groups 2 to 7 go to six static helpers. The nested IdLookup map
 * serves getLayoutId, and collectDependencies returns one further mapper from the data binding
 * library.
 */
package se.velrivik.pitch;

import androidx.databinding.DataBinderMapper;
import android.util.SparseIntArray;
import com.ajansnaber.goztepe.R;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import app.databinding.MatchCardBinding;
import app.databinding.PlayerItemBinding;
import app.databinding.PlayerItemBinding2;
import app.databinding.PlayersListBinding;
import bindings.ItemPollBindingImpl;
import app.databinding.PollAnswerBinding;
import app.databinding.ProfileAdBannerBinding;
import app.databinding.ProfileAdBinding;
import app.databinding.ProfileBinding;
import app.databinding.AdBannerBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileRecyclerBinding;
import app.databinding.ProfileFragmentBinding;
import app.databinding.Starting11ProfileBinding;
import app.databinding.MiveTixProfileBinding;
import app.databinding.ProfileLayoutBinding;
import app.databinding.TextInputFormBindingImpl;
import app.databinding.SubscriptionPagerItemBinding3;
import app.databinding.ImageBinding3;
import app.databinding.ProfileSubscriptionBinding;
import bindings.ItemProfileSubscriptionShelfBindingImpl;
import app.databinding.ProfileContentBinding;
import app.databinding.VouchersBinding;
import app.databinding.ProfileWardrobeBinding2;
import app.databinding.FeedItemBinding2;
import app.databinding.FeedItemBinding5;
import app.databinding.GiftDetailBinding;
import app.databinding.TextPairBinding;
import app.databinding.StatsTextBinding;
import bindings.ItemS11LeaderboardParticipantBindingImpl;
import app.databinding.Starting11PlayerBinding;
import bindings.ItemS11PlayerHolderBindingImpl;
import app.databinding.LeagueItemBinding;
import app.databinding.ImageViewBinding;
import app.databinding.SettingItemBinding2;
import app.databinding.OauthProviderItemBinding;
import bindings.ItemShopAddressSelectorBindingImpl;
import app.databinding.EmptyAddressesBinding;
import app.databinding.ColoredTextBinding;
import bindings.ItemShopToolbarBindingImpl;
import bindings.ItemShopWebButtonBindingImpl;
import app.databinding.AnswerButtonBinding3;
import app.databinding.SquadOrderItemBinding;
import bindings.ItemSponsorShopBindingImpl;
import app.databinding.PlayerListBinding2;
import app.databinding.PlayersListBinding2;
import app.databinding.SquadPlayerOrderBinding;
import app.databinding.PlayerSquadBinding;
import app.databinding.PlayerItemBinding3;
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
import app.databinding.TableRowBinding;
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
import app.databinding.TableTitleBinding;
import app.databinding.TableTitleBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.TextViewBinding;
import app.databinding.TicketBinding;
import app.databinding.TicketDetailBinding2;
import app.databinding.TicketDetailItemBinding;
import app.databinding.TicketsBinding;
import app.databinding.VoucherBinding;
import app.databinding.VoucherScanBinding;
import app.databinding.ChatMessageItemBinding;
import app.databinding.PaymentMethodBinding;
import app.databinding.PhoneInputBinding;
import app.databinding.MessageBinding;
import app.databinding.ProductBinding;
import app.databinding.SearchInputBinding;
import app.databinding.QuestionTextBinding;
import app.databinding.CartProductBinding;
import app.databinding.TimerLabelBinding;
import app.databinding.WardrobeItemBinding;
import app.databinding.BirthdatePickerBinding;
import app.databinding.AnswerButtonBinding;
import app.databinding.WardrobeItemBinding2;
import app.databinding.GenderPickerBinding;
import app.databinding.LoginBottomSheetBinding2;
import app.databinding.CartTotalsBinding;
import app.databinding.FrameBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.OnboardingProfileCardV2Binding;
import app.databinding.RecyclerListBinding2;
import app.databinding.CarouselItemBinding;
import app.databinding.OnboardingAnswersBinding;
import app.databinding.CashlessBalanceBinding;
import app.databinding.EmailLoginBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.QuizQuestionItemBinding;
import app.databinding.EmailLoginBinding2;
import app.databinding.QuizCardBinding;
import app.databinding.PlayerListBinding;
import app.databinding.FragmentEmailLoginBinding;
import app.databinding.ShopErrorPurchaseBinding;
import app.databinding.QuizItemBinding;
import app.databinding.DialogButtonsBinding2;
import app.databinding.EmailNewPasswordBinding;
import app.databinding.ShopFragmentBinding3;
import app.databinding.NfcScanFragmentBinding;
import app.databinding.EmailVerificationBinding2;
import app.databinding.ShopCartFragmentBinding;
import app.databinding.AnswerButtonBinding4;
import app.databinding.ProfileMembershipBinding;
import app.databinding.ReactionBinding;
import app.databinding.WardrobeBinding;
import app.databinding.AddressBinding;
import app.databinding.ToggleButtonBinding;
import app.databinding.QuestionItemBinding;
import app.databinding.StickerItemBinding;
import app.databinding.AnswerMessageBinding;
import app.databinding.AddressItemBinding;
import app.databinding.AccountFormBinding2;
import app.databinding.ShippingMethodBinding;
import java.util.ArrayList;
import java.util.List;
import app.databinding.CustomizationBinding;
import app.databinding.JerseyCustomizationBinding;
import app.databinding.RecyclerListBinding3;
import app.databinding.ShopLoginBinding;
import app.databinding.ShopPremiumBannerBinding;
import app.databinding.PremiumOnlyBinding;
import app.databinding.FragmentShopSucceedPurchaseBinding;
import app.databinding.TeamLogoBinding;
import app.databinding.CountBadgeBinding;
import app.databinding.AddedProductBinding;
import app.databinding.FeedItemBinding5;
import app.databinding.TicketDetailBinding3;
import app.databinding.ProductCardBinding;
import databinding.ViewClubMessageBindingImpl;
import app.databinding.ShopOptionsDialogBinding;
import app.databinding.ExpandableListBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ShopCouponBinding;
import app.databinding.DynamicTagBinding;
import app.databinding.CommentLikeBinding;
import app.databinding.CommentItemBinding5;
import app.databinding.CommentItemBinding6;
import app.databinding.ActionItemBinding2;
import app.databinding.StoryOverlayBinding;
import app.databinding.CityItemBinding;
import app.databinding.CountryItemBinding2;
import app.databinding.SingleTextBinding;
import app.databinding.DistrictItemBinding;
import app.databinding.MatchHeaderBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.StoryPremiumBinding;
import app.databinding.CountryItemBinding;
import app.databinding.Starting11Binding;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.TableItemCardBinding;
import databinding.VoucherItemInProfileBindingImpl;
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
import app.databinding.BottomSheetActionsBinding;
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
import app.databinding.StoryDetailBinding;
import app.databinding.NotificationPromptBinding;
import app.databinding.NotificationPromptBinding2;

/**
 * Holds no instance fields: every table is static and filled in a static initializer, so each
 * instance gives the same answers and the methods only read shared state. The outer lookup table
 * is built when this class loads, while the key-string table in IdLookup is built only when that
 * nested class is first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not know. The values run without gaps up to 386, in
   * the same order as the puts in the static block below. Each exact value matters, because (index
   * - 1) / 50 decides which switch or helper method builds the binding.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDTOCARTBOTTOMSHEETFRAGMENT = 2;

  private static final int LAYOUT_BOTTOMSHEETQUIZANSWER = 3;

  private static final int LAYOUT_BOTTOMSHEETS11DREAMTEAM = 4;

  private static final int LAYOUT_BOTTOMSHEETS11SHARED = 5;

  private static final int LAYOUT_CARDSERIESBIG = 6;

  private static final int LAYOUT_CARDSERIESSMALL = 7;

  private static final int LAYOUT_COLLECTIDINVENTORYITEM = 8;

  private static final int LAYOUT_COLLECTIDPRODUCTITEM = 9;

  private static final int LAYOUT_COLLECTIDSCANNEDFRAGMENT = 10;

  private static final int LAYOUT_DIALOGCASHLESSCARDACTION = 11;

  private static final int LAYOUT_DIALOGCASHLESSCARDENTRY = 12;

  private static final int LAYOUT_DIALOGCHECKINOPTIONS = 13;

  private static final int LAYOUT_DIALOGCLOSEQUIZ = 14;

  private static final int LAYOUT_DIALOGINFO = 15;

  private static final int LAYOUT_DIALOGONBOARDINGRESTART = 16;

  private static final int LAYOUT_DIALOGONBOARDINGRESTARTCONFIRM = 17;

  private static final int LAYOUT_DIALOGS11LINEUPCONFIRMED = 18;

  private static final int LAYOUT_DIALOGSCOREPREDICTORCONFIRMED = 19;

  private static final int LAYOUT_DIALOGVIDEOPLAYER = 20;

  private static final int LAYOUT_FRAGMENTAARAUSHOP = 21;

  private static final int LAYOUT_FRAGMENTALTERNATIVELOGIN = 22;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 23;

  private static final int LAYOUT_FRAGMENTBASKETBALL = 24;

  private static final int LAYOUT_FRAGMENTBASKETBALLFIXTURESRESULTS = 25;

  private static final int LAYOUT_FRAGMENTBASKETBALLTABLES = 26;

  private static final int LAYOUT_FRAGMENTBSCSHOP = 27;

  private static final int LAYOUT_FRAGMENTCASHLESSCARDS = 28;

  private static final int LAYOUT_FRAGMENTCHAT = 29;

  private static final int LAYOUT_FRAGMENTCHATSLIST = 30;

  private static final int LAYOUT_FRAGMENTCLUBCOMMENTS = 31;

  private static final int LAYOUT_FRAGMENTCOLLECTIDIMAGEDETAILS = 32;

  private static final int LAYOUT_FRAGMENTCOLLECTIDPRODUCTABOUT = 33;

  private static final int LAYOUT_FRAGMENTCOLLECTIDPRODUCTHISTORY = 34;

  private static final int LAYOUT_FRAGMENTCOLLECTIDVIDEODETAILS = 35;

  private static final int LAYOUT_FRAGMENTCONNECTSOCIALLOGIN = 36;

  private static final int LAYOUT_FRAGMENTCOUNTRYPICKER = 37;

  private static final int LAYOUT_FRAGMENTCREATEPIN = 38;

  private static final int LAYOUT_FRAGMENTCREATETOPIC = 39;

  private static final int LAYOUT_FRAGMENTDISCUSS = 40;

  private static final int LAYOUT_FRAGMENTDISCUSSPAGE = 41;

  private static final int LAYOUT_FRAGMENTDISCUSSPAGED = 42;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 43;

  private static final int LAYOUT_FRAGMENTENABLEBIOMETRIC = 44;

  private static final int LAYOUT_FRAGMENTFEED = 45;

  private static final int LAYOUT_FRAGMENTFIXTURESRESULTS = 46;

  private static final int LAYOUT_FRAGMENTFOOTBALL = 47;

  private static final int LAYOUT_FRAGMENTGOPREMIUM = 48;

  private static final int LAYOUT_FRAGMENTGOZTEPESHOPWEBHOLDER = 49;

  /**
   * Index 50 is the last one the first inline switch handles, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTINVITEFRIENDS = 50;

  /**
   * Index 51 opens the second inline group: (51 - 1) / 50 = 1, so indices 51 to 100 are matched by
   * the nested switch under case 1 of getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTITEMSELECTOR = 51;

  private static final int LAYOUT_FRAGMENTLIVESTREAM = 52;

  /**
   * The only index in the two inline groups that accepts two tags, a landscape one and a default
   * one, and each builds a different binding class.
   */
  private static final int LAYOUT_FRAGMENTLIVESTREAMEND = 53;

  private static final int LAYOUT_FRAGMENTMAILCONFIRMED = 54;

  private static final int LAYOUT_FRAGMENTMAILVERIFICATION = 55;

  private static final int LAYOUT_FRAGMENTMANAGEARTICLE = 56;

  private static final int LAYOUT_FRAGMENTMATCH = 57;

  private static final int LAYOUT_FRAGMENTMATCHEVENTS = 58;

  private static final int LAYOUT_FRAGMENTMATCHLINEUPS = 59;

  private static final int LAYOUT_FRAGMENTMATCHODDS = 60;

  private static final int LAYOUT_FRAGMENTMATCHSTATS = 61;

  private static final int LAYOUT_FRAGMENTMATCHTAGS = 62;

  private static final int LAYOUT_FRAGMENTMATCHWEB = 63;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSSETTINGS = 64;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2CARDVIDEORENDERING = 65;

  private static final int LAYOUT_FRAGMENTONBOARDINGV2CHECKPREMIUM = 66;

  private static final int LAYOUT_FRAGMENTPHONEERROR = 67;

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

  private static final int LAYOUT_FRAGMENTPREDICTSCORE = 78;

  private static final int LAYOUT_FRAGMENTPREDICTSCOREFRIEND = 79;

  private static final int LAYOUT_FRAGMENTPREMIUMDETAILS = 80;

  private static final int LAYOUT_FRAGMENTPROFILENEW = 81;

  private static final int LAYOUT_FRAGMENTPURCHASEDGIFTSLIST = 82;

  private static final int LAYOUT_FRAGMENTQUIZCONTENT = 83;

  private static final int LAYOUT_FRAGMENTQUIZNOIMAGES = 84;

  private static final int LAYOUT_FRAGMENTQUIZONEIMAGE = 85;

  private static final int LAYOUT_FRAGMENTQUIZRESULT = 86;

  private static final int LAYOUT_FRAGMENTQUIZRULES = 87;

  private static final int LAYOUT_FRAGMENTQUIZTRUEFALSE = 88;

  private static final int LAYOUT_FRAGMENTQUIZTWOIMAGES = 89;

  private static final int LAYOUT_FRAGMENTREGISTER = 90;

  private static final int LAYOUT_FRAGMENTREMOTERESOURSE = 91;

  private static final int LAYOUT_FRAGMENTS11HOWTOEARNPOINTS = 92;

  private static final int LAYOUT_FRAGMENTSCOREPREDICTORHOWTOEARNPOINTS = 93;

  private static final int LAYOUT_FRAGMENTSEASONLEADERBOARDS = 94;

  private static final int LAYOUT_FRAGMENTSERIESLIST = 95;

  private static final int LAYOUT_FRAGMENTSETTINGS = 96;

  private static final int LAYOUT_FRAGMENTSFCSHOP = 97;

  private static final int LAYOUT_FRAGMENTSHOPADDADDRESS = 98;

  private static final int LAYOUT_FRAGMENTSHOPCITYPICKER = 99;

  /**
   * Index 100 is the last index of the second inline group, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSHOPCOUNTRYPICKER = 100;

  /**
   * Index 101 is the first one routed out of getDataBinder: (101 - 1) / 50 = 2 sends it, and every
   * index up to 150, to internalGetViewDataBinding.
   */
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

  private static final int LAYOUT_FRAGMENTTOPICDETAILS = 128;

  private static final int LAYOUT_FRAGMENTTOPICDETAILSNEW = 129;

  private static final int LAYOUT_FRAGMENTVIDEODETAILS = 130;

  private static final int LAYOUT_FRAGMENTVOLLEYBALL = 131;

  private static final int LAYOUT_FRAGMENTVOUCHER = 132;

  private static final int LAYOUT_FRAGMENTYOUTUBEVIDEODETAILS = 133;

  private static final int LAYOUT_GIFTCARDBIG = 134;

  private static final int LAYOUT_GIFTCARDSMALL = 135;

  private static final int LAYOUT_INCLUDECOUNTERSCONTAINER = 136;

  private static final int LAYOUT_INCLUDEPROFILECARDCLUBLOGO = 137;

  private static final int LAYOUT_INCLUDEPROFILECOLLECTID = 138;

  private static final int LAYOUT_INCLUDEPROFILECONNECTGSS = 139;

  private static final int LAYOUT_INCLUDEPROFILEENABLENOTIFICATIONSCARD = 140;

  private static final int LAYOUT_INCLUDEPROFILEINVITEFRIEND = 141;

  private static final int LAYOUT_INCLUDEPROFILEOPENSHOP = 142;

  private static final int LAYOUT_INCLUDEPROFILESUBSCRIPTION = 143;

  private static final int LAYOUT_INCLUDEPROFILESUBSCRIPTIONSHELF = 144;

  private static final int LAYOUT_INCLUDEPROFILEWARDROBE = 145;

  private static final int LAYOUT_INCLUDESHOPPREMIUMBANNER = 146;

  private static final int LAYOUT_INCLUDETOOLBARTEAMS = 147;

  private static final int LAYOUT_ITEMARTICLE = 148;

  private static final int LAYOUT_ITEMATTACHKEYBOARD = 149;

  /**
   * Index 150 still gives (150 - 1) / 50 = 2, so it is the last index internalGetViewDataBinding
   * handles.
   */
  private static final int LAYOUT_ITEMATTACHMENT = 150;

  /**
   * (151 - 1) / 50 = 3, so indices 151 to 200 are built by resolveBinding.
   */
  private static final int LAYOUT_ITEMBANNER = 151;

  private static final int LAYOUT_ITEMBASKETBALLTABLE = 152;

  private static final int LAYOUT_ITEMBASKETBALLTABLEENTRY = 153;

  private static final int LAYOUT_ITEMBASKETBALLTABLEFLAT = 154;

  private static final int LAYOUT_ITEMCASHLESSTRANSACTION = 155;

  private static final int LAYOUT_ITEMCHAT = 156;

  private static final int LAYOUT_ITEMCHECKINOPTION = 157;

  private static final int LAYOUT_ITEMCOACH = 158;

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

  private static final int LAYOUT_ITEMMANOFTHEMATCH = 180;

  private static final int LAYOUT_ITEMMANOFTHEMATCHQUESTION = 181;

  private static final int LAYOUT_ITEMMANAGEARTICLEIMAGE = 182;

  private static final int LAYOUT_ITEMMATCHADDTIME = 183;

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

  private static final int LAYOUT_ITEMMATCHSTARTEND = 197;

  private static final int LAYOUT_ITEMMATCHSTATS = 198;

  private static final int LAYOUT_ITEMMATCHSUBSTITUTION = 199;

  /**
   * Index 200 closes group 3, since (200 - 1) / 50 = 3; index 201 moves to the next helper.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONCHANNELS = 200;

  /**
   * Group 4 starts here: (201 - 1) / 50 = 4 sends 201 to 250 to createBinding. That method
   * switches on these named constants instead of number literals, so its case labels follow any
   * change to these values.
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

  private static final int LAYOUT_ITEMPROFILECOLLECTID = 211;

  /**
   * The value 212 is declared again further down as LAYOUT_ITEMPROFILEBRANDGAMBANNER, and
   * createBinding uses that second name for this index. Both names must keep the same value. No
   * single switch may use both names, because two case labels with one value do not compile.
   */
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

  /**
   * Indices 226 and 227 belong to two separate layouts whose names differ by one letter. Each has
   * its own tag string and binding class, so swapping the two values would make every inflation of
   * both layouts fail the tag check.
   */
  private static final int LAYOUT_ITEMREMOTERESOUCE = 226;

  private static final int LAYOUT_ITEMREMOTERESOURCE = 227;

  private static final int LAYOUT_ITEMS11FORMATION = 228;

  private static final int LAYOUT_ITEMS11HOWTOEARNPOINTS = 229;

  /**
   * Index 230 and index 286 both build ItemS11LeaderboardParticipantBindingImpl, each after
   * checking its own tag, so a change to that class affects two layouts.
   */
  private static final int LAYOUT_ITEMS11LEADERBOARDPARTICIPANT = 230;

  /**
   * Index 231 and index 250 both build a Starting11PlayerBinding, each after its own tag check, so
   * that class must suit both layouts.
   */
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
   * Index 250 is the last index for createBinding, since (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMSTARTING11PLAYER = 250;

  /**
   * (251 - 1) / 50 = 5, so indices 251 to 300 go to bindByLayoutTag. That method uses number
   * literals as case labels, so changing a constant in this range does not move its case there.
   */
  private static final int LAYOUT_ITEMSTARTING11 = 251;

  private static final int LAYOUT_ITEMSTORYCOLLECTION = 252;

  private static final int LAYOUT_ITEMSUBCATEGORYHORIZONTAL = 253;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 254;

  private static final int LAYOUT_ITEMSUBSCRIPTIONBENEFIT = 255;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPAGERAPPBAR = 256;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPAGERTITLE = 257;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPREMIUMCARD = 258;

  private static final int LAYOUT_ITEMTABLE = 259;

  /**
   * Accepts three tags, one per resource folder variant of the layout, and all three build the
   * same binding class.
   */
  private static final int LAYOUT_ITEMTABLEENTRY = 260;

  private static final int LAYOUT_ITEMTABLEFLAT = 261;

  /**
   * Also accepts three folder variants, but each builds a different binding class, so code that
   * receives the result must not count on one concrete type.
   */
  private static final int LAYOUT_ITEMTABLEHEADER = 262;

  private static final int LAYOUT_ITEMTEAMTABAPIVARIANT = 263;

  private static final int LAYOUT_ITEMTICKET = 264;

  private static final int LAYOUT_ITEMTOPICCARD = 265;

  private static final int LAYOUT_ITEMTOPICCARDNEW = 266;

  private static final int LAYOUT_ITEMVIDEOCARD = 267;

  /**
   * The only index also handled by the View[] overload of getDataBinder. Its binding class takes
   * the component first and then an array of views.
   */
  private static final int LAYOUT_JERSEYINSCRIPTIONCUSTOMIZEVIEW = 268;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 269;

  private static final int LAYOUT_LAYOUTARTICLEHEADER = 270;

  private static final int LAYOUT_LAYOUTBARCODECARD = 271;

  private static final int LAYOUT_LAYOUTCAROUSELLIST = 272;

  private static final int LAYOUT_LAYOUTCASHLESSADDNEWCARD = 273;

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

  private static final int LAYOUT_LAYOUTS11LEADERBOARDEMPTY = 285;

  private static final int LAYOUT_LAYOUTS11LEADERBOARDLEADER = 286;

  private static final int LAYOUT_LAYOUTS11LEADERBOARDYOU = 287;

  private static final int LAYOUT_LAYOUTS11LINEUPSTATE = 288;

  private static final int LAYOUT_LAYOUTS11SEASONLEADERBOARDSELECTOR = 289;

  private static final int LAYOUT_LAYOUTS11YOURLINEUPRESULT = 290;

  private static final int LAYOUT_LAYOUTSCOREPREDICTOR = 291;

  private static final int LAYOUT_LAYOUTSENDCOMMENT = 292;

  private static final int LAYOUT_LAYOUTSERIESLIST = 293;

  private static final int LAYOUT_LAYOUTTICKETFULL = 294;

  private static final int LAYOUT_LAYOUTTICKETHEADERMATCH = 295;

  private static final int LAYOUT_LAYOUTTICKETHEADERSEASON = 296;

  private static final int LAYOUT_LAYOUTTICKETINFOITEM = 297;

  private static final int LAYOUT_LAYOUTTOPIC = 298;

  private static final int LAYOUT_LAYOUTVOUCHERALPHANUMERIC = 299;

  /**
   * Index 300 closes group 5, since (300 - 1) / 50 = 5.
   */
  private static final int LAYOUT_LAYOUTVOUCHERQR = 300;

  /**
   * (301 - 1) / 50 = 6, so indices 301 to 350 go to createBindingByLayoutId, which again switches
   * on these constant names.
   */
  private static final int LAYOUT_LISTITEMCAROUSEL = 301;

  private static final int LAYOUT_LISTITEMCASHLESSSTANDARDSMALL = 302;

  private static final int LAYOUT_LISTITEMQUIZ = 303;

  private static final int LAYOUT_LISTITEMQUIZANSWER = 304;

  private static final int LAYOUT_LISTITEMQUIZANSWERED = 305;

  private static final int LAYOUT_NFCDIALOG = 306;

  private static final int LAYOUT_NFCSCANFRAGMENT = 307;

  private static final int LAYOUT_ONBOARDINGPROFILECARD = 308;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME = 309;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD = 310;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE = 311;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT = 312;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY = 313;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER = 314;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER = 315;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT = 316;

  private static final int LAYOUT_ONBOARDINGV2ANSWERSWELCOME = 317;

  private static final int LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD = 318;

  private static final int LAYOUT_ONBOARDINGV2EMAILLOGIN = 319;

  private static final int LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED = 320;

  private static final int LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD = 321;

  private static final int LAYOUT_ONBOARDINGV2EMAILVERIFICATION = 322;

  private static final int LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME = 323;

  private static final int LAYOUT_ONBOARDINGV2ITEMHEADER = 324;

  private static final int LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE = 325;

  private static final int LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE = 326;

  private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE = 327;

  private static final int LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE = 328;

  private static final int LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE = 329;

  private static final int LAYOUT_ONBOARDINGV2ITEMSERVICETIMER = 330;

  private static final int LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER = 331;

  private static final int LAYOUT_ONBOARDINGV2LOGIN = 332;

  private static final int LAYOUT_ONBOARDINGV2PROFILECARD = 333;

  private static final int LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES = 334;

  private static final int LAYOUT_PROFILECARD = 335;

  private static final int LAYOUT_SELECTPLAYERFRAGMENT = 336;

  private static final int LAYOUT_SHOPERRORPURCHASEFRAGMENT = 337;

  private static final int LAYOUT_SHOPFRAGMENT = 338;

  private static final int LAYOUT_SHOPFRAGMENTCART = 339;

  private static final int LAYOUT_SHOPFRAGMENTMYWARDROBE = 340;

  private static final int LAYOUT_SHOPITEMBILLINGADDRESS = 341;

  private static final int LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER = 342;

  private static final int LAYOUT_SHOPITEMDELIVERYADDRESS = 343;

  private static final int LAYOUT_SHOPITEMDELIVERYMETHOD = 344;

  private static final int LAYOUT_SHOPITEMPAYMENTMETHOD = 345;

  private static final int LAYOUT_SHOPITEMPRODUCTCARD = 346;

  private static final int LAYOUT_SHOPITEMPRODUCTINCART = 347;

  private static final int LAYOUT_SHOPITEMPRODUCTINPROFILE = 348;

  private static final int LAYOUT_SHOPITEMPRODUCTINWARDROBE = 349;

  /**
   * Index 350 is the last index of group 6, since (350 - 1) / 50 = 6; index 351 moves to group 7.
   */
  private static final int LAYOUT_SHOPITEMTOTAL = 350;

  /**
   * Group 7 starts here: (351 - 1) / 50 = 7 sends indices 351 to 386 to createBindingForTag, which
   * uses number literals as case labels.
   */
  private static final int LAYOUT_SHOPJERSEYCUSTOMIZATION = 351;

  private static final int LAYOUT_SHOPJERSEYCUSTOMIZATIONAPPROVEDCARD = 352;

  private static final int LAYOUT_SHOPLAYOUTTOPSHEETGENDERFILTER = 353;

  private static final int LAYOUT_SHOPLOGINMESSAGE = 354;

  private static final int LAYOUT_SHOPPREMIUMONLYBANNER = 355;

  private static final int LAYOUT_SHOPPREMIUMONLYPLACEHOLDER = 356;

  private static final int LAYOUT_SHOPSUCCEEDPURCHASEFRAGMENT = 357;

  private static final int LAYOUT_TABITEMSTATSSDK = 358;

  private static final int LAYOUT_TABITEMWITHBADGE = 359;

  private static final int LAYOUT_TICKETITEMINPROFILE = 360;

  private static final int LAYOUT_VIEWADDEDPRODUCTLAYOUT = 361;

  private static final int LAYOUT_VIEWARTICLETEXT = 362;

  private static final int LAYOUT_VIEWCARTFLOATINGLAYOUT = 363;

  private static final int LAYOUT_VIEWCLUBMESSAGE = 364;

  private static final int LAYOUT_VIEWCOMMENTATORIMAGE = 365;

  private static final int LAYOUT_VIEWCOMMENTATORMESSAGE = 366;

  private static final int LAYOUT_VIEWCOMMENTATORMESSAGESPECIAL = 367;

  private static final int LAYOUT_VIEWDIALOGHELP = 368;

  private static final int LAYOUT_VIEWDIALOGLIST = 369;

  private static final int LAYOUT_VIEWDIALOGMORE = 370;

  private static final int LAYOUT_VIEWDIALOGSHOPCOUPON = 371;

  private static final int LAYOUT_VIEWEMOJI = 372;

  private static final int LAYOUT_VIEWFEEDFILTER = 373;

  private static final int LAYOUT_VIEWINTROOVERLAY = 374;

  private static final int LAYOUT_VIEWITEMCITY = 375;

  private static final int LAYOUT_VIEWITEMCOUNTRY = 376;

  private static final int LAYOUT_VIEWITEMCOUNTRYHEADER = 377;

  private static final int LAYOUT_VIEWITEMDISTRICT = 378;

  private static final int LAYOUT_VIEWITEMSHOPPICKERHEADER = 379;

  private static final int LAYOUT_VIEWMATCHSTATUS = 380;

  private static final int LAYOUT_VIEWPREMIUMOVERLAY = 381;

  private static final int LAYOUT_VIEWSHOPITEMCOUNTRY = 382;

  private static final int LAYOUT_VIEWSTARTING11FIELD = 383;

  private static final int LAYOUT_VIEWSTATE = 384;

  private static final int LAYOUT_VIEWTABLESELECTOR = 385;

  /**
   * The largest index, 386, still gives (386 - 1) / 50 = 7, so getDataBinder needs no case 8. A
   * new index up to 400 would land in group 7 and get null from createBindingForTag until it gets
   * a case there. Index 401 would give group 8, which has no case, and the method would return
   * null.
   */
  private static final int LAYOUT_VOUCHERITEMINPROFILE = 386;

  /**
   * Maps each layout id to its index, and is sized at 386, the exact number of puts below.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so each get costs a
   * logarithmic number of comparisons rather than a hash.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

  static {
    // Each put pairs one layout id with one index, and every index from 1 to 386 is used exactly
    // once. Only layout ids go in here, not tags, so folder variants of one layout share a single
    // entry and are told apart later by their tag. If two puts used the same key, the later one
    // would overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fixtures_results, LAYOUT_FRAGMENTFIXTURESRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_football, LAYOUT_FRAGMENTFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_go_premium, LAYOUT_FRAGMENTGOPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goztepe_shop_web_holder, LAYOUT_FRAGMENTGOZTEPESHOPWEBHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_friends, LAYOUT_FRAGMENTINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_selector, LAYOUT_FRAGMENTITEMSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livestream, LAYOUT_FRAGMENTLIVESTREAM);
    // One entry covers both the landscape and the default version of this layout, because both
    // share one layout id. Case 53 in getDataBinder then tells them apart by tag.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attach_keyboard, LAYOUT_ITEMATTACHKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table, LAYOUT_ITEMBASKETBALLTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table_entry, LAYOUT_ITEMBASKETBALLTABLEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basketball_table_flat, LAYOUT_ITEMBASKETBALLTABLEFLAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cashless_transaction, LAYOUT_ITEMCASHLESSTRANSACTION);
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
    // The two near-identical layout names each have their own layout id and therefore their own
    // entry and index.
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
    // Three folder variants share this one key. The entry maps their shared layout id to 260, and
    // bindByLayoutTag picks the variant by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_entry, LAYOUT_ITEMTABLEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_flat, LAYOUT_ITEMTABLEFLAT);
    // The same arrangement as the entry two lines up, here for the header layout, with index 262.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_header, LAYOUT_ITEMTABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teamtab_api_variant, LAYOUT_ITEMTEAMTABAPIVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket, LAYOUT_ITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_card, LAYOUT_ITEMTOPICCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_card_new, LAYOUT_ITEMTOPICCARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_card, LAYOUT_ITEMVIDEOCARD);
    // Index 268 is reached both from the single-view getDataBinder, through bindByLayoutTag, and
    // from the View[] overload.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jersey_inscription_customize_view, LAYOUT_JERSEYINSCRIPTIONCUSTOMIZEVIEW);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_dialog, LAYOUT_NFCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nfc_scan_fragment, LAYOUT_NFCSCANFRAGMENT);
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
    // The last put assigns 386, so the table ends with exactly as many entries as its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voucher_item_in_profile, LAYOUT_VOUCHERITEMINPROFILE);
  }




    /**
     * Builds the binding for one root view. It converts layoutId to an index and rejects a root
     * view with no tag. It then picks the switch group from (index - 1) / 50 and compares the tag
     * with the single string expected for that index. A matching tag gives a new binding of the
     * paired class, and a wrong tag throws IllegalArgumentException. A layout id missing from the
     * table returns null without the view being read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Any layout id missing from the table gives 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive indices are stored, so this test is what separates known layouts from
        // unknown ones.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout id is known, so views of unknown layouts are
            // never required to have a tag.
            final Object tag = view.getTag();
            // A missing tag throws a plain RuntimeException rather than the
            // IllegalArgumentException used for a wrong tag. A caller that catches only
            // IllegalArgumentException will therefore not catch this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids come in groups of fifty; groups past the second are bound by separate methods.
            switch((localizedLayoutId - 1) / 50) {
                // Example: activity_main has index 1, and (1 - 1) / 50 = 0, so this inline switch
                // matches it, and the root view must carry the tag "layout/activity_main_0".
                case  0: {
                    switch(localizedLayoutId) {
                        case  1: {
                            // The comparison calls equals on the literal, so a tag that is not a
                            // String, or a String with any other text, falls through to the throw
                            // instead of causing a cast error or a NullPointerException.
                            if ("layout/activity_main_0".equals(tag)) {
                                return new MainActivityBinding2(view, dataBindingComponent);
                            }
                            // The message appends the tag by string concatenation, which calls its
                            // toString, so the received value shows up whatever its type.
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                        case  2: {
                            if ("layout/add_to_cart_bottom_sheet_fragment_0".equals(tag)) {
                                return new AddToCartBottomSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for add_to_cart_bottom_sheet_fragment is invalid. Received: " + tag);
                        }
                        case  3: {
                            if ("layout/bottom_sheet_quiz_answer_0".equals(tag)) {
                                return new QuizStepsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_quiz_answer is invalid. Received: " + tag);
                        }
                        case  4: {
                            if ("layout/bottom_sheet_s11_dream_team_0".equals(tag)) {
                                return new Starting11ShareBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_s11_dream_team is invalid. Received: " + tag);
                        }
                        case  5: {
                            if ("layout/bottom_sheet_s11_shared_0".equals(tag)) {
                                return new DreamTeamDialogBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_s11_shared is invalid. Received: " + tag);
                        }
                        case  6: {
                            if ("layout/card_series_big_0".equals(tag)) {
                                return new SeriesItemBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for card_series_big is invalid. Received: " + tag);
                        }
                        case  7: {
                            if ("layout/card_series_small_0".equals(tag)) {
                                return new SeriesItemBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for card_series_small is invalid. Received: " + tag);
                        }
                        case  8: {
                            if ("layout/collect_id_inventory_item_0".equals(tag)) {
                                return new CollectCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for collect_id_inventory_item is invalid. Received: " + tag);
                        }
                        case  9: {
                            if ("layout/collect_id_product_item_0".equals(tag)) {
                                return new CollectIdItemBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for collect_id_product_item is invalid. Received: " + tag);
                        }
                        case  10: {
                            if ("layout/collect_id_scanned_fragment_0".equals(tag)) {
                                return new CollectIdScannedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for collect_id_scanned_fragment is invalid. Received: " + tag);
                        }
                        case  11: {
                            if ("layout/dialog_cashless_card_action_0".equals(tag)) {
                                return new CashlessActionsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_cashless_card_action is invalid. Received: " + tag);
                        }
                        case  12: {
                            if ("layout/dialog_cashless_card_entry_0".equals(tag)) {
                                return new CashlessFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_cashless_card_entry is invalid. Received: " + tag);
                        }
                        case  13: {
                            if ("layout/dialog_checkin_options_0".equals(tag)) {
                                return new CheckinPlaceBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_checkin_options is invalid. Received: " + tag);
                        }
                        case  14: {
                            if ("layout/dialog_close_quiz_0".equals(tag)) {
                                return new DialogButtonsBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_close_quiz is invalid. Received: " + tag);
                        }
                        case  15: {
                            if ("layout/dialog_info_0".equals(tag)) {
                                return new InfoDialogBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
                        }
                        case  16: {
                            if ("layout/dialog_onboarding_restart_0".equals(tag)) {
                                return new OnboardingRestartBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_onboarding_restart is invalid. Received: " + tag);
                        }
                        case  17: {
                            if ("layout/dialog_onboarding_restart_confirm_0".equals(tag)) {
                                return new OnboardingRestartConfirmBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_onboarding_restart_confirm is invalid. Received: " + tag);
                        }
                        case  18: {
                            if ("layout/dialog_s11_lineup_confirmed_0".equals(tag)) {
                                return new Starting11LineupConfirmedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_s11_lineup_confirmed is invalid. Received: " + tag);
                        }
                        case  19: {
                            if ("layout/dialog_score_predictor_confirmed_0".equals(tag)) {
                                return new MiveTixConfirmedBindingImpl(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_score_predictor_confirmed is invalid. Received: " + tag);
                        }
                        case  20: {
                            if ("layout/dialog_video_player_0".equals(tag)) {
                                return new FullscreenPlayerBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for dialog_video_player is invalid. Received: " + tag);
                        }
                        case  21: {
                            if ("layout/fragment_aarau_shop_0".equals(tag)) {
                                return new ShopWebBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_riverton_shop is invalid. Received: " + tag);
                        }
                        case  22: {
                            if ("layout/fragment_alternative_login_0".equals(tag)) {
                                return new AlternativeLoginBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_alternative_login is invalid. Received: " + tag);
                        }
                        case  23: {
                            if ("layout/fragment_article_details_0".equals(tag)) {
                                return new ArticleDetailsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
                        }
                        case  24: {
                            if ("layout/fragment_basketball_0".equals(tag)) {
                                return new TeamFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_basketball is invalid. Received: " + tag);
                        }
                        case  25: {
                            if ("layout/fragment_basketball_fixtures_results_0".equals(tag)) {
                                return new BasketballFixturesResultsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_basketball_fixtures_results is invalid. Received: " + tag);
                        }
                        case  26: {
                            if ("layout/fragment_basketball_tables_0".equals(tag)) {
                                return new BasketballTablesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_basketball_tables is invalid. Received: " + tag);
                        }
                        case  27: {
                            if ("layout/fragment_bsc_shop_0".equals(tag)) {
                                return new ClubShopWebBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_lakeside_shop is invalid. Received: " + tag);
                        }
                        case  28: {
                            if ("layout/fragment_cashless_cards_0".equals(tag)) {
                                return new CashlessBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cashless_cards is invalid. Received: " + tag);
                        }
                        case  29: {
                            if ("layout/fragment_chat_0".equals(tag)) {
                                return new SmaChatBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
                        }
                        case  30: {
                            if ("layout/fragment_chats_list_0".equals(tag)) {
                                return new ChatsListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_chats_list is invalid. Received: " + tag);
                        }
                        case  31: {
                            if ("layout/fragment_club_comments_0".equals(tag)) {
                                return new StateListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_club_comments is invalid. Received: " + tag);
                        }
                        case  32: {
                            if ("layout/fragment_collect_id_image_details_0".equals(tag)) {
                                return new CollectIdImagesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_collect_id_image_details is invalid. Received: " + tag);
                        }
                        case  33: {
                            if ("layout/fragment_collect_id_product_about_0".equals(tag)) {
                                return new CollectIdProductAboutBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_collect_id_product_about is invalid. Received: " + tag);
                        }
                        case  34: {
                            if ("layout/fragment_collect_id_product_history_0".equals(tag)) {
                                return new RecyclerListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_collect_id_product_history is invalid. Received: " + tag);
                        }
                        case  35: {
                            if ("layout/fragment_collect_id_video_details_0".equals(tag)) {
                                return new CollectIdVideoDetailsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_collect_id_video_details is invalid. Received: " + tag);
                        }
                        case  36: {
                            if ("layout/fragment_connect_social_login_0".equals(tag)) {
                                return new ConnectSocialLoginBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_connect_social_login is invalid. Received: " + tag);
                        }
                        case  37: {
                            if ("layout/fragment_country_picker_0".equals(tag)) {
                                return new SearchSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_country_picker is invalid. Received: " + tag);
                        }
                        case  38: {
                            if ("layout/fragment_create_pin_0".equals(tag)) {
                                return new CreatePinBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_create_pin is invalid. Received: " + tag);
                        }
                        case  39: {
                            if ("layout/fragment_create_topic_0".equals(tag)) {
                                return new CreateTopicBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_create_topic is invalid. Received: " + tag);
                        }
                        case  40: {
                            if ("layout/fragment_discuss_0".equals(tag)) {
                                return new DiscussBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
                        }
                        case  41: {
                            if ("layout/fragment_discuss_page_0".equals(tag)) {
                                return new ElementsListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_discuss_page is invalid. Received: " + tag);
                        }
                        case  42: {
                            if ("layout/fragment_discuss_paged_0".equals(tag)) {
                                return new DiscussBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_discuss_paged is invalid. Received: " + tag);
                        }
                        case  43: {
                            if ("layout/fragment_edit_profile_0".equals(tag)) {
                                return new FragmentEditProfileBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                        }
                        case  44: {
                            if ("layout/fragment_enable_biometric_0".equals(tag)) {
                                return new EnableBiometricFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_enable_biometric is invalid. Received: " + tag);
                        }
                        case  45: {
                            if ("layout/fragment_feed_0".equals(tag)) {
                                return new FeedFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
                        }
                        case  46: {
                            if ("layout/fragment_fixtures_results_0".equals(tag)) {
                                return new FixturesResultsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_fixtures_results is invalid. Received: " + tag);
                        }
                        case  47: {
                            if ("layout/fragment_football_0".equals(tag)) {
                                return new TeamRefreshBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_football is invalid. Received: " + tag);
                        }
                        case  48: {
                            if ("layout/fragment_go_premium_0".equals(tag)) {
                                return new SubscriptionOfferBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_go_premium is invalid. Received: " + tag);
                        }
                        case  49: {
                            if ("layout/fragment_goztepe_shop_web_holder_0".equals(tag)) {
                                return new WebShopBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_hillcrest_shop_web_holder is invalid. Received: " + tag);
                        }
                        case  50: {
                            if ("layout/fragment_invite_friends_0".equals(tag)) {
                                return new InviteFriendsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_invite_friends is invalid. Received: " + tag);
                        }
                    }
                    return null;
                }
                // Indices 51 to 100, each handled the same way as in the first group: one exact
                // tag per index and one binding class per tag.
                case  1: {
                    switch(localizedLayoutId) {
                        case  51: {
                            if ("layout/fragment_item_selector_0".equals(tag)) {
                                return new WheelPickerBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_item_selector is invalid. Received: " + tag);
                        }
                        case  52: {
                            if ("layout/fragment_livestream_0".equals(tag)) {
                                return new StoryDetailBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_livestream is invalid. Received: " + tag);
                        }
                        case  53: {
                            // The landscape tag is tested first, but both tests are exact matches
                            // on different strings, so their order does not change the result. A
                            // landscape tag gives NotificationPromptBinding2, and the default tag
                            // gives NotificationPromptBinding.
                            if ("layout-land/fragment_livestream_end_0".equals(tag)) {
                                return new NotificationPromptBinding2(view, dataBindingComponent);
                            }
                            if ("layout/fragment_livestream_end_0".equals(tag)) {
                                return new NotificationPromptBinding(view, dataBindingComponent);
                            }
                            // A tag from any other folder variant matches neither string and ends
                            // here, so a new variant of this layout needs its own branch above.
                            throw new IllegalArgumentException("The tag for fragment_livestream_end is invalid. Received: " + tag);
                        }
                        case  54: {
                            if ("layout/fragment_mail_confirmed_0".equals(tag)) {
                                return new MailConfirmedBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mail_confirmed is invalid. Received: " + tag);
                        }
                        case  55: {
                            if ("layout/fragment_mail_verification_0".equals(tag)) {
                                return new MailVerificationBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mail_verification is invalid. Received: " + tag);
                        }
                        case  56: {
                            if ("layout/fragment_manage_article_0".equals(tag)) {
                                return new ManageArticleBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_manage_article is invalid. Received: " + tag);
                        }
                        case  57: {
                            if ("layout/fragment_match_0".equals(tag)) {
                                return new MatchFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
                        }
                        case  58: {
                            if ("layout/fragment_match_events_0".equals(tag)) {
                                return new PreMatchStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_events is invalid. Received: " + tag);
                        }
                        case  59: {
                            if ("layout/fragment_match_lineups_0".equals(tag)) {
                                return new MatchLineupsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_lineups is invalid. Received: " + tag);
                        }
                        case  60: {
                            if ("layout/fragment_match_odds_0".equals(tag)) {
                                return new AdWebViewBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_odds is invalid. Received: " + tag);
                        }
                        case  61: {
                            if ("layout/fragment_match_stats_0".equals(tag)) {
                                return new MatchStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_stats is invalid. Received: " + tag);
                        }
                        case  62: {
                            if ("layout/fragment_match_tags_0".equals(tag)) {
                                return new ToolbarLayoutBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_tags is invalid. Received: " + tag);
                        }
                        case  63: {
                            if ("layout/fragment_match_web_0".equals(tag)) {
                                return new WebViewBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_match_web is invalid. Received: " + tag);
                        }
                        case  64: {
                            if ("layout/fragment_notifications_settings_0".equals(tag)) {
                                return new NotificationSettingsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_notifications_settings is invalid. Received: " + tag);
                        }
                        case  65: {
                            if ("layout/fragment_onboarding_v2_card_video_rendering_0".equals(tag)) {
                                return new VideoCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_onboarding_v2_card_video_rendering is invalid. Received: " + tag);
                        }
                        case  66: {
                            if ("layout/fragment_onboarding_v2_check_premium_0".equals(tag)) {
                                return new CheckPremiumBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_onboarding_v2_check_premium is invalid. Received: " + tag);
                        }
                        case  67: {
                            if ("layout/fragment_phone_error_0".equals(tag)) {
                                return new BottomSheetActionsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_phone_error is invalid. Received: " + tag);
                        }
                        case  68: {
                            if ("layout/fragment_player_profile_0".equals(tag)) {
                                return new PlayerProfileBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile is invalid. Received: " + tag);
                        }
                        case  69: {
                            if ("layout/fragment_player_profile_attack_0".equals(tag)) {
                                return new PlayerStatsBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_attack is invalid. Received: " + tag);
                        }
                        case  70: {
                            if ("layout/fragment_player_profile_clean_sheet_0".equals(tag)) {
                                return new PlayerStatsBinding6(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_clean_sheet is invalid. Received: " + tag);
                        }
                        case  71: {
                            if ("layout/fragment_player_profile_defence_0".equals(tag)) {
                                return new PlayerDefenseStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_defence is invalid. Received: " + tag);
                        }
                        case  72: {
                            if ("layout/fragment_player_profile_discipline_0".equals(tag)) {
                                return new PlayerStatsCardBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_discipline is invalid. Received: " + tag);
                        }
                        case  73: {
                            if ("layout/fragment_player_profile_distribution_0".equals(tag)) {
                                return new PlayerStatsBinding9(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_distribution is invalid. Received: " + tag);
                        }
                        case  74: {
                            if ("layout/fragment_player_profile_general_0".equals(tag)) {
                                return new PlayerStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_general is invalid. Received: " + tag);
                        }
                        case  75: {
                            if ("layout/fragment_player_profile_save_0".equals(tag)) {
                                return new GoalkeeperStatsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_profile_save is invalid. Received: " + tag);
                        }
                        case  76: {
                            if ("layout/fragment_player_tags_0".equals(tag)) {
                                return new ToolbarLayoutBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_tags is invalid. Received: " + tag);
                        }
                        case  77: {
                            if ("layout/fragment_post_premium_0".equals(tag)) {
                                return new PostPremiumFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_post_premium is invalid. Received: " + tag);
                        }
                        case  78: {
                            if ("layout/fragment_predict_score_0".equals(tag)) {
                                return new FragmentPredictScoreBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_predict_score is invalid. Received: " + tag);
                        }
                        case  79: {
                            if ("layout/fragment_predict_score_friend_0".equals(tag)) {
                                return new ScorePredictionBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_predict_score_friend is invalid. Received: " + tag);
                        }
                        case  80: {
                            if ("layout/fragment_premium_details_0".equals(tag)) {
                                return new ToolbarSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_premium_details is invalid. Received: " + tag);
                        }
                        case  81: {
                            if ("layout/fragment_profile_new_0".equals(tag)) {
                                return new ProfileFragmentBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_profile_new is invalid. Received: " + tag);
                        }
                        case  82: {
                            if ("layout/fragment_purchased_gifts_list_0".equals(tag)) {
                                return new PurchasedGiftsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_purchased_gifts_list is invalid. Received: " + tag);
                        }
                        case  83: {
                            if ("layout/fragment_quiz_content_0".equals(tag)) {
                                return new QuizContentBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_content is invalid. Received: " + tag);
                        }
                        case  84: {
                            if ("layout/fragment_quiz_no_images_0".equals(tag)) {
                                return new QuizQuestionBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_no_images is invalid. Received: " + tag);
                        }
                        case  85: {
                            if ("layout/fragment_quiz_one_image_0".equals(tag)) {
                                return new QuizQuestionBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_one_image is invalid. Received: " + tag);
                        }
                        case  86: {
                            if ("layout/fragment_quiz_result_0".equals(tag)) {
                                return new FragmentQuizResultsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_result is invalid. Received: " + tag);
                        }
                        case  87: {
                            if ("layout/fragment_quiz_rules_0".equals(tag)) {
                                return new QuizRulesBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_rules is invalid. Received: " + tag);
                        }
                        case  88: {
                            if ("layout/fragment_quiz_true_false_0".equals(tag)) {
                                return new QuizQuestionBinding3(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_true_false is invalid. Received: " + tag);
                        }
                        case  89: {
                            if ("layout/fragment_quiz_two_images_0".equals(tag)) {
                                return new QuizQuestionBinding4(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quiz_two_images is invalid. Received: " + tag);
                        }
                        case  90: {
                            if ("layout/fragment_register_0".equals(tag)) {
                                return new RegisterChatBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                        }
                        case  91: {
                            if ("layout/fragment_remote_resourse_0".equals(tag)) {
                                return new FeedDetailBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_remote_resourse is invalid. Received: " + tag);
                        }
                        case  92: {
                            if ("layout/fragment_s11_how_to_earn_points_0".equals(tag)) {
                                return new Starting11HowToEarnPointsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_s11_how_to_earn_points is invalid. Received: " + tag);
                        }
                        case  93: {
                            if ("layout/fragment_score_predictor_how_to_earn_points_0".equals(tag)) {
                                return new HowToEarnPointsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_score_predictor_how_to_earn_points is invalid. Received: " + tag);
                        }
                        case  94: {
                            if ("layout/fragment_season_leaderboards_0".equals(tag)) {
                                return new SeasonLeaderboardsBinding2(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_season_leaderboards is invalid. Received: " + tag);
                        }
                        case  95: {
                            if ("layout/fragment_series_list_0".equals(tag)) {
                                return new SeriesListBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_series_list is invalid. Received: " + tag);
                        }
                        case  96: {
                            if ("layout/fragment_settings_0".equals(tag)) {
                                return new SettingsFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                        }
                        case  97: {
                            if ("layout/fragment_sfc_shop_0".equals(tag)) {
                                return new ShopOptionsBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_harbor_shop is invalid. Received: " + tag);
                        }
                        case  98: {
                            if ("layout/fragment_shop_add_address_0".equals(tag)) {
                                return new ShopAddAddressFragmentBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_shop_add_address is invalid. Received: " + tag);
                        }
                        case  99: {
                            if ("layout/fragment_shop_city_picker_0".equals(tag)) {
                                return new ShopPickerBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_shop_city_picker is invalid. Received: " + tag);
                        }
                        case  100: {
                            if ("layout/fragment_shop_country_picker_0".equals(tag)) {
                                return new ShopPickerSheetBinding(view, dataBindingComponent);
                            }
                            throw new IllegalArgumentException("The tag for fragment_shop_country_picker is invalid. Received: " + tag);
                        }
                    }
                    return null;
                }
                // Example: fragment_subscription_shelf has index 122, and (122 - 1) / 50 = 2, so
                // internalGetViewDataBinding builds it. The tag read above is passed along so that
                // the helper can run the same exact-string check.
                case  2: {
                    return internalGetViewDataBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Example: item_match_goal has index 185, and (185 - 1) / 50 = 3, so
                // resolveBinding builds it.
                case  3: {
                    return resolveBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Example: item_sponsor_shop has index 244, and (244 - 1) / 50 = 4, since integer
                // division drops the remainder, so createBinding builds it.
                case  4: {
                    return createBinding(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Example: layout_topic has index 298, and (298 - 1) / 50 = 5, so bindByLayoutTag
                // builds it.
                case  5: {
                    return bindByLayoutTag(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Example: profile_card has index 335, and (335 - 1) / 50 = 6, so
                // createBindingByLayoutId builds it.
                case  6: {
                    return createBindingByLayoutId(dataBindingComponent, view, localizedLayoutId, tag);
                }
                // Example: view_state has index 384, and (384 - 1) / 50 = 7, so
                // createBindingForTag builds it.
                case  7: {
                    return createBindingForTag(dataBindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached only when the lookup gave 0. Every index from 1 to 386 falls in groups 0 to 7,
        // and each of those returns or throws earlier. An unknown layout therefore yields null
        // even when its view has no tag.
        return null;
    }

    /**
     * Builds the binding for a layout whose root is several views. Only index 268 is built here,
     * from the tag of the first view. Every other index returns null, even one the single-view
     * method handles, and so does an empty array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                           int layoutId) {
        // An empty array returns null before the lookup, so no tag is read and no exception can
        // occur.
        if(views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only views[0] is checked; tags on the other views play no part in the choice.
                final Object tag = views[0].getTag();
                // As in the single-view method, a missing tag throws RuntimeException, not
                // IllegalArgumentException.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The index is compared with the literal 268, the value of
                // LAYOUT_JERSEYINSCRIPTIONCUSTOMIZEVIEW. If that constant changes, this literal
                // must change with it, or this branch stops matching.
                if(localizedLayoutId == 268) {
                    if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
                        // The whole array goes to the binding with the component first, the
                        // reverse of the argument order the single-view constructors use.
                        return new InscriptionBinding(dataBindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for jersey_inscription_customize_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for an empty array, an unknown layout id, or any known index other than 268.
        return null;
    }

    /**
     * The app's binding variable names are not kept, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for every localId, including 0 and negative values.
        return null;
    }

    /**
     * Turns a layout key string into its layout id. The result 0 means not found, which matches
     * the 0 that INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown id.
     */
    @Override
    public final int getLayoutId(String key) {
        // A null key is checked before the map is touched, and returns 0 just as an unknown key
        // does.
        if(key == null) {
            return 0;
        }
        // This is the first access to IdLookup, so the first call runs its static initializer and
        // fills all 391 entries before the get.
        Integer tmpVal = IdLookup.keyToId.get(key);
        // The ternary avoids unboxing a null Integer, which would throw a NullPointerException.
        // Example: "layout-land/item_table_entry_0" and "layout/item_table_entry_0" both give the
        // item_table_entry layout id, while "item_table_entry" without the folder prefix and
        // suffix gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Keeps the key-to-id map in a nested class so that it is built on the first getLayoutId call,
     * not when DataBinderMapperImpl itself loads.
     */
    public static final class IdLookup {
        /**
         * Sized at 391, the number of puts below: one key for each of the 386 indices, plus 5
         * extra keys for folder variants. Those are one more for fragment_livestream_end and two
         * more each for item_table_entry and item_table_header. Several keys can map to one layout
         * id, so the map cannot be inverted to give one key per id.
         */
        public static final HashMap<String,Integer> keyToId = new HashMap<>(391);

    static {
      // Each key is written exactly like a tag string the binder methods compare against. The keys
      // here and the tag literals in the switches must stay identical, or getLayoutId and
      // getDataBinder will disagree about a layout.
      keyToId.put("layout/activity_main_0", com.ajansnaber.goztepe.R.layout.activity_main);
      keyToId.put("layout/add_to_cart_bottom_sheet_fragment_0", com.ajansnaber.goztepe.R.layout.add_to_cart_bottom_sheet_fragment);
      keyToId.put("layout/bottom_sheet_quiz_answer_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_quiz_answer);
      keyToId.put("layout/bottom_sheet_s11_dream_team_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_s11_dream_team);
      keyToId.put("layout/bottom_sheet_s11_shared_0", com.ajansnaber.goztepe.R.layout.bottom_sheet_s11_shared);
      keyToId.put("layout/card_series_big_0", com.ajansnaber.goztepe.R.layout.card_series_big);
      keyToId.put("layout/card_series_small_0", com.ajansnaber.goztepe.R.layout.card_series_small);
      keyToId.put("layout/collect_id_inventory_item_0", com.ajansnaber.goztepe.R.layout.collect_id_inventory_item);
      keyToId.put("layout/collect_id_product_item_0", com.ajansnaber.goztepe.R.layout.collect_id_product_item);
      keyToId.put("layout/collect_id_scanned_fragment_0", com.ajansnaber.goztepe.R.layout.collect_id_scanned_fragment);
      keyToId.put("layout/dialog_cashless_card_action_0", com.ajansnaber.goztepe.R.layout.dialog_cashless_card_action);
      keyToId.put("layout/dialog_cashless_card_entry_0", com.ajansnaber.goztepe.R.layout.dialog_cashless_card_entry);
      keyToId.put("layout/dialog_checkin_options_0", com.ajansnaber.goztepe.R.layout.dialog_checkin_options);
      keyToId.put("layout/dialog_close_quiz_0", com.ajansnaber.goztepe.R.layout.dialog_close_quiz);
      keyToId.put("layout/dialog_info_0", com.ajansnaber.goztepe.R.layout.dialog_info);
      keyToId.put("layout/dialog_onboarding_restart_0", com.ajansnaber.goztepe.R.layout.dialog_onboarding_restart);
      keyToId.put("layout/dialog_onboarding_restart_confirm_0", com.ajansnaber.goztepe.R.layout.dialog_onboarding_restart_confirm);
      keyToId.put("layout/dialog_s11_lineup_confirmed_0", com.ajansnaber.goztepe.R.layout.dialog_s11_lineup_confirmed);
      keyToId.put("layout/dialog_score_predictor_confirmed_0", com.ajansnaber.goztepe.R.layout.dialog_score_predictor_confirmed);
      keyToId.put("layout/dialog_video_player_0", com.ajansnaber.goztepe.R.layout.dialog_video_player);
      keyToId.put("layout/fragment_aarau_shop_0", com.ajansnaber.goztepe.R.layout.fragment_aarau_shop);
      keyToId.put("layout/fragment_alternative_login_0", com.ajansnaber.goztepe.R.layout.fragment_alternative_login);
      keyToId.put("layout/fragment_article_details_0", com.ajansnaber.goztepe.R.layout.fragment_article_details);
      keyToId.put("layout/fragment_basketball_0", com.ajansnaber.goztepe.R.layout.fragment_basketball);
      keyToId.put("layout/fragment_basketball_fixtures_results_0", com.ajansnaber.goztepe.R.layout.fragment_basketball_fixtures_results);
      keyToId.put("layout/fragment_basketball_tables_0", com.ajansnaber.goztepe.R.layout.fragment_basketball_tables);
      keyToId.put("layout/fragment_bsc_shop_0", com.ajansnaber.goztepe.R.layout.fragment_bsc_shop);
      keyToId.put("layout/fragment_cashless_cards_0", com.ajansnaber.goztepe.R.layout.fragment_cashless_cards);
      keyToId.put("layout/fragment_chat_0", com.ajansnaber.goztepe.R.layout.fragment_chat);
      keyToId.put("layout/fragment_chats_list_0", com.ajansnaber.goztepe.R.layout.fragment_chats_list);
      keyToId.put("layout/fragment_club_comments_0", com.ajansnaber.goztepe.R.layout.fragment_club_comments);
      keyToId.put("layout/fragment_collect_id_image_details_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_image_details);
      keyToId.put("layout/fragment_collect_id_product_about_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_product_about);
      keyToId.put("layout/fragment_collect_id_product_history_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_product_history);
      keyToId.put("layout/fragment_collect_id_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_collect_id_video_details);
      keyToId.put("layout/fragment_connect_social_login_0", com.ajansnaber.goztepe.R.layout.fragment_connect_social_login);
      keyToId.put("layout/fragment_country_picker_0", com.ajansnaber.goztepe.R.layout.fragment_country_picker);
      keyToId.put("layout/fragment_create_pin_0", com.ajansnaber.goztepe.R.layout.fragment_create_pin);
      keyToId.put("layout/fragment_create_topic_0", com.ajansnaber.goztepe.R.layout.fragment_create_topic);
      keyToId.put("layout/fragment_discuss_0", com.ajansnaber.goztepe.R.layout.fragment_discuss);
      keyToId.put("layout/fragment_discuss_page_0", com.ajansnaber.goztepe.R.layout.fragment_discuss_page);
      keyToId.put("layout/fragment_discuss_paged_0", com.ajansnaber.goztepe.R.layout.fragment_discuss_paged);
      keyToId.put("layout/fragment_edit_profile_0", com.ajansnaber.goztepe.R.layout.fragment_edit_profile);
      keyToId.put("layout/fragment_enable_biometric_0", com.ajansnaber.goztepe.R.layout.fragment_enable_biometric);
      keyToId.put("layout/fragment_feed_0", com.ajansnaber.goztepe.R.layout.fragment_feed);
      keyToId.put("layout/fragment_fixtures_results_0", com.ajansnaber.goztepe.R.layout.fragment_fixtures_results);
      keyToId.put("layout/fragment_football_0", com.ajansnaber.goztepe.R.layout.fragment_football);
      keyToId.put("layout/fragment_go_premium_0", com.ajansnaber.goztepe.R.layout.fragment_go_premium);
      keyToId.put("layout/fragment_goztepe_shop_web_holder_0", com.ajansnaber.goztepe.R.layout.fragment_goztepe_shop_web_holder);
      keyToId.put("layout/fragment_invite_friends_0", com.ajansnaber.goztepe.R.layout.fragment_invite_friends);
      keyToId.put("layout/fragment_item_selector_0", com.ajansnaber.goztepe.R.layout.fragment_item_selector);
      keyToId.put("layout/fragment_livestream_0", com.ajansnaber.goztepe.R.layout.fragment_livestream);
      // Two keys map to one layout id, matching the two tags that case 53 of getDataBinder
      // accepts.
      keyToId.put("layout-land/fragment_livestream_end_0", com.ajansnaber.goztepe.R.layout.fragment_livestream_end);
      keyToId.put("layout/fragment_livestream_end_0", com.ajansnaber.goztepe.R.layout.fragment_livestream_end);
      keyToId.put("layout/fragment_mail_confirmed_0", com.ajansnaber.goztepe.R.layout.fragment_mail_confirmed);
      keyToId.put("layout/fragment_mail_verification_0", com.ajansnaber.goztepe.R.layout.fragment_mail_verification);
      keyToId.put("layout/fragment_manage_article_0", com.ajansnaber.goztepe.R.layout.fragment_manage_article);
      keyToId.put("layout/fragment_match_0", com.ajansnaber.goztepe.R.layout.fragment_match);
      keyToId.put("layout/fragment_match_events_0", com.ajansnaber.goztepe.R.layout.fragment_match_events);
      keyToId.put("layout/fragment_match_lineups_0", com.ajansnaber.goztepe.R.layout.fragment_match_lineups);
      keyToId.put("layout/fragment_match_odds_0", com.ajansnaber.goztepe.R.layout.fragment_match_odds);
      keyToId.put("layout/fragment_match_stats_0", com.ajansnaber.goztepe.R.layout.fragment_match_stats);
      keyToId.put("layout/fragment_match_tags_0", com.ajansnaber.goztepe.R.layout.fragment_match_tags);
      keyToId.put("layout/fragment_match_web_0", com.ajansnaber.goztepe.R.layout.fragment_match_web);
      keyToId.put("layout/fragment_notifications_settings_0", com.ajansnaber.goztepe.R.layout.fragment_notifications_settings);
      keyToId.put("layout/fragment_onboarding_v2_card_video_rendering_0", com.ajansnaber.goztepe.R.layout.fragment_onboarding_v2_card_video_rendering);
      keyToId.put("layout/fragment_onboarding_v2_check_premium_0", com.ajansnaber.goztepe.R.layout.fragment_onboarding_v2_check_premium);
      keyToId.put("layout/fragment_phone_error_0", com.ajansnaber.goztepe.R.layout.fragment_phone_error);
      keyToId.put("layout/fragment_player_profile_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile);
      keyToId.put("layout/fragment_player_profile_attack_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_attack);
      keyToId.put("layout/fragment_player_profile_clean_sheet_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_clean_sheet);
      keyToId.put("layout/fragment_player_profile_defence_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_defence);
      keyToId.put("layout/fragment_player_profile_discipline_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_discipline);
      keyToId.put("layout/fragment_player_profile_distribution_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_distribution);
      keyToId.put("layout/fragment_player_profile_general_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_general);
      keyToId.put("layout/fragment_player_profile_save_0", com.ajansnaber.goztepe.R.layout.fragment_player_profile_save);
      keyToId.put("layout/fragment_player_tags_0", com.ajansnaber.goztepe.R.layout.fragment_player_tags);
      keyToId.put("layout/fragment_post_premium_0", com.ajansnaber.goztepe.R.layout.fragment_post_premium);
      keyToId.put("layout/fragment_predict_score_0", com.ajansnaber.goztepe.R.layout.fragment_predict_score);
      keyToId.put("layout/fragment_predict_score_friend_0", com.ajansnaber.goztepe.R.layout.fragment_predict_score_friend);
      keyToId.put("layout/fragment_premium_details_0", com.ajansnaber.goztepe.R.layout.fragment_premium_details);
      keyToId.put("layout/fragment_profile_new_0", com.ajansnaber.goztepe.R.layout.fragment_profile_new);
      keyToId.put("layout/fragment_purchased_gifts_list_0", com.ajansnaber.goztepe.R.layout.fragment_purchased_gifts_list);
      keyToId.put("layout/fragment_quiz_content_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_content);
      keyToId.put("layout/fragment_quiz_no_images_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_no_images);
      keyToId.put("layout/fragment_quiz_one_image_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_one_image);
      keyToId.put("layout/fragment_quiz_result_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_result);
      keyToId.put("layout/fragment_quiz_rules_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_rules);
      keyToId.put("layout/fragment_quiz_true_false_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_true_false);
      keyToId.put("layout/fragment_quiz_two_images_0", com.ajansnaber.goztepe.R.layout.fragment_quiz_two_images);
      keyToId.put("layout/fragment_register_0", com.ajansnaber.goztepe.R.layout.fragment_register);
      keyToId.put("layout/fragment_remote_resourse_0", com.ajansnaber.goztepe.R.layout.fragment_remote_resourse);
      keyToId.put("layout/fragment_s11_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.fragment_s11_how_to_earn_points);
      keyToId.put("layout/fragment_score_predictor_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.fragment_score_predictor_how_to_earn_points);
      keyToId.put("layout/fragment_season_leaderboards_0", com.ajansnaber.goztepe.R.layout.fragment_season_leaderboards);
      keyToId.put("layout/fragment_series_list_0", com.ajansnaber.goztepe.R.layout.fragment_series_list);
      keyToId.put("layout/fragment_settings_0", com.ajansnaber.goztepe.R.layout.fragment_settings);
      keyToId.put("layout/fragment_sfc_shop_0", com.ajansnaber.goztepe.R.layout.fragment_sfc_shop);
      keyToId.put("layout/fragment_shop_add_address_0", com.ajansnaber.goztepe.R.layout.fragment_shop_add_address);
      keyToId.put("layout/fragment_shop_city_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_city_picker);
      keyToId.put("layout/fragment_shop_country_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_country_picker);
      keyToId.put("layout/fragment_shop_district_picker_0", com.ajansnaber.goztepe.R.layout.fragment_shop_district_picker);
      keyToId.put("layout/fragment_shop_item_details_0", com.ajansnaber.goztepe.R.layout.fragment_shop_item_details);
      keyToId.put("layout/fragment_shop_login_0", com.ajansnaber.goztepe.R.layout.fragment_shop_login);
      keyToId.put("layout/fragment_shop_pick_address_0", com.ajansnaber.goztepe.R.layout.fragment_shop_pick_address);
      keyToId.put("layout/fragment_shop_web_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web);
      keyToId.put("layout/fragment_shop_web_holder_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web_holder);
      keyToId.put("layout/fragment_shop_web_view_0", com.ajansnaber.goztepe.R.layout.fragment_shop_web_view);
      keyToId.put("layout/fragment_single_series_0", com.ajansnaber.goztepe.R.layout.fragment_single_series);
      keyToId.put("layout/fragment_single_story_0", com.ajansnaber.goztepe.R.layout.fragment_single_story);
      keyToId.put("layout/fragment_social_0", com.ajansnaber.goztepe.R.layout.fragment_social);
      keyToId.put("layout/fragment_social_page_0", com.ajansnaber.goztepe.R.layout.fragment_social_page);
      keyToId.put("layout/fragment_squad_0", com.ajansnaber.goztepe.R.layout.fragment_squad);
      keyToId.put("layout/fragment_standard_shop_0", com.ajansnaber.goztepe.R.layout.fragment_standard_shop);
      keyToId.put("layout/fragment_starting_11_0", com.ajansnaber.goztepe.R.layout.fragment_starting_11);
      keyToId.put("layout/fragment_stories_0", com.ajansnaber.goztepe.R.layout.fragment_stories);
      keyToId.put("layout/fragment_stories_list_0", com.ajansnaber.goztepe.R.layout.fragment_stories_list);
      keyToId.put("layout/fragment_story_collection_0", com.ajansnaber.goztepe.R.layout.fragment_story_collection);
      keyToId.put("layout/fragment_stream_amg_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_stream_amg_video_details);
      keyToId.put("layout/fragment_string_tags_0", com.ajansnaber.goztepe.R.layout.fragment_string_tags);
      keyToId.put("layout/fragment_subscription_gift_received_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_gift_received);
      keyToId.put("layout/fragment_subscription_gift_success_purchase_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_gift_success_purchase);
      keyToId.put("layout/fragment_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.fragment_subscription_shelf);
      keyToId.put("layout/fragment_supporters_comments_0", com.ajansnaber.goztepe.R.layout.fragment_supporters_comments);
      keyToId.put("layout/fragment_tables_0", com.ajansnaber.goztepe.R.layout.fragment_tables);
      keyToId.put("layout/fragment_team_container_0", com.ajansnaber.goztepe.R.layout.fragment_team_container);
      keyToId.put("layout/fragment_teams_0", com.ajansnaber.goztepe.R.layout.fragment_teams);
      keyToId.put("layout/fragment_ticket_details_0", com.ajansnaber.goztepe.R.layout.fragment_ticket_details);
      keyToId.put("layout/fragment_topic_details_0", com.ajansnaber.goztepe.R.layout.fragment_topic_details);
      keyToId.put("layout/fragment_topic_details_new_0", com.ajansnaber.goztepe.R.layout.fragment_topic_details_new);
      keyToId.put("layout/fragment_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_video_details);
      keyToId.put("layout/fragment_volleyball_0", com.ajansnaber.goztepe.R.layout.fragment_volleyball);
      keyToId.put("layout/fragment_voucher_0", com.ajansnaber.goztepe.R.layout.fragment_voucher);
      keyToId.put("layout/fragment_youtube_video_details_0", com.ajansnaber.goztepe.R.layout.fragment_youtube_video_details);
      keyToId.put("layout/gift_card_big_0", com.ajansnaber.goztepe.R.layout.gift_card_big);
      keyToId.put("layout/gift_card_small_0", com.ajansnaber.goztepe.R.layout.gift_card_small);
      keyToId.put("layout/include_counters_container_0", com.ajansnaber.goztepe.R.layout.include_counters_container);
      keyToId.put("layout/include_profile_card_club_logo_0", com.ajansnaber.goztepe.R.layout.include_profile_card_club_logo);
      keyToId.put("layout/include_profile_collect_id_0", com.ajansnaber.goztepe.R.layout.include_profile_collect_id);
      keyToId.put("layout/include_profile_connect_gss_0", com.ajansnaber.goztepe.R.layout.include_profile_connect_gss);
      keyToId.put("layout/include_profile_enable_notifications_card_0", com.ajansnaber.goztepe.R.layout.include_profile_enable_notifications_card);
      keyToId.put("layout/include_profile_invite_friend_0", com.ajansnaber.goztepe.R.layout.include_profile_invite_friend);
      keyToId.put("layout/include_profile_open_shop_0", com.ajansnaber.goztepe.R.layout.include_profile_open_shop);
      keyToId.put("layout/include_profile_subscription_0", com.ajansnaber.goztepe.R.layout.include_profile_subscription);
      keyToId.put("layout/include_profile_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.include_profile_subscription_shelf);
      keyToId.put("layout/include_profile_wardrobe_0", com.ajansnaber.goztepe.R.layout.include_profile_wardrobe);
      keyToId.put("layout/include_shop_premium_banner_0", com.ajansnaber.goztepe.R.layout.include_shop_premium_banner);
      keyToId.put("layout/include_toolbar_teams_0", com.ajansnaber.goztepe.R.layout.include_toolbar_teams);
      keyToId.put("layout/item_article_0", com.ajansnaber.goztepe.R.layout.item_article);
      keyToId.put("layout/item_attach_keyboard_0", com.ajansnaber.goztepe.R.layout.item_attach_keyboard);
      keyToId.put("layout/item_attachment_0", com.ajansnaber.goztepe.R.layout.item_attachment);
      keyToId.put("layout/item_banner_0", com.ajansnaber.goztepe.R.layout.item_banner);
      keyToId.put("layout/item_basketball_table_0", com.ajansnaber.goztepe.R.layout.item_basketball_table);
      keyToId.put("layout/item_basketball_table_entry_0", com.ajansnaber.goztepe.R.layout.item_basketball_table_entry);
      keyToId.put("layout/item_basketball_table_flat_0", com.ajansnaber.goztepe.R.layout.item_basketball_table_flat);
      keyToId.put("layout/item_cashless_transaction_0", com.ajansnaber.goztepe.R.layout.item_cashless_transaction);
      keyToId.put("layout/item_chat_0", com.ajansnaber.goztepe.R.layout.item_chat);
      keyToId.put("layout/item_checkin_option_0", com.ajansnaber.goztepe.R.layout.item_checkin_option);
      keyToId.put("layout/item_coach_0", com.ajansnaber.goztepe.R.layout.item_coach);
      keyToId.put("layout/item_coach_view_0", com.ajansnaber.goztepe.R.layout.item_coach_view);
      keyToId.put("layout/item_coaches_0", com.ajansnaber.goztepe.R.layout.item_coaches);
      keyToId.put("layout/item_collect_id_product_history_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history);
      keyToId.put("layout/item_collect_id_product_history_image_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history_image);
      keyToId.put("layout/item_collect_id_product_history_video_0", com.ajansnaber.goztepe.R.layout.item_collect_id_product_history_video);
      keyToId.put("layout/item_comment_0", com.ajansnaber.goztepe.R.layout.item_comment);
      keyToId.put("layout/item_comment_new_0", com.ajansnaber.goztepe.R.layout.item_comment_new);
      keyToId.put("layout/item_delivery_method_0", com.ajansnaber.goztepe.R.layout.item_delivery_method);
      keyToId.put("layout/item_dialog_list_0", com.ajansnaber.goztepe.R.layout.item_dialog_list);
      keyToId.put("layout/item_empty_cart_placeholder_0", com.ajansnaber.goztepe.R.layout.item_empty_cart_placeholder);
      keyToId.put("layout/item_extra_0", com.ajansnaber.goztepe.R.layout.item_extra);
      keyToId.put("layout/item_favorite_player_message_0", com.ajansnaber.goztepe.R.layout.item_favorite_player_message);
      keyToId.put("layout/item_fixture_card_0", com.ajansnaber.goztepe.R.layout.item_fixture_card);
      keyToId.put("layout/item_fixture_card_title_0", com.ajansnaber.goztepe.R.layout.item_fixture_card_title);
      keyToId.put("layout/item_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_gam_banner);
      keyToId.put("layout/item_gift_card_0", com.ajansnaber.goztepe.R.layout.item_gift_card);
      keyToId.put("layout/item_image_0", com.ajansnaber.goztepe.R.layout.item_image);
      keyToId.put("layout/item_list_banner_0", com.ajansnaber.goztepe.R.layout.item_list_banner);
      keyToId.put("layout/item_list_button_0", com.ajansnaber.goztepe.R.layout.item_list_button);
      keyToId.put("layout/item_list_label_0", com.ajansnaber.goztepe.R.layout.item_list_label);
      keyToId.put("layout/item_locking_category_tab_0", com.ajansnaber.goztepe.R.layout.item_locking_category_tab);
      keyToId.put("layout/item_man_of_the_match_0", com.ajansnaber.goztepe.R.layout.item_man_of_the_match);
      keyToId.put("layout/item_man_of_the_match_question_0", com.ajansnaber.goztepe.R.layout.item_man_of_the_match_question);
      keyToId.put("layout/item_manage_article_image_0", com.ajansnaber.goztepe.R.layout.item_manage_article_image);
      keyToId.put("layout/item_match_add_time_0", com.ajansnaber.goztepe.R.layout.item_match_add_time);
      keyToId.put("layout/item_match_cards_0", com.ajansnaber.goztepe.R.layout.item_match_cards);
      keyToId.put("layout/item_match_goal_0", com.ajansnaber.goztepe.R.layout.item_match_goal);
      keyToId.put("layout/item_match_half_time_0", com.ajansnaber.goztepe.R.layout.item_match_half_time);
      keyToId.put("layout/item_match_injure_0", com.ajansnaber.goztepe.R.layout.item_match_injure);
      keyToId.put("layout/item_match_lineup_substitution_away_0", com.ajansnaber.goztepe.R.layout.item_match_lineup_substitution_away);
      keyToId.put("layout/item_match_lineup_substitution_home_0", com.ajansnaber.goztepe.R.layout.item_match_lineup_substitution_home);
      keyToId.put("layout/item_match_penalty_shootout_0", com.ajansnaber.goztepe.R.layout.item_match_penalty_shootout);
      keyToId.put("layout/item_match_preview_goal_0", com.ajansnaber.goztepe.R.layout.item_match_preview_goal);
      keyToId.put("layout/item_match_preview_half_time_0", com.ajansnaber.goztepe.R.layout.item_match_preview_half_time);
      keyToId.put("layout/item_match_preview_penalty_shootout_0", com.ajansnaber.goztepe.R.layout.item_match_preview_penalty_shootout);
      keyToId.put("layout/item_match_preview_red_card_0", com.ajansnaber.goztepe.R.layout.item_match_preview_red_card);
      keyToId.put("layout/item_match_result_0", com.ajansnaber.goztepe.R.layout.item_match_result);
      keyToId.put("layout/item_match_result_pre_match_section_0", com.ajansnaber.goztepe.R.layout.item_match_result_pre_match_section);
      keyToId.put("layout/item_match_start_end_0", com.ajansnaber.goztepe.R.layout.item_match_start_end);
      keyToId.put("layout/item_match_stats_0", com.ajansnaber.goztepe.R.layout.item_match_stats);
      keyToId.put("layout/item_match_substitution_0", com.ajansnaber.goztepe.R.layout.item_match_substitution);
      keyToId.put("layout/item_notification_channels_0", com.ajansnaber.goztepe.R.layout.item_notification_channels);
      keyToId.put("layout/item_payment_method_0", com.ajansnaber.goztepe.R.layout.item_payment_method);
      keyToId.put("layout/item_pinned_match_0", com.ajansnaber.goztepe.R.layout.item_pinned_match);
      keyToId.put("layout/item_player_selector_0", com.ajansnaber.goztepe.R.layout.item_player_selector);
      keyToId.put("layout/item_player_view_0", com.ajansnaber.goztepe.R.layout.item_player_view);
      keyToId.put("layout/item_players_0", com.ajansnaber.goztepe.R.layout.item_players);
      keyToId.put("layout/item_poll_0", com.ajansnaber.goztepe.R.layout.item_poll);
      keyToId.put("layout/item_poll_question_0", com.ajansnaber.goztepe.R.layout.item_poll_question);
      keyToId.put("layout/item_premium_slider_profile_0", com.ajansnaber.goztepe.R.layout.item_premium_slider_profile);
      keyToId.put("layout/item_product_image_0", com.ajansnaber.goztepe.R.layout.item_product_image);
      keyToId.put("layout/item_profile_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_banner);
      keyToId.put("layout/item_profile_collect_id_0", com.ajansnaber.goztepe.R.layout.item_profile_collect_id);
      keyToId.put("layout/item_profile_forza_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_forza_gam_banner);
      keyToId.put("layout/item_profile_gam_banner_0", com.ajansnaber.goztepe.R.layout.item_profile_gam_banner);
      keyToId.put("layout/item_profile_invite_friends_0", com.ajansnaber.goztepe.R.layout.item_profile_invite_friends);
      keyToId.put("layout/item_profile_loyalty_cards_0", com.ajansnaber.goztepe.R.layout.item_profile_loyalty_cards);
      keyToId.put("layout/item_profile_notifications_0", com.ajansnaber.goztepe.R.layout.item_profile_notifications);
      keyToId.put("layout/item_profile_s11_your_points_0", com.ajansnaber.goztepe.R.layout.item_profile_s11_your_points);
      keyToId.put("layout/item_profile_score_predictor_your_points_0", com.ajansnaber.goztepe.R.layout.item_profile_score_predictor_your_points);
      keyToId.put("layout/item_profile_standard_cashless_0", com.ajansnaber.goztepe.R.layout.item_profile_standard_cashless);
      keyToId.put("layout/item_profile_subscription_0", com.ajansnaber.goztepe.R.layout.item_profile_subscription);
      keyToId.put("layout/item_profile_subscription_shelf_0", com.ajansnaber.goztepe.R.layout.item_profile_subscription_shelf);
      keyToId.put("layout/item_profile_tickets_0", com.ajansnaber.goztepe.R.layout.item_profile_tickets);
      keyToId.put("layout/item_profile_vouchers_0", com.ajansnaber.goztepe.R.layout.item_profile_vouchers);
      keyToId.put("layout/item_profile_wardrobe_0", com.ajansnaber.goztepe.R.layout.item_profile_wardrobe);
      keyToId.put("layout/item_purchased_gift_0", com.ajansnaber.goztepe.R.layout.item_purchased_gift);
      keyToId.put("layout/item_remote_resouce_0", com.ajansnaber.goztepe.R.layout.item_remote_resouce);
      keyToId.put("layout/item_remote_resource_0", com.ajansnaber.goztepe.R.layout.item_remote_resource);
      keyToId.put("layout/item_s11_formation_0", com.ajansnaber.goztepe.R.layout.item_s11_formation);
      keyToId.put("layout/item_s11_how_to_earn_points_0", com.ajansnaber.goztepe.R.layout.item_s11_how_to_earn_points);
      keyToId.put("layout/item_s11_leaderboard_participant_0", com.ajansnaber.goztepe.R.layout.item_s11_leaderboard_participant);
      keyToId.put("layout/item_s11_player_0", com.ajansnaber.goztepe.R.layout.item_s11_player);
      keyToId.put("layout/item_s11_player_holder_0", com.ajansnaber.goztepe.R.layout.item_s11_player_holder);
      keyToId.put("layout/item_s11_season_leaderboard_selector_0", com.ajansnaber.goztepe.R.layout.item_s11_season_leaderboard_selector);
      keyToId.put("layout/item_scanned_collectid_image_0", com.ajansnaber.goztepe.R.layout.item_scanned_collectid_image);
      keyToId.put("layout/item_setting_0", com.ajansnaber.goztepe.R.layout.item_setting);
      keyToId.put("layout/item_setting_oauth_provider_0", com.ajansnaber.goztepe.R.layout.item_setting_oauth_provider);
      keyToId.put("layout/item_shop_address_selector_0", com.ajansnaber.goztepe.R.layout.item_shop_address_selector);
      keyToId.put("layout/item_shop_empty_addresses_placeholder_0", com.ajansnaber.goztepe.R.layout.item_shop_empty_addresses_placeholder);
      keyToId.put("layout/item_shop_filter_0", com.ajansnaber.goztepe.R.layout.item_shop_filter);
      keyToId.put("layout/item_shop_toolbar_0", com.ajansnaber.goztepe.R.layout.item_shop_toolbar);
      keyToId.put("layout/item_shop_web_button_0", com.ajansnaber.goztepe.R.layout.item_shop_web_button);
      keyToId.put("layout/item_social_auth_0", com.ajansnaber.goztepe.R.layout.item_social_auth);
      keyToId.put("layout/item_sort_option_0", com.ajansnaber.goztepe.R.layout.item_sort_option);
      keyToId.put("layout/item_sponsor_shop_0", com.ajansnaber.goztepe.R.layout.item_sponsor_shop);
      keyToId.put("layout/item_squad_0", com.ajansnaber.goztepe.R.layout.item_squad);
      keyToId.put("layout/item_squad_number_0", com.ajansnaber.goztepe.R.layout.item_squad_number);
      keyToId.put("layout/item_squad_player_0", com.ajansnaber.goztepe.R.layout.item_squad_player);
      keyToId.put("layout/item_squad_player_detail_0", com.ajansnaber.goztepe.R.layout.item_squad_player_detail);
      keyToId.put("layout/item_squad_player_view_0", com.ajansnaber.goztepe.R.layout.item_squad_player_view);
      keyToId.put("layout/item_starting11_player_0", com.ajansnaber.goztepe.R.layout.item_starting11_player);
      keyToId.put("layout/item_starting_11_0", com.ajansnaber.goztepe.R.layout.item_starting_11);
      keyToId.put("layout/item_story_collection_0", com.ajansnaber.goztepe.R.layout.item_story_collection);
      keyToId.put("layout/item_subcategory_horizontal_0", com.ajansnaber.goztepe.R.layout.item_subcategory_horizontal);
      keyToId.put("layout/item_subscription_0", com.ajansnaber.goztepe.R.layout.item_subscription);
      keyToId.put("layout/item_subscription_benefit_0", com.ajansnaber.goztepe.R.layout.item_subscription_benefit);
      keyToId.put("layout/item_subscription_pager_app_bar_0", com.ajansnaber.goztepe.R.layout.item_subscription_pager_app_bar);
      keyToId.put("layout/item_subscription_pager_title_0", com.ajansnaber.goztepe.R.layout.item_subscription_pager_title);
      keyToId.put("layout/item_subscription_premium_card_0", com.ajansnaber.goztepe.R.layout.item_subscription_premium_card);
      keyToId.put("layout/item_table_0", com.ajansnaber.goztepe.R.layout.item_table);
      // Three keys for item_table_entry, matching the three tags accepted for index 260.
      keyToId.put("layout-land-xxxhdpi/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      keyToId.put("layout/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      keyToId.put("layout-land/item_table_entry_0", com.ajansnaber.goztepe.R.layout.item_table_entry);
      keyToId.put("layout/item_table_flat_0", com.ajansnaber.goztepe.R.layout.item_table_flat);
      // Three keys for item_table_header, matching the three tags accepted for index 262.
      keyToId.put("layout-land-xxxhdpi/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      keyToId.put("layout/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      keyToId.put("layout-land/item_table_header_0", com.ajansnaber.goztepe.R.layout.item_table_header);
      keyToId.put("layout/item_teamtab_api_variant_0", com.ajansnaber.goztepe.R.layout.item_teamtab_api_variant);
      keyToId.put("layout/item_ticket_0", com.ajansnaber.goztepe.R.layout.item_ticket);
      keyToId.put("layout/item_topic_card_0", com.ajansnaber.goztepe.R.layout.item_topic_card);
      keyToId.put("layout/item_topic_card_new_0", com.ajansnaber.goztepe.R.layout.item_topic_card_new);
      keyToId.put("layout/item_video_card_0", com.ajansnaber.goztepe.R.layout.item_video_card);
      keyToId.put("layout/jersey_inscription_customize_view_0", com.ajansnaber.goztepe.R.layout.jersey_inscription_customize_view);
      keyToId.put("layout/layout_alert_dialog_0", com.ajansnaber.goztepe.R.layout.layout_alert_dialog);
      keyToId.put("layout/layout_article_header_0", com.ajansnaber.goztepe.R.layout.layout_article_header);
      keyToId.put("layout/layout_barcode_card_0", com.ajansnaber.goztepe.R.layout.layout_barcode_card);
      keyToId.put("layout/layout_carousel_list_0", com.ajansnaber.goztepe.R.layout.layout_carousel_list);
      keyToId.put("layout/layout_cashless_add_new_card_0", com.ajansnaber.goztepe.R.layout.layout_cashless_add_new_card);
      keyToId.put("layout/layout_cashless_card_0", com.ajansnaber.goztepe.R.layout.layout_cashless_card);
      keyToId.put("layout/layout_cashless_latest_transactions_0", com.ajansnaber.goztepe.R.layout.layout_cashless_latest_transactions);
      keyToId.put("layout/layout_cashless_my_balance_0", com.ajansnaber.goztepe.R.layout.layout_cashless_my_balance);
      keyToId.put("layout/layout_cashless_standard_0", com.ajansnaber.goztepe.R.layout.layout_cashless_standard);
      keyToId.put("layout/layout_cashless_standard_empty_0", com.ajansnaber.goztepe.R.layout.layout_cashless_standard_empty);
      keyToId.put("layout/layout_content_buttons_dark_0", com.ajansnaber.goztepe.R.layout.layout_content_buttons_dark);
      keyToId.put("layout/layout_leaderboards_0", com.ajansnaber.goztepe.R.layout.layout_leaderboards);
      keyToId.put("layout/layout_lineup_confirmed_state_0", com.ajansnaber.goztepe.R.layout.layout_lineup_confirmed_state);
      keyToId.put("layout/layout_match_lineups_substitutions_0", com.ajansnaber.goztepe.R.layout.layout_match_lineups_substitutions);
      keyToId.put("layout/layout_micropayments_player_0", com.ajansnaber.goztepe.R.layout.layout_micropayments_player);
      keyToId.put("layout/layout_month_year_picker_0", com.ajansnaber.goztepe.R.layout.layout_month_year_picker);
      keyToId.put("layout/layout_s11_leaderboard_empty_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_empty);
      keyToId.put("layout/layout_s11_leaderboard_leader_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_leader);
      keyToId.put("layout/layout_s11_leaderboard_you_0", com.ajansnaber.goztepe.R.layout.layout_s11_leaderboard_you);
      keyToId.put("layout/layout_s11_lineup_state_0", com.ajansnaber.goztepe.R.layout.layout_s11_lineup_state);
      keyToId.put("layout/layout_s11_season_leaderboard_selector_0", com.ajansnaber.goztepe.R.layout.layout_s11_season_leaderboard_selector);
      keyToId.put("layout/layout_s11_your_lineup_result_0", com.ajansnaber.goztepe.R.layout.layout_s11_your_lineup_result);
      keyToId.put("layout/layout_score_predictor_0", com.ajansnaber.goztepe.R.layout.layout_score_predictor);
      keyToId.put("layout/layout_send_comment_0", com.ajansnaber.goztepe.R.layout.layout_send_comment);
      keyToId.put("layout/layout_series_list_0", com.ajansnaber.goztepe.R.layout.layout_series_list);
      keyToId.put("layout/layout_ticket_full_0", com.ajansnaber.goztepe.R.layout.layout_ticket_full);
      keyToId.put("layout/layout_ticket_header_match_0", com.ajansnaber.goztepe.R.layout.layout_ticket_header_match);
      keyToId.put("layout/layout_ticket_header_season_0", com.ajansnaber.goztepe.R.layout.layout_ticket_header_season);
      keyToId.put("layout/layout_ticket_info_item_0", com.ajansnaber.goztepe.R.layout.layout_ticket_info_item);
      keyToId.put("layout/layout_topic_0", com.ajansnaber.goztepe.R.layout.layout_topic);
      keyToId.put("layout/layout_voucher_alphanumeric_0", com.ajansnaber.goztepe.R.layout.layout_voucher_alphanumeric);
      keyToId.put("layout/layout_voucher_qr_0", com.ajansnaber.goztepe.R.layout.layout_voucher_qr);
      keyToId.put("layout/listitem_carousel_0", com.ajansnaber.goztepe.R.layout.listitem_carousel);
      keyToId.put("layout/listitem_cashless_standard_small_0", com.ajansnaber.goztepe.R.layout.listitem_cashless_standard_small);
      keyToId.put("layout/listitem_quiz_0", com.ajansnaber.goztepe.R.layout.listitem_quiz);
      keyToId.put("layout/listitem_quiz_answer_0", com.ajansnaber.goztepe.R.layout.listitem_quiz_answer);
      keyToId.put("layout/listitem_quiz_answered_0", com.ajansnaber.goztepe.R.layout.listitem_quiz_answered);
      keyToId.put("layout/nfc_dialog_0", com.ajansnaber.goztepe.R.layout.nfc_dialog);
      keyToId.put("layout/nfc_scan_fragment_0", com.ajansnaber.goztepe.R.layout.nfc_scan_fragment);
      keyToId.put("layout/onboarding_profile_card_0", com.ajansnaber.goztepe.R.layout.onboarding_profile_card);
      keyToId.put("layout/onboarding_v2_answers_input_name_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_name);
      keyToId.put("layout/onboarding_v2_answers_input_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_password);
      keyToId.put("layout/onboarding_v2_answers_input_phone_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_phone);
      keyToId.put("layout/onboarding_v2_answers_input_text_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_input_text);
      keyToId.put("layout/onboarding_v2_answers_select_birthday_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_birthday);
      keyToId.put("layout/onboarding_v2_answers_select_jersey_gender_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_jersey_gender);
      keyToId.put("layout/onboarding_v2_answers_select_player_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_select_player);
      keyToId.put("layout/onboarding_v2_answers_user_agreement_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_user_agreement);
      keyToId.put("layout/onboarding_v2_answers_welcome_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_answers_welcome);
      keyToId.put("layout/onboarding_v2_email_forgot_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_forgot_password);
      keyToId.put("layout/onboarding_v2_email_login_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_login);
      keyToId.put("layout/onboarding_v2_email_login_already_registered_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_login_already_registered);
      keyToId.put("layout/onboarding_v2_email_set_new_password_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_set_new_password);
      keyToId.put("layout/onboarding_v2_email_verification_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_email_verification);
      keyToId.put("layout/onboarding_v2_item_answer_welcome_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_answer_welcome);
      keyToId.put("layout/onboarding_v2_item_header_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_header);
      keyToId.put("layout/onboarding_v2_item_opponent_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_opponent_message);
      keyToId.put("layout/onboarding_v2_item_own_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_own_message);
      keyToId.put("layout/onboarding_v2_item_post_onboarding_opponent_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_post_onboarding_opponent_message);
      keyToId.put("layout/onboarding_v2_item_post_onboarding_service_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_post_onboarding_service_message);
      keyToId.put("layout/onboarding_v2_item_service_message_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_service_message);
      keyToId.put("layout/onboarding_v2_item_service_timer_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_service_timer);
      keyToId.put("layout/onboarding_v2_item_user_agreement_answer_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_item_user_agreement_answer);
      keyToId.put("layout/onboarding_v2_login_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_login);
      keyToId.put("layout/onboarding_v2_profile_card_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_profile_card);
      keyToId.put("layout/onboarding_v2_social_auth_choices_0", com.ajansnaber.goztepe.R.layout.onboarding_v2_social_auth_choices);
      keyToId.put("layout/profile_card_0", com.ajansnaber.goztepe.R.layout.profile_card);
      keyToId.put("layout/select_player_fragment_0", com.ajansnaber.goztepe.R.layout.select_player_fragment);
      keyToId.put("layout/shop_error_purchase_fragment_0", com.ajansnaber.goztepe.R.layout.shop_error_purchase_fragment);
      keyToId.put("layout/shop_fragment_0", com.ajansnaber.goztepe.R.layout.shop_fragment);
      keyToId.put("layout/shop_fragment_cart_0", com.ajansnaber.goztepe.R.layout.shop_fragment_cart);
      keyToId.put("layout/shop_fragment_my_wardrobe_0", com.ajansnaber.goztepe.R.layout.shop_fragment_my_wardrobe);
      keyToId.put("layout/shop_item_billing_address_0", com.ajansnaber.goztepe.R.layout.shop_item_billing_address);
      keyToId.put("layout/shop_item_customization_sticker_0", com.ajansnaber.goztepe.R.layout.shop_item_customization_sticker);
      keyToId.put("layout/shop_item_delivery_address_0", com.ajansnaber.goztepe.R.layout.shop_item_delivery_address);
      keyToId.put("layout/shop_item_delivery_method_0", com.ajansnaber.goztepe.R.layout.shop_item_delivery_method);
      keyToId.put("layout/shop_item_payment_method_0", com.ajansnaber.goztepe.R.layout.shop_item_payment_method);
      keyToId.put("layout/shop_item_product_card_0", com.ajansnaber.goztepe.R.layout.shop_item_product_card);
      keyToId.put("layout/shop_item_product_in_cart_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_cart);
      keyToId.put("layout/shop_item_product_in_profile_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_profile);
      keyToId.put("layout/shop_item_product_in_wardrobe_0", com.ajansnaber.goztepe.R.layout.shop_item_product_in_wardrobe);
      keyToId.put("layout/shop_item_total_0", com.ajansnaber.goztepe.R.layout.shop_item_total);
      keyToId.put("layout/shop_jersey_customization_0", com.ajansnaber.goztepe.R.layout.shop_jersey_customization);
      keyToId.put("layout/shop_jersey_customization_approved_card_0", com.ajansnaber.goztepe.R.layout.shop_jersey_customization_approved_card);
      keyToId.put("layout/shop_layout_top_sheet_gender_filter_0", com.ajansnaber.goztepe.R.layout.shop_layout_top_sheet_gender_filter);
      keyToId.put("layout/shop_login_message_0", com.ajansnaber.goztepe.R.layout.shop_login_message);
      keyToId.put("layout/shop_premium_only_banner_0", com.ajansnaber.goztepe.R.layout.shop_premium_only_banner);
      keyToId.put("layout/shop_premium_only_placeholder_0", com.ajansnaber.goztepe.R.layout.shop_premium_only_placeholder);
      keyToId.put("layout/shop_succeed_purchase_fragment_0", com.ajansnaber.goztepe.R.layout.shop_succeed_purchase_fragment);
      keyToId.put("layout/tab_item_stats_sdk_0", com.ajansnaber.goztepe.R.layout.tab_item_stats_sdk);
      keyToId.put("layout/tab_item_with_badge_0", com.ajansnaber.goztepe.R.layout.tab_item_with_badge);
      keyToId.put("layout/ticket_item_in_profile_0", com.ajansnaber.goztepe.R.layout.ticket_item_in_profile);
      keyToId.put("layout/view_added_product_layout_0", com.ajansnaber.goztepe.R.layout.view_added_product_layout);
      keyToId.put("layout/view_article_text_0", com.ajansnaber.goztepe.R.layout.view_article_text);
      keyToId.put("layout/view_cart_floating_layout_0", com.ajansnaber.goztepe.R.layout.view_cart_floating_layout);
      keyToId.put("layout/view_club_message_0", com.ajansnaber.goztepe.R.layout.view_club_message);
      keyToId.put("layout/view_commentator_image_0", com.ajansnaber.goztepe.R.layout.view_commentator_image);
      keyToId.put("layout/view_commentator_message_0", com.ajansnaber.goztepe.R.layout.view_commentator_message);
      keyToId.put("layout/view_commentator_message_special_0", com.ajansnaber.goztepe.R.layout.view_commentator_message_special);
      keyToId.put("layout/view_dialog_help_0", com.ajansnaber.goztepe.R.layout.view_dialog_help);
      keyToId.put("layout/view_dialog_list_0", com.ajansnaber.goztepe.R.layout.view_dialog_list);
      keyToId.put("layout/view_dialog_more_0", com.ajansnaber.goztepe.R.layout.view_dialog_more);
      keyToId.put("layout/view_dialog_shop_coupon_0", com.ajansnaber.goztepe.R.layout.view_dialog_shop_coupon);
      keyToId.put("layout/view_emoji_0", com.ajansnaber.goztepe.R.layout.view_emoji);
      keyToId.put("layout/view_feed_filter_0", com.ajansnaber.goztepe.R.layout.view_feed_filter);
      keyToId.put("layout/view_intro_overlay_0", com.ajansnaber.goztepe.R.layout.view_intro_overlay);
      keyToId.put("layout/view_item_city_0", com.ajansnaber.goztepe.R.layout.view_item_city);
      keyToId.put("layout/view_item_country_0", com.ajansnaber.goztepe.R.layout.view_item_country);
      keyToId.put("layout/view_item_country_header_0", com.ajansnaber.goztepe.R.layout.view_item_country_header);
      keyToId.put("layout/view_item_district_0", com.ajansnaber.goztepe.R.layout.view_item_district);
      keyToId.put("layout/view_item_shop_picker_header_0", com.ajansnaber.goztepe.R.layout.view_item_shop_picker_header);
      keyToId.put("layout/view_match_status_0", com.ajansnaber.goztepe.R.layout.view_match_status);
      keyToId.put("layout/view_premium_overlay_0", com.ajansnaber.goztepe.R.layout.view_premium_overlay);
      keyToId.put("layout/view_shop_item_country_0", com.ajansnaber.goztepe.R.layout.view_shop_item_country);
      keyToId.put("layout/view_starting_11_field_0", com.ajansnaber.goztepe.R.layout.view_starting_11_field);
      keyToId.put("layout/view_state_0", com.ajansnaber.goztepe.R.layout.view_state);
      keyToId.put("layout/view_table_selector_0", com.ajansnaber.goztepe.R.layout.view_table_selector);
      // The last of the 391 puts.
      keyToId.put("layout/voucher_item_in_profile_0", com.ajansnaber.goztepe.R.layout.voucher_item_in_profile);
    }
    }



  // Layout ids 101 to 150: checks the view's tag and creates the matching binding.
  public static ViewDataBinding internalGetViewDataBinding(DataBindingComponent viewDataBindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // getDataBinder calls this only with indices 101 to 150, but as a public static method it
    // accepts any int. An index outside those cases returns null without the tag being read. A
    // null tag is not rejected here; it fails every equals test and throws
    // IllegalArgumentException with "Received: null".
    switch (localizedLayoutId) {
      // Example: index 101 with the tag "layout/fragment_shop_district_picker_0" gives a
      // SearchBinding. The same index with the tag "layout/fragment_shop_web_0" throws, even
      // though that string is valid for index 105.
      case 101: {
        if ("layout/fragment_shop_district_picker_0".equals(tag)) {
          return new SearchBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_district_picker is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/fragment_shop_item_details_0".equals(tag)) {
          return new ShopItemDetailsBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_item_details is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/fragment_shop_login_0".equals(tag)) {
          return new ShopLoginFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_login is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_shop_pick_address_0".equals(tag)) {
          return new ShopPickAddressBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_pick_address is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_shop_web_0".equals(tag)) {
          return new ShopWebFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_web is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_shop_web_holder_0".equals(tag)) {
          return new ShopFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_web_holder is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_shop_web_view_0".equals(tag)) {
          return new ShopWebViewBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_web_view is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_single_series_0".equals(tag)) {
          return new SingleSeriesBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_single_series is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_single_story_0".equals(tag)) {
          return new SingleStoryBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_single_story is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_social_page_0".equals(tag)) {
          return new SocialPagerFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_social_page is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_squad_0".equals(tag)) {
          return new SquadBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_squad is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_standard_shop_0".equals(tag)) {
          return new StandardShopWebHolderBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_standard_shop is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_starting_11_0".equals(tag)) {
          return new Starting11FragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_starting_11 is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_stories_0".equals(tag)) {
          return new FragmentStoryBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_stories_list_0".equals(tag)) {
          return new PagerStateBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_stories_list is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_story_collection_0".equals(tag)) {
          return new StoriesFragmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_story_collection is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_stream_amg_video_details_0".equals(tag)) {
          return new BrivoLixVideoDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_stream_amg_video_details is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_string_tags_0".equals(tag)) {
          return new ToolbarBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_string_tags is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_subscription_gift_received_0".equals(tag)) {
          return new SubscriptionGiftReceivedBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_gift_received is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_subscription_gift_success_purchase_0".equals(tag)) {
          return new SubscriptionGiftSuccessBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_gift_success_purchase is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_subscription_shelf_0".equals(tag)) {
          return new SubscriptionShelfBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_shelf is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_supporters_comments_0".equals(tag)) {
          return new StoryListBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_supporters_comments is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_tables_0".equals(tag)) {
          return new FragmentTablesBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_tables is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_team_container_0".equals(tag)) {
          return new PlaceholderBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_team_container is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_teams_0".equals(tag)) {
          return new TeamsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_teams is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_ticket_details_0".equals(tag)) {
          return new FragmentTicketDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_details is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/fragment_topic_details_0".equals(tag)) {
          return new FragmentTopicDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_details is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/fragment_topic_details_new_0".equals(tag)) {
          return new TopicDetailsBinding3(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_details_new is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_video_details_0".equals(tag)) {
          return new VideoDetailsBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_volleyball_0".equals(tag)) {
          return new PlayerGendersBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_volleyball is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_voucher_0".equals(tag)) {
          return new VoucherFragmentBindingImpl(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_youtube_video_details_0".equals(tag)) {
          return new VideoDetailsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_video_details is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/gift_card_big_0".equals(tag)) {
          return new PremiumProfileCardBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for gift_card_big is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/gift_card_small_0".equals(tag)) {
          return new ZaltaLioBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for gift_card_small is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/include_counters_container_0".equals(tag)) {
          return new CountersBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_counters_container is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/include_profile_card_club_logo_0".equals(tag)) {
          return new ImageVisibilityBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_card_club_logo is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/include_profile_collect_id_0".equals(tag)) {
          return new ProfileHeaderBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_collect_id is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/include_profile_connect_gss_0".equals(tag)) {
          return new ActionButtonBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_connect_gss is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/include_profile_enable_notifications_card_0".equals(tag)) {
          return new NotificationBellBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_enable_notifications_card is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/include_profile_invite_friend_0".equals(tag)) {
          return new CurrentUserBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_invite_friend is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/include_profile_open_shop_0".equals(tag)) {
          return new DescriptionButtonBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_open_shop is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/include_profile_subscription_0".equals(tag)) {
          return new SubscriptionBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_subscription is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/include_profile_subscription_shelf_0".equals(tag)) {
          return new ShelfSubscriptionBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_subscription_shelf is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/include_profile_wardrobe_0".equals(tag)) {
          return new ProfileWardrobeBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_profile_wardrobe is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/include_shop_premium_banner_0".equals(tag)) {
          return new PremiumButtonsBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_shop_premium_banner is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/include_toolbar_teams_0".equals(tag)) {
          return new TeamsFragmentBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_teams is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_article_0".equals(tag)) {
          return new FeedItemBinding4(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_attach_keyboard_0".equals(tag)) {
          return new AnswerButtonBinding2(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for item_attach_keyboard is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_attachment_0".equals(tag)) {
          return new ChatAttachmentBinding(view, viewDataBindingComponent);
        }
        throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
      }
    }
    // Reached only for indices that have no case here, never for 101 to 150.
    return null;
  }


  /**
   * Builds bindings for indices 151 to 200, the group getDataBinder sends here when (index - 1) /
   * 50 is 3. Each case accepts one tag and builds one class. A wrong tag throws
   * IllegalArgumentException, and an index outside the range returns null.
   */
  public static ViewDataBinding resolveBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    switch (layoutId) {
      // Example: item_banner has index 151, and (151 - 1) / 50 = 3; with the tag
      // "layout/item_banner_0" it builds an AdBannerBinding3.
      case 151:
        {
          if ("layout/item_banner_0".equals(tag)) {
            return new AdBannerBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
      case 152:
        {
          if ("layout/item_basketball_table_0".equals(tag)) {
            return new BasketballTableBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_basketball_table is invalid. Received: " + tag);
        }
      case 153:
        {
          if ("layout/item_basketball_table_entry_0".equals(tag)) {
            return new ItemBasketballTableEntryBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_basketball_table_entry is invalid. Received: " + tag);
        }
      case 154:
        {
          if ("layout/item_basketball_table_flat_0".equals(tag)) {
            return new BasketballTableBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_basketball_table_flat is invalid. Received: " + tag);
        }
      case 155:
        {
          if ("layout/item_cashless_transaction_0".equals(tag)) {
            return new CashlessTransactionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_cashless_transaction is invalid. Received: " + tag);
        }
      case 156:
        {
          if ("layout/item_chat_0".equals(tag)) {
            return new ChatListItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
      case 157:
        {
          if ("layout/item_checkin_option_0".equals(tag)) {
            return new CheckinPlaceItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_checkin_option is invalid. Received: " + tag);
        }
      case 158:
        {
          if ("layout/item_coach_0".equals(tag)) {
            return new CoachItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_coach is invalid. Received: " + tag);
        }
      case 159:
        {
          if ("layout/item_coach_view_0".equals(tag)) {
            return new CoachItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_coach_view is invalid. Received: " + tag);
        }
      case 160:
        {
          if ("layout/item_coaches_0".equals(tag)) {
            return new CoachListBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_coaches is invalid. Received: " + tag);
        }
      case 161:
        {
          if ("layout/item_collect_id_product_history_0".equals(tag)) {
            return new CollectIdHistoryItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_collect_id_product_history is invalid. Received: " + tag);
        }
      case 162:
        {
          if ("layout/item_collect_id_product_history_image_0".equals(tag)) {
            return new CollectIdArtifactBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_collect_id_product_history_image is invalid. Received: " + tag);
        }
      case 163:
        {
          if ("layout/item_collect_id_product_history_video_0".equals(tag)) {
            return new CollectIdMediaItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_collect_id_product_history_video is invalid. Received: " + tag);
        }
      case 164:
        {
          if ("layout/item_comment_0".equals(tag)) {
            return new CommentItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
      case 165:
        {
          if ("layout/item_comment_new_0".equals(tag)) {
            return new CommentBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_comment_new is invalid. Received: " + tag);
        }
      case 166:
        {
          if ("layout/item_delivery_method_0".equals(tag)) {
            return new ShippingMethodItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_delivery_method is invalid. Received: " + tag);
        }
      case 167:
        {
          if ("layout/item_dialog_list_0".equals(tag)) {
            return new TextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list is invalid. Received: " + tag);
        }
      case 168:
        {
          if ("layout/item_empty_cart_placeholder_0".equals(tag)) {
            return new EmptyCartBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_empty_cart_placeholder is invalid. Received: " + tag);
        }
      case 169:
        {
          if ("layout/item_extra_0".equals(tag)) {
            return new ProgressItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_extra is invalid. Received: " + tag);
        }
      case 170:
        {
          if ("layout/item_favorite_player_message_0".equals(tag)) {
            return new PresidentCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_favorite_player_message is invalid. Received: " + tag);
        }
      case 171:
        {
          if ("layout/item_fixture_card_0".equals(tag)) {
            return new MatchCommentsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_fixture_card is invalid. Received: " + tag);
        }
      case 172:
        {
          if ("layout/item_fixture_card_title_0".equals(tag)) {
            return new MatchCardBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_fixture_card_title is invalid. Received: " + tag);
        }
      case 173:
        {
          if ("layout/item_gam_banner_0".equals(tag)) {
            return new GamBannerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_gam_banner is invalid. Received: " + tag);
        }
      case 174:
        {
          if ("layout/item_gift_card_0".equals(tag)) {
            return new GiftCardBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_gift_card is invalid. Received: " + tag);
        }
      case 175:
        {
          if ("layout/item_image_0".equals(tag)) {
            return new ImageDescriptionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
      case 176:
        {
          if ("layout/item_list_banner_0".equals(tag)) {
            return new AdWebViewBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_list_banner is invalid. Received: " + tag);
        }
      case 177:
        {
          if ("layout/item_list_button_0".equals(tag)) {
            return new ActionButtonBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_list_button is invalid. Received: " + tag);
        }
      case 178:
        {
          if ("layout/item_list_label_0".equals(tag)) {
            return new ClickableTextBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_list_label is invalid. Received: " + tag);
        }
      case 179:
        {
          if ("layout/item_locking_category_tab_0".equals(tag)) {
            return new PremiumBadgeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_locking_category_tab is invalid. Received: " + tag);
        }
      case 180:
        {
          if ("layout/item_man_of_the_match_0".equals(tag)) {
            return new ManOfTheMatchBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_man_of_the_match is invalid. Received: " + tag);
        }
      case 181:
        {
          if ("layout/item_man_of_the_match_question_0".equals(tag)) {
            return new ManOfTheMatchAnswerBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_man_of_the_match_question is invalid. Received: " + tag);
        }
      case 182:
        {
          if ("layout/item_manage_article_image_0".equals(tag)) {
            return new ActionItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_manage_article_image is invalid. Received: " + tag);
        }
      case 183:
        {
          if ("layout/item_match_add_time_0".equals(tag)) {
            return new CounterBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_add_time is invalid. Received: " + tag);
        }
      case 184:
        {
          if ("layout/item_match_cards_0".equals(tag)) {
            return new EventItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_cards is invalid. Received: " + tag);
        }
      case 185:
        {
          if ("layout/item_match_goal_0".equals(tag)) {
            return new MatchEventBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_goal is invalid. Received: " + tag);
        }
      case 186:
        {
          if ("layout/item_match_half_time_0".equals(tag)) {
            return new HalfTimeBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_half_time is invalid. Received: " + tag);
        }
      case 187:
        {
          if ("layout/item_match_injure_0".equals(tag)) {
            return new InjuryEventBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_injure is invalid. Received: " + tag);
        }
      case 188:
        {
          if ("layout/item_match_lineup_substitution_away_0".equals(tag)) {
            return new SubstitutionItemBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_lineup_substitution_away is invalid. Received: " + tag);
        }
      case 189:
        {
          if ("layout/item_match_lineup_substitution_home_0".equals(tag)) {
            return new SubstitutionItemBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_lineup_substitution_home is invalid. Received: " + tag);
        }
      case 190:
        {
          if ("layout/item_match_penalty_shootout_0".equals(tag)) {
            return new MatchPenaltiesBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_penalty_shootout is invalid. Received: " + tag);
        }
      case 191:
        {
          if ("layout/item_match_preview_goal_0".equals(tag)) {
            return new MatchEventBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_preview_goal is invalid. Received: " + tag);
        }
      case 192:
        {
          if ("layout/item_match_preview_half_time_0".equals(tag)) {
            return new HalfTimeBinding4(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_preview_half_time is invalid. Received: " + tag);
        }
      case 193:
        {
          if ("layout/item_match_preview_penalty_shootout_0".equals(tag)) {
            return new MatchPenaltiesBinding3(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_preview_penalty_shootout is invalid. Received: " + tag);
        }
      case 194:
        {
          if ("layout/item_match_preview_red_card_0".equals(tag)) {
            return new MatchEventItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_preview_red_card is invalid. Received: " + tag);
        }
      case 195:
        {
          if ("layout/item_match_result_0".equals(tag)) {
            return new ResultBadgeBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_result is invalid. Received: " + tag);
        }
      case 196:
        {
          if ("layout/item_match_result_pre_match_section_0".equals(tag)) {
            return new MatchResultItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_result_pre_match_section is invalid. Received: " + tag);
        }
      case 197:
        {
          if ("layout/item_match_start_end_0".equals(tag)) {
            return new WhistleItemBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_start_end is invalid. Received: " + tag);
        }
      case 198:
        {
          if ("layout/item_match_stats_0".equals(tag)) {
            return new MatchStatProgressBinding2(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_stats is invalid. Received: " + tag);
        }
      case 199:
        {
          if ("layout/item_match_substitution_0".equals(tag)) {
            return new SubstitutionBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_match_substitution is invalid. Received: " + tag);
        }
      case 200:
        {
          if ("layout/item_notification_channels_0".equals(tag)) {
            return new ChannelSettingsBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for item_notification_channels is invalid. Received: " + tag);
        }
    }
    // Returned only for indices outside 151 to 200.
    return null;
  }













  /**
   * Holds 212, the same value as the constant declared for index 212 in the block above. As a
   * compile-time constant it can serve as a case label, and createBinding uses this name for that
   * index.
   */
  private static final int LAYOUT_ITEMPROFILEBRANDGAMBANNER = 212;







































  // Creates the binding for layout ids 201 to 250 after checking the view's layout tag.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The case labels are named constants, and their values must stay between 201 and 250. If one
    // moved out of that range, getDataBinder would send its index to a different method and this
    // case would never run.
    switch(layoutId) {
      case LAYOUT_ITEMPAYMENTMETHOD: {
        if ("layout/item_payment_method_0".equals(tag)) {
          return new TextInputFormBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_payment_method is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPINNEDMATCH: {
        if ("layout/item_pinned_match_0".equals(tag)) {
          return new MatchCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_pinned_match is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPLAYERSELECTOR: {
        if ("layout/item_player_selector_0".equals(tag)) {
          return new PlayerItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_player_selector is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPLAYERVIEW: {
        if ("layout/item_player_view_0".equals(tag)) {
          return new PlayerItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_player_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPLAYERS: {
        if ("layout/item_players_0".equals(tag)) {
          return new PlayersListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_players is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOLL: {
        if ("layout/item_poll_0".equals(tag)) {
          return new ItemPollBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOLLQUESTION: {
        if ("layout/item_poll_question_0".equals(tag)) {
          return new PollAnswerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_poll_question is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPREMIUMSLIDERPROFILE: {
        if ("layout/item_premium_slider_profile_0".equals(tag)) {
          return new SubscriptionPagerItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_premium_slider_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPRODUCTIMAGE: {
        if ("layout/item_product_image_0".equals(tag)) {
          return new ImageBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_product_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEBANNER: {
        if ("layout/item_profile_banner_0".equals(tag)) {
          return new ProfileAdBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILECOLLECTID: {
        if ("layout/item_profile_collect_id_0".equals(tag)) {
          return new ProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_collect_id is invalid. Received: " + tag);
      }
      // This label has the value 212, the index the lookup table gives to the layout whose tag is
      // checked here.
      case LAYOUT_ITEMPROFILEBRANDGAMBANNER: {
        if ("layout/item_profile_forza_gam_banner_0".equals(tag)) {
          return new ProfileAdBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_forza_gam_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEGAMBANNER: {
        if ("layout/item_profile_gam_banner_0".equals(tag)) {
          return new AdBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_gam_banner is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEINVITEFRIENDS: {
        if ("layout/item_profile_invite_friends_0".equals(tag)) {
          return new ProfileBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_invite_friends is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILELOYALTYCARDS: {
        if ("layout/item_profile_loyalty_cards_0".equals(tag)) {
          return new ProfileRecyclerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_loyalty_cards is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILENOTIFICATIONS: {
        if ("layout/item_profile_notifications_0".equals(tag)) {
          return new ProfileFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_notifications is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILES11YOURPOINTS: {
        if ("layout/item_profile_s11_your_points_0".equals(tag)) {
          return new Starting11ProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_s11_your_points is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILESCOREPREDICTORYOURPOINTS: {
        if ("layout/item_profile_score_predictor_your_points_0".equals(tag)) {
          return new MiveTixProfileBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_score_predictor_your_points is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILESTANDARDCASHLESS: {
        if ("layout/item_profile_standard_cashless_0".equals(tag)) {
          return new ProfileLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_standard_cashless is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILESUBSCRIPTION: {
        if ("layout/item_profile_subscription_0".equals(tag)) {
          return new ProfileSubscriptionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILESUBSCRIPTIONSHELF: {
        if ("layout/item_profile_subscription_shelf_0".equals(tag)) {
          return new ItemProfileSubscriptionShelfBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_subscription_shelf is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILETICKETS: {
        if ("layout/item_profile_tickets_0".equals(tag)) {
          return new ProfileContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_tickets is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEVOUCHERS: {
        if ("layout/item_profile_vouchers_0".equals(tag)) {
          return new VouchersBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_vouchers is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEWARDROBE: {
        if ("layout/item_profile_wardrobe_0".equals(tag)) {
          return new ProfileWardrobeBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_profile_wardrobe is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPURCHASEDGIFT: {
        if ("layout/item_purchased_gift_0".equals(tag)) {
          return new GiftDetailBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_purchased_gift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREMOTERESOUCE: {
        if ("layout/item_remote_resouce_0".equals(tag)) {
          return new FeedItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_remote_resouce is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREMOTERESOURCE: {
        if ("layout/item_remote_resource_0".equals(tag)) {
          return new FeedItemBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for item_remote_resource is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11FORMATION: {
        if ("layout/item_s11_formation_0".equals(tag)) {
          return new TextPairBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_formation is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11HOWTOEARNPOINTS: {
        if ("layout/item_s11_how_to_earn_points_0".equals(tag)) {
          return new StatsTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_how_to_earn_points is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11LEADERBOARDPARTICIPANT: {
        if ("layout/item_s11_leaderboard_participant_0".equals(tag)) {
          return new ItemS11LeaderboardParticipantBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_leaderboard_participant is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11PLAYER: {
        if ("layout/item_s11_player_0".equals(tag)) {
          return new Starting11PlayerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_player is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11PLAYERHOLDER: {
        if ("layout/item_s11_player_holder_0".equals(tag)) {
          return new ItemS11PlayerHolderBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_player_holder is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMS11SEASONLEADERBOARDSELECTOR: {
        if ("layout/item_s11_season_leaderboard_selector_0".equals(tag)) {
          return new LeagueItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_s11_season_leaderboard_selector is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCANNEDCOLLECTIDIMAGE: {
        if ("layout/item_scanned_collectid_image_0".equals(tag)) {
          return new ImageViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_scanned_collectid_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new SettingItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTINGOAUTHPROVIDER: {
        if ("layout/item_setting_oauth_provider_0".equals(tag)) {
          return new OauthProviderItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_setting_oauth_provider is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPADDRESSSELECTOR: {
        if ("layout/item_shop_address_selector_0".equals(tag)) {
          return new ItemShopAddressSelectorBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shop_address_selector is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPEMPTYADDRESSESPLACEHOLDER: {
        if ("layout/item_shop_empty_addresses_placeholder_0".equals(tag)) {
          return new EmptyAddressesBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shop_empty_addresses_placeholder is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPFILTER: {
        if ("layout/item_shop_filter_0".equals(tag)) {
          return new ColoredTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shop_filter is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPTOOLBAR: {
        if ("layout/item_shop_toolbar_0".equals(tag)) {
          return new ItemShopToolbarBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shop_toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSHOPWEBBUTTON: {
        if ("layout/item_shop_web_button_0".equals(tag)) {
          return new ItemShopWebButtonBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_shop_web_button is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSOCIALAUTH: {
        if ("layout/item_social_auth_0".equals(tag)) {
          return new AnswerButtonBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_social_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSORTOPTION: {
        if ("layout/item_sort_option_0".equals(tag)) {
          return new SquadOrderItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sort_option is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSPONSORSHOP: {
        if ("layout/item_sponsor_shop_0".equals(tag)) {
          return new ItemSponsorShopBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for item_sponsor_shop is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUAD: {
        if ("layout/item_squad_0".equals(tag)) {
          return new PlayerListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_squad is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUADNUMBER: {
        if ("layout/item_squad_number_0".equals(tag)) {
          return new PlayersListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for item_squad_number is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUADPLAYER: {
        if ("layout/item_squad_player_0".equals(tag)) {
          return new SquadPlayerOrderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_squad_player is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUADPLAYERDETAIL: {
        if ("layout/item_squad_player_detail_0".equals(tag)) {
          return new PlayerSquadBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_squad_player_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSQUADPLAYERVIEW: {
        if ("layout/item_squad_player_view_0".equals(tag)) {
          return new PlayerItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for item_squad_player_view is invalid. Received: " + tag);
      }
      // Index 250 builds the same class as index 231; only the expected tag differs.
      case LAYOUT_ITEMSTARTING11PLAYER: {
        if ("layout/item_starting11_player_0".equals(tag)) {
          return new Starting11PlayerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for item_starting11_player is invalid. Received: " + tag);
      }
    }
    // Returned only for indices outside 201 to 250.
    return null;
  }



  // Creates the binding for a layout index after checking the root view's layout tag.
  public static ViewDataBinding bindByLayoutTag(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The case labels are the literals 251 to 300, not the LAYOUT_ constants, so renumbering a
    // constant in this range means editing the matching literal here by hand.
    switch(layoutId) {
                // Example: item_starting_11 has index 251, and (251 - 1) / 50 = 5, so
                // getDataBinder sends it here.
                case 251: {
                    if ("layout/item_starting_11_0".equals(tag)) {
                        return new StartingItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_starting_11 is invalid. Received: " + tag);
                }
                case 252: {
                    if ("layout/item_story_collection_0".equals(tag)) {
                        return new StoryCollectionBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_story_collection is invalid. Received: " + tag);
                }
                case 253: {
                    if ("layout/item_subcategory_horizontal_0".equals(tag)) {
                        return new ShopCategoryItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subcategory_horizontal is invalid. Received: " + tag);
                }
                case 254: {
                    if ("layout/item_subscription_0".equals(tag)) {
                        return new SubscriptionItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
                }
                case 255: {
                    if ("layout/item_subscription_benefit_0".equals(tag)) {
                        return new TextViewBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_benefit is invalid. Received: " + tag);
                }
                case 256: {
                    if ("layout/item_subscription_pager_app_bar_0".equals(tag)) {
                        return new SubscriptionPagerItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_pager_app_bar is invalid. Received: " + tag);
                }
                case 257: {
                    if ("layout/item_subscription_pager_title_0".equals(tag)) {
                        return new SubscriptionBenefitBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_pager_title is invalid. Received: " + tag);
                }
                case 258: {
                    if ("layout/item_subscription_premium_card_0".equals(tag)) {
                        return new ProfileCardContainerBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_subscription_premium_card is invalid. Received: " + tag);
                }
                case 259: {
                    if ("layout/item_table_0".equals(tag)) {
                        return new TableBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
                }
                // Three tags share this index: the landscape-xxxhdpi variant, the default, and the
                // landscape variant. All three build TableRowBinding for the same layout
                // name, whichever resource folder the view was inflated from.
                // Because each check is an exact equals, the order of the three
                // checks does not change the result. A view from any other qualifier folder has
                // none of these tags and throws, so a new variant of this layout needs its own
                // branch.
                case 260: {
                    if ("layout-land-xxxhdpi/item_table_entry_0".equals(tag)) {
                        return new TableRowBinding(view, component);
                    }
                    if ("layout/item_table_entry_0".equals(tag)) {
                        return new TableRowBinding(view, component);
                    }
                    if ("layout-land/item_table_entry_0".equals(tag)) {
                        return new TableRowBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_table_entry is invalid. Received: " + tag);
                }
                case 261: {
                    if ("layout/item_table_flat_0".equals(tag)) {
                        return new TableBinding3(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_table_flat is invalid. Received: " + tag);
                }
                case 262: {
                    // Unlike index 260, each variant here builds its own class: the xxxhdpi
                    // landscape tag gives TableTitleBinding2, the default tag TableNameBinding,
                    // and the plain landscape tag TableTitleBinding. The matches are exact, so
                    // their order does not matter, and a tag from any other folder throws.
                    if ("layout-land-xxxhdpi/item_table_header_0".equals(tag)) {
                        return new TableTitleBinding2(view, component);
                    }
                    if ("layout/item_table_header_0".equals(tag)) {
                        return new TableNameBinding(view, component);
                    }
                    if ("layout-land/item_table_header_0".equals(tag)) {
                        return new TableTitleBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_table_header is invalid. Received: " + tag);
                }
                case 263: {
                    if ("layout/item_teamtab_api_variant_0".equals(tag)) {
                        return new SingleTextBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_teamtab_api_variant is invalid. Received: " + tag);
                }
                case 264: {
                    if ("layout/item_ticket_0".equals(tag)) {
                        return new TicketsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
                }
                case 265: {
                    if ("layout/item_topic_card_0".equals(tag)) {
                        return new FeedCardBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_card is invalid. Received: " + tag);
                }
                case 266: {
                    if ("layout/item_topic_card_new_0".equals(tag)) {
                        return new FeedCommentsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_topic_card_new is invalid. Received: " + tag);
                }
                case 267: {
                    if ("layout/item_video_card_0".equals(tag)) {
                        return new FeedItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_video_card is invalid. Received: " + tag);
                }
                case 268: {
                    if ("layout/jersey_inscription_customize_view_0".equals(tag)) {
                        // The single root view is wrapped in a one-element array, so the same
                        // constructor serves both getDataBinder overloads.
                        return new InscriptionBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for jersey_inscription_customize_view is invalid. Received: " + tag);
                }
                case 269: {
                    if ("layout/layout_alert_dialog_0".equals(tag)) {
                        return new ConfirmDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
                }
                case 270: {
                    if ("layout/layout_article_header_0".equals(tag)) {
                        return new FeedItemBinding3(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_article_header is invalid. Received: " + tag);
                }
                case 271: {
                    if ("layout/layout_barcode_card_0".equals(tag)) {
                        return new BitmapImageBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_barcode_card is invalid. Received: " + tag);
                }
                case 272: {
                    if ("layout/layout_carousel_list_0".equals(tag)) {
                        return new FeedBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_carousel_list is invalid. Received: " + tag);
                }
                case 273: {
                    if ("layout/layout_cashless_add_new_card_0".equals(tag)) {
                        return new DualIconBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_add_new_card is invalid. Received: " + tag);
                }
                case 274: {
                    if ("layout/layout_cashless_card_0".equals(tag)) {
                        return new CashlessCardBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_card is invalid. Received: " + tag);
                }
                case 275: {
                    if ("layout/layout_cashless_latest_transactions_0".equals(tag)) {
                        return new CashlessTransactionsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_latest_transactions is invalid. Received: " + tag);
                }
                case 276: {
                    if ("layout/layout_cashless_my_balance_0".equals(tag)) {
                        return new ActionButtonBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_my_balance is invalid. Received: " + tag);
                }
                case 277: {
                    if ("layout/layout_cashless_standard_0".equals(tag)) {
                        return new ProfileBinding3(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_standard is invalid. Received: " + tag);
                }
                case 278: {
                    if ("layout/layout_cashless_standard_empty_0".equals(tag)) {
                        return new ProfileButtonBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_cashless_standard_empty is invalid. Received: " + tag);
                }
                case 279: {
                    if ("layout/layout_content_buttons_dark_0".equals(tag)) {
                        return new FeedActionsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_content_buttons_dark is invalid. Received: " + tag);
                }
                case 280: {
                    if ("layout/layout_leaderboards_0".equals(tag)) {
                        return new LeaderboardCommentBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_leaderboards is invalid. Received: " + tag);
                }
                case 281: {
                    if ("layout/layout_lineup_confirmed_state_0".equals(tag)) {
                        return new LeaderboardRankBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_lineup_confirmed_state is invalid. Received: " + tag);
                }
                case 282: {
                    if ("layout/layout_match_lineups_substitutions_0".equals(tag)) {
                        return new SubstitutionsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_match_lineups_substitutions is invalid. Received: " + tag);
                }
                case 283: {
                    if ("layout/layout_micropayments_player_0".equals(tag)) {
                        return new MicropaymentWatchBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_micropayments_player is invalid. Received: " + tag);
                }
                case 284: {
                    if ("layout/layout_month_year_picker_0".equals(tag)) {
                        return new MonthYearPickerBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_month_year_picker is invalid. Received: " + tag);
                }
                case 285: {
                    if ("layout/layout_s11_leaderboard_empty_0".equals(tag)) {
                        return new SeasonLeaderboardsEmptyBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_leaderboard_empty is invalid. Received: " + tag);
                }
                case 286: {
                    if ("layout/layout_s11_leaderboard_leader_0".equals(tag)) {
                        // Index 286 reuses the class built for index 230, so both layouts share
                        // one binding type while each keeps its own tag.
                        return new ItemS11LeaderboardParticipantBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_leaderboard_leader is invalid. Received: " + tag);
                }
                case 287: {
                    if ("layout/layout_s11_leaderboard_you_0".equals(tag)) {
                        return new ParticipantRankBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_leaderboard_you is invalid. Received: " + tag);
                }
                case 288: {
                    if ("layout/layout_s11_lineup_state_0".equals(tag)) {
                        return new Starting11CommentBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_lineup_state is invalid. Received: " + tag);
                }
                case 289: {
                    if ("layout/layout_s11_season_leaderboard_selector_0".equals(tag)) {
                        return new LeagueListBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_season_leaderboard_selector is invalid. Received: " + tag);
                }
                case 290: {
                    if ("layout/layout_s11_your_lineup_result_0".equals(tag)) {
                        return new Starting11LineupBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_s11_your_lineup_result is invalid. Received: " + tag);
                }
                case 291: {
                    if ("layout/layout_score_predictor_0".equals(tag)) {
                        return new ScorePredictionBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_score_predictor is invalid. Received: " + tag);
                }
                case 292: {
                    if ("layout/layout_send_comment_0".equals(tag)) {
                        return new CommentInputBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_send_comment is invalid. Received: " + tag);
                }
                case 293: {
                    if ("layout/layout_series_list_0".equals(tag)) {
                        return new SeriesListBinding3(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_series_list is invalid. Received: " + tag);
                }
                case 294: {
                    if ("layout/layout_ticket_full_0".equals(tag)) {
                        return new TicketDetailBinding2(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_ticket_full is invalid. Received: " + tag);
                }
                case 295: {
                    if ("layout/layout_ticket_header_match_0".equals(tag)) {
                        return new TicketDetailItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_ticket_header_match is invalid. Received: " + tag);
                }
                case 296: {
                    if ("layout/layout_ticket_header_season_0".equals(tag)) {
                        return new TicketBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_ticket_header_season is invalid. Received: " + tag);
                }
                case 297: {
                    if ("layout/layout_ticket_info_item_0".equals(tag)) {
                        return new PriceRowBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_ticket_info_item is invalid. Received: " + tag);
                }
                case 298: {
                    if ("layout/layout_topic_0".equals(tag)) {
                        return new ArticleFeedBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_topic is invalid. Received: " + tag);
                }
                case 299: {
                    if ("layout/layout_voucher_alphanumeric_0".equals(tag)) {
                        return new VoucherBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_voucher_alphanumeric is invalid. Received: " + tag);
                }
                case 300: {
                    if ("layout/layout_voucher_qr_0".equals(tag)) {
                        return new VoucherScanBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_voucher_qr is invalid. Received: " + tag);
                }
    }
    // Returned only for indices outside 251 to 300.
    return null;
  }



    /**
     * Builds bindings for indices 301 to 350, the group where (index - 1) / 50 is 6. It switches
     * on named constants, and the default branch returns null for any index without a case.
     */
    public static ViewDataBinding createBindingByLayoutId(DataBindingComponent component, View view, int layoutId, Object tag) {
        switch(layoutId) {
          // Example: listitem_carousel has index 301, and (301 - 1) / 50 = 6; with the tag
          // "layout/listitem_carousel_0" it builds a CarouselItemBinding.
          case  LAYOUT_LISTITEMCAROUSEL: {
            if ("layout/listitem_carousel_0".equals(tag)) {
              return new CarouselItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_carousel is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMCASHLESSSTANDARDSMALL: {
            if ("layout/listitem_cashless_standard_small_0".equals(tag)) {
              return new CashlessBalanceBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_cashless_standard_small is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUIZ: {
            if ("layout/listitem_quiz_0".equals(tag)) {
              return new QuizItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUIZANSWER: {
            if ("layout/listitem_quiz_answer_0".equals(tag)) {
              return new QuizQuestionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMQUIZANSWERED: {
            if ("layout/listitem_quiz_answered_0".equals(tag)) {
              return new QuizCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for listitem_quiz_answered is invalid. Received: " + tag);
          }
          case  LAYOUT_NFCDIALOG: {
            if ("layout/nfc_dialog_0".equals(tag)) {
              return new DialogButtonsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for nfc_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_NFCSCANFRAGMENT: {
            if ("layout/nfc_scan_fragment_0".equals(tag)) {
              return new NfcScanFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for nfc_scan_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGPROFILECARD: {
            if ("layout/onboarding_profile_card_0".equals(tag)) {
              return new ProfileMembershipBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_profile_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTNAME: {
            if ("layout/onboarding_v2_answers_input_name_0".equals(tag)) {
              return new ToggleButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTPASSWORD: {
            if ("layout/onboarding_v2_answers_input_password_0".equals(tag)) {
              return new AccountFormBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTPHONE: {
            if ("layout/onboarding_v2_answers_input_phone_0".equals(tag)) {
              return new PhoneInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_phone is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSINPUTTEXT: {
            if ("layout/onboarding_v2_answers_input_text_0".equals(tag)) {
              return new SearchInputBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_input_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTBIRTHDAY: {
            if ("layout/onboarding_v2_answers_select_birthday_0".equals(tag)) {
              return new BirthdatePickerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_birthday is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTJERSEYGENDER: {
            if ("layout/onboarding_v2_answers_select_jersey_gender_0".equals(tag)) {
              return new GenderPickerBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_jersey_gender is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSSELECTPLAYER: {
            if ("layout/onboarding_v2_answers_select_player_0".equals(tag)) {
              return new FrameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_select_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSUSERAGREEMENT: {
            if ("layout/onboarding_v2_answers_user_agreement_0".equals(tag)) {
              return new RecyclerBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_user_agreement is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ANSWERSWELCOME: {
            if ("layout/onboarding_v2_answers_welcome_0".equals(tag)) {
              return new OnboardingAnswersBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_answers_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILFORGOTPASSWORD: {
            if ("layout/onboarding_v2_email_forgot_password_0".equals(tag)) {
              return new EmailLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_forgot_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILLOGIN: {
            if ("layout/onboarding_v2_email_login_0".equals(tag)) {
              return new FragmentEmailLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILLOGINALREADYREGISTERED: {
            if ("layout/onboarding_v2_email_login_already_registered_0".equals(tag)) {
              return new EmailLoginBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_login_already_registered is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILSETNEWPASSWORD: {
            if ("layout/onboarding_v2_email_set_new_password_0".equals(tag)) {
              return new EmailNewPasswordBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_set_new_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2EMAILVERIFICATION: {
            if ("layout/onboarding_v2_email_verification_0".equals(tag)) {
              return new EmailVerificationBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_email_verification is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMANSWERWELCOME: {
            if ("layout/onboarding_v2_item_answer_welcome_0".equals(tag)) {
              return new AnswerButtonBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_answer_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMHEADER: {
            if ("layout/onboarding_v2_item_header_0".equals(tag)) {
              return new ReactionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMOPPONENTMESSAGE: {
            if ("layout/onboarding_v2_item_opponent_message_0".equals(tag)) {
              return new QuestionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_opponent_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMOWNMESSAGE: {
            if ("layout/onboarding_v2_item_own_message_0".equals(tag)) {
              return new AnswerMessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_own_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGOPPONENTMESSAGE: {
            if ("layout/onboarding_v2_item_post_onboarding_opponent_message_0".equals(tag)) {
              return new ChatMessageItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_opponent_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMPOSTONBOARDINGSERVICEMESSAGE: {
            if ("layout/onboarding_v2_item_post_onboarding_service_message_0".equals(tag)) {
              return new MessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_post_onboarding_service_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMSERVICEMESSAGE: {
            if ("layout/onboarding_v2_item_service_message_0".equals(tag)) {
              return new QuestionTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_service_message is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMSERVICETIMER: {
            if ("layout/onboarding_v2_item_service_timer_0".equals(tag)) {
              return new TimerLabelBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_service_timer is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2ITEMUSERAGREEMENTANSWER: {
            if ("layout/onboarding_v2_item_user_agreement_answer_0".equals(tag)) {
              return new AnswerButtonBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_item_user_agreement_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2LOGIN: {
            if ("layout/onboarding_v2_login_0".equals(tag)) {
              return new LoginBottomSheetBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2PROFILECARD: {
            if ("layout/onboarding_v2_profile_card_0".equals(tag)) {
              return new OnboardingProfileCardV2Binding(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_profile_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGV2SOCIALAUTHCHOICES: {
            if ("layout/onboarding_v2_social_auth_choices_0".equals(tag)) {
              return new RecyclerListBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for onboarding_v2_social_auth_choices is invalid. Received: " + tag);
          }
          case  LAYOUT_PROFILECARD: {
            if ("layout/profile_card_0".equals(tag)) {
              return new ProfileCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for profile_card is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTPLAYERFRAGMENT: {
            if ("layout/select_player_fragment_0".equals(tag)) {
              return new PlayerListBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for select_player_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPERRORPURCHASEFRAGMENT: {
            if ("layout/shop_error_purchase_fragment_0".equals(tag)) {
              return new ShopErrorPurchaseBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_error_purchase_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENT: {
            if ("layout/shop_fragment_0".equals(tag)) {
              return new ShopFragmentBinding3(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENTCART: {
            if ("layout/shop_fragment_cart_0".equals(tag)) {
              return new ShopCartFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment_cart is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPFRAGMENTMYWARDROBE: {
            if ("layout/shop_fragment_my_wardrobe_0".equals(tag)) {
              return new WardrobeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_fragment_my_wardrobe is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMBILLINGADDRESS: {
            if ("layout/shop_item_billing_address_0".equals(tag)) {
              return new AddressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_billing_address is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMCUSTOMIZATIONSTICKER: {
            if ("layout/shop_item_customization_sticker_0".equals(tag)) {
              return new StickerItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_customization_sticker is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMDELIVERYADDRESS: {
            if ("layout/shop_item_delivery_address_0".equals(tag)) {
              return new AddressItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_delivery_address is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMDELIVERYMETHOD: {
            if ("layout/shop_item_delivery_method_0".equals(tag)) {
              return new ShippingMethodBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_delivery_method is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPAYMENTMETHOD: {
            if ("layout/shop_item_payment_method_0".equals(tag)) {
              return new PaymentMethodBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_payment_method is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTCARD: {
            if ("layout/shop_item_product_card_0".equals(tag)) {
              return new ProductBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_card is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTINCART: {
            if ("layout/shop_item_product_in_cart_0".equals(tag)) {
              return new CartProductBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_cart is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTINPROFILE: {
            if ("layout/shop_item_product_in_profile_0".equals(tag)) {
              return new WardrobeItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMPRODUCTINWARDROBE: {
            if ("layout/shop_item_product_in_wardrobe_0".equals(tag)) {
              return new WardrobeItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_product_in_wardrobe is invalid. Received: " + tag);
          }
          case  LAYOUT_SHOPITEMTOTAL: {
            if ("layout/shop_item_total_0".equals(tag)) {
              return new CartTotalsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for shop_item_total is invalid. Received: " + tag);
          }
          // Any index outside 301 to 350 ends here with null, and its tag is never read.
          default:
            return null;
        }
    }
  



  // Creates the binding for an internal layout id after checking the view's layout tag.
  public static ViewDataBinding createBindingForTag(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case pairs one layout id with exactly one expected tag and one binding class. Example:
    // id 383 with tag "layout/view_starting_11_field_0" builds a Starting11Binding.
    // The same id with a null tag, or with the tag meant for id 384, throws. Id 387 returns null.
    // When adding a layout, keep the id, the tag string and the binding class in step, or the tag
    // check rejects every inflation of it.
    switch (layoutId) {
      case 351:
        // The negated test throws first, so the binding constructor runs only after the exact tag
        // has matched.
        if (!"layout/shop_jersey_customization_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_jersey_customization is invalid. Received: " + tag);
        }
        return new JerseyCustomizationBinding(view, component);
      case 352:
        if (!"layout/shop_jersey_customization_approved_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_jersey_customization_approved_card is invalid. Received: " + tag);
        }
        return new CustomizationBinding(view, component);
      case 353:
        if (!"layout/shop_layout_top_sheet_gender_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_layout_top_sheet_gender_filter is invalid. Received: " + tag);
        }
        return new RecyclerListBinding3(view, component);
      case 354:
        if (!"layout/shop_login_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_login_message is invalid. Received: " + tag);
        }
        return new ShopLoginBinding(view, component);
      case 355:
        if (!"layout/shop_premium_only_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_premium_only_banner is invalid. Received: " + tag);
        }
        return new ShopPremiumBannerBinding(view, component);
      case 356:
        if (!"layout/shop_premium_only_placeholder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_premium_only_placeholder is invalid. Received: " + tag);
        }
        return new PremiumOnlyBinding(view, component);
      case 357:
        if (!"layout/shop_succeed_purchase_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for shop_succeed_purchase_fragment is invalid. Received: " + tag);
        }
        return new FragmentShopSucceedPurchaseBinding(view, component);
      case 358:
        if (!"layout/tab_item_stats_sdk_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tab_item_stats_sdk is invalid. Received: " + tag);
        }
        return new TeamLogoBinding(view, component);
      case 359:
        if (!"layout/tab_item_with_badge_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for tab_item_with_badge is invalid. Received: " + tag);
        }
        return new CountBadgeBinding(view, component);
      case 360:
        if (!"layout/ticket_item_in_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for ticket_item_in_profile is invalid. Received: " + tag);
        }
        return new TicketDetailBinding3(view, component);
      case 361:
        if (!"layout/view_added_product_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_added_product_layout is invalid. Received: " + tag);
        }
        return new AddedProductBinding(view, component);
      case 362:
        if (!"layout/view_article_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_article_text is invalid. Received: " + tag);
        }
        // Index 362 builds the same FeedItemBinding5 class as index 227, so that class must suit
        // both layouts.
        return new FeedItemBinding5(view, component);
      case 363:
        if (!"layout/view_cart_floating_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_cart_floating_layout is invalid. Received: " + tag);
        }
        return new ProductCardBinding(view, component);
      case 364:
        if (!"layout/view_club_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_club_message is invalid. Received: " + tag);
        }
        return new ViewClubMessageBindingImpl(view, component);
      case 365:
        if (!"layout/view_commentator_image_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_commentator_image is invalid. Received: " + tag);
        }
        return new CommentLikeBinding(view, component);
      case 366:
        if (!"layout/view_commentator_message_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_commentator_message is invalid. Received: " + tag);
        }
        return new CommentItemBinding5(view, component);
      case 367:
        if (!"layout/view_commentator_message_special_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_commentator_message_special is invalid. Received: " + tag);
        }
        return new CommentItemBinding6(view, component);
      case 368:
        if (!"layout/view_dialog_help_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dialog_help is invalid. Received: " + tag);
        }
        return new ShopOptionsDialogBinding(view, component);
      case 369:
        if (!"layout/view_dialog_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dialog_list is invalid. Received: " + tag);
        }
        return new ExpandableListBinding(view, component);
      case 370:
        if (!"layout/view_dialog_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dialog_more is invalid. Received: " + tag);
        }
        return new ConfirmDialogBinding2(view, component);
      case 371:
        if (!"layout/view_dialog_shop_coupon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_dialog_shop_coupon is invalid. Received: " + tag);
        }
        return new ShopCouponBinding(view, component);
      case 372:
        if (!"layout/view_emoji_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_emoji is invalid. Received: " + tag);
        }
        return new ActionItemBinding2(view, component);
      case 373:
        if (!"layout/view_feed_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_feed_filter is invalid. Received: " + tag);
        }
        return new DynamicTagBinding(view, component);
      case 374:
        if (!"layout/view_intro_overlay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_intro_overlay is invalid. Received: " + tag);
        }
        return new StoryOverlayBinding(view, component);
      case 375:
        if (!"layout/view_item_city_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_item_city is invalid. Received: " + tag);
        }
        return new CityItemBinding(view, component);
      case 376:
        if (!"layout/view_item_country_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_item_country is invalid. Received: " + tag);
        }
        return new CountryItemBinding2(view, component);
      case 377:
        if (!"layout/view_item_country_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_item_country_header is invalid. Received: " + tag);
        }
        // Index 377 builds the same SingleTextBinding class as index 263.
        return new SingleTextBinding(view, component);
      case 378:
        if (!"layout/view_item_district_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_item_district is invalid. Received: " + tag);
        }
        return new DistrictItemBinding(view, component);
      case 379:
        if (!"layout/view_item_shop_picker_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_item_shop_picker_header is invalid. Received: " + tag);
        }
        return new SingleTextBinding2(view, component);
      case 380:
        if (!"layout/view_match_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_match_status is invalid. Received: " + tag);
        }
        return new MatchHeaderBinding(view, component);
      case 381:
        if (!"layout/view_premium_overlay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_premium_overlay is invalid. Received: " + tag);
        }
        return new StoryPremiumBinding(view, component);
      case 382:
        if (!"layout/view_shop_item_country_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_shop_item_country is invalid. Received: " + tag);
        }
        return new CountryItemBinding(view, component);
      case 383:
        if (!"layout/view_starting_11_field_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_starting_11_field is invalid. Received: " + tag);
        }
        return new Starting11Binding(view, component);
      case 384:
        if (!"layout/view_state_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_state is invalid. Received: " + tag);
        }
        return new EmptyStateBindingImpl(view, component);
      case 385:
        if (!"layout/view_table_selector_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_table_selector is invalid. Received: " + tag);
        }
        return new TableItemCardBinding(view, component);
      case 386:
        if (!"layout/voucher_item_in_profile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for voucher_item_in_profile is invalid. Received: " + tag);
        }
        return new VoucherItemInProfileBindingImpl(view, component);
      default:
        return null;
    }
  }

  /**
   * Returns the other mappers that this one lists as dependencies. Each call creates a new list
   * holding a new mapper instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only entry is the base adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

}
