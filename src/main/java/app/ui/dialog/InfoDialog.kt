/*
 * Shows a Material alert dialog with a title, a message, a primary button and an optional
 * secondary one. The nested Builder turns string resource ids into the strings InfoDialog takes,
 * and show() turns those strings into the dialog. build() must run after the required values are
 * set, since it resolves resources and throws on missing ones.
 */
package app.ui.dialog

import android.content.Context
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class InfoDialog(
    val context: Context,
    val title: String,
    val message: String,
    val primaryText: String,
    val primaryAction: () -> Unit,
    val secondaryText: String?
) {
    val secondaryAction: () -> Unit = NoOpAction

    fun show() {
        var builder = MaterialAlertDialogBuilder(context)
        // All insets are zeroed; start and end follow the layout direction.
        builder.setBackgroundInsetBottom(0)
        builder.setBackgroundInsetTop(0)
        builder.setBackgroundInsetStart(0)
        builder.setBackgroundInsetEnd(0)
        var dialogBuilder =
            builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    primaryText
                ) { _, _ -> primaryAction() }
        // Without secondaryText no negative button is added, so the dialog shows only the primary
        // button.
        if (secondaryText != null) {
            dialogBuilder = dialogBuilder.setNegativeButton(secondaryText) { _, _ -> secondaryAction() }
        }
        dialogBuilder.create().show()
    }


    /**
     * Holds resource ids until build() resolves them with context.getString. Title, action text,
     * and either description or descriptionResId are required.
     */
    class Builder(val context: Context) {
        var titleResId: Int? = null
        var secondaryTextResId: Int? = null
        /**
         * With the default action, tapping the primary button only dismisses the dialog.
         */
        var action: () -> Unit = DefaultAction
        var actionTextResId: Int? = null
        var description: String? = null
        var descriptionResId: Int? = null

        fun setTitleResId(stringResId: Int) {
            this.titleResId = stringResId
        }

        object DefaultAction : () -> Unit {
            override fun invoke() {
                // Nothing
            }
        }

        /**
         * actionTextResId must be set, here or directly, before build(), or build() throws.
         */
        fun useDefaultActionText() {
            actionTextResId = R.string.ok
        }

        fun build(): InfoDialog {
            val title = context.getString(
                titleResId ?: throw IllegalArgumentException("Title missing from Info Dialog!")
            )
            // A description string set directly wins over descriptionResId. With neither set,
            // build() throws IllegalArgumentException.
            val description =
                description ?: if (descriptionResId == null) {
                    throw IllegalArgumentException("Description missing from Info Dialog!")
                } else {
                    context.getString(descriptionResId!!)
                }
            val actionText = context.getString(
                actionTextResId ?: throw IllegalArgumentException("Action text missing from Info Dialog")
            )
            // A null id gives null secondary text, and show() then skips the negative button.
            val secondaryText = secondaryTextResId?.let { context.getString(it) }
            return InfoDialog(context, title, description, actionText, action, secondaryText)
        }
    }
}
