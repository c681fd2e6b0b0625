/*
 * A Gson TypeToken that keeps the full SocketResponse<ToggleLikeResponse> generic type available
 * for deserialization.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeResponse

class SocketToggleLikeResponseType : TypeToken<SocketResponse<ToggleLikeResponse>>()
