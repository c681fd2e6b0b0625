package se.velrivik.pitch.utils

/**
 * The club's session with the match statistics service (SdkWrapperProvider). This build is given
 * no token for that service, so its calls are refused and the match screens log the failure.
 */
object CurrentClub {
    class Session(val token: String?)

    val session = Session(null)
}
