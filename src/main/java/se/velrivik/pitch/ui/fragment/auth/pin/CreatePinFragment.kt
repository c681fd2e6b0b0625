package se.velrivik.pitch.ui.fragment.auth.pin

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.biometric.auth.CreatePinViewModel
import app.databinding.CreatePinBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.toLiveData
import ui.auth.pin.CreatePinCompleted
import ui.auth.pin.CreatePinEntered
import ui.auth.pin.CreatePinShake
import ui.auth.pin.CreatePinStateReset

/**
 * Creates or changes the PIN: each full entry goes to CreatePinEntered, a wrong repeat or old PIN
 * shakes the field, each new step empties it, and a saved PIN moves on.
 */
class CreatePinFragment : BaseBindingFragment<CreatePinBinding>(R.layout.fragment_create_pin) {

    val viewModel by viewModels<CreatePinViewModel>()

    /** The name the create-PIN binding reads the view model under. */
    fun getPinViewModel(): CreatePinViewModel = viewModel

    fun navigateBack() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onBindingCreated(binding: CreatePinBinding, savedInstanceState: Bundle?) {
        binding.pinCodeView.onPinEntered = CreatePinEntered(this)
        viewModel.state.toLiveData().observeFragmentView(this, CreatePinStateReset(binding))
        viewModel.invalidPinEvent.observeFragmentView(this, CreatePinShake(this, binding))
        viewModel.resetEvent.observeFragmentView(this, CreatePinShake(this, binding))
        viewModel.createFailedEvent.observeFragmentView(this, CreatePinCompleted(this))
    }
}
