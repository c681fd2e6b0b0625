package events

import app.analytics.AbstractUserPropertySource

/** The phone login's analytics events. */
object PhoneEvents {
    val editPhone = object : AbstractUserPropertySource("editPhone") {}
}
