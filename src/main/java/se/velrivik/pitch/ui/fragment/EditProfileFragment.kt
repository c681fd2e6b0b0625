/*
 * Hosts profile editing backed by a fragment-scoped ProfileEditViewModel. onBindingCreated wires
 * the saving flag and the debounced view state to observers that update the binding and the save
 * menu item, and hands the save item to a listener. showPickerBottomSheet opens a single-choice
 * sheet whose selection is written back through a CallbackMutableLiveData.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.state.ViewState
import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EditProfileBinding
import app.ui.handlers.BottomSheetSelectionHandler
import app.ui.handlers.EditProfileMenuListener
import app.ui.handlers.SaveMenuEnabler
import handlers.SavingStateObserver
import pitch.picker.SingleChoiceBottomSheet
import profile.ProfileEditViewModel
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.observeWithLifecycle

class EditProfileFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_edit_profile) {

    override val instanceVariableId = 61

    override val analyticsScreen: ViewEvent
        get() = ViewEvent.EditProfileView

    /**
     * Scoped to this fragment, so edits are not shared with other screens.
     */
    val viewModel: ProfileEditViewModel by lazy {
        ViewModelProvider(this).get(ProfileEditViewModel::class.java)
    }

    override fun onBindingCreated(bind: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = bind as EditProfileBinding

        viewModel.isSaving.observeWithLifecycle(this, SavingStateObserver(binding))

        (viewModel.debouncedState as LiveData<ViewState>).observeWithLifecycle(this, SaveMenuEnabler(binding))

        binding.toolbar.menu.findItem(R.id.save)
            .setOnMenuItemClickListener(EditProfileMenuListener(this))

        // Starts the form scrolled to the top each time the binding is created.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * items holds the values and data what the sheet displays; the current liveData value is
     * located in items by indexOf, so a value not in items passes -1, and a null value leaves no
     * preselection.
     */
    fun showPickerBottomSheet(
        items: List<Any?>,
        data: List<Any?>,
        liveData: CallbackMutableLiveData<Any?>,
    ) {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheet_Dialog)

        SingleChoiceBottomSheet<Any?>(requireContext()).apply {
            setData(data)
            setItemSelectedListener(BottomSheetSelectionHandler(items, liveData, bottomSheetDialog))
            liveData.value?.let {
                setSelectedItemPosition(items.indexOf(it))
            }
            bottomSheetDialog.setContentView(this)
            bottomSheetDialog.show()
        }
    }

    /**
     * Hides the keyboard while the view still exists, before super tears it down.
     */
    override fun onDestroyView() {
        activity?.hideKeyboardFromActivity()
        super.onDestroyView()
    }
}
