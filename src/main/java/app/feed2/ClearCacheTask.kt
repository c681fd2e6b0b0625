/*
 * When the stored user id differs from id, clears all secure preferences and the user repository
 * cache; otherwise does nothing.
 */
package app.feed2

import io.reactivex.functions.Action

class ClearCacheTask(val target: ChallengeRepository, val id: String) :
    Action {
    override fun run() {
        target.securePrefs.apply {
            if (userId.value != id) {
                preferences.edit().clear().apply()
                target.userRepository.cache.clear()
            }
        }
    }
}
