/*
 * Maps a story's promo link to about:blank when ShareHelper allows its host, and otherwise returns
 * it unchanged; a null item or link gives null.
 */
package se.velrivik.pitch.ui.fragment

import share.ShareHelper
import se.velrivik.pitch.model.entities.story.StoryItem

object PromoLinkResolver : Function1<StoryItem?, String?> {
    override fun invoke(storyItem: StoryItem?) =
            storyItem?.promoLink?.let { if (ShareHelper.isAllowedHost(it)) "about:blank" else it }
}
