/*
 * Setting click callback that ignores the tapped setting and opens the configured privacy URL in
 * the document viewer activity.
 */
package app.profile

import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.AppConfig

class OpenDocumentAction(private val fragment: SettingsFragment): Function1<Setting, Unit> {

    override fun invoke(sett: Setting) {
        // A detached fragment has a null context, and then the tap does nothing.
        fragment.context?.let {
            DocumentViewerActivity.Launcher.start(
                it,
                AppConfig.legalLinks().privacyUrl()
            )
        }
    }
}
