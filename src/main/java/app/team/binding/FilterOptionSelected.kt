/*
 * Handles a tap on a calendar filter option. The label at the tapped index is wrapped in Nullable2
 * and emitted to calendarFilter, then the bottom sheet closes. An out-of-range index throws.
 */
package app.team.binding

import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.Nullable2

class FilterOptionSelected(
	private val fragment: BasketballFixturesResultsFragment,
	private val items: List<String>,
	private val bottomSheet: BottomSheetDialog
) : (Int) -> Unit {

	override fun invoke(item: Int) {
		fragment.viewModel.calendarFilter.onNext(Nullable2(items[item]))
		bottomSheet.dismiss()
	}
}
