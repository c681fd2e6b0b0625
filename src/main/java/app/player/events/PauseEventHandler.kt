/*
 * Handles pause and buffering events per kind. Kind 0 sets k(true) and reports PAUSE, and kind 1
 * copies position data from the event before calling g(), d() and D. Kind 2 pairs buffering and
 * ready transitions, and the last kind reports FLAVOR_SWITCHED when h.c accepts the event.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.i0_2
import app.playback.errors.n_2

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class PauseEventHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                b.k(true)
                b.j(z_2.PAUSE)
            }
            1 -> {
                val b = target as mo.c_2
                val it = carrier as io.b_2.m_2
                mo.c_2.A(it)
                if (!b.z()) {
                    b.h = it.l
                    b.k = (b.h.b / 1000).toDouble()
                    b.m = b.h.j
                    mo.c_2.B()
                    b.g()
                    b.d()
                    b.D(it.a)
                }
            }
            2 -> {
                val b = target as mo.e_2
                val it = carrier as g0_2.p_2
                mo.e_2.z(it)
                // Nothing here runs while h is set, not even C(it).
                if (!b.h) {
                    when (it.k) {
                        i0_2.READY -> {
                            // i marks an open buffering spell, so b() runs once for each BUFFERING
                            // followed by READY, and a READY without earlier buffering does
                            // nothing.
                            if (b.i) {
                                b.i = false
                                b.b()
                            }
                        }
                        i0_2.BUFFERING -> {
                            b.i = true
                            b.a()
                        }
                        else -> {}
                    }
                    b.C(it)
                }
            }
            else -> {
                val b = target as qt.b_2
                val event = carrier as g0_2.k_2
                val player = b.h!!
                if (player.c(event, 0)) {
                    b.j(z_2.FLAVOR_SWITCHED)
                }
            }
        }
    }
}
