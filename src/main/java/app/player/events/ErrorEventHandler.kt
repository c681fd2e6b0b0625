/*
 * Handles error-path events for five receiver types, with kind selecting the type and the branch.
 * Kind 0 records the media format name, and kind 1 forwards the event after a guard. Kind 2 turns
 * the first fatal or unspecified player error into a single report of code, detail text and cause,
 * then latches v so later errors are ignored. Kind 3 sets Playing, calls w() on j and notifies the
 * listener with Play. The last kind keeps running maxima of event positions in two fields of h.
 */
package app.player.events

import app.playback.errors.g0_2
import app.playback.errors.n_2
import com.brivolix.amg_quaridex.AMGQuariDex
import java.util.LinkedHashSet
import java.util.Objects

// Routes each event to the branch chosen by kind; target is that branch's receiver.
class ErrorEventHandler(
    val target: Any,
    val kind: Int,
) : n_2.a_2 {
    override fun a(carrier: n_2) {
        when (kind) {
            0 -> {
                val b = target as x_2
                val it = (carrier as g0_2.o_2)
                // Url's format name is the default and is replaced only when the event carries a
                // dash or hls format.
                val url = b_2.c_2.Url
                b.f.y = url.formatName
                if (it.k != null && it.k.b() != null) {
                    val format = it.k.b()
                    when (format) {
                        bo.q_2.dash, bo.q_2.hls -> {
                            b.f.y = format.name
                        }
                        else -> {
                            b.f.y = url.formatName
                        }
                    }
                }
            }
            1 -> {
                val b = target as mo.c_2
                mo.c_2.A(carrier)
                if (!b.z()) {
                    wo.b_2.j(b)
                    b.D(carrier.a())
                }
            }
            2 -> {
                val b = target as mo.e_2
                val it = carrier as g0_2.e_2
                mo.e_2.z(it)
                val checkVar = b.v
                val r = it.k
                // Only the first fatal (or unspecified) error is reported
                if (!checkVar && (r == null || r.d == bo.m_2.a_2.Fatal)) {
                    // Falls back to a fixed message when the event carries no details.
                    var cause = if (r != null) r.a else "Player error occurred"
                    val type = it.a
                    if (r != null) {
                        val error = r.b
                        if (error != null) {
                            val ex = error as Exception
                            val h: String
                            // h names the class of the direct cause when there is one, else the
                            // error's own class, and the cause's text then replaces the message.
                            if (ex.cause != null) {
                                h = ex.cause!!.javaClass.name
                                if (!ex.cause.toString().equals(null)) {
                                    cause = ex.cause.toString()
                                }
                            } else {
                                h = error.javaClass.name
                            }
                            // Distinct messages along the cause chain
                            val h1 = LinkedHashSet<String>()
                            var current: Throwable? = ex
                            while (current != null) {
                                if (current.message != null) h1.add(current.message!!)
                                current = current.cause
                            }
                            // Each distinct message becomes its own line, and ex.toString() stands
                            // in when there are none; messages "timeout" and "io" with an
                            // IOException cause give "timeout\nio\n - java.io.IOException" as the
                            // detail text.
                            val sw = StringBuilder()
                            if (h1.isEmpty()) {
                                sw.append(ex.toString())
                                sw.append("\n")
                            } else {
                                for (j in h1) {
                                    sw.append(j)
                                    sw.append("\n")
                                }
                            }
                            val errorType = r.c
                            // The first argument is errorCode when the error type is eo.b0_2,
                            // otherwise the event type's name.
                            if (errorType is eo.b0_2) {
                                b.c(errorType.errorCode.toString(), sw.toString() + " - " + h, cause)
                            } else {
                                b.c(type.name, sw.toString() + " - " + h, cause)
                            }
                        } else {
                            // Without a throwable the message goes first, the type name second,
                            // and no cause is passed.
                            b.c(cause, type.name, null)
                        }
                    } else {
                        b.c(cause, type.name, null)
                    }
                    // Setting v sends every later error to the else branch, so only one report is
                    // made.
                    b.v = true
                    b.u_2 = null
                    b.C(it)
                } else {
                    Objects.toString(r?.c)
                    Objects.toString(r?.d)
                }
            }
            3 -> {
                val b = target as AMGQuariDex
                if (b.a) {
                    b.h()
                }
                b.B = vt.f_2.Playing
                b.j?.w()
                b.getListener()?.q(vt.d_2(vt.f_2.Play))
            }
            else -> {
                val b = target as qt.b_2
                val event = (carrier as g0_2.b_2)
                val position: Long = event.m
                val r = event.k
                // Values 2 and 0 of k raise q, -1 raises p, and other values change nothing; max
                // keeps each field from moving backwards when positions arrive out of order.
                if ((2 == r) || (0 == r)) {
                    val handler = b.h!!
                    handler.q = Math.max(position, handler.q)
                } else if (-1 == r) {
                    val handler = b.h!!
                    handler.p = Math.max(position, handler.p)
                }
            }
        }
    }
}
