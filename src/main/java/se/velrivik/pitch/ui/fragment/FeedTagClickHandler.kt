/*
 * Applies a tapped filter tag to the feed view model in one of two shapes, chosen by the flavor's
 * feature config.
 */
package se.velrivik.pitch.ui.fragment

import android.view.View
import analytics.events.FilterSelectionEvent
import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.FlavorConfig
import analytics2.ViewEvent

class FeedTagClickHandler(private val feedFragment: FeedFragment) : (View, Any) -> Unit {
    override fun invoke(v: View, tag: Any) {
        // With dynamic tags enabled, the tag must be a DynamicTag and is pushed to dynamicTag.
        // Otherwise it must be a Type, which is pushed to initialType and reported as a
        // FilterSelectionEvent for the feed view.
        if (FlavorConfig.featureConfig().dynamicTagsEnabled) {
            feedFragment.viewModel.apply { dynamicTag.onNext(tag as DynamicTag) }
        } else {
            val category = tag as Type
            feedFragment.viewModel.apply {
                initialType.onNext(category)
                // If the context used for sending is null, an UninitializedPropertyAccessException
                // is thrown after initialType has already been updated.
                FilterSelectionEvent(
                    ViewEvent.FeedView.name,
                    category
                        .name
                ).send(
                    androidx.activity.u.h
                        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                )
            }
        }
    }
}
