package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.LiveDataBinding
import app.ui.handlers.BasketballTableEntryBinder
import app.ui.handlers.BasketballTablesFragmentArgs
import se.velrivik.pitch.utils.BaseBindingFragment
import app.match.BasketballTableViewModel

/**
 * Shows the basketball table for the gender given in the navigation arguments.
 */
class BasketballTablesFragment : BaseBindingFragment<LiveDataBinding>(R.layout.fragment_basketball_tables) {
    @JvmField val viewModelLazy = lazy { ViewModelProvider(this).get(BasketballTableViewModel::class.java) }
    private val viewModel by viewModelLazy
    private val navArgs by navArgs<BasketballTablesFragmentArgs>()

    /**
     * Uses viewLifecycleOwner, so it must first be read while the view exists. It is made anew on
     * each read (a view's binding reads it once), so it keeps that view's owner.
     */
    val argsBuilder get() = lazy {
        BasketballTableEntryBinder().apply {
            itemVariableId = 51
            positionVariableId = 194
            itemCountVariableId = 90
            putExtra(75, false)
            lifecycleOwner = viewLifecycleOwner
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not when the view is rebuilt. The table reloads only when the fragment
        // itself is created again.
        viewModel.apply {
            gender = navArgs.gender
            invalidate()
        }
    }
}
