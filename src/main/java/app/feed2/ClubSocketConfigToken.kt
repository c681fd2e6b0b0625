/*
 * Anonymous subclass that keeps SocketResponse<ClubSocketConfig> readable at runtime for Gson
 * parsing.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig

internal class ClubSocketConfigToken : TypeToken<SocketResponse<ClubSocketConfig>>()
