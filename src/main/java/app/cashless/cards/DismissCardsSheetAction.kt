/*
 * Closes the card editor sheet, runs its onDismiss hook, then clears the loading state to null.
 */
package app.cashless.cards

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet

class DismissCardsSheetAction(private val fragment: CashlessCardEditorSheet) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            dismiss()
            onDismiss()
            viewModel.isLoading.value = null
        }
    }
}
