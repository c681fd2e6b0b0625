/*
 * Adapts an InverseBindingListener to the option listener, firing the binding's change callback
 * for any selected option.
 */
package se.velrivik.pitch.ui.custom.shop

import androidx.databinding.InverseBindingListener
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class InscriptionOptionChangeForwarder(private val attrChange: InverseBindingListener)
    : JerseyEditInscriptionView.InscriptionOptionListener {
    override fun onOptionSelected(option: InscriptionOption?) {
        attrChange.onChange()
    }
}
