/*
 * Handles ready and load events per kind. Kind 0 reports FLAVOR_SWITCHED when f.e accepts the
 * event, kind 1 calls v(1), and kind 2 clears the h mark before g(), d() and C. Kind 3 copies a
 * value from the event into M, and kind 4 hands the event's payload to j and publishes a Loaded
 * state with it. The last kind stores d.b() in w.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.n_2
import com.brivolix.amg_quaridex.AMGQuariDex

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class ReadyEventHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                val event = (carrier as g0_2.k_2)
                val c = b.f
                if (c.e(event, 0)) {
                    b.j(z_2.FLAVOR_SWITCHED)
                }
            }
            1 -> {
                val b: wo.a_2 = target as mo.c_2
                b.v(1)
            }
            2 -> {
                val b = target as mo.e_2
                mo.e_2.z(carrier)
                val hasMark = b.h
                // A set h is consumed once and d is told null, while g(), d() and C run whether or
                // not h was set.
                if (hasMark) {
                    b.h = false
                    b.d?.let {
                        it.b(null)
                    }
                }
                b.g()
                b.d()
                b.C(carrier)
            }
            3 -> {
                val b = target as mo.i_2
                val event = carrier as g0_2.a_2
                val r = event.k
                b.c?.g?.let { it.M = r.g }
            }
            4 -> {
                val b = target as AMGQuariDex
                val it = carrier as g0_2.d_2
                val rm = it.k
                b.j?.a(rm)
                val state = vt.f_2.Loaded
                // The same Loaded state object goes both to the receiver and, together with the
                // payload, to the listener.
                b.setCurrentPlayerState(state)
                b.getListener()?.x(vt.d_2(state, it.k))
            }
            else -> {
                val b = target as qt.b_2
                val player = b.d!!
                val p = player.b()
                b.w = p
                var q = b.u
                if ((q == null || q) && b.h != null) {
                    System.currentTimeMillis()
                }
            }
        }
    }
}
