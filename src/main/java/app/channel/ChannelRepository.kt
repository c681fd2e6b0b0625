/*
 * Owns one Phoenix socket session and two channel slots, clubs as primary and likes as secondary,
 * each published through a BehaviorSubject. When no socket is open, requestRefresh posts refresh
 * to the main looper at most once and returns a CompletableSubject. RetryCallback or ErrorCallback
 * end that subject when the refresh Completable ends. The observe getters then join their topic
 * and replay the payload from its slot. The refreshing flag and channelSubject are shared between
 * requests and the running refresh. disconnect clears the pending post, the session and both
 * slots.
 */
package app.channel

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelState
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import org.phoenixframework.channels.Socket
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.auth.AppAccountAuthenticator
import app.feed2.ActionRunnable
import app.feed2.CommentOrJoinErrorHandler
import app.feed2.SocketListener
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.FileLocks
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.ProdConfig

class ChannelRepository(private val authenticator: AppAccountAuthenticator) {
    /** On the main looper, whichever thread first asks for the repository (the session's user updates come on an I/O thread). */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the current socket, or an empty Nullable2 while none exists or one is being replaced.
     * fetchWithCache waits on it for a non-empty value.
     */
    val sessionSubject = BehaviorSubject.create<Nullable2<Socket>>()
    /**
     * Set while a refresh is posted or running. The compareAndSet in requestRefresh stops a second
     * request from posting another refresh.
     */
    val refreshing = AtomicBoolean(false)
    /**
     * This is the subject handed to connect and the observe getters. Once it has terminated,
     * resetChannelSubject replaces it.
     */
    private var channelSubject = CompletableSubject.create()
    /**
     * Kept as one instance so that disconnect can cancel the pending post with removeCallbacks.
     */
    val refreshTask = Runnable { refresh() }

    /** The running socket session's subscription; disposing it stops that connect. */
    var connectDisposable: Disposable? = null
    val isLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * The likes slot starts as an empty Nullable2, so new observers receive an empty value rather
     * than nothing.
     */
    val secondaryChannelSubject: BehaviorSubject<Nullable2<ChannelWithJoinPayload>>
    val primaryChannelSubject: BehaviorSubject<Nullable2<ChannelWithJoinPayload>>

    lateinit var pendingRef: AtomicReference<Long>

    init {
        val detail =
            BehaviorSubject.createDefault<Nullable2<ChannelWithJoinPayload>>(Nullable2(null))
        secondaryChannelSubject = detail
        val detail2 =
            BehaviorSubject.createDefault<Nullable2<ChannelWithJoinPayload>>(Nullable2<ChannelWithJoinPayload>(null))
        primaryChannelSubject = detail2
    }

    /**
     * Waits for the first non-empty session, builds the channel through ChannelFactory and takes
     * the first channel emitted. If no session is ever published, the Single stays pending.
     */
    private fun fetchWithCache(
        channelName: String,
        joinPayload: JsonNode?
    ): Single<ChannelWithJoinPayload> {
        val connected = sessionSubject.filter(ResultDataGetter::invoke)
        val sessions = connected.map { ResultSessionGetter(it)!! }
        // flatMap keeps a channel stream for each new session, but firstOrError below takes only
        // the first channel.
        val channels = sessions.flatMap(ChannelFactory(channelName, joinPayload, this@ChannelRepository)::invoke)
        return channels.firstOrError()
    }

    /**
     * Joins the clubs topic for the current flavor and stores the result in the primary slot. The
     * action runs at subscription, before the channel is fetched.
     */
    fun clubs(): Completable {
        val channelSingle = Completable.fromAction(DeferredAction(this, 0))
            .andThen(fetchWithCache("clubs:" + AppFlavor.topicId(), null))
        // The slot is written only on success, so a failed join leaves it as it was.
        val published = channelSingle.doOnSuccess(PrimaryPayloadPublisher(this)::invoke)
        return published.ignoreElement()
    }

    /**
     * Works like clubs for the likes topic, publishing into the secondary slot.
     */
    fun likes(): Completable {
        val channelSingle = Completable.fromAction(ActionRunnable(this, 1))
            .andThen(fetchWithCache("likes:" + AppFlavor.topicId(), null))
        val published = channelSingle.doOnSuccess(SecondaryPayloadPublisher(this)::invoke)
        return published.ignoreElement()
    }

