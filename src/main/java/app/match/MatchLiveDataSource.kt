/*
 * Returns a LiveData of any element type for a given match.
 */
package app.match

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.team.Match

interface MatchLiveDataSource {
    fun matchLiveData(match: Match): LiveData<*>
}
