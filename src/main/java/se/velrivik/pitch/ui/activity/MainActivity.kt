package se.velrivik.pitch.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import se.velrivik.pitch.utils.Nullable2
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.collectid.CollectIdViewModel
import app.collectid.VerifiedResponseHandler
import app.collectid.VerifyErrorHandler
import app.databinding.MainActivityBinding
import app.rx.subscribe.subscribeBy
import app.deeplink.ChatBubbleHider
import app.deeplink.NavigationDestinationListener
import app.deeplink.OpenChatsListLambda
import app.deeplink.ShowChatBubbleTask
import app.deeplink.UriNavigator
import app.login2.OnboardingViewModel2
import app.match.CastViewModel
import app.match.SessionViewModel
import app.nav.NavItemSelectedListener
import app.navigation.BottomNavItemSelectedListener
import app.oauth.SocialLoginViewModel
import app.onboarding4.MainNavFragment
import app.onboarding4.OnboardingFragment
import app.splash.SplashScreenHelper
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.ajansnaber.goztepe.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.converters.LoginStep
import app.deeplink.LoginResultHandler
import app.nav.args.ActionGlobalToMailVerificationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment
import se.velrivik.pitch.utils.AppEvents
import androidx.core.os.bundleOf
import app.preferences.AppPreferences
import se.velrivik.pitch.utils.GraphArgsFragment
import se.velrivik.pitch.utils.BindingActivity

/**
 * The app's one activity. It hosts the main graph (MainNavFragment) and, over it, the onboarding
 * (OnboardingFragment); the bottom tabs open the graph's top-level destinations, the chat bubble
 * shows short messages, and a launching intent's data is opened as a deep link.
 */
class MainActivity : BindingActivity<MainActivityBinding>() {

    enum class ScreenState { MAIN, ONBOARDING }

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField val chatBubbleHandler = Handler(Looper.getMainLooper())
    @JvmField val avatarUrl = MutableLiveData<String?>()
    @JvmField val onboardingViewModel: Lazy<OnboardingViewModel2> = lazy(CheckoutViewModelFactory(this))
    private val sessionViewModel: Lazy<SessionViewModel> = lazy(ShopViewModelFactory(this))
    private val castViewModel: Lazy<CastViewModel> = lazy(LoginViewModelFactory(this))
    /** The collect-ID verification of a scanned tag, which the NFC scan screen shows (VerifyResponseHandler). */
    private val collectIdViewModel: Lazy<CollectIdViewModel> = lazy(NotificationViewModelFactory(this))

    /** How far the chat bubble moves down as it fades out. */
    val bubbleOffset = MutableStateFlow(0f)
    var deepLinkEnabled = true
    /** The Cast context once Play services hands it over; null while there is none. */
    var castManager: CastContext? = null
    private val castSessionListener = CastSessionListener(this)
    var shopLoginShown = false

    val navController: NavController
        get() = (supportFragmentManager.findFragmentByTag(MAIN_TAG) as NavHostFragment).navController

