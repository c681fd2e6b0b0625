/*
 * When the binding is created, starts a stats fetch for the current match through the
 * activity-scoped MatchDetailViewModel2, which sibling fragments of the same activity share.
 */
package app.comments

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentLayoutBinding
import app.match.FetchStatsCoroutine
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import kotlinx.coroutines.launch
import se.velrivik.pitch.utils.BaseBindingFragment

class MatchStatsFragment : BaseBindingFragment<FragmentLayoutBinding>(R.layout.fragment_match_stats) {
    
    val viewModel by activityViewModels<MatchDetailViewModel2>()

    override fun onBindingCreated(binding: FragmentLayoutBinding, savedInstanceState: Bundle?) {
        viewModel.run {
            // If match or sdkApi has no value when the binding is created, this method launches
            // nothing.
            match.value?.let {
                val externalId = it.externalId
                // The coroutine runs in viewModelScope, so it keeps running after this fragment's
                // view is destroyed and is cancelled when the view model is cleared.
                sdkApi.value?.let { status ->
                    viewModelScope.launch { FetchStatsCoroutine(this, status, externalId, viewModel)() }
                }
            }
        }
    }
}