    /**
     * Opens a new socket session with the stored token: the previous socket is closed and the
     * channels left first. The subject that requestRefresh handed out completes once the socket
     * is open, or fails with the socket's error; the flag is cleared either way.
     */
    private fun refresh() {
        // Nothing in this block runs until the subscribe at the end. refresh is only reached
        // through refreshTask, so that happens on the handler's looper.
        Completable.create { emitter ->
            sessionSubject.value?.value?.disconnect()
            sessionSubject.onNext(Nullable2(null))
            // Leaving also empties both slots, so observers see no payload until the channels are
            // joined again on the new socket.
            leaveChannel()
            leaveSecondaryChannel()
            val token = authenticator.peekStoredToken()
            // A null or empty token fails the Completable, which reaches waiting callers through
            // ErrorCallback; no socket is created.
            if (token.isNullOrEmpty()) {
                emitter.onError(IllegalStateException("Token is null"))
            } else {
                // The token and the default team slug are appended as query parameters to the
                // configured socket URL.
                val url = Uri.parse(ProdConfig.socketUrl).buildUpon()
                    .appendQueryParameter("token", token)
                    .appendQueryParameter("team_slug", ApiVariant.DEFAULT.teamSlug).build().toString()
                val socket = Socket(url)
                socket.reconnectTimer?.cancel()
                // Each listener is given the emitter. Apart from the token error above, this
                // Completable ends only when one of them signals it.
                socket.openListeners.add(SocketOpenListener(this, socket, emitter))
                socket.closeListeners.add(SocketCloseListener(this, emitter))
                socket.errorListeners.add(SocketErrorListener(this, emitter))
                socket.stopped = false
                socket.connect()
            }
        }.doFinally(ClearFlagAction(this)).subscribe(RetryCallback(this), ErrorCallback(this)).also { connectDisposable = it }
    }

    // Connects first if needed, joins the channel unless it is already joining or joined,
    // then follows the channel subject.
    val observePrimaryChannel: Observable<ChannelWithJoinPayload>
        get() {
            // The club channel is joined once the socket is open (as the likes channel below): its slot stays
            // empty until then.
            val fetchChannel: Completable = if (refreshing.get()) {
                // A refresh is already running, so requestRefresh posts nothing new and returns
                // the pending subject; clubs is joined after it ends.
                requestRefresh().andThen(clubs())
            } else if (sessionSubject.value?.value?.isConnected() != true) {
                requestRefresh().andThen(clubs())
            } else {
                // JOINING counts as joined so that a join already in flight is not pushed a second
                // time.
                val isJoined = when (primaryChannelSubject.value?.value?.channel?.state) {
                    ChannelState.JOINING -> true
                    ChannelState.JOINED -> true
                    else -> false
                }
                if (isJoined) Completable.complete() else clubs()
            }

            // andThen subscribes to the slot only after the fetch ends, and the BehaviorSubject
            // replays the latest value. Empty values are filtered out, so observers also receive
            // channels rejoined after a later refresh.
            val filtered = fetchChannel.andThen(primaryChannelSubject)
                .filter { ResultErrorSelector(it) as Boolean }
            return filtered.map { ResultPayloadSelector(it) as ChannelWithJoinPayload }
        }

    fun resetChannelSubject(): CompletableSubject {
        // requestRefresh and both refresh callbacks call this method; the lock stops two of them
        // from each replacing the subject and holding different ones.
        val lock = FileLocks.logLock
        lock.lock()
        try {
            // A terminated subject can't be reused, so it is replaced
            val hasCompleted = channelSubject.hasComplete()
            val hasFailed = channelSubject.hasThrowable()
            // For example, after a failed connect the errored subject is dropped, so the next
            // request gets a pending subject instead of failing at once.
            if (hasCompleted || hasFailed) {
                channelSubject = CompletableSubject.create()
            }
            return channelSubject
        } finally {
            lock.unlock()
        }
    }

    val observeSecondaryChannel: Observable<ChannelWithJoinPayload>
        get() {
            val fetchChannel: Completable = if (refreshing.get()) {
                requestRefresh().andThen(likes())
            } else if (sessionSubject.value?.value?.isConnected() != true) {
                // The likes channel is joined once the socket is open: its slot stays empty until then.
                requestRefresh().andThen(likes())
            } else {
                val isJoined = when (secondaryChannelSubject.value?.value?.channel?.state) {
                    ChannelState.JOINING -> true
                    ChannelState.JOINED -> true
                    else -> false
                }
                if (isJoined) Completable.complete() else likes()
            }

            // Empty slots are skipped with ResultPayloadGetter, and ChannelPayloadGetter unwraps
            // what remains.
            val filtered = fetchChannel.andThen(secondaryChannelSubject).filter(ResultPayloadGetter::invoke)
            return filtered.map { ChannelPayloadGetter(it)!! }
        }

