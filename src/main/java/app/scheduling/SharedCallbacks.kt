/*
 * Bundles many unrelated callback interfaces into one class that keeps no state, so any instance
 * behaves the same. Each override casts its argument to the type it expects and either forwards a
 * single call or builds one object from it. A cast to the wrong type fails at once rather than
 * being ignored. The companion holds static helpers for merging foreground styles, joining strings
 * and registering two services at once. No member depends on another member having been called
 * first.
 */
package app.scheduling

import analytics.AnalyticsListener
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import app.dispatch2.ComponentContainer
import app.dispatch2.ComponentFactory
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.kaltura.android.exoplayer2.Bundleable
import com.kaltura.android.exoplayer2.MediaItem
import contracts.CallbackContract
import extractor.Extractor
import extractor.ExtractorsFactory
import extractorformats.StreamExtractor
import injection.ServiceRegistry
import io.intercom.android.sdk.state.State
import io.intercom.android.sdk.store.Store
import listeners.ListenerSet
import media.LoadEventInfo
import media.MediaLoadData
import mediaextractor.MediaExtractor
import mediaextractor.MediaExtractorsFactory
import mediaformats.MediaStreamExtractor
import report.ReportFile
import reportjson.ReportJsonTransform
import textstyle.AlphaFallback
import textstyle.BrushStyle
import textstyle.ForegroundStyle
import textstyle.StyleFallback
import tinkkeys.PrimitiveKey
import tinkprimitives.KeyPrimitive
import java.io.IOException
import java.security.GeneralSecurityException

class SharedCallbacks() : ComponentFactory<Any>, ListenerSet.ValueConsumer<Any?>, ExtractorsFactory,
    TextInputLayout.f_2, com.google.crypto.tink.internal.q_2.a_2<android.support.v4.media.a_2, Any>,
    ReportJsonTransform.ObjectParser<Any>, Bundleable.Creator<Bundleable>, MediaExtractorsFactory,
    CallbackContract, Store.Selector<Any?, Any?> {

    /**
     * Takes the arguments of a load-error event and ignores all of them, so it builds the same
     * instance as the no-argument constructor.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this()

    companion object {
        @JvmStatic
        fun merge(style: ForegroundStyle, other: ForegroundStyle): ForegroundStyle {
            // Merges other onto style and has four cases. With two brush styles, other's brush is
            // used with its alpha. When only other is a brush, other wins. When neither is a
            // brush, other decides with a fallback to style. When only style is a brush, style is
            // returned unchanged.
            var result = style
            val otherIsBrush = other is BrushStyle
            if (otherIsBrush && result is BrushStyle) {
                val brushStyle = other as BrushStyle
                val otherAlpha = other.alpha
                val fallback: () -> Float = AlphaFallback(result)
                // A missing alpha falls back to the current style's alpha
                val alpha = if (otherAlpha.isNaN()) fallback() else otherAlpha
                val brush = brushStyle.brush
                result = BrushStyle(brush, alpha)
            } else if (otherIsBrush && result !is BrushStyle) {
                result = other
            } else if (otherIsBrush || result !is BrushStyle) {
                result = other.takeOrElse(StyleFallback(result))
            }
            return result
        }

        @JvmStatic
        fun takeOrElse(style: ForegroundStyle, other: () -> ForegroundStyle): ForegroundStyle {
            // Uses equality with Unspecified, so only that value triggers the fallback, which is
            // called lazily.
            return if (style == ForegroundStyle.Unspecified) other() else style
        }

        @JvmStatic
        fun concat(first: String, second: String, last: Char): String {
            // For example, "ab", "cd" and '!' give "abcd!".
            return StringBuilder(first).append(second).append(last).toString()
        }

        @JvmStatic
        fun registerPair(
            registry: ServiceRegistry,
            first: Class<*>,
            firstContract: Class<*>,
            second: Class<*>,
            secondContract: Class<*>
        ) {
            // The first class is registered before the second, each providing only its own
            // contract.
            registry.register(first).provides(firstContract)
            registry.register(second).provides(secondContract)
        }
    }

    /**
     * The URI and headers are ignored, and each call returns a new one-element array.
     */
    override fun createMediaExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<MediaExtractor> {
        return defaultMediaExtractors()
    }

    @Throws(GeneralSecurityException::class)
    override fun b(key: android.support.v4.media.a_2): Any {
        // Casting to PrimitiveKey means any other key type throws instead of yielding a primitive.
        val primitiveKey = key as PrimitiveKey
        return KeyPrimitive(primitiveKey)
    }

    override fun create(container: ComponentContainer): Any {
        val backgroundExecutor = ExecutorsRegistrar.a
        // Always returns the same main-thread executor, whatever the container holds.
        return MainThreadExecutor.INSTANCE
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        val encoder = ReportJsonTransform.encoder
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        // Reads the object's members in any order and skips unknown names, and a repeated name
        // keeps its last value.
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name != "filename") {
                if (name != "contents") {
                    reader.skipValue()
                    continue
                }
                // The contents field is Base64 text decoded into raw bytes.
                contents = Base64.decode(reader.nextString(), 2)
                if (contents == null) {
                    throw NullPointerException("Null contents")
                }
                continue
            }
            filename = reader.nextString()
            if (filename == null) {
                throw NullPointerException("Null filename")
            }
        }
        reader.endObject()
        // Collects every missing name before failing, so an empty object gives "Missing required
        // properties: filename contents".
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing = missing + " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ReportFile(filename, contents)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Reads five fields by index, and any key absent from the bundle takes the fixed default
        // shown beside it.
        return MediaItem.LiveConfiguration(
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f)
        )
    }

    fun defaultMediaExtractors(): Array<MediaExtractor> {
        return arrayOf<MediaExtractor>(MediaStreamExtractor())
    }

    fun defaultExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(StreamExtractor())
    }

    /**
     * A null or non-AnalyticsListener value fails the cast before notifyEvent runs.
     */
    override fun invoke(listener: Any?) {
        (listener as AnalyticsListener).notifyEvent()
    }

    /**
     * Selects the programmatic carousel part of the store state. Any other state type fails the
     * cast.
     */
    override fun transform(state: Any?): Any? {
        return (state as State).programmaticCarouselState()
    }

    /**
     * Like createMediaExtractors, it ignores its arguments and returns a new single-extractor
     * array on each call.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return defaultExtractors()
    }
}
