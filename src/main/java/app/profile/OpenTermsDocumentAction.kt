/*
 * Setting click callback that ignores the tapped setting and opens the configured terms URL in the
 * document viewer activity.
 */
package app.profile

import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.AppConfig

class OpenTermsDocumentAction(private val fragment: SettingsFragment): Function1<Setting, Unit> {

    override fun invoke(sett: Setting) {
        // Without a context, for example after the fragment detaches, nothing is launched.
        fragment.context?.let {
            DocumentViewerActivity.Launcher.start(
                it,
                AppConfig.legalLinks().termsUrl()
            )
        }
    }
}
