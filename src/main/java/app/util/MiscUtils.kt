/*
 * Collects unrelated helpers in one class: an encoder step that turns characters of a message into
 * codewords, a factory for empty lists, and a companion of static helpers. The companion builds
 * URL strings from a URLBuilder, where appendUrl relies on authorityOf and encodedPathOf, and
 * setEncodedPath writes paths in the form encodedPathOf reads back. It also copies byte arrays
 * into and out of a ByteChunk, picks a settle anchor for swipes and builds the swipe modifier, and
 * ties keyboard visibility listening to a lifecycle. No helper writes the companion's fields, and
 * each works only on its arguments.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.room.RoomDatabase

import com.ajansnaber.goztepe.R
import com.google.android.gms.ads.internal.util.zzbl
import com.google.android.gms.internal.ads.zzgwp
import com.google.android.gms.internal.cast.zzsk
import com.google.android.gms.internal.cast.zzsl
import com.google.android.gms.internal.cast.zzsn
import com.google.android.gms.internal.gtm.zzxy
import com.google.android.gms.internal.gtm.zzxz
import com.google.gson.internal.ObjectConstructor

import app.client.ApiClient
import app.client.CacheStorage
import app.client.IgnoreStateHandler
import app.client.InMemoryTokenStore

import bits.MemoryCopy

import bytes.ByteChunk

import datamatrix.CodewordEncoder
import datamatrix.EncodingContext

import imaging.ImageSize

import io.ktor.http.ROOT_PATH
import io.ktor.http.URLBuilder
import io.ktor.utils.io.core.InsufficientSpaceException

import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.ByteOrder

import keyboard.KeyboardLayoutListener
import keyboard.KeyboardVisibilityListener
import keyboard.ListenerUnregistrar

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

import swipe.SwipeModifierFactory
import swipe.SwipeResistance
import swipe.SwipeState
import swipe.SwipeThresholds
import swipe.TeamToBasketballTablesDirections
import swipe.TeamsFragmentCallback

/**
 * Its own instance members are encode and construct; every other helper lives in the companion and
 * needs no instance.
 */
class MiscUtils : zzsk, zzsn, zzsl, zzxz, ObjectConstructor<Any>, zzbl, zzgwp, zzxy, CodewordEncoder {

