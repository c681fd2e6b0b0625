/*
 * Turns ad events from the IMA SDK into view-model updates and analytics calls for the story
 * screen. Pause, resume and completion requests clear the view model's ad-loading flag. Every
 * other event type calls onAdActivity on the view model instead, and load, start, skip and the
 * three conversion kinds also track an analytics event. The current story type, read from the
 * fragment, picks the event class: STORY and LIVE_STREAM each have their own set, and any other
 * type tracks nothing. The handler keeps no state of its own and reads everything through the
 * fragment.
 */
package app.ui.handlers

import app.analytics.event.AdConvertedType
import app.analytics.event.LiveStreamAdConvertedEvent
import app.analytics.event.LiveStreamAdLoadedEvent
import app.analytics.event.LiveStreamAdSkippedEvent
import app.analytics.event.LiveStreamAdStartedEvent
import app.analytics.event.StoryAdConvertedEvent
import app.analytics.event.StoryAdLoadedEvent
import app.analytics.event.StoryAdSkippedEvent
import app.analytics.event.StoryAdStartedEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import se.velrivik.pitch.model.entities.story.StoryType
import se.velrivik.pitch.ui.fragment.StoryFragment
import java.util.Objects

/**
 * The view model and story type are read through the fragment each time an event arrives, not
 * captured when the handler is built.
 */
class AdEventHandler(private val fragment: StoryFragment) : AdEvent.AdEventListener {

    override fun onAdEvent(event: AdEvent) {
        // Pause, resume and completion only touch isAdLoading, so onAdActivity is skipped for
        // them; each of the other branches, including the fallback, calls it.
        when (event.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // postValue queues the update for the main thread, so it works whichever thread
                // delivers the callback; observers see false only once the main looper runs it.
                fragment.storyViewModel.isAdLoading.postValue(false)
            }
            // Resume and completion clear the flag exactly like a pause request, so whichever
            // arrives first ends the loading state and later ones post false again.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.COMPLETED -> {
                fragment.storyViewModel.isAdLoading.postValue(false)
            }
            AdEvent.AdEventType.LOADED -> {
                // This runs before the story type is checked, so the view model is told of the
                // event even when the type has no analytics branch.
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    // If androidx.activity.u.h is null, UninitializedPropertyAccessException
                    // leaves onAdEvent with nothing tracked, though onAdActivity has already run
                    // for this event.
                    StoryType.STORY -> StoryAdLoadedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdLoadedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            AdEvent.AdEventType.STARTED -> {
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    StoryType.STORY -> StoryAdStartedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdStartedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            AdEvent.AdEventType.SKIPPED -> {
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    StoryType.STORY -> StoryAdSkippedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdSkippedEvent.track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            AdEvent.AdEventType.CLICKED -> {
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    // Clicks, icon taps and taps all record a conversion; only the AdConvertedType
                    // passed to the event constructor tells them apart, here CLICKED.
                    StoryType.STORY -> StoryAdConvertedEvent(AdConvertedType.CLICKED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdConvertedEvent(AdConvertedType.CLICKED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            AdEvent.AdEventType.ICON_TAPPED -> {
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    StoryType.STORY -> StoryAdConvertedEvent(AdConvertedType.ICON_TAPPED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdConvertedEvent(AdConvertedType.ICON_TAPPED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            AdEvent.AdEventType.TAPPED -> {
                fragment.storyViewModel.onAdActivity()
                when (StoryFragment.getCurrentStoryType(fragment)) {
                    // Same shape as the click and icon branches, with TAPPED as the conversion
                    // type for both story kinds.
                    StoryType.STORY -> StoryAdConvertedEvent(AdConvertedType.TAPPED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    StoryType.LIVE_STREAM -> LiveStreamAdConvertedEvent(AdConvertedType.TAPPED).track(androidx.activity.u.h ?: throw UninitializedPropertyAccessException("context"))
                    else -> {
                        Objects.toString(StoryFragment.getCurrentStoryType(fragment))
                        event.toString()
                    }
                }
            }
            else -> fragment.storyViewModel.onAdActivity()
        }
    }
}
