package app.onboarding

import app.tortavo.DispatchConsumer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

//Posts the list of steps, one every 1100 ms when buffered
class StepListMapper(
    val useBuffered: Boolean,
    private val presenter: ChatOnboardingViewModel
) : (List<Any?>) -> Completable {

    /**
     * The unbuffered path appends every step to receivedMessages in a single update.
     */
    override fun invoke(steps: List<Any?>): Completable {
            //Show each step with a delay if buffered
            return if (useBuffered) {
                // zip pairs each step with one interval tick, so the first step posts after 1100
                // ms and three steps take 3300 ms. It completes once the list runs out; an empty
                // list completes at once.
                Observable.zip(
                    Observable.interval(1100L, 1100L, TimeUnit.MILLISECONDS, Schedulers.computation()),
                    Observable.fromIterable(steps),
                    BiFunction<Long, Any?, Any?> { _, item ->
                        item
                    }
                )
                    //Post each step
                    .doOnNext(DispatchConsumer(3) { ReactionHandler(presenter)(it as Reaction) })
                    .ignoreElements()
            } else {
                //Post all steps at once
                Completable.fromAction { presenter.reactions.postValue((presenter.reactions.value ?: emptyList()) + steps.filterIsInstance<Reaction>()) }
            }
    }
}
