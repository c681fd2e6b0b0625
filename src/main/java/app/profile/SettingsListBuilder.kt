/*
 * Builds the settings entry list for a user and posts it to the fragment's settings holder.
 * Entries are added in a fixed order. The social accounts, PIN/biometric and admin entries appear
 * only when their conditions hold. Click handlers are either fragment members or small action
 * objects built around the fragment.
 */
package app.profile

import com.ajansnaber.goztepe.R
import app.ui.preferences.UseAlternativeAuthFlag
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.getFlagValue

class SettingsListBuilder(
    private val fragment: SettingsFragment,
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        // A null user posts nothing, so the holder keeps whatever list it had before.
        if (user != null) {
            val settings: MutableList<Setting> = mutableListOf()

            // Profile
            settings.add(
                Setting.EditProfile(
                    onClick = fragment.onClickEditProfile
                )
            )

            // Social Accounts
            val alreadyOauthConnected = CurrentUser.getCurrentUser()?.oauthProviders?.isNotEmpty() ?: false
            // Providers are read from CurrentUser, not from the user argument. A missing user or
            // provider list counts as not connected, so this entry needs at least one provider and
            // social login enabled for the app flavor.
            if (alreadyOauthConnected && AppFlavor.config().socialLoginEnabled) {
                settings.add(
                    Setting.SocialAccounts(
                        onClick = fragment.onClickConnectSocialLogin
                    )
                )
            }

            // Invite friends
            settings.add(
                Setting.InviteFriends(
                    InviteFriendsNavigation(fragment)
                )
            )

            // PIN and Biometric
            if (
                getFlagValue(UseAlternativeAuthFlag) as Boolean
                && fragment.settingsViewModel.featureState.enabled
            ) {
                // Reached only when both the alternative auth flag and the feature state are on.
                // If initialValue is true, the list gets a change-PIN entry and a biometrics
                // toggle; otherwise it gets only a create-PIN entry.
                if (fragment.settingsViewModel.initialValue) {
                    settings.add(
                        Setting.ManagePin(
                            titleResId = R.string.settings_change_pin,
                            onClick = NavigateToPinCodeAction(fragment)
                        )
                    )

                    // The toggle starts from the view model's loggedIn value.
                    settings.add(
                        Setting.ToggleBiometrics(
                            toggleValue = fragment.settingsViewModel.loggedIn,
                            onEnableBiometrics = BiometricToggleAction(fragment),
                            onDisableBiometrics = BiometricDisableAction(fragment)
                        )
                    )
                } else {
                    settings.add(
                        Setting.ManagePin(
                            titleResId = R.string.settings_create_pin,
                            onClick = NavigateToPinCodeAction(fragment)
                        )
                    )
                }
            }

            // Privacy Policy
            settings.add(
                Setting.PrivacyPolicy(
                    onClick = OpenDocumentAction(fragment)
                )
            )

            // TOS
            settings.add(
                Setting.TermsOfUse(
                    onClick = OpenTermsDocumentAction(fragment)
                )
            )

            // Help
            settings.add(
                Setting.Help(
                    onClick = IntercomHomeOpener
                )
            )

            // Only for admins
            if (user.role == Role.ADMIN) {
                // The role check uses the user argument, unlike the social accounts check above.
                settings.add(Setting.LoginAdmin(fragment.loginAdminHandler))
            }

            // The list is filled locally and posted in one call, so observers never see a
            // half-built list.
            fragment.settings.postValue(settings)
        }
    }
}
