/*
 * Function that maps a Video to its entryId.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Video

object VideoEntryIdGetter : (Video) -> Any? {
    override fun invoke(video: Video): Any? = video.entryId
}
