package verification

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/** JSON element serializers work only with the Json format: any other decoder is refused. */
fun verifyJsonDecoder(decoder: Decoder): JsonDecoder =
    decoder as? JsonDecoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}"
    )

/** JSON element serializers work only with the Json format: any other encoder is refused. */
fun verifyJsonEncoder(encoder: Encoder): JsonEncoder =
    encoder as? JsonEncoder ?: throw IllegalStateException(
        "This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}"
    )
