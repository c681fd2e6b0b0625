/*
 * Shows a pager of tickets with a "current/total" label. The screen is kept at full brightness
 * from activity creation until the fragment is destroyed. Tickets come from the navigation
 * arguments when present; otherwise TicketViewModel fetches them. Either way, the list is rendered
 * through TicketDetailsListAction.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.databinding.TicketDetailsBinding
import app.match.TicketViewModel
import snap.SnapListener
import app.state.NullState
import app.ui.handlers.TicketDetailsArgs
import app.ui.handlers.TicketDetailsListAction
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import se.velrivik.pitch.utils.ActivityBrightnessHolder
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class TicketDetailsFragment :
    BaseBindingFragment<ViewDataBinding>(R.layout.fragment_ticket_details) {

    val navArgs by navArgs<TicketDetailsArgs>()

    val viewModel by viewModels<TicketViewModel>()

    // Made anew for each view (its binding reads it once), so the rows live with the view shown.
    val pageInfoBinding get() = run {
        TicketDetailUiModel.binding(
            viewLifecycleOwner,
            TicketModelHandler(this),
            DismissActionInvoker,
            TicketModelBinder(this)
        )
    }

    val pageLabel = MutableLiveData<String>()

    // Keeps the "current/total" page label up to date
    val pageChangeListener = object : SnapListener {
        override fun onSnapPositionChange(position: Int) {
            // For example, position 0 with 3 tickets gives "1/3"; with no ticket list yet, the
            // total shows as 0.
            pageLabel.postValue("${position + 1}/${viewModel.tickets.value?.size ?: 0}")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().let { activity ->
            brightnessUtil = ActivityBrightnessHolder(activity).apply {
                (activity as? AppCompatActivity)?.window?.attributes?.let {
                    // The current brightness is saved in the holder before it is overridden, so
                    // onDestroy can put it back.
                    brightness = it.screenBrightness
                    it.screenBrightness =
                        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                    // Attributes must be assigned back to the window for the change to take
                    // effect.
                    activity.window.attributes = it
                }
            }
        }
    }

    private var brightnessUtil: ActivityBrightnessHolder? = null

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as TicketDetailsBinding
        val tickets = navArgs.tickets?.toList()
        if (tickets != null) {
            // The UI state is cleared before the tickets are posted, since no loading is needed
            // for tickets passed in arguments.
            viewModel.uiState.postValue(NullState)
            viewModel.mutableTickets.postValue(tickets)
        } else {
            // Without ticket arguments, the view model loads them, and the observer below renders
            // them once they arrive.
            viewModel.fetchTickets()
        }
        observeFragmentView(viewModel.tickets, this,
            TicketDetailsListAction(this, binding))
    }

    override fun onDestroy() {
        brightnessUtil?.let { util ->
            (util.activity as? AppCompatActivity)?.let {
                val attributes = it.window.attributes
                // The saved value goes back through the activity the holder kept, and is
                // reassigned so the window applies it.
                attributes.screenBrightness = util.brightness
                it.window.attributes = attributes
            }
        }
        super.onDestroy()
    }

}