    /**
     * Encodes one step of context.message from context.pos. It writes one of three things: two
     * characters as one codeword, one character as one or two codewords, or a mode switch. pos
     * must be a valid index into message.
     */
    override fun encode(context: EncodingContext) {
        val start = context.pos
        val message = context.message
        val length = message.length
        // Counts how far the run of characters accepted by u.F extends from start; below, only
        // whether it reaches two matters.
        var end = start
        while (end < length && androidx.activity.u.F(message[end])) {
            end++
        }
        if (end - start >= 2) {
            // Two consecutive digits are packed into a single codeword.
            var first = message[context.pos].code
            val second = message[context.pos + 1]
            // Repeats, for these two positions, the check the run loop already made.
            if (!androidx.activity.u.F(first.toChar()) || !androidx.activity.u.F(second)) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second)
            }
            // Subtracting 48 turns a digit code into its value, since '0' is 48. For "47", first
            // is 52 - 48 = 4 and second is 55, giving 55 - 48 + 4 * 10 + 130 = 177. pos then
            // advances by 2 because both characters are consumed.
            first -= 48
            context.writeCodeword((second.code - 48 + first * 10 + 130).toChar())
            context.pos += 2
        } else {
            // Single-character path, taken when fewer than two run characters start at pos;
            // current holds that character's code and may be lowered below.
            var current = context.currentChar().code
            // mode comes from u.O applied to the message at pos; only 0 keeps this encoding and
            // encodes the character here.
            val mode = androidx.activity.u.O(context.pos, 0, message)
            if (mode != 0) {
                // Write the latch codeword for the mode chosen by look-ahead and switch to it.
                when (mode) {
                    // None of the mode branches advances pos, so the character at pos is still
                    // unconsumed after the switch. The returns in cases 1 and 5 end the call just
                    // as the fall-through of cases 2 to 4 does.
                    1 -> {
                        context.writeCodeword('\u00e6')
                        context.newEncoding = 1
                        return
                    }
                    2 -> {
                        context.writeCodeword('\u00ef')
                        context.newEncoding = 2
                    }
                    3 -> {
                        context.writeCodeword('\u00ee')
                        context.newEncoding = 3
                    }
                    4 -> {
                        context.writeCodeword('\u00f0')
                        context.newEncoding = 4
                    }
                    5 -> {
                        context.writeCodeword('\u00e7')
                        context.newEncoding = 5
                        return
                    }
                    else -> throw IllegalStateException("Illegal mode: $mode")
                }
            } else if (androidx.activity.u.H(current.toChar())) {
                // Extended characters are preceded by an upper shift codeword.
                context.writeCodeword('\u00eb')
                // Example: a code of 200 gives the shift codeword followed by 200 - 128 + 1 = 73.
                current -= 128
                context.writeCodeword((current + 1).toChar())
                context.pos++
            } else {
                // Plain characters are written as their code plus one, so 'A' (65) becomes 66, and
                // pos advances by exactly one.
                context.writeCodeword((current + 1).toChar())
                context.pos++
            }
        }
    }

    /**
     * Returns a new empty ArrayList on every call, so no two callers share a list.
     */
    override fun construct(): Any {
        return ArrayList<Any>()
    }

    companion object {

        @JvmField
        val wheelDatePickerAttrs = intArrayOf(R.attr.wheel_country_code, R.attr.wheel_date_format, R.attr.wheel_language_code)

        /**
         * The position of each attribute id in this array is the only link between an index and
         * that attribute.
         */
        @JvmField
        val wheelPickerAttrs = intArrayOf(
            R.attr.wheel_atmospheric, R.attr.wheel_curtain, R.attr.wheel_curtain_color,
            R.attr.wheel_curved, R.attr.wheel_cyclic, R.attr.wheel_data, R.attr.wheel_font_path, R.attr.wheel_indicator,
            R.attr.wheel_indicator_color, R.attr.wheel_indicator_size, R.attr.wheel_item_align, R.attr.wheel_item_space,
            R.attr.wheel_item_text_color, R.attr.wheel_item_text_size, R.attr.wheel_maximum_width_text,
            R.attr.wheel_maximum_width_text_position, R.attr.wheel_same_width, R.attr.wheel_selected_item_position,
            R.attr.wheel_selected_item_text_color, R.attr.wheel_visible_item_count
        )

        /**
         * MiscUtils has no instance fields, so this and secondInstance behave alike while
         * remaining distinct objects.
         */
        @JvmField
        val instance = MiscUtils()

        @JvmField
        val secondInstance = MiscUtils()

        /**
         * Mixes platform android.R attributes with library attributes in one array, in this fixed
         * order.
         */
        @JvmField
        val recyclerViewAttrs = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, io.intercom.android.R.attr.fastScrollEnabled,
            io.intercom.android.R.attr.fastScrollHorizontalThumbDrawable,
            io.intercom.android.R.attr.fastScrollHorizontalTrackDrawable,
            io.intercom.android.R.attr.fastScrollVerticalThumbDrawable,
            io.intercom.android.R.attr.fastScrollVerticalTrackDrawable, io.intercom.android.R.attr.layoutManager,
            io.intercom.android.R.attr.reverseLayout, io.intercom.android.R.attr.spanCount,
            io.intercom.android.R.attr.stackFromEnd
        )

        @JvmField
        val relativeTimeAttrs = intArrayOf(R.attr.reference_time, R.attr.relative_time_prefix, R.attr.relative_time_suffix)

        @JvmStatic
        fun createCanvas(image: ImageBitmap): AndroidCanvas {
            // The Canvas wraps the bitmap behind image, so anything drawn through the returned
            // AndroidCanvas changes the image itself.
            val canvas = AndroidCanvas()
            canvas.internalCanvas = Canvas(image.asAndroidBitmap())
            return canvas
        }

        @JvmStatic
        fun createApiClient(
            tokenStore: InMemoryTokenStore,
            firstValue: String,
            secondValue: String,
            thirdValue: String,
            cache: CacheStorage,
            enabled: Boolean
        ): ApiClient {
            // The constructor takes cache first, not in this method's parameter order, and always
            // gets IgnoreStateHandler, so callers cannot supply a handler.
            return ApiClient(cache, tokenStore, firstValue, secondValue, thirdValue, IgnoreStateHandler, enabled)
        }

        @JvmStatic
        fun appendUrl(url: URLBuilder, out: StringBuilder) {
            out.append(url.protocol.name)
            val protocolName = url.protocol.name
            if (protocolName == "file") {
                val host = url.host
                val path = encodedPathOf(url)
                out.append("://")
                out.append(host)
                if (!path.startsWith('/')) {
                    out.append('/')
                }
                out.append(path)
            } else if (protocolName == "mailto") {
                // Same user info rule as authorityOf: user@ or user:password@, and nothing when
                // user is null, so a password without a user is dropped.
                val userInfo = buildString {
                    val user = url.encodedUser
                    val password = url.encodedPassword
                    if (user != null) {
                        append(user)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }
                val host = url.host
                // No port is ever written for mailto, unlike authorityOf.
                out.append(":")
                out.append(userInfo)
                out.append(host)
            } else {
                out.append("://")
                out.append(authorityOf(url))
                val path = encodedPathOf(url)
                val parameters = url.encodedParameters
                val trailingQuery = url.trailingQuery
                // A slash is added only for a non-blank path without one, so an empty path puts
                // the authority directly before ? or #.
                if (!path.isBlank() && !path.startsWith("/")) {
                    out.append('/')
                }
                out.append(path)
                // A lone ? is still written when there are no parameters but trailingQuery is set.
                if (!parameters.isEmpty() || trailingQuery) {
                    out.append("?")
                }
                // Each value of a key becomes its own pair and a key with no values is written
                // bare; a=[1,2] with b=[] gives a=1&a=2&b.
                parameters.entries()
                    .flatMap { (key, value) ->
                        if (value.isEmpty()) listOf(key to null) else value.map { key to it }
                    }
                    .joinTo(out, "&") { (key, value) -> if (value == null) key else "$key=$value" }
                // The fragment is written only in this branch, so file and mailto output never
                // carries one.
                if (url.encodedFragment.isNotEmpty()) {
                    out.append('#')
                    out.append(url.encodedFragment)
                }
            }
        }

        /**
         * Picks the anchor to settle on from the anchors closest below and above [offset],
         * using the swipe direction, the velocity and the threshold between the two.
         */
        @JvmStatic
        fun findTargetAnchor(
            offset: Float,
            lastValue: Float,
            anchors: Set<Float>,
            thresholds: (Float, Float) -> Float,
            velocity: Float,
            velocityThreshold: Float
        ): Float {
            // Anchors within 0.001 of offset count on both sides. An offset sitting on an anchor
            // makes lower equal upper, and bounds collapses to one entry.
            val lower = anchors.filter { it <= offset + 0.001 }.maxOrNull()
            val upper = anchors.filter { it >= offset - 0.001 }.minOrNull()
            val bounds = if (lower == null) {
                listOfNotNull(upper)
            } else if (upper == null) {
                listOf(lower)
            } else if (lower == upper) {
                listOf(lower)
            } else {
                listOf(lower, upper)
            }
            // With no anchors lastValue is kept; with one bound that anchor is returned whatever
            // the velocity.
            return when (bounds.size) {
                0 -> lastValue
                1 -> bounds[0]
                else -> {
                    val lowerBound = bounds[0]
                    val upperBound = bounds[1]
                    // lastValue <= offset is treated as moving up. A velocity at or above
                    // velocityThreshold jumps to upperBound; otherwise thresholds(lower, upper)
                    // splits the gap. For anchors 0 and 100, offset 40, lastValue 0, velocity 0
                    // and a threshold of 50, 40 < 50 gives 0.
                    if (lastValue <= offset) {
                        if (velocity >= velocityThreshold) {
                            upperBound
                        } else if (offset < thresholds(lowerBound, upperBound)) {
                            lowerBound
                        } else {
                            upperBound
                        }
                    } else {
                        // Moving down mirrors this, with the bounds swapped in the thresholds call
                        // and a velocity of -velocityThreshold or less forcing lowerBound. An
                        // offset equal to the threshold settles on lowerBound here but on
                        // upperBound when moving up.
                        if (velocity <= -velocityThreshold) {
                            lowerBound
                        } else if (offset > thresholds(upperBound, lowerBound)) {
                            upperBound
                        } else {
                            lowerBound
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun findKeyForValue(map: Map<*, *>, value: Any?): Float? {
            val entry = map.entries.firstOrNull { it.value == value }
            return entry?.key as Float?
        }

        @JvmStatic
        fun areEqualTypeConstructors(first: TypeConstructor, second: TypeConstructor): Boolean {
            // Equality is whatever equals the TypeConstructor implementation defines; no
            // structural comparison happens here.
            return first == second
        }

        @JvmStatic
        fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
            // Blank names, including whitespace-only ones, fail with IllegalArgumentException
            // before any builder is made.
            require(name.isNotBlank()) {
                "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            }
            return RoomDatabase.Builder(context, klass, name)
        }

        /**
         * The search starts at view itself and ends at the first parent that is not a View. The
         * nearest tagged view wins, and finding none throws IllegalStateException.
         */
        @JvmStatic
        fun findNavController(view: View): NavController {
            // Walks up the view hierarchy and returns the first controller found.
            return generateSequence(view) { it.parent as? View }
                .mapNotNull { it.getTag(R.id.nav_controller_view_tag) as? NavController }
                .firstOrNull()
                ?: throw IllegalStateException("View $view does not have a NavController set")
        }

        /**
         * Joins user info, host and an optional port. The port is written only when it is neither
         * 0 nor the protocol's default, so https on 443 gives just the host while 8080 gives
         * host:8080.
         */
        @JvmStatic
        fun authorityOf(url: URLBuilder): String {
            return buildString {
                val userInfo = buildString {
                    val user = url.encodedUser
                    val password = url.encodedPassword
                    if (user != null) {
                        append(user)
                        if (password != null) {
                            append(':')
                            append(password)
                        }
                        append("@")
                    }
                }
                append(userInfo)
                append(url.host)
                val port = url.port
                if (port != 0 && port != url.protocol.defaultPort) {
                    append(":")
                    append(url.port.toString())
                }
            }
        }

        /**
         * Joins segments with slashes, so a leading empty segment makes a leading slash: ["", "a"]
         * gives /a and ["a", "b"] gives a/b. A single empty segment gives / and no segments give
         * an empty string.
         */
        @JvmStatic
        fun encodedPathOf(url: URLBuilder): String {
            val segments = url.encodedPathSegments
            return if (segments.isEmpty()) {
                ""
            } else if (segments.size == 1) {
                if (segments.first().isEmpty()) "/" else segments.first()
            } else {
                segments.joinToString("/")
            }
        }

        /**
         * Maps indices 0 to 6 to library string resources; any other index, negative ones
         * included, returns an empty string.
         */
        @Composable
        @JvmStatic
        fun getString(string: Int): String {
            // Reading LocalConfiguration here subscribes the call to configuration changes, so the
            // string is looked up again after, for example, a locale switch.
            LocalConfiguration.current
            val resources = LocalContext.current.resources
            return when (string) {
                0 -> resources.getString(io.intercom.android.R.string.navigation_menu)
                1 -> resources.getString(io.intercom.android.R.string.close_drawer)
                2 -> resources.getString(io.intercom.android.R.string.close_sheet)
                3 -> resources.getString(io.intercom.android.R.string.default_error_message)
                4 -> resources.getString(io.intercom.android.R.string.dropdown_menu)
                5 -> resources.getString(io.intercom.android.R.string.range_start)
                6 -> resources.getString(io.intercom.android.R.string.range_end)
                else -> ""
            }
        }

        @JvmStatic
        fun isOriginal(size: ImageSize): Boolean {
            // True only for the ORIGINAL value itself; every other size is false.
            return size == ImageSize.ORIGINAL
        }

        @JvmStatic
        fun readFully(chunk: ByteChunk, destination: ByteArray, offset: Int, length: Int) {
            val readPosition = chunk.readPosition
            // Throws EOFException if fewer than length bytes lie between the read and write
            // positions, before anything is copied or discarded.
            if (chunk.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            val memory = chunk.memory
            // Writable array-backed buffers are copied with System.arraycopy, adding arrayOffset
            // because the buffer may start inside its array. Otherwise a duplicate is positioned
            // and read, leaving the shared buffer's own position untouched.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                val view = memory.duplicate()
                view.position(readPosition)
                view.get(destination, offset, length)
            }
            // discardExact gets the same length only after the copy, so the copy used the read
            // position checked above.
            chunk.discardExact(length)
        }

        @JvmStatic
        fun setEncodedPath(url: URLBuilder, value: String) {
            // Mirrors encodedPathOf: "/a/b" splits into ["", "a", "b"], which encodedPathOf joins
            // back to "/a/b". A trailing slash keeps an empty last segment, so "a/" gives ["a",
            // ""], and a blank value gives no segments.
            url.encodedPathSegments = if (value.isBlank()) {
                emptyList()
            } else if (value == "/") {
                ROOT_PATH
            } else {
                value.split('/').toMutableList()
            }
        }

        /**
         * Reports keyboard changes to listener by watching layouts of the first child of the
         * activity's content frame. The content must already be set, since the frame is cast to
         * ViewGroup and its child 0 is used.
         */
        @JvmStatic
        fun setEventListener(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, listener: KeyboardVisibilityListener) {
            val window = activity.window
            // Adjust-nothing windows are never resized, so keyboard changes cannot be detected.
            require((window.attributes.softInputMode and 0xf0 and 0x30) != 48) {
                "Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized"
            }
            val content = activity.findViewById<View>(android.R.id.content)
            val contentRoot = (content as ViewGroup).getChildAt(0)
            val layoutListener = KeyboardLayoutListener(activity, listener)
            // unregistrar gets this same layoutListener instance, which is what lets it be removed
            // from the child's observer later.
            contentRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            val unregistrar = ListenerUnregistrar(activity, layoutListener)
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // Only ON_DESTROY acts. The observer first removes itself so this runs once,
                    // then the layout listener is unregistered.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        lifecycleOwner.lifecycle.removeObserver(this)
                        unregistrar.unregister()
                    }
                }
            })
        }

        /**
         * Bits of [defaults] select default values: 0x8 enabled, 0x10 reverse direction,
         * 0x40 thresholds, 0x80 resistance and 0x100 velocity threshold.
         */
        @JvmStatic
        fun swipeable(
            state: SwipeState,
            anchors: Map<Float, *>,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            thresholds: SwipeThresholds,
            velocityThreshold: Float,
            defaults: Int
        ): Modifier {
            // A set bit overrides the argument: 0x8 forces enabled true and 0x10 forces reverse
            // false, while clear bits keep what was passed.
            val isEnabled = if ((defaults and 0x8) != 0) true else enabled
            val isReversed = if ((defaults and 0x10) != 0) false else reverseDirection
            val resolvedThresholds: Function2<*, *, *> = if ((defaults and 0x40) != 0) {
                TeamsFragmentCallback
            } else {
                thresholds
            }
            var resistance: SwipeResistance? = null
            // Default resistance is built only when bit 0x80 is set and there are at least two
            // anchors; anchors 0 and 300 give a basis of 300. Otherwise resistance stays null.
            if ((defaults and 0x80) != 0) {
                val anchorKeys = anchors.keys
                if (anchorKeys.size > 1) {
                    val max = anchorKeys.maxOrNull()!!
                    val min = anchorKeys.minOrNull()!!
                    val basis = max - min
                    resistance = SwipeResistance(basis, 10.0f, 10.0f)
                }
            }
            val resolvedVelocityThreshold = if ((defaults and 0x100) != 0) {
                TeamToBasketballTablesDirections.velocityThreshold
            } else {
                velocityThreshold
            }
            // composed defers building the modifier to SwipeModifierFactory with the resolved
            // values, and NoInspectorInfo attaches no inspector data.
            return Modifier.composed(
                NoInspectorInfo,
                SwipeModifierFactory(
                    resolvedVelocityThreshold,
                    orientation,
                    null,
                    resistance,
                    state,
                    anchors,
                    resolvedThresholds,
                    isEnabled,
                    isReversed
                )
            )
        }

        @JvmStatic
        fun writeFully(chunk: ByteChunk, source: ByteArray, offset: Int, length: Int) {
            val writePosition = chunk.writePosition
            val available = chunk.limit - writePosition
            // Throws InsufficientSpaceException when fewer than length bytes remain between the
            // write position and limit, so a failed call writes nothing.
            if (available < length) {
                throw InsufficientSpaceException("byte array", length, available)
            }
            // slice makes the buffer start at offset, which is why the copy reads from index 0 of
            // it while writing at writePosition in chunk memory.
            val buffer = ByteBuffer.wrap(source, offset, length).slice().order(ByteOrder.BIG_ENDIAN)
            MemoryCopy.copyTo(buffer, chunk.memory, 0, length, writePosition)
            // commitWritten gets the length only after the copy has completed.
            chunk.commitWritten(length)
        }
    }
}
