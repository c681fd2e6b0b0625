package viewmodel

import app.match.ConfigViewModel
import config.ConfigRequest

/** Once the A/B config is in, the splash goes on to the session start. */
class ConfigLoadedHandler(private val viewModel: ConfigViewModel) : (ConfigRequest) -> Unit {
    override fun invoke(request: ConfigRequest) {
        viewModel.initialize()
    }
}
