/*
 * Backs the profile screen with LiveData and observable lists for subscriptions, gifted purchases,
 * wardrobe items, ads, vouchers, score predictor and Starting 11 state, plus a ViewState stream.
 * Most fields are built in the constructor from Rx, paging and LiveData sources, and loaded values
 * arrive through postValue or the small consumer classes in this package, so they may be set from
 * background threads. Requests started by loadActiveSubscription, refresh, setMuteState and
 * updateWardrobe are stored with putDisposable under a fixed key for each request. refresh fetches
 * the user, then runs CurrentUserListener to load gifted subscriptions, and reports failure
 * through state with RefreshAction as the retry.
 */
package profile

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import java.util.concurrent.TimeUnit

import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.rx.subscribe.subscribeBy

import com.ajansnaber.goztepe.R

import ads.WebViewAdContent
import app.feed2.MiveTixEnabledCheck
import app.feed2.MiveTixRepository
import app.feed2.Starting11Repository
import app.feed2.StartingElevenTeamMatcher
import app.livedata.single.SingleLiveEvent
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.feed.paging.TicketDetailPager
import app.preferences.AppPreferences
import app.preferences.ShopPreferences

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.model.entities.billing.Gift
import se.velrivik.pitch.model.entities.response.ActiveSubscription
import se.velrivik.pitch.model.entities.response.AdBanner
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.VoucherItem
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.AppSettings
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.BaseViewModel
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.FlowableLiveData
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.toLiveData
import se.velrivik.pitch.utils.toSubscriptionLiveData

import app.state.ErrorState
import app.state.NullState
import app.state.ViewState

class ProfileViewModel(app: Application) : BaseViewModel(app) {

