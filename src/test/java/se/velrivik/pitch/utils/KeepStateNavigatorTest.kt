/*
 * Drives KeepStateNavigator directly on a bare FragmentActivity to check that moving between two
 * destinations detaches and reattaches fragments instead of making new ones. Each fragment is
 * found by its destination id used as its tag. Every navigate is followed by
 * executePendingTransactions so the fragment manager's state can be checked at once.
 */
package se.velrivik.pitch.utils

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeepStateNavigatorTest {

    /**
     * Empty fragments are enough: the navigator only needs class names it can instantiate through
     * the activity's class loader.
     */
    class FirstScreen : Fragment()
    class SecondScreen : Fragment()

    @Test
    fun returningToADestinationReattachesTheSameFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val manager = activity.supportFragmentManager
        /**
         * The container must already be in the activity's content view so fragments can be placed
         * into it by its id.
         */
        val navigator = KeepStateNavigator(activity.classLoader, manager, container.id)
        val first = navigator.createDestination().apply { id = 1; setClassName(FirstScreen::class.java.name) }
        val second = navigator.createDestination().apply { id = 2; setClassName(SecondScreen::class.java.name) }

        navigator.navigate(first, null, null, null)
        manager.executePendingTransactions()
        /**
         * The tag is the destination id as a string, so id 1 gives the tag "1".
         */
        val firstFragment = manager.findFragmentByTag("1")!!
        navigator.navigate(second, null, null, null)
        manager.executePendingTransactions()
        /**
         * Leaving a destination detaches its fragment instead of removing it.
         */
        assertTrue(firstFragment.isDetached)

        navigator.navigate(first, null, null, null)
        manager.executePendingTransactions()
        /**
         * assertSame shows the kept instance is attached again, not made anew.
         */
        assertSame(firstFragment, manager.findFragmentByTag("1"))
        assertFalse(firstFragment.isDetached)
        assertTrue(manager.findFragmentByTag("2")!!.isDetached)
    }
}
