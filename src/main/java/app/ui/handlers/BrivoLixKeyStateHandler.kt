/*
 * Reacts to each BrivoLixState emitted for the video details screen. On Success it passes the
 * fragment's quariDex view, the current stream id and position (0 when none), the key and the
 * success URL to AMGQuariDex.j. Any exception from that call, a missing binding and the non-null
 * cause of an Error are recorded with CrashReporter. Every other state is only logged as text.
 */
package app.ui.handlers

import app.amg.BrivoLixState
import app.crash.CrashReporter
import app.stream.StreamType
import com.brivolix.amg_quaridex.AMGQuariDex
import se.velrivik.pitch.ui.fragment.BrivoLixVideoDetailsFragment
import se.velrivik.pitch.utils.FlavorConfig

class BrivoLixKeyStateHandler(private val fragment: BrivoLixVideoDetailsFragment, private val key: String) : Function1<BrivoLixState, Unit> {
    override fun invoke(kS: BrivoLixState) {
        if(kS is BrivoLixState.Success) {
            // Without a binding there is no quariDex view, so the miss is recorded instead.
            if(fragment.hasBinding) {
                try {
                    val instance = FlavorConfig.instance
                    // The last argument is Live when the fragment's isAuthorized value is true and
                    // VOD otherwise.
                    AMGQuariDex.j(fragment.binding.quariDex,
                            instance.streamInfo.id.toString(),
                            instance.streamInfo.position ?: 0,
                            key,
                            kS.url,
                            if (fragment.isAuthorized.value) StreamType.Live else StreamType.VOD
                    )

                } catch (ex: Exception) {
                    CrashReporter.getInstance().recordException(ex)
                }
            } else {
                CrashReporter.getInstance().recordException(Throwable("no binding but binding required"))
            }
        } else if(kS is BrivoLixState.Error) {
            if (kS.error != null) {
                CrashReporter.getInstance().recordException(kS.error)
            }
        } else {
            CrashReporter.getInstance().log(kS.toString())
        }
    }
}
