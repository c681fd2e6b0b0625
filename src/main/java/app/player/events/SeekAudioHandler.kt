/*
 * Handles seek, audio and state events per kind. Kind 0 records a seek position, kind 1 resets k
 * to l, and kind 2 stores a list built from the event's track. Kind 3 maps the player state onto
 * the receiver's own states and notifies the listener. The last kind applies an audio selection
 * and reports AUDIO_SELECTED.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.i0_2
import app.playback.errors.n_2
import com.brivolix.amg_quaridex.AMGQuariDex

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class SeekAudioHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                val it = carrier as g0_2.n_2
                val pType = b.h()
                // An s of false allows the seek even for live content; otherwise the seek needs u
                // clear and a non-live type, so a null s with Live blocks it.
                val canSeek = b.s != null && !b.s!! ||
                    (!b.u && pType != bo.p_2.b_2.Live && pType != bo.p_2.b_2.DvrLive)
                if (canSeek) {
                    b.f.s = it.l
                    b.j(z_2.SEEK)
                }
            }
            1 -> {
                val b = target as mo.c_2
                mo.c_2.A(carrier)
                if (!b.z()) {
                    b.k = b.l
                    mo.c_2.B()
                    wo.b_2.j(b)
                    b.D(carrier.a())
                }
            }
            2 -> {
                val b = target as mo.e_2
                val event = (carrier as g0_2.a_2)
                mo.e_2.w(listOf(event.k)).also { list ->
                    b.r = list
                }
            }
            3 -> {
                val b = target as AMGQuariDex
                val it = carrier as g0_2.p_2
                if (b.a) {
                    b.h()
                }
                val acc = when (it.k) {
                    i0_2.IDLE -> vt.f_2.Idle
                    i0_2.LOADING -> vt.f_2.Loading
                    i0_2.READY -> vt.f_2.Ready
                    i0_2.BUFFERING -> vt.f_2.Buffering
                    null -> null
                }
                // A null state leaves both the receiver and the listener untouched, and the
                // listener receives -1L as the second value.
                if (acc != null) {
                    b.setCurrentPlayerState(acc)
                    b.getListener()?.Z(vt.d_2(acc, -1L))
                }
            }
            else -> {
                val b = target as qt.b_2
                val event = (carrier as g0_2.a_2)
                // The result of c is ignored, so AUDIO_SELECTED is reported for every event.
                b.h!!.c(event, 1)
                b.j(z_2.AUDIO_SELECTED)
            }
        }
    }
}
