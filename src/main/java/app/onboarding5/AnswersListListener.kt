/*
 * Answer-list callback: any new list, whatever its contents, only makes the chat fragment schedule
 * an update.
 */
package app.onboarding5

import app.onboarding.BaseChatFragment
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class AnswersListListener(private val fragment: RegisterChatFragment): Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        fragment.scheduleUpdate()
    }
}
