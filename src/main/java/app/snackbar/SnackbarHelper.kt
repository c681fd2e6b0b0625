/*
 * Creates a Snackbar from an app bar view, adds a start-side icon with spacing from app resources,
 * tints its background and message text, and places it at the top just below the app bar. It
 * returns the Snackbar without showing it, so the caller must call show. The offset uses the app
 * bar's measured height, which is zero until the app bar has been measured.
 */
package app.snackbar

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateMarginsRelative
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.R

object SnackbarHelper {
  fun showIconSnackbar(
    appBarLayout: AppBarLayout,
    message: String,
    color: Int,
    textColor: Int,
    duration: Int
  ): Snackbar {
    //create snackbar
    val botSnackbar = Snackbar.make(
      appBarLayout,
      message,
      duration
    )

    val snackBarView = botSnackbar.view

    //add icon on snackbar
    val snackBarTextView = snackBarView.findViewById<TextView>(R.id.snackbar_text)!!
    // The icon goes at the text's start edge, so it moves to the right side in right-to-left
    // layouts.
    val noInternet = androidx.appcompat.content.res.AppCompatResources.getDrawable(botSnackbar.context, com.ajansnaber.goztepe.R.drawable.ic_no_wifi)
    snackBarTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(noInternet, null, null, null)
    snackBarTextView.compoundDrawablePadding = botSnackbar.context.resources
      .getDimensionPixelOffset(com.ajansnaber.goztepe.R.dimen.snackbar_icon_space)

    snackBarView.backgroundTintList = ColorStateList.valueOf(color)
    ((snackBarView as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)

    val params = snackBarView.layoutParams
    // Gravity is set only for these two parent params types; any other type keeps its gravity.
    if (params is CoordinatorLayout.LayoutParams) {
      params.gravity = Gravity.TOP
    } else if (params is FrameLayout.LayoutParams) {
      params.gravity = Gravity.TOP
    }

    // This cast throws if the params are not margin params.
    val mlp = (params as MarginLayoutParams)
    val barBottom = appBarLayout.top + appBarLayout.measuredHeight

    // Place the snackbar just below the app bar.
    val margin = (snackBarView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
    // Example: app bar top 0, measured height 168 and bottom margin 24 give a top margin of 192.
    mlp.updateMarginsRelative(top = barBottom + margin)
    snackBarView.layoutParams = params
    snackBarView.invalidate()
    return botSnackbar
  }
}
