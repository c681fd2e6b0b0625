/*
 * Keeps the activity's chat view model in step with the Cast session. A session that starts or
 * resumes sets casting to true, and one that ends, fails to start, fails to resume or is suspended
 * sets it to false. Only a fresh start attaches the media observer, and only an end or a failed
 * resume detaches it, so a suspended-then-resumed session keeps the observer it had.
 */
package se.velrivik.pitch.ui.activity

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import app.deeplink.CastMediaObserver

class CastSessionListener(private val activity: MainActivity) :
    SessionManagerListener<CastSession> {

    /**
     * One observer instance is held for the listener's lifetime, so removeObserver detaches the
     * same object that observe attached.
     */
    private val castStateObserver = CastMediaObserver(activity)

    override fun onSessionEnded(castSession: CastSession, i: Int) {
        activity.getChatViewModel().mediaInfo.removeObserver(castStateObserver)
        activity.getChatViewModel().setCasting(false)
    }

    override fun onSessionResuming(cast: CastSession, s: String) {
    }

    override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
        activity.getChatViewModel().mediaInfo.removeObserver(castStateObserver)
        activity.getChatViewModel().setCasting(false)
    }

    override fun onSessionStartFailed(castSession: CastSession, i: Int) {
        activity.getChatViewModel().setCasting(false)
    }

    override fun onSessionEnding(castSession: CastSession) {
    }

    override fun onSessionStarted(castSession: CastSession, s: String) {

        // Observing with the activity as owner ties delivery to the activity's lifecycle, on top
        // of the explicit removal in the end and failure callbacks.
        activity.getChatViewModel().mediaInfo.observe(activity, castStateObserver)
        activity.getChatViewModel().setCasting(true)
    }

    override fun onSessionResumed(castSession: CastSession, b: Boolean) {
        activity.getChatViewModel().setCasting(true)
    }

    override fun onSessionSuspended(castSession: CastSession, i: Int) {
        activity.getChatViewModel().setCasting(false)
    }

    override fun onSessionStarting(session: CastSession) {
    }
}
