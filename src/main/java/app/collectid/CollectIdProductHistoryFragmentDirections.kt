package app.collectid

import androidx.navigation.NavDirections
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem

/** The navigation actions that leave the collect-ID product history. */
object CollectIdProductHistoryFragmentDirections {
    fun imageDetailsAction(images: Array<CollectIdProductHistoryMediaItem>?): NavDirections = ImageDetailsAction(images)
}
