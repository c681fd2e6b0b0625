package navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import se.velrivik.pitch.utils.navigateSafely

/**
 * Navigation calls of the binding classes and click handlers, by action id.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(actionId: Int, navController: NavController) {
        navController.navigateSafely(actionId)
    }

    @JvmStatic
    fun findController(view: View): NavController = Navigation.findNavController(view)
}
