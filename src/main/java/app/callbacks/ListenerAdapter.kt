/*
 * Serves several callback interfaces from one object. Most callbacks cast target to the one type
 * they handle, so a target of another type throws ClassCastException only when that callback
 * fires. The callbacks do unrelated work and share no state of their own beyond target.
 */
package app.callbacks

import android.database.Cursor
import app.listeners.IntValueListener
import app.onboarding.BaseChatFragment
import app.onboarding.DeferredAction
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.TimeUnit

/**
 * Single callback object for several interfaces. Each callback casts [target] to the type it
 * works on and acts on it.
 */
class ListenerAdapter(@JvmField val target: Any) : ge.l_2.a_2,
    com.google.android.exoplayer2.source.rtsp.f_2.b_2,
    com.kaltura.android.exoplayer2.m_2.e_2, do_.a_2.a_3,
    IntValueListener, fw.k_2, e1.i_2, dc.u.a_2,
    ge.l_2.b_2, OnFailureListener, hj.b_2 {

    override fun a(handler: hj.a_2) {
        val holder = target as ej.a_2
        // Locking holder makes the placeholder check, the add to holder.c and the forward happen
        // together.
        synchronized(holder) {
            // Keep the handler so it can be handed on once a real source replaces the placeholder.
            if (holder.b is hj.c_2) {
                holder.c.add(handler)
            }
            holder.b.a(handler)
        }
    }

    override fun apply(o: Any?): Any? {
        val store = target as dc.u
        val cursor = o as Cursor
        // For each row from the cursor's current position, column 0 is read as an int and column 1
        // as a string, and both are recorded with MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val string = cursor.getString(1)
            store.f(i, zb.c_2.a_2.MAX_RETRIES_REACHED, string)
        }
        return null
    }

    override fun onValue(value: Int) {
        val fragment = target as BaseChatFragment
        // Does nothing once the binding is gone. With a binding, P() always runs, and the deferred
        // action is posted only for positive values.
        if (fragment.hasBinding) {
            fragment.requireListView().P()
            if (value > 0) {
                fragment.requireListView().post(DeferredAction(value, 0, fragment))
            }
        }
    }

    override fun c(o: Any?, flags: ge.g_2) {
        (o as hc.q0_2.b_2).i0(hc.q0_2.c_2(flags))
    }

    override fun i(d: Double): Double {
        val params = target as e1.t_2
        val e = params.e
        val d1 = params.d
        // Splits at e*d. For example, with a=2, b=1, c=0, f=0, e=0.5, d=1, an input of 4 gives
        // (4^0.5-0)/1 = 2, while 0.2 takes the linear branch (0.2-g)/1.
        return if (d >= e * d1) {
            (Math.pow(d - params.f, 1.0 / params.a) - params.c) / params.b
        } else {
            (d - params.g) / d1
        }
    }

    override fun invoke(o: Any?) {
        val info = target as hc.o0_2
        (o as hc.q0_2.b_2).O(info.j)
    }

    override fun onFailure(e: Exception) {
        val refresher = target as ui.e_2
        refresher.a()
        // Retry delay in seconds: starts at 30 and doubles after each failure, capped at 960.
        refresher.e = if (refresher.e == -1L) 30L else if (refresher.e * 2L < 960L) refresher.e * 2L else 960L
        // Starting from -1, the delay goes 30, 60, 120, 240, 480, then 960, because 480*2 is not
        // below 960. The task is scheduled on refresher.c, and its future replaces d.
        refresher.d = refresher.c.schedule(androidx.activity.b_2(refresher, 5), refresher.e, TimeUnit.SECONDS)
    }

    override fun test(o: Any?): Boolean {
        val predicate = target as oy.l_2
        // A non-Boolean result throws ClassCastException.
        return predicate.invoke(o) as Boolean
    }
}
