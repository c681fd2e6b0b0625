/*
 * Back-press callback that delegates entirely to the fragment's navigateBack.
 */
package ui.auth.pin

import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment

class CreatePinOnBack(private val fragment: CreatePinFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
    }
}
