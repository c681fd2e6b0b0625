/*
 * Routes one event according to kind. Kind 0 records an audio selection as track type 1 and emits
 * AUDIO_SELECTED. Kind 1 handles an ad error for a PlayerSession. Kind 2 caches the text track
 * index on PlayerAnalytics before dispatching the event. Kind 3 only casts its inputs. Any other
 * kind handles a play request for a PlaybackReporter. The ad-error path logs the code, then takes
 * one of two routes. QUIET_LOG_ERROR is filtered, reported and possibly falls back. Any other code
 * is reported and dispatched. Both routes finish by dispatching the event type.
 */
package app.player.events

import adapters.BaseAdapter
import app.playback.errors.ErrorCarrier
import app.playback.errors.PlayerEvent
import app.playback.errors.StateEvents
import codes.AdErrorCode
import io.AdEvents
import plugins.PlanListener
import plugins.PlayerAnalytics
import plugins.PlayerSession
import reporting.PlaybackReporter
import util.ErrorMaps

/**
 * Forwards a player event to [target]; [kind] selects which handler runs.
 */
class ErrorEventHandler2(
    val target: Any,
    val kind: Int,
) : ErrorCarrier.Listener<ErrorCarrier> {

    override fun handle(carrier: ErrorCarrier?) {
        when (kind) {
            0 -> {
                target as PlaybackController
                val coin = carrier as PlayerEvent.AudioSelectedEvent
                target.metrics.selectTrack(coin, 1)
                target.emit(AnalyticsEvent.AUDIO_SELECTED)
            }
            1 -> {
                target as PlayerSession
                val event = carrier as AdEvents.AdErrorEvent
                PlayerSession.recordEvent(event)
                val payload = target
                if (payload.isReleased) return
                val errorMap = event.error
                val handlerLog = PlayerSession.logger
                val adCode = "ERROR " + errorMap.code
                handlerLog.log(adCode)
                // The cast requires errorMap.code to be an AdErrorCode; any other type throws
                // ClassCastException.
                val adError = errorMap.code as AdErrorCode
                val fallback = AdErrorCode.QUIET_LOG_ERROR
                val errorMsg = errorMap.message
                // return@matching leaves only this block, so a quiet match still reaches the final
                // event-type dispatch below.
                run matching@{
                    when {
                        adError == fallback -> {
                            val adCodeName = fallback.name
                            // A message matching a quiet pattern is neither reported nor retried
                            val quietList = payload.plan?.config?.quietErrorPatterns
                            if (quietList != null) {
                                for (pattern in quietList) {
                                    // A null message never matches a quiet pattern, so it always
                                    // goes on to be reported to listeners.
                                    if (errorMsg != null && kotlin.text.StringsKt__StringsKt.x0(errorMsg, pattern, false)) {
                                        return@matching
                                    }
                                }
                            }
                            val adErrorBuilder = ErrorMaps.Builder.build(
                                ErrorMaps.DEFAULT,
                                errorMsg,
                                adCodeName,
                                null
                            )
                            for (listener in payload.listeners) {
                                listener.onError(adErrorBuilder)
                            }
                            // Retry patterns are checked only after listeners are notified.
                            // Fallback runs once per matching pattern, so two matching patterns
                            // call it twice.
                            val retryList = payload.plan?.config?.retryErrorPatterns
                            if (retryList != null) {
                                for (pattern in retryList) {
                                    if (errorMsg != null && kotlin.text.StringsKt__StringsKt.x0(errorMsg, pattern, false)) {
                                        BaseAdapter.fallback(payload)
                                    }
                                }
                            }
                        }
                        else -> {
                            handlerLog.log("onAdError " + adError.name)
                            val exception = errorMap.cause as? Exception
                            // The numeric errorCode is passed as a string first, followed by the
                            // message and then the code name.
                            payload.reportError(adError.errorCode.toString(), errorMsg, adError.name)
                            payload.dispatch(adError)
                        }
                    }
                }
                payload.dispatch(event.eventType)
            }
            2 -> {
                target as PlayerAnalytics
                val event = carrier as PlayerEvent.TracksInfoChangedEvent
                PlayerAnalytics.recordEvent(event)
                val analytics = target
                val resolvedEvent = event
                event.tracksInfo.textIndex.let {
                    analytics.cachedSequence = it
                }
                analytics.dispatchEvent(resolvedEvent)
            }
            3 -> {
                target as PlanListener
                carrier as StateEvents.PacketHeader?
            }
            else -> {
                target as PlaybackReporter
                // started stays null until the first play request, so this check and the one below
                // only pass on that first request.
                if (target.started == null) {
                    target.tracker!!
                    System.currentTimeMillis()
                }
                // The request is deferred into playRequested while no impression has been sent, or
                // while a started playback is paused. Otherwise PLAY_REQUEST is emitted at once.
                // TrackListUpdater emits the deferred request after IMPRESSION.
                if (!target.impressionSent || (target.started != null && target.isPaused)) {
                    target.playRequested = true
                } else {
                    target.emit(AnalyticsEvent.PLAY_REQUEST)
                }
                // Only a null value becomes true; a false set by SequenceIdHandler is kept.
                if (target.started == null) {
                    target.started = true
                }
            }
        }
    }
}
