/*
 * Bundles several unrelated callbacks behind one class whose target is cast per callback: DRM
 * error delivery, building a subtitle or fallback extractor for a format, opening a channel socket
 * for a ChannelRepository, logging profile edit failures, listener events chosen by kind, and
 * finishing a crash report task. The socket path first tears down the previous session, then
 * builds a new ChannelRegistry, wires its open, close, error and event listeners to the emitter
 * and repository, and connects. Only the callback that matches the target's type works; the others
 * fail on their cast.
 */
package app.async

import android.net.Uri
import android.util.Log
import app.channel.ChannelRepository
import app.channel.SocketCloseListener
import app.channel.SocketErrorListener
import app.channel.SocketOpenListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import crashreports.ReportWithSession
import extractor.ExtractorFactory
import extractor.StreamExtractor
import app.callbacks2.LogSession
import playerinfo.PlayerInfo
import playerlisteners.ListenerList
import playerutil.Acceptor
import playerutil.ListenerRegistry
import profile.ProfileEditViewModel
import repository.ChannelEventHandler
import rxcore.ObservableSubscribeAction
import rxobservable.ObservableSources
import se.velrivik.pitch.utils.CurrentEnv
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.TeamConfig
import se.velrivik.pitch.utils.wrapClassName
import socket.ChannelRegistry
import subtitle.SubtitleDecoderProvider
import subtitle.SubtitleStreamExtractor
import java.io.File
import java.io.IOException
import java.util.TimerTask

class CrashReportCallback(target: Any, kind: Int) : ListenerRegistry.ValueConsumer, Acceptor, Continuation<Any, Any>,
    ListenerList.Event, ExtractorFactory, ObservableSubscribeAction, OnFailureListener {
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    /**
     * The uri and headers are ignored, so the result depends only on the target format.
     */
    override fun createExtractors(uri: Uri?, headers: Map<*, *>?): Array<StreamExtractor?> {
        return createExtractors()
    }

    override fun accept(dispatcher: Any) {
        val exception = target as Exception
        (dispatcher as com.google.android.exoplayer2.drm.c_2.a_2).e(exception)
    }

    /**
     * Returns a one-element array holding a SubtitleStreamExtractor with a decoder from the
     * default provider when that provider supports the format, or otherwise an extractor built
     * straight from the format.
     */
    fun createExtractors(): Array<StreamExtractor?> {
        val format = target as com.kaltura.android.exoplayer2.n_2
        val extractors = arrayOfNulls<StreamExtractor>(1)
        val provider = SubtitleDecoderProvider.DEFAULT
        extractors[0] = if (provider.supportsFormat(format)) SubtitleStreamExtractor(provider.createDecoder(format), format)
        else com.kaltura.android.exoplayer2.source.d_2.b_2(format)
        return extractors
    }

    @Throws(IOException::class)
    override fun subscribe(emitter: ObservableSources.SocketEmitter) {
        val repository = target as ChannelRepository
        val sessionSubject = repository.sessionSubject
        // Close the socket of the previous session, if any
        val current = sessionSubject.getValue() as Nullable2<*>?
        if (current != null) {
            val previousSocket = current.value as ChannelRegistry?
            if (previousSocket != null) {
                previousSocket.disconnect()
            }
        }
        // An empty Nullable2 is pushed so observers of sessionSubject see no session while the new
        // socket is set up, and this happens even when the token check below then fails.
        sessionSubject.onNext(Nullable2<ChannelRegistry>(null))
        repository.removeSessionListeners()
        repository.leaveChannel()
        val token = repository.authenticator.getToken()
        // A null token and an empty token both end the stream with an error before any socket is
        // created.
        if (token.isNullOrEmpty()) {
            emitter.onError(IllegalStateException("Token is null"))
        } else {
            // Uri.Builder encodes the token and team slug when it appends them as query parameters
            // to the wsApiDomain.
            val url = Uri.parse(CurrentEnv.wsApiDomain).buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("team_slug", TeamConfig.teamSlug).build().toString()
            val socket = ChannelRegistry(url)
            val openListener = SocketOpenListener(repository, socket, emitter)
            // If the freshly built socket already has a reconnect timer, that timer is cancelled
            // before any listener is attached.
            val reconnectTimer: TimerTask? = socket.reconnectTimer
            if (reconnectTimer != null) {
                reconnectTimer.cancel()
            }
            socket.openListeners.add(openListener)
            val closeListener = SocketCloseListener(repository, emitter)
            socket.closeListeners.add(closeListener)
            val errorListener = SocketErrorListener(repository, emitter)
            socket.errorListeners.add(errorListener)
            val eventHandler = ChannelEventHandler(repository, 1)
            socket.eventListeners.add(eventHandler)
            // The socket is marked not stopped and every listener is registered before connect(),
            // so no open, close, error or event callback can fire before a listener is there to
            // hear it.
            socket.stopped = false
            socket.connect()
        }
    }

    override fun invoke(listener: Any) {
        // Kind 0 passes the parameters, kind 1 stops the log session, and any other kind passes
        // the target as PlayerInfo.
        when (kind) {
            0 -> (listener as PlayerEvents.Listener).onParametersChanged((target as StateHolder).parameters)
            1 -> (listener as LogSession).onSessionStopped()
            else -> (listener as com.kaltura.android.exoplayer2.x_2.c_2).I(target as PlayerInfo)
        }
    }

    /**
     * Only the exception's toString() is logged, so its stack trace is not kept.
     */
    override fun onFailure(e: Exception) {
        val viewModel = target as ProfileEditViewModel
        viewModel.wrapClassName().errors.log(e.toString())
    }

    // Deletes the report file once the report has been enqueued
    override fun then(task: Task<Any>): Any {
        val sent: Boolean
        if (task.q()) {
            val report = task.m() as ReportWithSession
            report.getSessionId()
            Log.isLoggable("FirebaseCrashlytics", 3)
            val file: File = report.getReportFile()
            // A failed delete only logs a warning and the result stays true, so the return value
            // follows the task branch and not whether the file was removed.
            if (file.delete()) {
                file.path
                Log.isLoggable("FirebaseCrashlytics", 3)
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.path, null)
            }
            sent = true
        } else {
            // The throwable from l() is attached to the warning, and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.l())
            sent = false
        }
        return sent
    }
}
