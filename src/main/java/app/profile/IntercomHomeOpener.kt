package app.profile

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import se.velrivik.pitch.model.entities.Setting

/**
 * The Setting is ignored. Any setting opens the Intercom Home space.
 * Only while Intercom holds a client (intercomClientOrNull): with this build's placeholder keys it holds
 * none, and the row does nothing.
 */
val IntercomHomeOpener = { _: Setting ->
    intercomClientOrNull()?.present(IntercomSpace.Home)
    Unit
}
