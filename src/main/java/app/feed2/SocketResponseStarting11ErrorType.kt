/*
 * Gson TypeToken that keeps SocketResponse<Starting11SocketError?>? as a generic type readable at
 * runtime.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.starting11.Starting11SocketError

class SocketResponseStarting11ErrorType : com.google.gson.reflect.TypeToken<SocketResponse<Starting11SocketError?>?>()
