package app.di

import ads.AdController
import api.PitchApi
import app.di2.SdkWrapper
import app.feed2.AdBannerRepository
import app.feed2.ChallengeRepository
import app.feed2.DateFeedLoader
import app.feed2.FeedDependencies
import app.feed2.FeedRepository
import app.feed2.ForzaApiHolder
import app.feed2.ForzaApiHolder3
import app.feed2.OnboardingRepository
import app.feed2.UserSessionRepository
import app.lineup.MatchLineupsRepository
import app.preferences.SecurityPreferences
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.ContextHolder

/**
 * Method names do not describe what they return. For example, advertising() yields PitchApi and
 * utils() yields ContextHolder. Choose an accessor by its return type, since each type appears
 * only once here.
 */
interface AppComponent {
    fun sessionState(): FeedRepository
    fun teamState(): UserSessionRepository
    fun matchRepository(): ChallengeRepository
    fun advertising(): PitchApi
    fun localization(): AdBannerRepository
    fun playerRepository(): SecurityPreferences
    fun notifications(): MatchLineupsRepository
    fun analytics(): FeedDependencies
    fun imageLoader(): AdController
    fun subscriptions2(): DateFeedLoader
    fun preferences(): ForzaApiHolder
    fun storage(): ForzaApiHolder3
    fun utils(): ContextHolder
    fun socialLogin(): OnboardingRepository
    fun pinCodeRepository(): PinCodeRepository
    fun biometricRepository(): BiometricRepository
    fun networkClient(): SdkWrapper
}
