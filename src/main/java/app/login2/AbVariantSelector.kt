/*
 * Turns a text value into the step that runs next. The value "default" runs a DispatchRunnable and
 * any other value runs a DispatchRunnable2, both built with the view model and 1.
 */
package app.login2

import app.match.DispatchRunnable
import app.match.DispatchRunnable2
import io.reactivex.Completable

class AbVariantSelector(private val viewModel: PhoneLoginViewModel) : (String) -> Completable {

    override fun invoke(user: String): Completable {
        return when (user) {
            "default" -> Completable.fromAction(
                DispatchRunnable(
                    viewModel,
                    1,
                ),
            )
            else -> Completable.fromAction(
                DispatchRunnable2(
                    viewModel,
                    1,
                ),
            )
        }
    }
}
