/*
 * Inflates the points-earning layout, sets statusBarColor to the primary color and calls
 * updateSystemBars when the binding is created.
 */
package se.velrivik.pitch.ui.fragment.starting11.leaderboards

import android.os.Bundle
import com.ajansnaber.goztepe.R
import app.databinding.Starting11HowToEarnBinding
import se.velrivik.pitch.utils.BaseBindingFragment

class Starting11HowToEarnPointsFragment : BaseBindingFragment<Starting11HowToEarnBinding>(R.layout.fragment_s11_how_to_earn_points) {

    override val statusBarColor: Int? = R.color.primary

    override fun onBindingCreated(binding: Starting11HowToEarnBinding, savedInstanceState: Bundle?) {
        updateSystemBars()
    }
}
