/*
 * Function that passes each received User to the receiver's update method.
 */
package app.feed2

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

class CurrentUserUpdater(
    private val receiver: CurrentUser
) : Function1<User, Unit> {
  override fun invoke(it: User) {
    receiver.update(it)
  }
}
