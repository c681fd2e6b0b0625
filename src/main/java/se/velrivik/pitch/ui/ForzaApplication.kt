/*
 * Sets up the process-wide application: onCreate builds the dependency component, then initializes
 * a chain of SDKs, schedules a daily database sync, assembles the analytics loggers and starts
 * auth and push only when their config allows. Whenever ClubConfig.locale() is non-null, the base,
 * configuration and application contexts are routed through LocaleContexts so resources resolve in
 * that forced locale. The class is also a main-thread CoroutineScope. The component must be
 * assigned in onCreate before getApplicationComponent or subcomponent is read. The companion
 * resolves the application from any Context and installs a global RxJava error handler.
 */
package se.velrivik.pitch.ui

import analytics4.EventLogger
import analytics4.Analytics
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.res.Configuration
import android.renderscript.RenderScript
import androidx.activity.u
import androidx.multidex.MultiDex
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import auth.AuthSession
import callbacks.InstallationIdListener
import com.ajansnaber.goztepe.R
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.installations.FirebaseInstallations
import com.onesignal.OneSignal
import com.squareup.picasso.Picasso
import app.di.AppBinder
import app.di.AppComponent
import app.di.AppComponentImpl
import app.di.ScreenComponent
import environment.BraintreeEnv
import injection.BraintreeInjector
import io.branch.referral.Branch
import app.config.AppEnvironments
import io.intercom.android.sdk.Intercom
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import language.LanguageHelper
import listeners.MobileAdsListener
import localization.LocaleContexts
import app.di2.AuthModule
import app.common.AppModule
import app.config.RemoteConfigModule
import app.context.ContextModule
import app.di2.DatabaseModule
import app.di2.ModuleHolder
import app.di2.RetrofitFactory
import app.network.NetworkModule
import app.converters.NotificationChannelType
import app.preferences.ShopPreferences
import providers.AnalyticsProvider
import providers.StagingProvider
import remoteconfig.Platform
import app.config.PushProvider
import rendering.RenderScriptHolder
import app.di2.SdkModule
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.service.DbSyncWorker
import se.velrivik.pitch.utils.ActivityLifecycleTracker
import se.velrivik.pitch.utils.ProdConfig
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.FFCAnalyticsLogger
import se.velrivik.pitch.utils.getFlagValue
import se.velrivik.pitch.utils.wrapClassName
import app.ui.preferences.DisableAnalyticsFlag

open class ForzaApplication : Application(), CoroutineScope, androidx.work.Configuration.Provider {
    /**
     * Assigned only in onCreate; reading it earlier through getApplicationComponent or
     * subcomponent throws UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponentImpl

    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * The context holds only the main dispatcher and no Job, so coroutines launched from this
     * scope run on the main thread and have no shared parent that could cancel them together.
     */
    final override val coroutineContext: CoroutineContext
        get() = mainDispatcher

    fun getApplicationComponent(): AppComponent {
        return component
    }

    val languageHelper = LanguageHelper()

    /** WorkManager starts on first use with its default configuration (this build merges no library manifest). */
    override val workManagerConfiguration get() = androidx.work.Configuration.Builder().build()

    private var screenComponent: ScreenComponent? = null

    /**
     * Built from the component on the first read and then reused for every later read of this
     * property.
     */
    val subcomponent: ScreenComponent
        get() {
            if (screenComponent == null) {
                screenComponent = component.SessionComponentImpl()
            }
            return screenComponent!!
        }

