package se.velrivik.pitch.ui.fragment.profile

import android.view.View
import app.databinding.ProfileFragmentBinding3
import app.databinding.SettingsFragmentBinding
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.shownScreen
import se.velrivik.pitch.startOnTheProfile
import se.velrivik.pitch.tap
import se.velrivik.pitch.texts
import se.velrivik.pitch.ui.activity.MainActivity

/** The settings, opened as a user does: the profile's link, then a tap on its settings icon. */
fun openTheSettings(): MainActivity {
    val activity = startOnTheProfile()
    fun profile() = (activity.shownScreen() as? ProfileFragment)?.takeIf { it.hasBinding }
    idleUntil { profile()?.let { (it.binding as ProfileFragmentBinding3).settingsButton.isShown } == true }
    tap((profile()!!.binding as ProfileFragmentBinding3).settingsButton)
    idleUntil { (activity.shownScreen() as? SettingsFragment)?.view != null }
    return activity
}

/** The shown settings row (a row of the list, or the log-out row below it) whose title is the string title. */
fun settingsRow(activity: MainActivity, title: Int): View? {
    val binding = (activity.shownScreen() as? SettingsFragment)?.takeIf { it.hasBinding }?.binding as? SettingsFragmentBinding ?: return null
    val name = activity.getString(title)
    val list = binding.settingsList
    val rows = (0 until list.childCount).map { list.getChildAt(it) } + binding.toolbarBinding.root
    return rows.firstOrNull { it.isShown && texts(it).contains(name) }
}

/** Taps the settings row of the title at its centre, once it is shown. */
fun tapSettingsRow(activity: MainActivity, title: Int) {
    idleUntil { settingsRow(activity, title) != null }
    tap(settingsRow(activity, title)!!)
}
