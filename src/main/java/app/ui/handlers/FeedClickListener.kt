/*
 * Adapts a (View, Feed) callback to View.OnClickListener and casts the stored item to Feed on each
 * click.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.response.Feed

class FeedClickListener(private val listener: (View, Feed) -> Unit, private val item: Any?) : View.OnClickListener {

        override fun onClick(v: View) {
            listener(v, item as Feed)
        }
    }
