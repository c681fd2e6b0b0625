/*
 * Callback that passes received info, the activity and type 1 to the manager's a call, but only
 * when the info's a field equals 2 and its lookup with ih.c_2.c() returns non-null.
 */
package se.velrivik.pitch.utils

import android.app.Activity

class InAppUpdateLauncher(
    private val appUpdateManager: ih.b_2,
    private val activity: Activity
) : (ih.a_2) -> Unit {
    private val updateType: Int = 1

    override fun invoke(appUpdateInfo: ih.a_2) {
        if (appUpdateInfo.a == 2 &&
            appUpdateInfo.a(ih.c_2.c()) != null
        ) {
            try {
                appUpdateManager.a(appUpdateInfo, activity, updateType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
