package app.analytics.links

import app.analytics.events.LinkClickEvent

/** The terms of service link was tapped. */
object TermsLinkClick : LinkClickEvent("TermsLinkClick")

/** The privacy policy link was tapped. */
object PrivacyLinkClick : LinkClickEvent("PrivacyLinkClick")