    /**
     * With a forced locale, the preference is written before LocaleContexts wraps the base, so the
     * wrapped context is built after the stored language is updated. MultiDex.install runs after
     * super.attachBaseContext because it needs the application's base context to be attached.
     */
    final override fun attachBaseContext(base: Context) {
        val language = ClubConfig.locale()
        if (language != null) {
            // Stores the forced locale as the default language before localizing the context
            base.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit()
                .putString("key_default_language", language.toString()).apply()
            super.attachBaseContext(LocaleContexts.applyLocale(base))
        } else {
            super.attachBaseContext(base)
        }
        MultiDex.install(this)
    }

    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // Same rule as attachBaseContext: configuration contexts are localized only while a forced
        // locale exists.
        return if (ClubConfig.locale() != null) LocaleContexts.localizedContext(context) else context
    }

    final override fun getApplicationContext(): Context {
        // With a forced locale, callers get the application context wrapped by LocaleContexts
        // instead of the plain one.
        return if (ClubConfig.locale() != null) LocaleContexts.localizedContext(super.getApplicationContext()) else super.getApplicationContext()
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the forced locale to this application after the system delivers a new
        // configuration.
        if (ClubConfig.locale() != null) LocaleContexts.applyLocale(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The modules plus this application feed the component that later supplies advertising and
        // playerRepository.
        val appComponent = AppComponentImpl(
            ContextModule(),
            AppModule(),
            AppBinder(),
            NetworkModule(),
            SdkModule(),
            AuthModule(),
            RetrofitFactory(),
            DatabaseModule(),
            RemoteConfigModule(),
            ModuleHolder(),
            this
        )
        component = appComponent
        val api = appComponent.advertising
        val shopPreferences = ShopPreferences.getInstance(this)
        // Provisions the secure preferences before the current user is set up
        component.playerRepository
        // Both static fields are set inside one lock on the CurrentUser class, so code that locks
        // the same object sees them assigned together.
        synchronized(CurrentUser::class.java) {
            CurrentUser.api = api
            CurrentUser.preferences = shopPreferences
        }
        NotificationChannelType.createChannels(this)
        Places.initialize(this, getString(R.string.google_api_key))
        Intercom.initialize(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID")
        when {
            // Stetho is initialized only for debuggable builds.
            ProdConfig.isDebuggable -> Stetho.initializeWithDefaults(this)
        }

        // The API URL is set before getAutoInstance, so the instance created there uses it.
        Branch.setAPIUrl(AppEnvironments.branchApiUrl)
        Branch.getAutoInstance(this)

        val workManager = WorkManager.getInstance(applicationContext)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs at most once a day, first one day after it is first enqueued, and only while a
        // network connection is available.
        val syncWorkRequest = PeriodicWorkRequestBuilder<DbSyncWorker>(1L, TimeUnit.DAYS)
            .setInitialDelay(1L, TimeUnit.DAYS)
            .setConstraints(constraints)
            .addTag("DbSyncWorker-Periodic")
            .build()
        // KEEP leaves an already enqueued job in place, so later launches do not restart the
        // one-day initial delay.
        workManager.enqueueUniquePeriodicWork(
            "DbSyncWorker-Periodic",
            ExistingPeriodicWorkPolicy.KEEP, syncWorkRequest
        )
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
        FFCAnalyticsLogger("FFCAnalytics", false, false)
        // The cast throws ClassCastException if the flag value is not a Boolean.
        val analyticsDisabled = getFlagValue(DisableAnalyticsFlag) as Boolean
        val analyticsProvider = when {
            !analyticsDisabled -> AnalyticsProvider(this)
            else -> null
        }
        val stagingAnalytics = ClubConfig.analyticsConfig()
        // listOfNotNull drops every null, including the leading literal; with analytics disabled
        // and staging off, the array is empty and Analytics gets no loggers.
        val eventLoggers = listOfNotNull<EventLogger>(
            null,
            analyticsProvider,
            when {
                // The staging logger is added only when it is enabled and neither the key nor the
                // secret equals "UNDEFINED".
                stagingAnalytics.enabled && stagingAnalytics.key != "UNDEFINED" && stagingAnalytics.secret != "UNDEFINED" -> StagingProvider()
                else -> null
            }
        ).toTypedArray()
        u.h = Analytics(this, *eventLoggers)
        // A single-thread executor makes Picasso run its image loads one at a time on one
        // background thread.
        Picasso.setSingletonInstance(
            Picasso.Builder(this)
                .executor(Executors.newSingleThreadExecutor())
                .build()
        )
        // The null check ensures the holder and its RenderScript context are created only once in
        // this process.
        if (RenderScriptHolder.instance == null) {
            RenderScriptHolder.instance = RenderScriptHolder()
            RenderScriptHolder.renderScript = RenderScript.create(applicationContext)
        }

        // The default FirebaseApp is initialized first because FirebaseAppCheck.getInstance looks
        // up the default app.
        FirebaseApp.initializeApp(this)
        val firebaseComponent = FirebaseAppCheck.getInstance()

        MobileAds.initialize(this, MobileAdsListener())

        // The installation id arrives asynchronously, so the listener runs after onCreate has
        // returned.
        FirebaseInstallations.getInstance().id.addOnSuccessListener(InstallationIdListener(this))

        // The Play Integrity provider is installed only when the platform resolves to GooglePlay.
        if (Platform.from(ProdConfig.platform) is Platform.GooglePlay) {
            firebaseComponent.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        }

        when {
            // With auth enabled, the staging flag selects both the Braintree environment and the
            // auth key. A missing key throws NotImplementedError, which aborts application
            // startup.
            ClubConfig.authConfig().isEnabled -> {
                BraintreeInjector.instance.inject(
                    this,
                    null,
                    null,
                    when {
                        ProdConfig.isStaging -> BraintreeEnv.STAGING
                        else -> BraintreeEnv.PRODUCTION
                    }
                )
                val authKey = when {
                    ProdConfig.isStaging -> ClubConfig.authConfig().staging
                    else -> ClubConfig.authConfig().production
                }
                if (authKey == null) {
                    throw NotImplementedError("Auth not set up")
                }
                // The query takes the default locale's language code, for example "lang=sv" when
                // the device language is Swedish.
                AuthSession.instance.start(authKey, "lang=" + Locale.getDefault().language)
            }
        }

        // Only the first ONE_SIGNAL entry is used. A null push config, no matching provider or a
        // null key for the chosen environment leaves OneSignal uninitialized.
        val pushKeys = ClubConfig.pushConfig()?.providers
            ?.firstOrNull { it.provider == PushProvider.ONE_SIGNAL }
        val key = if (pushKeys != null) {
            if (ProdConfig.isStaging) pushKeys.stagingKey else pushKeys.productionKey
        } else {
            null
        }

        key?.let {
            OneSignal.initWithContext(this, key)
            // Launched on this scope, so the permission request runs on the main dispatcher after
            // onCreate has returned.
            launch {
                OneSignal.Notifications.requestPermission(true)
            }
        }
    }

    companion object {
        /**
         * An Activity or Service goes to its application, and any other Context goes to its
         * applicationContext, recursing until a ForzaApplication is reached.
         */
        fun getInstance(context: Context): ForzaApplication {
            return when (context) {
                is ForzaApplication -> context
                is Activity -> getInstance(context.application)
                is Service -> getInstance(context.application)
                else -> getInstance(context = context.applicationContext)
            }
        }

        fun from(context: Context): ForzaApplication = getInstance(context)

        init {
            // The companion's init runs when ForzaApplication is loaded, before onCreate, so
            // RxJava errors go to this logger from the start instead of using RxJava's default
            // handling.
            RxJavaPlugins.setErrorHandler {
                Companion.wrapClassName().discardSink.logError(it.toString(), it)
            }
        }
    }
}
