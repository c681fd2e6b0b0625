/*
 * Keeps the full generic type of a toggle-like socket error response so Gson can parse it.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketError
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.response.ToggleLikeError

private class ToggleLikeResponseType : com.google.gson.reflect.TypeToken<SocketResponse<SocketError<ToggleLikeError>>>()
