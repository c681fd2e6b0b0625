package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig

/**
 * Subclassing keeps the generic argument at runtime, which Gson needs to deserialize.
 * Its type is passed to gson.fromJson to parse SocketResponse<ClubSocketConfig>.
 */
class ClubSocketConfigTypeToken : TypeToken<SocketResponse<ClubSocketConfig>>()