    fun getChatViewModel(): CastViewModel = castViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenHelper(this).applySplashTheme()
        super.onCreate(savedInstanceState)
        // BindingActivity has set activity_main as the content view, bound through DataBindingUtil's mapper
        // (MainActivityBinding2) with this activity as its lifecycle owner.
        val binding = requireBinding()
        binding.setActivity(this)
        // The launching link is opened by handleIntent alone: the main graph's NavController would open a
        // link that matches one of its deep links itself as its graph is set, over the splash (which then never
        // resumed the user) and a second time under handleIntent's.
        val launch = intent
        intent = Intent(launch).setData(null)
        if (savedInstanceState == null) {
            val main = MainNavFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragment, main, MAIN_TAG)
                .setPrimaryNavigationFragment(main)
                .commitNow()
        }
        val main = supportFragmentManager.findFragmentByTag(MAIN_TAG)!!
        // The bottom tabs show while the main graph is resumed and hide once it stops.
        main.lifecycle.addObserver(OnboardingLifecycleObserver(this))
        // The shown screen runs resumed, the other is held back (the main graph at CREATED under
        // the onboarding, the onboarding at CREATED behind the main graph).
        lifecycleScope.launch {
            screenSubject.collect { state ->
                val fragments = supportFragmentManager
                val transaction = fragments.beginTransaction()
                    .setMaxLifecycle(main, ToResumedStateMapper(state))
                fragments.findFragmentByTag(ONBOARDING_TAG)?.let {
                    transaction.setMaxLifecycle(it, ToCreatedStateMapper(state))
                }
                transaction.commitNow()
            }
        }
        val bottomNavigation = binding.bottomNavigation
        val selectedListener = BottomNavItemSelectedListener(bottomNavigation, main, navController)
        bottomNavigation.setOnItemSelectedListener(selectedListener)
        (bottomNavigation.menu as MenuBuilder).setCallback(NavItemSelectedListener(selectedListener))
        navController.addOnDestinationChangedListener(NavigationDestinationListener(WeakReference(bottomNavigation), navController))
        CastContext.getSharedInstance(this, mainExecutor).addOnSuccessListener { context ->
            castManager = context
            context.sessionManager.addSessionManagerListener(castSessionListener, CastSession::class.java)
        }
        joinShopEvents()
        // Each user the session loads is handed to the analytics as its user id and user properties.
        sessionViewModel.value.updateUserProperties()
        joinDeepLinks()
        handleIntent(launch)
        joinOnboarding()
    }

    /** The subscriptions to AppEvents' shop refusals, held while the activity lives. */
    private val shopEvents = CompositeDisposable()

    /**
     * The shop's refusals (AppEvents): a shop sign-in request shows the shop sign-in and runs its action
     * once the user is signed in; an unconfirmed e-mail address opens the e-mail confirmation for the shop.
     */
    private fun joinShopEvents() {
        shopEvents.add(AppEvents.shopLoginRequests.observeOn(AndroidSchedulers.mainThread())
            .subscribe { request -> showShopLogin(request.value) })
        shopEvents.add(AppEvents.emailNotConfirmed.observeOn(AndroidSchedulers.mainThread())
            .filter { it }
            .subscribe {
                AppEvents.emailNotConfirmed.onNext(false)
                if (navController.currentDestination?.id != R.id.mailVerificationFragment) {
                    navController.navigate(ActionGlobalToMailVerificationFragment(shopRequired = true))
                }
            })
    }

    /** Shows the shop sign-in unless it shows already; onSignedIn runs once the user signs in. */
    private fun showShopLogin(onSignedIn: (() -> Unit)?) {
        if (shopLoginShown || supportFragmentManager.isStateSaved) return
        shopLoginShown = true
        val result = LoginResultHandler(onSignedIn, this)
        shopLoginResult?.dispose()
        shopLoginResult = ShopLoginViewModelFactory(this).invoke().loginResult.take(1).subscribe { result(it) }
        ShopLoginDialogFragment().show(supportFragmentManager, SHOP_LOGIN_TAG)
    }

    /** The shown shop sign-in's result subscription (the dialog's view model is on RxJava 3). */
    private var shopLoginResult: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onDestroy() {
        castManager?.sessionManager?.removeSessionManagerListener(castSessionListener, CastSession::class.java)
        shopEvents.clear()
        shopLoginResult?.dispose()
        super.onDestroy()
    }

    /**
     * A chat message pushed while the app is open (ChatNotificationHandler's broadcast) shows in
     * the chat bubble with the sender's avatar; tapping the bubble opens that chat.
     */
    private val chatNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            avatarUrl.value = intent.getStringExtra("CHAT_AVATAR")
            val chatId = intent.getLongExtra("CHAT_ID", -1L)
            requireBinding().chatBubble.setOnClickListener { OpenChatsListLambda(this@MainActivity, chatId).invoke() }
            showChatBubble(intent.getStringExtra("CHAT_NOTIFICATION"))
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(this, chatNotificationReceiver, IntentFilter("ChatNotification"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        unregisterReceiver(chatNotificationReceiver)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) verifyCollectIdTag(intent) else handleIntent(intent)
    }

    /**
     * A tag that the NFC scan screen's foreground dispatch hands over (an NDEF https link, its intent filter):
     * the backend verifies the link as a collect-ID tag and makes it the user's; the outcome goes to the scan screen.
     */
    private fun verifyCollectIdTag(intent: Intent) {
        val url = intent.data?.toString() ?: return
        val viewModel = collectIdViewModel.value
        viewModel.putDisposable("verify_collect_id", viewModel.storage.api.verifyCollectId(url)
            .subscribeBy(VerifyErrorHandler(viewModel), VerifiedResponseHandler(viewModel)))
    }

    /**
     * Opens the intent's data, if any, once the graph is up; "premium" content needs access. A sign-in provider's
     * page redirects back with its state and code, which the social login view model trades for the user's tokens.
     */
    private fun handleIntent(intent: Intent?) {
        val uri = intent?.data ?: return
        val state = uri.getQueryParameter("state")
        val code = uri.getQueryParameter("code")
        if (state != null && code != null) return ViewModelProvider(this)[SocialLoginViewModel::class.java].socialLogin(state, code)
        if (!deepLinkEnabled) return
        deepLinkEnabled = false
        sessionViewModel.value.postDeeplink(uri, intent.getBooleanExtra("premium", false), intent.getStringExtra("team_slug"))
    }

    /**
     * A posted link (handleIntent) opens once the main graph is up: the session lets it through (socketReady,
     * authReady) once the feed, where the splash hands over, has set its authState. Opened at once, a link
     * was left under the feed that the splash opened after it.
     */
    private fun joinDeepLinks() {
        val session = sessionViewModel.value
        val open = Observer<Nullable2<SessionViewModel.Deeplink>> { link ->
            val deeplink = link?.value ?: return@Observer
            session.clearDeeplink(deeplink.uri)
            mainHandler.post(UriNavigator(this, deeplink, deeplink.uri, LinkedHashMap()))
        }
        session.socketReady.observe(this, open)
        session.authReady.observe(this, open)
    }

    fun updateBottomNavVisibility(visible: Boolean) {
        binding?.bottomNavigation?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the onboarding over the main graph. */
    @JvmOverloads
    fun openOnboarding(showOnboarding: Boolean = true, replace: Boolean = false, login: Boolean = false) {
        if (!showOnboarding) return
        val fragments = supportFragmentManager
        fragments.findFragmentByTag(ONBOARDING_TAG)?.takeIf { replace }?.let {
            fragments.beginTransaction().remove(it).commitNow()
        }
        if (fragments.findFragmentByTag(ONBOARDING_TAG) == null) {
            fragments.beginTransaction().add(R.id.nav_host_fragment, newOnboarding(login), ONBOARDING_TAG).commitNow()
        } else if (login) {
            (fragments.findFragmentByTag(ONBOARDING_TAG) as? OnboardingFragment)?.showLogin(false)
        }
        ScreenSelectionHandler(ScreenState.ONBOARDING)
    }

    /** Opens the onboarding on its login (a guest's sign-in from the profile). */
    fun showLogin() = openOnboarding(login = true)

    /**
     * Hands the onboarding a login step: LOGIN (signed in) and SKIPPED_ONBOARDING close it, ONBOARDING shows
     * the registration chat (joinOnboarding's observer acts on it).
     */
    fun openLogin(step: LoginStep) {
        onboardingViewModel.value.selectVariant(step)
    }

    /**
     * Shows message in the chat bubble, moved up by offset, and lets it fade out after delay
     * seconds.
     */
    fun showChatBubble(message: String?, offset: Int = 0, delay: Int = 4) {
        val binding = binding ?: return
        chatBubbleHandler.removeCallbacksAndMessages(null)
        binding.nameText.text = message
        binding.chatBubble.translationY = -offset.toFloat()
        binding.chatBubble.alpha = 1f
        binding.chatBubble.visibility = View.VISIBLE
        bubbleOffset.value = offset.toFloat()
        chatBubbleHandler.postDelayed(ShowChatBubbleTask(this), delay * 1000L)
    }

    /** Keeps the bubble for 4 more seconds when shouldHide is set, then hides it. */
    fun hideChatBubbleMessage(shouldHide: Boolean?, flag: Boolean) {
        mainHandler.post(ChatBubbleHider(this, shouldHide ?: false, flag))
    }

    fun hideChatBubble(flag: Boolean?, animate: Boolean) {
        if (animate) mainHandler.post(ShowChatBubbleTask(this)) else binding?.chatBubble?.visibility = View.GONE
    }

    /** Hides the system bars while a full-screen story shows. */
    fun enterImmersiveMode() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /** Full screen hides the system bars (enterImmersiveMode), else gives them back (restoreSystemUi). */
    fun makeFullScreen(fullScreen: Boolean) = if (fullScreen) enterImmersiveMode() else restoreSystemUi()

    /** Gives the window back its system bars after a full-screen story. */
    fun restoreSystemUi() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /** The onboarding host on its graph; with login set it opens the login once it has shown. */
    private fun newOnboarding(login: Boolean) = OnboardingFragment().apply {
        arguments = bundleOf(
            "args" to GraphArgsFragment.NavArgs(R.navigation.onboarding_graph, R.id.nav_host_fragment, null, null),
            "login" to login,
        )
    }

    /**
     * The onboarding's ends: the registration chat's skip (SessionViewModel.skipOnboardingEvent) and the login
     * steps the onboarding's screens select (OnboardingViewModel2.selectVariant) close it or lead back into it.
     */
    private fun joinOnboarding() {
        sessionViewModel.value.skipOnboardingEvent.observe(this) { closeOnboarding(skipped = true) }
        onboardingViewModel.value.selectedVariant.observe(this) { step ->
            when (step) {
                LoginStep.LOGIN -> closeOnboarding(skipped = false)
                LoginStep.SKIPPED_ONBOARDING -> closeOnboarding(skipped = true)
                LoginStep.ONBOARDING -> {
                    openOnboarding()
                    (supportFragmentManager.findFragmentByTag(ONBOARDING_TAG) as? OnboardingFragment)
                        ?.navController?.popBackStack(R.id.register, false)
                }
                else -> {}
            }
        }
    }

    /** Takes the onboarding off the main graph, which resumes; a skip is kept in the settings. */
    fun closeOnboarding(skipped: Boolean) {
        if (skipped) AppPreferences.getInstance(this).isOnboardingSkipped.value = true
        supportFragmentManager.findFragmentByTag(ONBOARDING_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNow()
        }
        ScreenSelectionHandler(ScreenState.MAIN)
    }

    companion object {
        private const val MAIN_TAG = "main"
        private const val ONBOARDING_TAG = "onboarding"
        private const val SHOP_LOGIN_TAG = "shop_login"

        /** The screen the activity shows: the main graph or the onboarding. */
        val screenSubject = MutableStateFlow(ScreenState.MAIN)
    }
}
