package app.channel

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelState
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.ObservableEmitter
import org.phoenixframework.channels.Socket
import android.os.Handler
import app.auth.AppAccountAuthenticator
import app.billing.ChannelMapper
import app.callbacks3.EventForwarder
import app.feed2.ActionRunnable
import app.feed2.CommentOrJoinErrorHandler
import app.feed2.MappingFunction
import app.feed2.SocketListener
import app.tortavo.DispatchConsumer
import app.tortavo.SkipAction
import app.sync2.ResponseMapFunction
import colorspace.CallbackAdapter2
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import se.velrivik.pitch.model.entities.shop.web.LambdaMapper
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.TokenLocks

/**
 * Holds the socket session and two channel slots, primary for clubs and secondary for likes. Each
 * slot starts empty and is emptied again on leave.
 */
class ChannelRepository(private val authenticator: AppAccountAuthenticator) {
    private val handler = Handler()
    private val sessionSubject = rx.a_2<Nullable2<Socket>>()
    private val refreshing = AtomicBoolean(false)
    private var channelSubject = rx.b_2()
    private val refreshTask = androidx.activity.i_2(this, 14)
    val isLoading: rx.a_2<Boolean> = rx.a_2.G(false)
    private val secondaryChannelSubject: rx.a_2<Nullable2<ChannelWithJoinPayload>>
    private val primaryChannelSubject: rx.a_2<Nullable2<ChannelWithJoinPayload>>

    lateinit var pendingRef: AtomicReference<Long>

    init {
        val detail =
            rx.a_2.G<Nullable2<ChannelWithJoinPayload>>(Nullable2(null))
        secondaryChannelSubject = detail
        val detail2 =
            rx.a_2.G<Nullable2<ChannelWithJoinPayload>>(Nullable2<ChannelWithJoinPayload>(null))
        primaryChannelSubject = detail2
    }

    private fun fetchWithCache(
        channelName: String,
        joinPayload: JsonNode?
    ): bw.u<ChannelWithJoinPayload> {
        // Only sessions that hold a value pass, so no channel is requested before a session
        // exists.
        val connected = ow.n_2(sessionSubject, ChannelPredicate(0, ResultDataGetter))
        val sessions = ow.b0_2(connected, MappingFunction(2, ResultSessionGetter))
        val channels = sessions.m(
            EventForwarder(
                ChannelFactory(
                    channelName,
                    joinPayload,
                    this@ChannelRepository
                ),
                7
            )
        )
        return ow.k_2(channels, null)
    }

    fun clubs(): bw.b_2 {
        val channelSingle = kw.h_2(DeferredAction(this, 0))
            .e(fetchWithCache("clubs:" + AppFlavor.topicId(), null))
        // The fetched channel is published into the primary slot, which observePrimaryChannel
        // reads.
        val published = pw.i_2(channelSingle, DispatchConsumer(3, PrimaryPayloadPublisher(this)))
        return kw.j_2(published)
    }

    fun likes(): bw.b_2 {
        val channelSingle = kw.h_2(ActionRunnable(this, 1))
            .e(fetchWithCache("likes:" + AppFlavor.topicId(), null))
        // The fetched channel is published into the secondary slot, which observeSecondaryChannel
        // reads.
        val published = pw.i_2(channelSingle, SkipAction(2, SecondaryPayloadPublisher(this)))
        return kw.j_2(published)
    }

    // Connects first if needed, joins the channel unless it is already joining or joined,
    // then follows the channel subject.
    val observePrimaryChannel: bw.o_2<ChannelWithJoinPayload>
        get() {
            // While a refresh is in flight, no fetch is started and only the slot is followed.
            val fetchChannel: bw.b_2 = if (refreshing.get()) {
                kw.f_2.a
            } else if (sessionSubject.H()?.value?.c() != true) {
                requestRefresh()
            } else {
                // JOINING counts as joined too, because joinChannel throws if a channel is joined
                // twice.
                val isJoined = when (primaryChannelSubject.H()?.value?.channel?.h) {
                    ChannelState.JOINING -> true
                    ChannelState.JOINED -> true
                    else -> false
                }
                if (isJoined) kw.f_2.a else clubs()
            }

            // The fetch runs first, then the primary slot is followed.
            val filtered = ow.n_2(
                nw.a_2(fetchChannel, primaryChannelSubject),
                MessagePredicate(0, ResultErrorSelector)
            )
            return ow.b0_2(filtered, ResponseMapFunction(9, ResultPayloadSelector))
        }

