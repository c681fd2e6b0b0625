/*
 * Shows a bottom sheet listing the quantities a cart product can be set to, with its current
 * quantity preselected. The selection listener receives the same option list the picker shows,
 * along with the fragment, the product and the sheet.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import app.shop2.CartQuantitySelectedAction

class QuantityPickerAction(
  val fragment: ShopCartFragment
) : Lambda<Unit>(1), Function1<CartProduct, Unit> {

  override fun invoke(targetObject: CartProduct) {
    val context = fragment.requireContext()
    val bottomSheetDialog = BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog)
    val picker = SingleChoiceBottomSheet<Int>(fragment.requireContext())

    // The upper bound comes from the chosen size's stock first, then the product's stock, then the
    // current quantity. For example, size stock 5 and quantity 2 give options 1 to 5 with position
    // 1 selected.
    val qty = when {
      targetObject.size != null -> targetObject.size!!.stockQty
      targetObject.stockQty != null -> targetObject.stockQty!!
      else -> targetObject.quantity
    }

    // Quantities from 1 up to the available stock
    val options = ArrayList<Int>(qty)
    for (value in 1..qty) {
      options.add(value)
    }
    picker.setData(options)
    // When the current quantity is not among the options, for example when the bound is 0 and the
    // list is empty, indexOf returns -1.
    picker.setSelectedItemPosition(options.indexOf(targetObject.quantity))
    picker.setItemSelectedListener(
        CartQuantitySelectedAction(fragment, targetObject, options, bottomSheetDialog))

    bottomSheetDialog.setContentView(picker)
    bottomSheetDialog.show()
  }
}
