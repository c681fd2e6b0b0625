package se.velrivik.pitch.utils

/**
 * The club's session with the match statistics service (SdkWrapperProvider): the club's refresh token
 * for that service, a setting (the system property "app.sdk.token"), else the one the backend stand-in
 * of this build gives the club (stubs/data.json, sdk_refresh_tokens). The client trades it for an access
 * token on its first call.
 */
object CurrentClub {
    class Session(val token: String?)

    val session = Session(System.getProperty("app.sdk.token", "club-match-feed"))
}
