/*
 * Gson type token for List<Coach>, so the generic element type survives erasure.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.team.Coach

class CoachListType : TypeToken<List<Coach>>()
