/*
 * Handles speed and track events per kind. Kind 0 stores k in f.t and reports SPEED, and kind 1
 * copies position data before calling e() and D. Kind 2 uses an ad plugin type, resolved once and
 * then kept in p, to decide whether to call j on the player and the receiver and to set h.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.n_2

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class SpeedTrackHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                val it = carrier as g0_2.l_2
                b.f.t = it.k
                b.j(z_2.SPEED)
            }
            1 -> {
                val b = target as mo.c_2
                val it = carrier as io.b_2.f_2
                mo.c_2.A(it)
                if (!b.z()) {
                    b.h = it.l
                    b.k = (b.h.b / 1000).toDouble()
                    b.m = b.h.j
                    mo.c_2.B()
                    b.e()
                    b.D(it.a)
                }
            }
            2 -> {
                val b = target as mo.e_2
                mo.e_2.z(carrier)
                val player = b.d
                // A missing d or d.h is logged and ends the branch before C runs.
                val p = if (player == null || player.h == null) {
                    mo.e_2.w.a("Player Adapter is null")
                    true
                } else {
                    false
                }
                if (!p) {
                    val selected = co.g_2.server
                    // Resolve the ad plugin type once; stays unset while no ad provider is present
                    if (b.p == null) {
                        val adProvider = b.a_6
                        if (adProvider != null) {
                            // An absent adInfo, or one whose b() is true, falls back to client;
                            // otherwise adInfo's own c() sets the type.
                            val adInfo = (adProvider as bo.c0_2).c() as co.a_2?
                            if (adInfo != null && !adInfo.b()) {
                                b.p = adInfo.c()
                            } else {
                                b.p = co.g_2.client
                            }
                        }
                    }
                    // A type equal to server calls j on both player and receiver every time,
                    // whatever h holds.
                    val p2 = selected == b.p
                    val b2 = b.d
                    val player = b2.h
                    if (p2) {
                        wo.b_2.j(player!!)
                        wo.b_2.j(b)
                        b.h = true
                        b.u_2 = null
                    } else if (!b.h) {
                        val adBlockerTimer = b.u_2
                        if (adBlockerTimer == null || !adBlockerTimer.a()) {
                            wo.b_2.j(b)
                            b.h = true
                            b.u_2 = null
                        }
                    }
                    b.C(carrier)
                }
            }
            else -> {
                val b = target as qt.b_2
                val event = carrier as g0_2.t_2
                if (b.h != null) {
                    val trackSelected = event.k
                    if (trackSelected != null) {
                        val list = trackSelected.d
                        if (trackSelected.a < list.size && list[trackSelected.a] != null) {
                            val audioTrack = list[trackSelected.a]
                        }
                        val textList = trackSelected.e
                        if (trackSelected.b < textList.size && textList[trackSelected.b] != null) {
                            val textTrack = textList[trackSelected.b]
                        }
                    }
                }
            }
        }
    }
}
