/*
 * Sealed hierarchy of outgoing body kinds: empty, a byte array, a ByteReadChannel to read from, or
 * an arbitrary object. The metadata getters return null, or Headers.Empty for getCharset, until a
 * subclass overrides them.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

public sealed class OutgoingContent {

    public open fun getContentType(): ContentType? {
        return null
    }

    public open fun getContentLength(): Long? {
        return null
    }

    public open fun getCharset(): Headers = Headers.Empty

    public open fun getStatus(): HttpStatusCode? {
        return null
    }

    public abstract class NoContent : OutgoingContent() {
    }

    public abstract class ByteArrayContent : OutgoingContent() {
        public abstract fun getBytes(): ByteArray
    }


    public abstract class ChannelContent : OutgoingContent() {
        public abstract fun getChannel(): ByteReadChannel
    }

    public abstract class ObjectContent : OutgoingContent() {
        public abstract fun getValue(): Any
    }
}
