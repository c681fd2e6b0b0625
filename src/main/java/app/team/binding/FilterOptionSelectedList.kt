/*
 * Handles a tap on a competition option. The label at the index is emitted to competitionFilter,
 * or null when the index is out of range; tapping index 3 of three items emits null. The sheet
 * then closes.
 */
package app.team.binding

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.Nullable2

class FilterOptionSelectedList(
	private val fragment: BasketballFixturesResultsFragment,
	private val items: List<String?>,
	private val bottomSheet: BottomSheetDialog
) : (Int) -> Unit {

	override fun invoke(item: Int) {
		fragment.viewModel.competitionFilter.onNext(Nullable2(items.getOrNull(item)))
		bottomSheet.dismiss()
	}
}