    /** Completes at once with an open socket, else once the session requested now (or already pending) opens. */
    fun connect(): Completable =
        if (sessionSubject.value?.value?.isConnected() == true) Completable.complete() else requestRefresh()

    private fun requestRefresh(): CompletableSubject {
        // The current subject is taken before posting, so callers arriving during a refresh share
        // that refresh's outcome.
        val channelPublisher = resetChannelSubject()

        // Only the caller that flips the flag from false to true posts refreshTask. The flag is
        // cleared by the refresh's doFinally action or by disconnect.
        if (refreshing.compareAndSet(false, true)) {
            handler.post(refreshTask)
        }

        return channelPublisher
    }

    @Throws(IOException::class)
    fun leaveChannel() {
        // The leave push is sent before the slot is emptied; observers filtering empty values then
        // wait for the next join.
        val lastPayload = primaryChannelSubject.value?.value?.channel
        lastPayload?.leave()
        primaryChannelSubject.onNext(Nullable2(null))
    }


    fun leaveSecondaryChannel() {
        val lastPayload = secondaryChannelSubject.value?.value?.channel
        lastPayload?.leave()
        secondaryChannelSubject.onNext(Nullable2(null))
    }

    /**
     * Joins any named channel with its own join payload on the first connected session. Unlike
     * clubs and likes, it neither starts a connection nor stores the channel in a slot. The
     * channel is left when the returned observable is disposed.
     */
    fun subscribeChannel(channelName: String, joinPayload: JsonNode?, setupFun: (Channel, ObservableEmitter<Any>) -> Unit): Observable<Any> {
        val channelSingle = fetchWithCache(channelName, joinPayload)
        return channelSingle.flatMapObservable(ChannelJoinFactory(setupFun, this@ChannelRepository, channelName)::invoke)
    }

    /**
     * Drops a pending refresh, closes the socket and leaves both channels. The empty session is
     * emitted after the socket is closed, so subscribers see it gone only once it is.
     */
    fun disconnect() {
        // The pending post is removed and the running connect disposed first, so no refresh can
        // open a socket after the teardown below.
        handler.removeCallbacks(refreshTask)
        connectDisposable?.dispose()
        refreshing.set(false)
        sessionSubject.value?.value?.disconnect()
        sessionSubject.onNext(Nullable2(null))
        leaveChannel()
        leaveSecondaryChannel()
    }

    class RetryCallback(private val repository: ChannelRepository) : io.reactivex.functions.Action {
        override fun run() {
            // Called when refresh completes; it completes the live subject, releasing connect
            // callers and the observe getters waiting on it.
            repository.resetChannelSubject().onComplete()
        }
    }

    class ErrorCallback(private val repository: ChannelRepository) : io.reactivex.functions.Consumer<Throwable> {
        /**
         * Passes the token or socket error to every caller waiting on the subject; the next
         * request then gets a fresh subject.
         */
        override fun accept(error: Throwable) {
            repository
                .resetChannelSubject()
                .onError(error)
        }
    }

    companion object {
        /**
         * Sends the channel's join push at most once; joinedOnce is set before the send, so a
         * second call throws. The state becomes JOINING first, which the observe getters treat as
         * joined. The "ok" reply goes to SocketListener with the callback, and "error" goes to
         * CommentOrJoinErrorHandler with retry.
         */
        @JvmStatic
        fun joinChannel(
            repository: ChannelRepository,
            channel: Channel,
            callback: (ChannelWithJoinPayload) -> Unit,
            retry: (Throwable) -> Unit
        ) {
            if (channel.joinedOnce) {
                throw IllegalStateException("Tried to join multiple times. 'join' can only be invoked once per channel")
            }
            channel.joinedOnce = true
            channel.state = ChannelState.JOINING
            channel.joinPush.apply {
                send()
                receive("ok", SocketListener(2, channel, callback))
                receive("error", CommentOrJoinErrorHandler(1, channel, retry))
            }
        }
    }
}