    private fun resetChannelSubject(): rx.b_2 {
        // Under the lock, concurrent callers can't both replace the subject and end up holding
        // different ones.
        val lock = TokenLocks.logLock
        lock.lock()
        try {
            // A terminated subject can't be reused, so it is replaced
            val hasCompleted = channelSubject.a.get() === rx.b_2.f && channelSubject.d == null
            val hasFailed = channelSubject.a.get() === rx.b_2.f && channelSubject.d != null
            if (hasCompleted || hasFailed) {
                channelSubject = rx.b_2()
            }
            return channelSubject
        } finally {
            lock.unlock()
        }
    }

    val observeSecondaryChannel: bw.o_2<ChannelWithJoinPayload>
        get() {
            val fetchChannel: bw.b_2 = if (refreshing.get()) {
                kw.f_2.a
            } else if (sessionSubject.H()?.value?.c() != true) {
                requestRefresh()
            } else {
                val isJoined = when (secondaryChannelSubject.H()?.value?.channel?.h) {
                    ChannelState.JOINING -> true
                    ChannelState.JOINED -> true
                    else -> false
                }
                if (isJoined) kw.f_2.a else likes()
            }

            // Empty slots, such as after leaveSecondaryChannel, are dropped here.
            val filtered = ow.n_2(
                nw.a_2(fetchChannel, secondaryChannelSubject),
                CallbackAdapter2(ResultPayloadGetter, 7)
            )
            return ow.b0_2(filtered, ChannelMapper(ChannelPayloadGetter, 9))
        }

    private fun requestRefresh(): rx.b_2 {
        val channelPublisher = resetChannelSubject()

        // Only the first caller posts the refresh task. Later callers share the same subject until
        // refreshing is cleared.
        if (refreshing.compareAndSet(false, true)) {
            handler.post(refreshTask)
        }

        return channelPublisher
    }

    @Throws(IOException::class)
    fun leaveChannel() {
        val lastPayload = primaryChannelSubject.H()?.value?.channel
        lastPayload?.b()
        // An empty slot makes the next observePrimaryChannel join again.
        primaryChannelSubject.d(Nullable2(null))
    }


    fun leaveSecondaryChannel() {
        val lastPayload = secondaryChannelSubject.H()?.value?.channel
        lastPayload?.b()
        // An empty slot makes the next observeSecondaryChannel join again.
        secondaryChannelSubject.d(Nullable2(null))
    }

    fun subscribeChannel(channelName: String, joinPayload: JsonNode?, setupFun: (Channel, ObservableEmitter<Any>) -> Unit): bw.o_2<Any> {
        // Every subscription joins through its own observable, and disposing it leaves the
        // channel.
        val channelSingle = fetchWithCache(channelName, joinPayload)
        return nw.c_2(
            channelSingle,
            LambdaMapper(8, ChannelJoinFactory(setupFun, this@ChannelRepository, channelName))
        )
    }

    class RetryCallback(private val repository: ChannelRepository) : () -> Unit {
        override fun invoke() {
            // A terminated subject is replaced first, so the signal reaches a live subject.
            repository.resetChannelSubject().a()
        }
    }

    class ErrorCallback(private val repository: ChannelRepository) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // The error goes to a live subject, replacing a terminated one first.
            repository
                .resetChannelSubject()
                .onError(error)
        }
    }

    companion object {
        @JvmStatic
        fun joinChannel(
            repository: ChannelRepository,
            channel: Channel,
            callback: (Nothing) -> Unit,
            retry: (Nothing) -> Unit
        ) {
            // The flag is set before the join is sent, so a second call throws instead of joining
            // again.
            if (channel.d) {
                throw IllegalStateException("Tried to join multiple times. 'join' can only be invoked once per channel")
            }
            channel.d = true
            // JOINING is set up front so the observe getters skip another join while the reply is
            // pending.
            channel.h = ChannelState.JOINING
            channel.c.apply {
                c()
                b("ok", SocketListener(2, channel, callback))
                b("error", CommentOrJoinErrorHandler(1, channel, retry))
            }
        }
    }
}
