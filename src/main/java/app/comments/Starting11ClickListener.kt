package app.comments

import android.view.View
import se.velrivik.pitch.model.entities.Starting11

/**
 * Click listener that keeps its item untyped and casts it to Starting11 only when clicked, then
 * calls the lambda.
 */
class Starting11ClickListener(val listener: (View, Starting11) -> Unit, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        val comment = item as Starting11
        listener(v, comment)
    }
}
