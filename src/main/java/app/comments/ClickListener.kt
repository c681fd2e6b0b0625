/*
 * Adapts a (View, Question) lambda to View.OnClickListener, casting the stored item to Question on
 * each click.
 */
package app.comments

import android.view.View
import se.velrivik.pitch.model.entities.social.Question

class ClickListener(private val listener: Function2<View, Question, Unit>, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) = listener(view, item as Question)
}
