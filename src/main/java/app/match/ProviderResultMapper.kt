package app.match

import se.velrivik.pitch.utils.Signal

internal class ProviderResultMapper(private val viewModel: SessionViewModel) : Function1<Signal, Any> {
    override operator fun invoke(unit: Signal): Any {
        // The signal's value is ignored; each signal triggers a provider refresh.
        return this.viewModel.provider().refresh()
    }
}
