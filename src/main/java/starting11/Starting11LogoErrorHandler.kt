/*
 * Only logs a failed banner fetch with its message; the banner URL LiveData is left unchanged.
 */
package starting11

import se.velrivik.pitch.utils.wrapClassName

class Starting11LogoErrorHandler(private val viewModel: BannerViewModel): (Throwable) -> Unit {
    override fun invoke(it: Throwable) = viewModel.wrapClassName().error.log("Unable to fetch Partner Logo: ${it.message}")
}
