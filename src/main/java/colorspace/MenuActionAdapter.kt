/*
 * Adapts one object to player, menu, bundle and transfer-curve callbacks, casting target to the
 * type each method needs. Only onMenuItemClick depends on kind: kinds 5, 6 and 7 forward to a
 * fragment, and all other kinds go to an optional listener. apply(x) is the forward curve that
 * ActionAdapter.apply inverts, and it rises linearly with slope d below e.
 */
package colorspace

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.r1_2
import com.kaltura.android.exoplayer2.x_2
import app.async.a0_2
import kotlin.math.pow
import menu.MenuItemListener
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import se.velrivik.pitch.ui.fragment.StoryFragment
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment
import se.velrivik.pitch.utils.ViewExtensionsKt
import billing.e0_2

class MenuActionAdapter constructor(
    val target: Any?,
    val kind: Int
) : TransferFunction, a0_2.e_2, com.google.android.exoplayer2.source.l_2.a_2, gj.a_2, vn.n_2.a_2<Any?>,
    Toolbar.OnMenuItemClickListener, r1_2.b_2 {

    override fun invoke(it: Any?) {
        (it as x_2.c_2).E((target as e0_2).m)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            5 -> {
                (target as StoryFragment).onOptionsItemSelected(item)
            }
            6 -> {
                (target as TopicDetailsFragmentNew).onOptionsItemSelected(item)
            }
            7 -> {
                (target as MailVerificationFragment).onOptionsItemSelected(item)
            }
            else -> {
                // Handled only when a listener is present
                (target as ViewExtensionsKt.EventMarker?)?.let {
                    (it as MenuItemListener).delegate.onMenuItemClicked(item)
                    // Unit gives let a non-null result, so the comparison yields true.
                    Unit
                } != null
            }
        }
    }

    override fun apply(x: Double) = with(target as TransferParameters) {
        // Example: a=2, b=1, c=0, d=4, e=0.5 gives 4.0 for x=2 and 1.0 for x=0.25.
        if (x >= e) (b * x + c).pow(a) else d * x
    }
    override fun g(bundle: Bundle?) {
        (target as ej.a_2).a.g(bundle)
    }
}
