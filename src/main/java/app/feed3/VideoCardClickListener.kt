/*
 * Forwards a click to the wrapped callback with the clicked view and the stored item cast to Feed.
 */
package app.feed3

import android.view.View
import se.velrivik.pitch.model.entities.response.Feed

internal class VideoCardClickListener(
    private val listener: (View, Feed) -> Unit,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener(view, item as Feed)
    }
}
