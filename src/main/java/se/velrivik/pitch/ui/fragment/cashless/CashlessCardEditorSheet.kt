package se.velrivik.pitch.ui.fragment.cashless

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.cashless.CashlessStepsViewModel
import app.databinding.CashlessFragmentBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment

/**
 * The sheet that connects a new cashless card (name, then number) or renames one (name only), one
 * step at a time through CashlessStepsViewModel; onDismiss runs once the result dialog closes it.
 * The system re-creates a shown sheet (after a configuration change or process restore) with the
 * no-argument constructor, without its card and callback, so that copy closes itself.
 */
class CashlessCardEditorSheet(
    val stepInfo: CashlessStepInfo,
    private val card: CashlessCard,
    val onDismiss: () -> Unit,
) : BaseBindingBottomSheetFragment<CashlessFragmentBinding>(R.layout.dialog_cashless_card_entry) {

    constructor() : this(CashlessStepInfo.CREATE, CashlessCard.empty(), {})

    val viewModel: CashlessStepsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onBindingCreated(binding: CashlessFragmentBinding, savedInstanceState: Bundle?) {
        viewModel.card.value = card
        viewModel.state.value = stepInfo
        viewModel.currentStep.value = stepInfo.steps.first()
        viewModel.entryResult.observe(this, CashlessEntryResultHandler(this))
    }

    enum class CashlessStep { SET_NAME, SET_NUMBER }

    enum class CashlessStepInfo(
        val steps: List<CashlessStep>,
        @StringRes val titleResId: Int,
        @StringRes val nextStepTextId: Int,
        @StringRes val actionTextId: Int,
        @StringRes val actionSuccessMessageId: Int,
        val onFinished: (CashlessStepsViewModel) -> Unit,
    ) {
        CREATE(
            listOf(CashlessStep.SET_NAME, CashlessStep.SET_NUMBER),
            R.string.cashless_cards_entry_add_title,
            R.string.cashless_cards_entry_next,
            R.string.cashless_cards_entry_add_action,
            R.string.cashless_cards_entry_success_message_add,
            AddCardSubmitAction,
        ),
        UPDATE(
            listOf(CashlessStep.SET_NAME),
            R.string.cashless_cards_entry_update_title,
            R.string.cashless_cards_entry_next,
            R.string.cashless_cards_entry_update_action,
            R.string.cashless_cards_entry_success_message_update,
            UpdateCardSubmitAction,
        ),
    }

    companion object {
        fun show(manager: FragmentManager, stepInfo: CashlessStepInfo, card: CashlessCard, onDismiss: () -> Unit) {
            CashlessCardEditorSheet(stepInfo, card, onDismiss).show(manager, "CashlessCardEntryDialogFragment")
        }
    }
}
