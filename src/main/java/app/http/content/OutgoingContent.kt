package app.http.content

import io.ktor.utils.io.v_2
import ov.e_2
import ov.g_2
import ov.m_2
import ov.y_2

/**
 * Sealed, so only the four nested kinds can extend it; every getter defaults to null except the
 * charset.
 */
public sealed class OutgoingContent {

    public open fun getContentType(): e_2? {
        return null
    }

    public open fun getContentLength(): Long? {
        return null
    }

    public open fun getCharset(): m_2 = g_2.c

    public open fun getStatus(): y_2? {
        return null
    }

    public abstract class NoContent : OutgoingContent() {
    }

    public abstract class ByteArrayContent : OutgoingContent() {
        public abstract fun getBytes(): ByteArray
    }


    public abstract class ChannelContent : OutgoingContent() {
        public abstract fun getChannel(): v_2
    }

    public abstract class ObjectContent : OutgoingContent() {
        public abstract fun getValue(): Any
    }
}
