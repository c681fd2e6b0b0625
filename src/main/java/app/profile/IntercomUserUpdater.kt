/*
 * Reacts to a user update on the profile screen. A null user is ignored; otherwise it refreshes
 * the notification preference, then the Intercom user record, then the profile sections, in that
 * order.
 */
package app.profile

import com.ajansnaber.goztepe.R
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.utils.toDateTimeParts

val ProfileFragment.intercomUserUpdateHandler: (User?) -> Unit
    get() = {
        it?.let {
            // The stored preference is the inverse of the muted flag, so a muted user reads as
            // notifications disabled.
            appPreferences.areUserNotificationsEnabled.value = !it.notificationsMuted
            // With no Intercom client the attribute push is skipped, but the sections are still
            // refreshed below.
            intercomClientOrNull()
                ?.updateUser(
                    UserAttributes.Builder()
                        .withName(it.fullName)
                        .withEmail(it.email)
                        .withPhone(it.phoneNumber)
                        .withCustomAttribute(
                            "Birthday_at",
                            it.birthday?.toDateTimeParts()?.toString()
                        )
                        .withCustomAttribute("Gender", it.gender.toString())
                        .withCustomAttribute(
                            "Membership Status", if (it.canAccessPremiumContent) {
                                getString(R.string.premium)
                            } else {
                                getString(R.string.free_member_label)
                            }
                        )
                        .build()
                )
            ProfileFragment.updateSections(this)
        }
    }
