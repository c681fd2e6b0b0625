/*
 * Handles a playback-end event for one of six receiver types. The kind picks both the target's
 * type and the branch, so a mismatched pairing fails at the cast. Kind 0 records a one-time
 * completion milestone for non-live content, and kinds 1 to 3 update player or ad state and
 * forward the event. Kind 4 moves the receiver to Stopped, pauses it and tells its listener about
 * Ended. The last kind keeps a table of reached time slots current with the event position.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.n_2
import com.brivolix.amg_quaridex.AMGQuariDex
import java.util.HashMap

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class EndEventHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                val pType = b.h()
                // Live, DvrLive or u-flagged content skips the milestone but still reaches the q
                // and k(true) updates below.
                if (b.u || pType == bo.p_2.b_2.Live || pType == bo.p_2.b_2.DvrLive) {
                } else {
                    b.i()
                    // m lets PLAY_REACHED_100_PERCENT go out at most once while m stays true.
                    if (!b.m) {
                        b.m = true
                        b.j(z_2.PLAY_REACHED_100_PERCENT)
                    }
                }
                b.q = true
                b.k(true)
            }
            1 -> {
                val b = target as mo.c_2
                val it = carrier as io.b_2.l_2
                mo.c_2.A(it)
                // The remaining updates run only while z() returns false, while the static A call
                // above runs regardless.
                if (!b.z()) {
                    b.h = it.l
                    b.k = (b.h.b / 1000).toDouble()
                    mo.c_2.B()
                    val hashMap = HashMap<String, String>().apply { put("skipped", "true") }
                    b.i(hashMap)
                    b.D(it.a)
                }
            }
            2 -> {
                val b = target as mo.e_2
                mo.e_2.z(carrier)
                // With h clear, f() runs; with h set, the flag is consumed and d is given null
                // instead, and C(carrier) follows in both cases.
                if (!b.h) {
                    b.f()
                } else {
                    b.h = false
                    b.d?.let {
                        it.b(null)
                    }
                }
                b.C(carrier)
            }
            3 -> {
                val b = target as mo.i_2
                val event = (carrier as g0_2.s)
                b.c?.g?.let { it.X = event.k.f }
            }
            4 -> {
                val b = target as AMGQuariDex
                if (b.a) {
                    b.h()
                }
                b.B = vt.f_2.Stopped
                b.j?.pause()
                b.getListener()?.B(vt.d_2(vt.f_2.Ended))
            }
            else -> {
                val b = target as qt.b_2
                val event = (carrier as g0_2.m_2)
                b.k = event
                val pType = b.h()
                val isLive = b.w || pType == bo.p_2.b_2.Live || pType == bo.p_2.b_2.DvrLive
                val time = event.k
                b.h?.let { handler ->
                    val slots = handler.u
                    // A d of zero turns slot tracking off entirely.
                    if (slots.d != 0L) {
                        slots.h = time
                        // Recompute the time slot only when the position left the current one
                        if (slots.h < slots.f || slots.h > slots.g) {
                            var counter = 0
                            // Counts the points that time passes by more than c. With points
                            // 0,10,20,… and c = 0, a time of 15 passes 0 and 10, so e = 1, f = 10
                            // and g = 20.
                            slots.b.forEach { timePoint ->
                                if (time > timePoint + slots.c) counter++
                            }
                            // The subtraction turns the count into an index and a count of zero
                            // stays at zero, so a time before every point lands in slot 0.
                            slots.e = if (counter > 0) counter - 1 else 0
                            // Clamping keeps e a valid index into b when the time lies beyond all
                            // points.
                            if (slots.e >= slots.b.size) {
                                slots.e = slots.b.size - 1
                            }
                            val index = slots.e
                            slots.f = slots.b[index]
                            // An index of 19 or more takes d as the upper bound instead of a next
                            // point.
                            slots.g = if (index < 19) slots.b[index + 1] else slots.d
                            // Marks the chosen slot as reached in a.
                            slots.a[index] = 1
                        }
                    }
                }
                // i() runs only for non-live content.
                if (!isLive) b.i()
            }
        }
    }
}
