package matchscreen

import androidx.core.view.WindowInsetsCompat
import app.databinding.MatchBinding
import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * Once the window insets are known the header is laid out with them: its height goes to the view
 * model, which collapses a tall header (HeaderHeightHandler).
 */
class StartingLoaderHandler(private val fragment: MatchFragment, private val binding: MatchBinding) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        binding.appBar.post {
            fragment.viewModel.headerHeight.postValue(binding.appBar.height)
        }
    }
}