	/**
	 * Writes the same failure text for gifted purchases both to the local error logger and to the
	 * Crashlytics log.
	 */
	class GiftedPurchasesErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
		override fun invoke(p1: Throwable) {
			viewModel.logger().e.log("ProfileViewModel, could not get list of gifted purchases: $p1")
			FirebaseCrashlytics.getInstance().log("ProfileViewModel, could not get list of gifted purchases: $p1")
		}
	}

	companion object {
		private const val PROMOTION_PRODUCT_ID = 575341

		/**
		 * Adds the promotion placeholder at index 0 unless some item already has
		 * PROMOTION_PRODUCT_ID, in which case the receiver itself is returned; otherwise a new
		 * mutable copy is built. Example: product ids [12, 40] become [placeholder, 12, 40], while
		 * [40, 575341] is returned as is.
		 */
		private fun List<WardrobeItem>.withPromotionPlaceholder(): List<WardrobeItem> {
			val containsPromotion = any { it.productId == PROMOTION_PRODUCT_ID }
			return if (containsPromotion) this else toMutableList().apply { add(0, WardrobeItem.getPromotionPlaceholder(PROMOTION_PRODUCT_ID)) }
		}
	}
	/**
	 * Maps 0 and negative counts to false and any count of 1 or more to true.
	 */
	object PositiveCountFilter : Function1<Int, Boolean> {
		override fun invoke(p1: Int): Boolean = p1 > 0
	}
	/**
	 * True when at least one card is a Loyalty card; an empty list gives false.
	 */
	object HasLoyaltyCardFilter: Function1<List<ProfileCard>, Boolean> {
		override fun invoke(p1: List<ProfileCard>): Boolean =
				p1.any { card -> card is ProfileCard.Loyalty }
	}

	/**
	 * True only for a confirmed user while the subscriptions feature is on; a null user gives
	 * false.
	 */
	object ConfirmedPremiumFilter: Function1<User?, Boolean> {
		override fun invoke(p1: User?): Boolean =
				p1?.status == UserStatus.CONFIRMED && AppSettings.INSTANCE.getFeatures().subscriptions
	}

	/**
	 * Starts at NullState, so a new subscriber gets a value at once; refresh later pushes
	 * NullState or ErrorState.
	 */
	val state: BehaviorSubject<ViewState> = BehaviorSubject.createDefault<ViewState>(NullState)

	val appPreferences: AppPreferences = AppPreferences.getInstance(app.applicationContext)

	init {
		ShopPreferences.getInstance(appContext)
	}

	val logoutEvent = SingleLiveEvent<Unit>()
	/** Messages the profile shows as toasts. */
	val messages = SingleLiveEvent<String>()
	/**
	 * Repeated equal states are dropped before they reach the UI.
	 */
	val stateFlow = state.distinctUntilChanged().toLiveData()
	val wardrobeItems = ObservableList<WardrobeItem>()
	val combinedItems = ObservableList<Any>()
	val adminPassSubject = BehaviorSubject.create<AdminPassResponse>()
	val adminPass = adminPassSubject.toSubscriptionLiveData()
	val profileCards: MutableLiveData<List<ProfileCard>> = MutableLiveData()
	/**
	 * Recomputed on each profileCards change; stays without a value until profileCards gets one.
	 */
	val hasLoyaltyCard: LiveData<Boolean> = profileCards.map(HasLoyaltyCardFilter)

	init {
		MutableLiveData(false)
	}

	val title = MutableLiveData<String>()

	init {
		MutableLiveData(false)
	}

	val adBanner = MutableLiveData<AdBanner>()
	val selectedAd = MutableLiveData<WebViewAdContent.WebViewAd>()
	/**
	 * Takes the first gift from Gift.getValues while the model is constructed, so an empty list
	 * would throw here.
	 */
	val welcomeGift = Gift.getValues(appContext)[0]
	val vouchers = MutableLiveData<List<VoucherItem>>()
	/**
	 * Built only when the subscriptions feature is on; otherwise this, giftedPurchases, isPremium
	 * and ticketsEmpty all stay null.
	 */
	val giftedPurchasesLoader =
			if (AppSettings.INSTANCE.getFeatures().subscriptions) TicketDetailPager((app as ForzaApplication).subcomponent.featureFlags) else null
	val giftedPurchases = if (giftedPurchasesLoader != null) {
		// Gifted purchases are paged 10 at a time and fetched on the IO executor rather than the
		// main thread.
		val pagingConfig = PagedList.Config.Builder().setPageSize(10).build()
		val executor = ArchTaskExecutor.getIOThreadExecutor()
		LivePagedListBuilder(giftedPurchasesLoader, pagingConfig).setFetchExecutor(executor).build()
	} else {
		null
	}
	/**
	 * True once the loader's count is above zero; null when the loader or its countOnLoad is null.
	 */
	val isPremium = giftedPurchasesLoader?.countOnLoad?.let { it.toSubscriptionLiveData().map(PositiveCountFilter) }
	/** True while the tickets list has no entries (the profile hides or shows its empty state by it). */
	@JvmField val ticketsEmpty = isPremium?.map { !it }
	val activeSubscription = MutableLiveData<ActiveSubscription>()
	val miveTixStatus = FlowableLiveData(miveTixRepository().observePredictions())
	/**
	 * Maps each primary-channel socket message through MiveTixEnabledCheck for the team's API
	 * variant.
	 */
	val miveTixAvailable = miveTixRepository().let { repository ->
		val apiVariant = TeamConfig.apiVariant()
		val rankings = repository.socketRepository.observePrimaryChannel
		val mapper = MiveTixEnabledCheck(repository, apiVariant)
		rankings.map { mapper(it) }.toSubscriptionLiveData()
	}
	val rankingStatus = FlowableLiveData(rankingRepository().getUserRank())
	/**
	 * Maps each primary-channel socket message through StartingElevenTeamMatcher for the team's
	 * API variant.
	 */
	val pointsAvailable = rankingRepository().let { repository ->
		val apiVariant = TeamConfig.apiVariant()
		val rankings = repository.socketRepository.observePrimaryChannel
		val mapper = StartingElevenTeamMatcher(repository, apiVariant)
		rankings.map { mapper(it) }.toSubscriptionLiveData()
	}
	/**
	 * Holds an explicit null from the start, so observers receive null before the first post.
	 */
	val loading = MutableLiveData<Boolean>(null)

	val loginStatus: LiveData<Boolean> = CurrentUser.currentUserFlow.map(ConfirmedPremiumFilter)

	val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)

	// polls the notification check every 3 seconds and mutes notifications while it reports false
	val notificationsState = Observable.interval(3L, TimeUnit.SECONDS).map { notificationManager.areNotificationsEnabled() }.distinctUntilChanged()
		.doOnNext { enabled: Boolean ->
				if (!enabled) {
					// Because of distinctUntilChanged above, this runs once each time the check
					// turns false, not on every 3-second tick; it still has no effect unless the
					// user is confirmed.
					setMuteState(true, forced = true)
				}
			}.toLiveData()

	/**
	 * Disposes the loader's own disposables before the base class clears the model.
	 */
	override fun onCleared() {
		giftedPurchasesLoader?.run { disposables.dispose() }
		super.onCleared()
	}

	/** The session's score predictor and Starting 11 repositories. */
	fun miveTixRepository(): MiveTixRepository = getApplication<ForzaApplication>().subcomponent.formatter

	/**
	 * Looked up from the application subcomponent on each call; nothing is cached in the model.
	 */
	fun rankingRepository(): Starting11Repository = getApplication<ForzaApplication>().subcomponent.starting11Repository

	/** Loads what the profile's sections read when the screen is created: the active subscription. */
	fun loadSettings() = loadActiveSubscription()

	/**
	 * Does nothing unless the current user is confirmed. The value is posted in doOnSuccess, so
	 * the success callback is empty and errors are only logged.
	 */
	fun loadActiveSubscription() {
		if (CurrentUser.isConfirmed()) {
			val subscriptionSource = teamState.apiV5.getActiveSubscription()
			putDisposable("active_subscription", subscriptionSource.doOnSuccess { subscription: ActiveSubscription -> activeSubscription.postValue(subscription) }.subscribeBy(
					{ e: Throwable -> logger().e.logError("Could not load active subscription: $e", e) },
					{ _: ActiveSubscription -> }))
		}
	}

	/**
	 * The fetched user value is ignored; completion sets state to NullState, failure logs and sets
	 * an ErrorState whose retry calls refresh again. andThen starts CurrentUserListener only after
	 * a successful fetch, and the empty error callback ends the already handled error.
	 */
	fun refresh() {
		val invalidation = CurrentUser.fetch()
		val withCompletion = invalidation.ignoreElement().doOnComplete { state.onNext(NullState) }
		val withErrorHandling = withCompletion.doOnError { e: Throwable ->
			logger().e.logError("Could not invalidate user: $e", e)
			state.onNext(ErrorState(e, R.color.white, RefreshAction(this)))
		}
		putDisposable("invalidate", withErrorHandling.andThen(CurrentUserListener(this)).subscribeBy({ _: Throwable -> }))
	}

	/**
	 * Acts only for a confirmed user, and the stored preference changes before the request is
	 * sent, so readers see the new value at once.
	 */
	fun setMuteState(hasMuted: Boolean, notification: MuteNotificationOptions? = null, forced: Boolean = false) {
		val curr: User? = CurrentUser.getCurrentUser()
		if (curr?.status == UserStatus.CONFIRMED) {
			// Example: hasMuted = true stores false here, and a failed request then stores true.
			appPreferences.areUserNotificationsEnabled.value = !hasMuted
			val request = teamState.setNotificationsMuted(hasMuted, notification, forced)
			// A failed request puts the stored preference back.
			val completable = request.doOnError { appPreferences.areUserNotificationsEnabled.value = hasMuted }.ignoreElement()
			putDisposable("mute", completable.subscribeBy({ e: Throwable -> logger().e.logError("Could not change notification mute: $e", e) }))
		}
	}

	/**
	 * With the shop enabled or requiring login, the list holds only the promotion placeholder;
	 * given items are used with the placeholder added; a null list loads shop order items on the
	 * IO scheduler, adds the placeholder and logs load errors at debug level.
	 */
	fun updateWardrobe(items: List<WardrobeItem>?) {
		if (CurrentUser.isShopEnabled() || CurrentUser.isShopLoginRequired()) {
			wardrobeItems.setAll(emptyList<WardrobeItem>().withPromotionPlaceholder())
			return
		} else if (items != null) {
			wardrobeItems.setAll(items.withPromotionPlaceholder())
		} else  {
			putDisposable("myWardrobe", advertising.getShopOrderItems().subscribeOn(Schedulers.io()).subscribeBy(
					{ e: Throwable -> logger().d.logError(e.toString(), e) },
					{ wardrobe: List<WardrobeItem> -> wardrobeItems.setAll(wardrobe.withPromotionPlaceholder()) }))
		}
	}
}
