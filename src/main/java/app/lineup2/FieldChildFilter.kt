/*
 * Matches ConstraintLayout children other than the field layout; these are the views the field
 * refresher removes before it re-adds player markers.
 */
package app.lineup2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ajansnaber.goztepe.R

object FieldChildFilter : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        return view is ConstraintLayout && view.id != R.id.s11_field_layout
    }
}
