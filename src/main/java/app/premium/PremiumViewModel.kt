/*
 * premiumState is LiveData that is true when there is no user or the user cannot access premium
 * content; a null user, for example, gives true. isPremium is read once from
 * CurrentUser.isConfirmed() at construction.
 */
package app.premium

import android.app.Application
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapLiveData

class PremiumViewModel(
  app: Application
) : ComponentDelegatingApplication(app) {

  @JvmField
  val premiumState =
    CurrentUser.currentUserFlow
      .mapLiveData(object : (User?) -> Boolean {
        override fun invoke(user: User?): Boolean =
          user == null || !user.canAccessPremiumContent
      })

  val isPremium = CurrentUser.isConfirmed()
}
