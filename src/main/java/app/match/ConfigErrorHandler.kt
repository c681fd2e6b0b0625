package app.match

/** A failed config load shows as the splash's error. */
class ConfigErrorHandler(private val viewModel: ConfigViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.error.value = error
    }
}
