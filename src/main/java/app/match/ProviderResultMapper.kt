package app.match

import se.velrivik.pitch.utils.Signal
import se.velrivik.pitch.model.CurrentUser

internal class ProviderResultMapper(private val viewModel: SessionViewModel) : Function1<Signal, Any> {
    override operator fun invoke(unit: Signal): Any {
        // The signal's value is ignored; each signal fetches the current user again.
        return CurrentUser.refresh()
    }
}
