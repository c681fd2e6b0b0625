/*
 * Shows a fixed layout through the base binding class and only refreshes the system bars once the
 * binding exists.
 */
package se.velrivik.pitch.ui.fragment.miveTix

import android.os.Bundle
import com.ajansnaber.goztepe.R
import app.databinding.MiveTixHowToEarnPointsBinding
import se.velrivik.pitch.utils.BaseBindingFragment

class MiveTixHowToEarnPointsFragment : BaseBindingFragment<MiveTixHowToEarnPointsBinding>(R.layout.fragment_score_predictor_how_to_earn_points) {

    override fun onBindingCreated(binding: MiveTixHowToEarnPointsBinding, savedInstanceState: Bundle?) {
        updateSystemBars()
    }

    /**
     * A colour resource id, not a resolved colour value.
     */
    override val statusBarColor: Int? = R.color.primary
}
