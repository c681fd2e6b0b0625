/*
 * Defines the cashless transaction kinds, each with the server type string, the sign shown before
 * the amount, and the drawable and color resources used to render it.
 */
package se.velrivik.pitch.model.entities.cashless

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.ajansnaber.goztepe.R

enum class CashlessTransactionType constructor(
  val text: String,
  val prefix: String,
  @DrawableRes val iconId: Int,
  @ColorRes val colorId: Int,
  @ColorRes val textColorId: Int
) {
  /**
   * The UI model falls back to SALE for unknown type strings.
   */
  SALE(text = "sale", prefix = "-", iconId = R.drawable.ic_arrow_downward, colorId = R.color.ui_06, textColorId = R.color.text_01),
  TOP_UP(text = "topup", prefix = "+", iconId = R.drawable.ic_arrow_upward, colorId = R.color.support_green, textColorId = R.color.support_green)
}
