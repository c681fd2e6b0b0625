/*
 * One class serves several callback interfaces, and each method casts delegate to the type it
 * needs, so an instance works only through the methods that match what it was built with. A
 * ConnectionStore delegate, built from a keep-alive duration and unit, lets evictAll close idle
 * pooled connections. An array of q_2 delegates is merged: d and g return the smallest value among
 * the entries that do not return Long.MIN_VALUE, f repeats rounds until no entry makes progress,
 * and isLoading is true if any entry is loading. The other methods pass task, success and provider
 * callbacks on to their delegate.
 */
package app.pool

import android.content.Context

import androidx.compose.ui.platform.s2_2

import com.google.android.exoplayer2.source.q_2
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.firebase_auth_api.f4_2
import com.google.android.gms.internal.firebase_auth_api.zzam
import com.google.android.gms.internal.firebase_auth_api.zztq
import com.google.android.gms.internal.firebase_auth_api.zztr
import com.google.android.gms.internal.firebase_auth_api.zzvb
import com.google.android.gms.internal.firebase_auth_api.zzve
import com.google.android.gms.internal.firebase_auth_api.zzwt
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource

import connection.ConnectionStore
import di.InstanceFactory
import modules.AppContextHolder
import modules.ContextModuleProvider
import scheduling.TaskScheduler
import util.SocketUtils

import java.util.concurrent.TimeUnit

/**
 * Shared implementation behind several callbacks; [delegate] holds the object each one works on.
 */
class ConnectionIdleEvictor(@JvmField val delegate: Any?) :
    q_2, zzam, zzve<zzwt>, RemoteCall<zztr, Any>, OnSuccessListener<Void>, InstanceFactory<Any> {

    /**
     * kind is ignored, so this matches the one-argument constructor.
     */
    constructor(delegate: Any?, kind: Int) : this(delegate)

    /**
     * The store runs on the shared TaskScheduler with the given keep-alive.
     */
    constructor(keepAliveDuration: Int, timeUnit: TimeUnit) :
        this(ConnectionStore(TaskScheduler.shared, keepAliveDuration, timeUnit))

    /**
     * The keep-alive defaults to 5 minutes.
     */
    constructor() : this(5, TimeUnit.MINUTES)

    /** Closes and removes every pooled connection that has no active calls. */
    fun evictAll() {
        val store = delegate as ConnectionStore
        val iterator = store.connections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next()
            // The active-call check, the removal and retired are done while holding the
            // connection's lock, and the socket is closed only after that lock is released.
            val socket = synchronized(connection) {
                if (connection.activeCalls.isEmpty()) {
                    iterator.remove()
                    connection.retired = true
                    connection.socket!!
                } else {
                    null
                }
            }
            if (socket == null) {
                continue
            }
            SocketUtils.closeQuietly(socket)
        }
        // The cleanup queue is cancelled only when no connection is left, so if busy connections
        // remain, cleanup stays scheduled.
        if (store.connections.isEmpty()) {
            store.cleanupQueue.cancelAll()
        }
    }

    override fun accept(client: zztr, source: TaskCompletionSource<Any>) {
        val task = delegate as f4_2
        task.m = zzvb(task, source)
        client.f().s7(task.n, task.b)
    }

    override fun b(result: Void?) {
        (delegate as OnTokenCanceledListener).onCanceled()
    }

    /**
     * Entries returning Long.MIN_VALUE are skipped: values [MIN_VALUE, 300, 120] give 120, and if
     * every entry returns MIN_VALUE, so does this.
     */
    override fun d(): Long {
        @Suppress("UNCHECKED_CAST")
        val loaders = delegate as Array<q_2>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.d()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    /**
     * Returns true if any entry's f returned true in any round.
     */
    override fun f(positionUs: Long): Boolean {
        var continued = false
        var madeProgress: Boolean
        do {
            val next = d()
            // The loop ends when no entry has a value left.
            if (next == Long.MIN_VALUE) {
                return continued
            }
            @Suppress("UNCHECKED_CAST")
            val loaders = delegate as Array<q_2>
            madeProgress = false
            for (loader in loaders) {
                val loaderNext = loader.d()
                // Advance loaders at the earliest position and those that are behind the given one.
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= positionUs)) {
                    madeProgress = madeProgress or loader.f(positionUs)
                }
            }
            continued = continued or madeProgress
        } while (madeProgress)
        return continued
    }

    /**
     * Merged the same way as d, using each entry's g.
     */
    override fun g(): Long {
        @Suppress("UNCHECKED_CAST")
        val loaders = delegate as Array<q_2>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val position = loader.g()
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position)
            }
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    /**
     * The same positionUs is passed to each entry in array order.
     */
    override fun h(positionUs: Long) {
        @Suppress("UNCHECKED_CAST")
        val loaders = delegate as Array<q_2>
        for (loader in loaders) {
            loader.h(positionUs)
        }
    }

    /**
     * An empty array gives false.
     */
    override fun isLoading(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val loaders = delegate as Array<q_2>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * A null context throws NullPointerException instead of building an AppContextHolder.
     */
    override fun create(): Any {
        val context = (delegate as ContextModuleProvider).contextModule.context as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return AppContextHolder(context)
    }

    /**
     * The response is ignored; the delegate always gets b(null).
     */
    override fun zzb(response: zzwt?) {
        (delegate as zztq).b(null)
    }

    override fun zza(message: String?) {
        val status = s2_2.J(message)
        (delegate as zztq).d(status)
    }
}
