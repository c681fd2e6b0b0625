package app.analytics

import analytics2.ViewEvent

/** The login sheet's screens, each with the view event it reports. */
enum class LoginScreens(val viewEvent: ViewEvent) {
    OtpInput(ViewEvent.OtpView)
}
