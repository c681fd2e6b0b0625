package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig

/**
 * Its type is passed to gson.fromJson to parse SocketResponse<ClubSocketConfig>.
 */
class ClubSocketConfigTypeToken : yk.a<SocketResponse<ClubSocketConfig>>()
