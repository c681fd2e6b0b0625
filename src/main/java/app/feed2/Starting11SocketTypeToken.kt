package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.Starting11SocketResponse

/** The reply of the club channel's starting11 request, for gson.fromJson. */
class Starting11SocketTypeToken : TypeToken<SocketResponse<Starting11SocketResponse>>()
