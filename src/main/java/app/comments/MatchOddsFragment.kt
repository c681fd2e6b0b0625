/*
 * Fragment that inflates the match odds layout through data binding and takes its
 * MatchDetailViewModel2 from the activity scope, sharing that instance with other fragments of the
 * same activity.
 */
package app.comments

import androidx.fragment.app.activityViewModels
import app.databinding.ValueBinding
import app.match.MatchDetailViewModel2
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment

class MatchOddsFragment : BaseBindingFragment<ValueBinding>(R.layout.fragment_match_odds) {
    val viewModel: MatchDetailViewModel2 by activityViewModels()
}
