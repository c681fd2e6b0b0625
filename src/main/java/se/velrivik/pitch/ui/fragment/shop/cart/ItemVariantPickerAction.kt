/*
 * Opens a bottom sheet holding a month-and-year picker for a payment details object's pending
 * expiry. Before the sheet is shown, the pending month and year are compared with the picker's
 * current selection. When they differ, a deferred runnable carrying the target list index is
 * posted 50 ms later. The selection listener is built from the same payment details and bottom
 * sheet.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.os.Handler
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import pitch.picker.MonthYearPicker
import app.shop2.ShopAddressSelectedAction
import app.address.GssPaymentDetails

class ItemVariantPickerAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<GssPaymentDetails, Unit> {

  override fun invoke(targetObject: GssPaymentDetails) {
    val context = fragment.requireContext()
    val bottomSheetDialog = BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog)

    val context2 = fragment.requireContext()
    val picker = MonthYearPicker(context2)

    val month = targetObject.pendingExpiryMonth
    val year = targetObject.pendingExpiryYear
    // A differing year takes precedence: the month is assigned directly and only the year index is
    // deferred, while the month branch runs only when the year already matches.
    if (year != picker.selectedYear) {
      picker.selectedMonth = month
      val indexOfPendingYear = picker.binding.yearPicker.data.indexOf(year)
      // indexOf returns -1 for a year not in the wheel's data, and index 0 is posted instead, so a
      // missing pending year falls back to the first entry.
      if (indexOfPendingYear > -1) {
        Handler().postDelayed(app.ui.handlers.DeferredActionRunnable(indexOfPendingYear, 2, picker), 50)
      } else {
        Handler().postDelayed(app.ui.handlers.DeferredActionRunnable(0, 2, picker), 50)
      }
    } else {
      // When both year and month already match the picker, nothing is posted.
      if (month != picker.selectedMonth) {
        val indexOfPendingMonth = picker.binding.picker.data.indexOf(month)
        if (indexOfPendingMonth > -1) {
          Handler().postDelayed(app.comments.DeferredActionRunnable(indexOfPendingMonth, 1, picker), 50)
        } else {
          Handler().postDelayed(app.comments.DeferredActionRunnable(0, 1, picker), 50)
        }
      }
    }

    picker.setItemSelectedListener(ShopAddressSelectedAction(targetObject, bottomSheetDialog))

    bottomSheetDialog.setContentView(picker)
    bottomSheetDialog.show()
  }
}
