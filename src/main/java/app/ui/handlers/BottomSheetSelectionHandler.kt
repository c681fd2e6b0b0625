/*
 * Click handler for a bottom sheet list: it posts the chosen item to the LiveData and then
 * dismisses the dialog.
 */
package app.ui.handlers

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.utils.CallbackMutableLiveData

class BottomSheetSelectionHandler(
    private val items: List<Any?>,
    private val liveData: CallbackMutableLiveData<Any?>,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // postValue delivers on the main thread later. An index outside items throws before the
        // dialog is dismissed.
        liveData.postValue(items[index])
        dialog.dismiss()
    }
}
