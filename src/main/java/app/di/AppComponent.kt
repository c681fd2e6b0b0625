package app.di

import ads.AdController
import api.PitchApi
import app.di2.ForzaSdkWrapper
import app.feed2.AdBannerRepository
import app.feed2.ChallengeRepository
import app.feed2.DateFeedLoader
import app.feed2.FeedDependencies
import app.feed2.FeedRepository
import app.feed2.ApiClientHolder
import app.feed2.OnboardingRepository
import app.feed2.UserSessionRepository
import app.lineup.MatchLineupsRepository
import app.preferences.SecurityPreferences
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.ContextHolder

/**
 * Method names do not describe what they return. For example, advertising yields PitchApi and
 * utils yields ContextHolder. Choose an accessor by its return type, since each type appears
 * only once here, except ApiClientHolder (preferences and storage are two instances).
 */
interface AppComponent {
    val sessionState: FeedRepository
    val teamState: UserSessionRepository
    val matchRepository: ChallengeRepository
    val advertising: PitchApi
    val localization: AdBannerRepository
    val playerRepository: SecurityPreferences
    val notifications: MatchLineupsRepository
    val analytics: FeedDependencies
    val imageLoader: AdController
    val subscriptions2: DateFeedLoader
    val preferences: ApiClientHolder
    val storage: ApiClientHolder
    val utils: ContextHolder
    val socialLogin: OnboardingRepository
    val pinCodeRepository: PinCodeRepository
    val biometricRepository: BiometricRepository
    val networkClient: ForzaSdkWrapper
}
