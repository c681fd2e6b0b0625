/*
 * Adapts a (View, SubstitutionModel) lambda to View.OnClickListener, casting the stored item only
 * when a click arrives.
 */
package app.comments

import android.view.View
import se.velrivik.pitch.model.entities.match.SubstitutionModel

class SubstitutionClickListener(private val listener: Function2<View, SubstitutionModel, Unit>, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) = listener(view, item as SubstitutionModel)
}
