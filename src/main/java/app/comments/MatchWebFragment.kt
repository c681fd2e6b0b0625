/*
 * Fragment bound to the match web layout, sharing the activity-scoped MatchDetailViewModel2.
 */
package app.comments

import androidx.fragment.app.activityViewModels
import app.databinding.FrameLayoutBinding
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment

class MatchWebFragment : BaseBindingFragment<FrameLayoutBinding>(R.layout.fragment_match_web) {

    /**
     * Assigned with = rather than by, so this field holds the Lazy; reading .value creates or
     * returns the view model.
     */
    val viewModel = activityViewModels<MatchDetailViewModel2>()

}
