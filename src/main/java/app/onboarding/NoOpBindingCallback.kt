/*
 * The default binding callback, which ignores the binding, the attachment and both numbers, so
 * binding sets no extra values.
 */
package app.onboarding

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.chat.Attachment

internal object NoOpBindingCallback : Function4<ViewDataBinding, Attachment, Int, Int, Unit> {
    override fun invoke(binding: ViewDataBinding, attachment: Attachment, position: Int, itemCount: Int) {}
}
