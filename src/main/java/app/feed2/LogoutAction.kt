/*
 * Logout cleanup run as an Rx Action: ends the session, sets the shared context to null, clears
 * the current user, database and cache, cancels queued purchase work and signs out of support.
 */
package app.feed2

import androidx.work.WorkManager
import app.core.context
import app.support.SupportClient
import io.reactivex.functions.Action
import se.velrivik.pitch.api.SendPurchaseWorker
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.supportUser

class LogoutAction(val repository: UserSessionRepository) : Action {
	override fun run() {
		repository.session.end()
		context.update(null)
		CurrentUser.clear()
		// Set after CurrentUser.clear() so it stays true afterward.
		CurrentUser.preferences.firstVisit.value = true
		repository.database.clear()
		// Drop any queued purchase uploads of the signed-out user
		WorkManager.getInstance(repository.context).cancelAllWorkByTag(SendPurchaseWorker::class.java.name)
		if (supportUser() != null) {
			SupportClient.get().logout()
		}
		repository.cache.clear()
	}
}
