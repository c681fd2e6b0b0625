/*
 * Click listener that stores its item as Any? and casts it to Comment only when a click arrives.
 */
package app.comments

import android.view.View
import se.velrivik.pitch.model.entities.response.Comment

class CommentClickListener(val listener: (View, Comment) -> Unit, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        val comment = item as Comment
        listener(v, comment)
    }
}
