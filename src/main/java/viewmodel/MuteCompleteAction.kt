package viewmodel

import se.velrivik.pitch.utils.wrapClassName

/** Ends the request that cleared the server's mute flag; only logs it. */
class MuteCompleteAction : () -> Unit {
    override fun invoke() {
        wrapClassName().info.log("Notifications unmuted")
    }
}
