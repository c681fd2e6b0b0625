package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse

/**
 * MiveTixSocketResponse is fixed in the superclass signature, so it stays readable at
 * runtime.
 */
internal class SocketEventToken : com.google.gson.reflect.TypeToken<SocketResponse<MiveTixRepository.MiveTixSocketResponse>>()
