/*
 * Adapts one object to several callback interfaces, where the constructor's kind picks which cast
 * and forwarding call invoke() makes and target supplies the object each method works on. Every
 * method casts target, and most also cast their argument, to the type it expects, so a mismatched
 * pairing throws ClassCastException. apply(x) undoes the piecewise curve in
 * MenuActionAdapter.apply.
 */
package colorspace

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.async.q0_2
import app.async.x_2
import kotlin.math.pow
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment
import billing.e0_2

// Shared callback implementation; [kind] selects the behaviour of invoke().
@Suppress("UNCHECKED_CAST")
class ActionAdapter constructor(
    val target: Any?,
    val kind: Int,
) : TransferFunction, ge.l_2.a_2, vn.n_2.a_2<Any?>, vn.f_2<Any?>, Toolbar.OnMenuItemClickListener, z60.a_2,
    fw.k_2<Any?> {

    override fun invoke(it: Any?) {
        // Every kind other than 1, 2 and 3 takes the last branch.
        when (kind) {
            1 -> (it as q0_2.b_2).W((target as x_2).C)
            2 -> (it as com.kaltura.android.exoplayer2.x_2.c_2).G((target as e0_2).e)
            3 -> (it as com.kaltura.android.exoplayer2.x_2.c_2).w0((target as com.kaltura.android.exoplayer2.k_2).N)
            else -> (it as ul.b_2).t()
        }
    }

    override fun b(i: Int) {
        // The bottom navigation is shown only while the page is not scrolled
        (target as ShopWebViewFragment).getMainActivity()?.updateBottomNavVisibility(!(i > 0))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (target as TopicDetailsFragmentNew).onOptionsItemSelected(item)
    }

    override fun test(it: Any?): Boolean {
        // A null or non-Boolean result from the function makes this cast throw.
        return (target as (Any?) -> Any?).invoke(it) as Boolean
    }

    override fun accept(it: Any?) {
        (it as com.kaltura.android.exoplayer2.drm.c_2.a_2).e(target as Exception)
    }

    /**
     * Inverts y = (b*x + c)^a for x >= e and y = d*x below it; e*d is where the linear branch
     * ends. Example: a=2, b=1, c=0, d=4, e=0.25 gives a threshold of 1, so 4 maps to 2 and 0.5
     * maps to 0.125.
     */
    override fun apply(x: Double) = with(target as TransferParameters) {
        if (x >= e * d) (x.pow(1.0 / a) - c) / b else x / d
    }
}
