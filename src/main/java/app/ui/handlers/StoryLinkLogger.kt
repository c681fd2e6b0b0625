package app.ui.handlers

import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.AppLogger
import se.velrivik.pitch.utils.LogChannels

object StoryLinkLogger : (StoryItem?) -> Unit {
    override fun invoke(data: StoryItem?) {
        // A null item logs "Current link: null".
        AppLogger.logTagged(LogChannels.storyLog, "Current link: ${data?.promoLink}")
    }

}
