/*
 * Passes three permission results to PermissionWarningHandler and records each answer it gives its
 * callback, checking that only the result that grants the permission answers true.
 */
package se.velrivik.pitch.utils

import android.Manifest
import android.app.Application
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.utils.BaseBindingFragment.RequestPermissionsResult

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionWarningHandlerTest {

    /**
     * Layout id 0 is enough because the screen is never attached, so it has no context.
     */
    class Screen : BaseBindingFragment<ViewDataBinding>(0)

    @Test
    fun onlyAPermissionWithNoRefusalCountsAsGranted() {
        val answers = mutableListOf<Boolean>()
        /**
         * The callback appends each answer, so the list keeps the order of the calls.
         */
        val handler = PermissionWarningHandler({ answers += it }, true, Screen())
        val permission = setOf(Manifest.permission.POST_NOTIFICATIONS)

        /**
         * The permission goes in the first set of RequestPermissionsResult here, then the second,
         * then the third; each call adds one answer.
         */
        handler(RequestPermissionsResult(permission, emptySet(), emptySet()))
        handler(RequestPermissionsResult(emptySet(), permission, emptySet()))
        // A never-ask refusal on a screen without a context answers without the settings dialog.
        handler(RequestPermissionsResult(emptySet(), emptySet(), permission))

        assertEquals(listOf(true, false, false), answers)
    }
}
