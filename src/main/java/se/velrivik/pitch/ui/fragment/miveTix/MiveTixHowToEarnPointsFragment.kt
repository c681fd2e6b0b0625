package se.velrivik.pitch.ui.fragment.miveTix

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import app.databinding.MiveTixHowToEarnPointsBinding
import se.velrivik.pitch.utils.BaseBindingFragment

class MiveTixHowToEarnPointsFragment : BaseBindingFragment(R.layout.fragment_score_predictor_how_to_earn_points) {

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as MiveTixHowToEarnPointsBinding).apply {
            updateSystemBars()
        }
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    override fun getStatusBarColor(): Int? = R.color.primary
}
