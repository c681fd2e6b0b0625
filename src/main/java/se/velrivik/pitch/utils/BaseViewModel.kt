/*
 * Gives view models the application's dependency component and a place to keep RxJava
 * subscriptions until the model is cleared. Every AppComponent property is a getter that reads the
 * matching property of the application's component on each access, so nothing is cached here.
 * Subscriptions go either into one shared composite set through addDisposable or into a map by key
 * through putDisposable, where a new one for a key disposes the one it replaces. onCleared
 * releases both.
 */
package se.velrivik.pitch.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import ads.AdController
import api.PitchApi
import app.di.AppComponent
import app.di2.ForzaSdkWrapper
import app.feed2.AdBannerRepository
import app.feed2.ApiClientHolder
import app.feed2.ChallengeRepository
import app.feed2.DateFeedLoader
import app.feed2.FeedDependencies
import app.feed2.FeedRepository
import app.feed2.OnboardingRepository
import app.feed2.UserSessionRepository
import app.lineup.MatchLineupsRepository
import app.preferences.SecurityPreferences
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.ui.ForzaApplication

abstract class BaseViewModel(app: Application) : AndroidViewModel(app), AppComponent {
    private val disposables = CompositeDisposable()
    /**
     * The map is public and mutable, so callers can change its entries directly; putDisposable and
     * onCleared are the code here that disposes them.
     */
    val keyedDisposables = hashMapOf<Any, Disposable>()
    /**
     * The Application must be a ForzaApplication, or this cast throws ClassCastException while the
     * view model is being constructed.
     */
    private val appComponent = (app as ForzaApplication).component
    final override val utils: ContextHolder
        get() = appComponent.utils

    final override val sessionState: FeedRepository
        get() = appComponent.sessionState

    final override val teamState: UserSessionRepository
        get() = appComponent.teamState

    final override val analytics: FeedDependencies
        get() = appComponent.analytics

    final override val advertising: PitchApi
        get() = appComponent.advertising

    final override val preferences: ApiClientHolder
        get() = appComponent.preferences

    val appContext: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Looks up the FirebaseAnalytics instance from the application context on each read instead of
     * holding it.
     */
    val analytics2: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(appContext)

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * The previous disposable for the key is removed and disposed even when disposable is null, so
     * passing null just cancels the keyed work; for example, putDisposable("load", a) then
     * putDisposable("load", b) disposes a and keeps only b.
     */
    fun putDisposable(key: String, disposable: Disposable?) {
        val old = keyedDisposables.remove(key)
        old?.dispose()
        if (disposable != null) {
            keyedDisposables[key] = disposable
        }
    }

    final override val networkClient: ForzaSdkWrapper
        get() = appComponent.networkClient

    final override val storage: ApiClientHolder
        get() = appComponent.storage

    final override val imageLoader: AdController
        get() = appComponent.imageLoader

    final override val matchRepository: ChallengeRepository
        get() = appComponent.matchRepository

    final override val notifications: MatchLineupsRepository
        get() = appComponent.notifications

    final override val biometricRepository: BiometricRepository
        get() = appComponent.biometricRepository

    final override val subscriptions2: DateFeedLoader
        get() = appComponent.subscriptions2

    final override val playerRepository: SecurityPreferences
        get() = appComponent.playerRepository

    final override val localization: AdBannerRepository
        get() = appComponent.localization

    final override val socialLogin: OnboardingRepository
        get() = appComponent.socialLogin

    final override val pinCodeRepository: PinCodeRepository
        get() = appComponent.pinCodeRepository

    /**
     * Keyed disposables are disposed and the map emptied before the shared set is disposed.
     */
    override fun onCleared() {
        super.onCleared()
        keyedDisposables.values.forEach { it.dispose() }
        keyedDisposables.clear()
        // Once the composite is disposed, it disposes any disposable added to it later right away,
        // so addDisposable after clearing holds nothing open.
        disposables.dispose()
    }
}
