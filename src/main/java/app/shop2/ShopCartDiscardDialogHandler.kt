/*
 * When an ActionEvent arrives, shows the shop cart's discard-changes confirmation, with the
 * event's action bound to the discard button through a DialogButtonClickListener. The fragment's
 * appCompatDelegate field tracks the open dialog, so each new event dismisses the previous dialog
 * before showing its own.
 */
package app.shop2

import events.ActionEvent
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.handlers.DialogButtonClickListener
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.DismissDialogListener

class ShopCartDiscardDialogHandler(
    private val fragment: ShopCartFragment
) : Function1<ActionEvent, Unit> {

    override fun invoke(event: ActionEvent) {
        val onDiscard = event.action

        val title = fragment.getString(R.string.shop_cart_discard_changes_title)
        val text = fragment.getString(R.string.shop_cart_discard_changes_text)

        // Dismissing the tracked dialog first keeps repeated events from stacking dialogs.
        fragment
            .appCompatDelegate
            ?.dismiss()

        // With no context, the field is reset to null and nothing is shown.
        fragment.appCompatDelegate = fragment
            .context
            ?.let {
                MaterialAlertDialogBuilder(it)
                    .apply {
                        if (title != null) {
                            setTitle(title)
                        }
                        if (text != null) {
                            setMessage(text)
                        }
                        setPositiveButton(
                            it.getString(
                                R.string.close
                            ),
                            DismissDialogListener
                        )
                        setPositiveButton(
                            R.string.discard,
                            DialogButtonClickListener(
                                onDiscard,
                                1
                            )

                        )
                        // Cancel only closes the dialog; the discard action does not run.
                        setNegativeButton(R.string.cancel, DismissDialogListener)
                    }
                    .show()
            }
    }
}
