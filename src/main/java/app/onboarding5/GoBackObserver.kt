/*
 * On true, steps the chat back one step: it clears the keyboard, fetches the previous step of the
 * active chat, applies it through ActiveStepMapper2, and logs on completion; false does nothing.
 */
package app.onboarding5

import app.feed2.MappingFunction
import app.onboarding.ActiveStepMapper2
import app.onboarding.StepBackLogAction
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

class GoBackObserver(private val fragment: RegisterChatFragment) : Function1<Boolean, Unit> {
    override fun invoke(goBack: Boolean) {
        if (goBack) {
            fragment.viewModel.run {
                keyboard.postValue(null)
                val previousStep = advertising.stepChatBack(activeChatId).map { it.data }
                val mapper = MappingFunction(3, ActiveStepMapper2(this))
                putDisposable("go_back", previousStep.flatMapCompletable(mapper).subscribeBy(onComplete = StepBackLogAction(this)))
            }
        }
    }
}
