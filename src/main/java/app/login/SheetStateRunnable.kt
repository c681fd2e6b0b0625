/*
 * Sets the given bottom sheet behavior to the expanded state each time it is run.
 */
package app.login

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetStateRunnable(private val behavior: BottomSheetBehavior<*>) : Runnable {
  override fun run() {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
