/*
 * Holds shared serialization objects, each built on first use. These are a JSON instance using
 * JsonSettings, the application/msgpack content type, a MessagePack format that ignores unknown
 * keys, and a Default-dispatcher context named "serialization".
 */
package app.client

import com.ensarsarajcic.kotlinx.serialization.msgpack.MsgPack
import com.ensarsarajcic.kotlinx.serialization.msgpack.MsgPackConfiguration
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

object Services {
    val json: Json by lazy { Json(builderAction = JsonSettings) }
    val msgpackContentType: ContentType by lazy { ContentType("application", "msgpack") }
    val cborConfig: MsgPack by lazy { MsgPack(MsgPackConfiguration(ignoreUnknownKeys = true)) }
    val serializationDispatcher: CoroutineContext by lazy { CoroutineName("serialization") + Dispatchers.Default }
}
