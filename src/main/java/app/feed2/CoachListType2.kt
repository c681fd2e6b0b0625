/*
 * A Gson TypeToken that captures List<Coach>, so the element type is still known at runtime.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.team.Coach

class CoachListType2 : TypeToken<List<Coach>>()
