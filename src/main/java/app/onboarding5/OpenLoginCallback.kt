/*
 * Adapts RegisterChatFragment.openLogin into a one-argument function, so login params reach the
 * fragment through a plain callback.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

class OpenLoginCallback(
    private val fragment: RegisterChatFragment
): Function1<OpenLoginParams, Unit>
{

    override fun invoke(params: OpenLoginParams) {
        fragment.openLogin(params)
    }

}
