package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse

/**
 * MiveTixSocketError is fixed in the superclass signature, so it stays readable at runtime.
 */
internal class SocketPayloadToken : com.google.gson.reflect.TypeToken<SocketResponse<MiveTixRepository.MiveTixSocketError>>()
