package app.profile

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import se.velrivik.pitch.model.entities.Setting

/**
 * The Setting is ignored. Any setting opens the Intercom Home space.
 */
val IntercomHomeOpener = { _: Setting ->
    Intercom.client().present(IntercomSpace.Home)
}
