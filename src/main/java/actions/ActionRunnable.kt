package actions

import app.analytics.AbstractUserPropertySource

/**
 * An analytics action of the premium screen, picked by kind. Kind 1, the one its caller uses, is
 * the privacy-policy link of the offer (the terms link has EventDispatchRunnable).
 */
class ActionRunnable(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) privacyPolicyClick.send(androidx.activity.u.h)
    }

    private companion object {
        val privacyPolicyClick = object : AbstractUserPropertySource("premium_privacy_policy_click") {}
    }
}
