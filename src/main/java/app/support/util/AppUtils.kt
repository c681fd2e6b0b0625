/*
 * Static helpers gathered in one companion, sharing no state beyond constants: Android
 * attribute-id arrays and colour white points, coroutine factories that choose an implementation
 * from the block's type and the completion's context, Kotlin name rendering with back-quoting and
 * dotted joins, folding of a lower/upper rendered pair, start-of-day conversion of a Date in the
 * default zone, and mapping of a ServerResponse status to an exception. Each helper takes all it
 * needs as arguments, so calls can come in any order.
 */
package app.support.util

import android.content.Context
import androidx.compose.ui.platform.b1_2
import app.client.ClientResponseException
import app.client.ResponseException
import app.client.ResponseStatusException
import app.client.ServerResponseException
import app.client.UnexpectedResponseException
import app.converters.StoryCollectionEmptyException
import app.converters.UserNotConfirmedException
import app.dispatch2.ButtonBindingBase
import app.dispatch2.ComponentRegistry
import app.typemap.TypeMap
import collections.CollectionUtils2
import collections.EmptyLists
import colorspace.WhitePoint
import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.cast.zzsl
import com.google.android.gms.internal.gtm.zzxz
import com.google.firebase.abt.component.AbtRegistrar
import com.google.gson.internal.m_2
import continuations.BaseContinuationImpl
import continuations.ContinuationImpl
import datetime.DateTimeValue
import datetime.LocalDay
import datetime.TimeZoneRegistry
import datetime.TimeZoneRules
import http.ServerResponse
import java.util.AbstractCollection
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicReference
import keywords.Keywords
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import lists.ListBuilders
import model.AnnotationOwner
import names.Name
import render.AnalyticsEvents
import render.Renderer
import renderstate.RendererFactory
import renderstate.StateRestorer
import renderstate.StateSaver
import resolve.LazyAnnotations
import resolve.ResolverContext
import runtime.GroupComposer
import saveable.SaveableState
import saving.Savers
import se.velrivik.pitch.utils.CommonUtilsKt
import status.StatusCode
import suspension.ContextCoroutine
import suspension.ContextWithValueCoroutine
import suspension.SuspendLambdaCoroutine
import suspension.SuspendLambdaWithValueCoroutine
import suspension.SuspensionState
import values.OptionalValue
import values.OptionalValueSource

open class AppUtils : zzsl, zzxz, m_2, ButtonBindingBase {

    override fun createComponent(registry: ComponentRegistry): Any? = AbtRegistrar.`_lambda$getComponents$0`(registry)

    /**
     * Builds a new empty ConcurrentSkipListMap on each call, so callers never share one map.
     */
    override fun g(): Any = ConcurrentSkipListMap<Any, Any>()

    companion object {
        @JvmField
        val EMPTY_INT_ARRAY: IntArray = intArrayOf()

        // INSTANCE, DEFAULT_INSTANCE, SHARED_INSTANCE and COMMON_INSTANCE are four separately
        // constructed objects, not one.
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val DEFAULT_INSTANCE = AppUtils()

        @JvmField
        val SHARED_INSTANCE = AppUtils()

        // The two floats are the x and y chromaticity coordinates of the named standard
        // illuminant.
        @JvmField
        val ILLUMINANT_C = WhitePoint(0.31006f, 0.31616f)

        @JvmField
        val ILLUMINANT_D50 = WhitePoint(0.34567f, 0.3585f)

        @JvmField
        val ILLUMINANT_D60 = WhitePoint(0.32168f, 0.33767f)

        @JvmField
        val ILLUMINANT_D65 = WhitePoint(0.31271f, 0.32902f)

        // D50 white as XYZ with Y scaled to 1: X = 0.34567 / 0.3585 ≈ 0.9642, Z = (1 − 0.34567 −
        // 0.3585) / 0.3585 ≈ 0.8252.
        @JvmField
        val D50_XYZ: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        // When such an array is passed to obtainStyledAttributes, each value is read back at its
        // position here, so reordering entries shifts the indices.
        @JvmField
        val DOTS_INDICATOR_ATTRS: IntArray = intArrayOf(
            R.attr.dotsClickable, R.attr.dotsColor, R.attr.dotsCornerRadius,
            R.attr.dotsElevation, R.attr.dotsSize, R.attr.dotsSpacing, R.attr.dotsWidthFactor, R.attr.progressMode,
            R.attr.selectedDotColor,
        )

        @JvmField
        val SPRING_DOTS_INDICATOR_ATTRS: IntArray = intArrayOf(
            R.attr.dampingRatio, R.attr.dotsClickable, R.attr.dotsColor, R.attr.dotsCornerRadius,
            R.attr.dotsSize, R.attr.dotsSpacing, R.attr.dotsStrokeColor, R.attr.dotsStrokeWidth, R.attr.stiffness,
        )

        @JvmField
        val STROKED_DOTS_INDICATOR_ATTRS: IntArray = intArrayOf(
            R.attr.dotsClickable, R.attr.dotsColor, R.attr.dotsCornerRadius, R.attr.dotsSize,
            R.attr.dotsSpacing, R.attr.dotsStrokeColor, R.attr.dotsStrokeWidth,
        )

        @JvmField
        val ANIMATED_STATE_LIST_DRAWABLE_ATTRS: IntArray = intArrayOf(
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration,
        )

        @JvmField
        val STATE_ITEM_ATTRS: IntArray = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val TRANSITION_ATTRS: IntArray = intArrayOf(
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible,
        )

        @JvmField
        val COMMON_INSTANCE = AppUtils()

        @JvmField
        val ACTIVITY_NAVIGATOR_ATTRS: IntArray = intArrayOf(
            android.R.attr.name, io.intercom.android.R.attr.action,
            io.intercom.android.R.attr.data, io.intercom.android.R.attr.dataPattern,
            io.intercom.android.R.attr.targetPackage,
        )

        @JvmField
        val NAV_HOST_ATTRS: IntArray = intArrayOf(io.intercom.android.R.attr.navGraph)

        @JvmField
        val NAV_INCLUDE_ATTRS: IntArray = intArrayOf(io.intercom.android.R.attr.graph)

        @JvmStatic
        fun createOptionalValue(name: String, typeMap: TypeMap): OptionalValue =
            OptionalValue(name, OptionalValueSource(typeMap))

        // A null element is skipped; any other is handed to add, so duplicates follow the
        // collection's own rules.
        @JvmStatic
        fun addIfNotNull(e: Any?, result: AbstractCollection<Any>) {
            if (e != null) result.add(e)
        }

        // Empty and single-element builders are replaced by compact lists; larger ones are trimmed in place.
        @JvmStatic
        fun toImmutableList(builder: kotlin.collections.ArrayList<Any>): List<Any> {
            // Worked cases: size 0 returns the shared EmptyLists.INSTANCE; size 1 returns a new
            // singleton of the sole element; size 3 returns the builder itself after trimToSize,
            // so later changes to the builder still show through the result.
            var result: List<Any> = builder
            when (builder.size) {
                0 -> result = EmptyLists.INSTANCE
                1 -> result = ListBuilders.singletonOf(CollectionUtils2.first(builder))
                else -> builder.trimToSize()
            }
            return result
        }

        // Uses the block's own factory when it has one, otherwise wraps it for the completion's context.
        @JvmStatic
        fun createCoroutine(block: (Continuation<Any?>) -> Any?, completion: Continuation<Any?>): Continuation<Any?> {
            // A BaseContinuationImpl creates its own continuation for completion; any other block
            // is wrapped, in SuspendLambdaCoroutine only when the context is the
            // EmptyCoroutineContext object itself, in ContextCoroutine otherwise.
            return if (block is BaseContinuationImpl) {
                block.create(completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    SuspendLambdaCoroutine(block, completion)
                } else {
                    ContextCoroutine(completion, context, block)
                }
            }
        }

        // Same choice as createCoroutine with the receiver handed on; ContextWithValueCoroutine
        // takes completion first and receiver last, unlike SuspendLambdaWithValueCoroutine.
        @JvmStatic
        fun createCoroutineWithReceiver(block: (Any?, Continuation<Any?>) -> Any?, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
            return if (block is BaseContinuationImpl) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    SuspendLambdaWithValueCoroutine(block, receiver, completion)
                } else {
                    ContextWithValueCoroutine(completion, context, block, receiver)
                }
            }
        }

        @JvmStatic
        fun getCoroutineSuspended(): SuspensionState = SuspensionState.COROUTINE_SUSPENDED

        // Only a ContinuationImpl is asked for its intercepted form; any other continuation, or a
        // null result from intercepted(), returns the argument unchanged.
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> =
            (continuation as? ContinuationImpl)?.intercepted() ?: continuation

        @JvmStatic
        fun rememberPlugins(plugins: Array<out AnalyticsEvents>, composer: GroupComposer): Renderer {
            // The fixed key opens a group that endGroup closes just before returning; an early
            // return between them would leave the group open.
            composer.startGroup(-312215566)
            val context = composer.consume(b1_2.b_4) as Context
            // A copy of the plugin array is passed, so later writes to the caller's array leave
            // what remember received unchanged.
            val renderer = SaveableState.remember(
                plugins.copyOf(),
                Savers.create(StateSaver(context), StateRestorer.INSTANCE),
                RendererFactory(context),
                composer,
                4,
            ) as Renderer
            // Runs on every call, not only when remember first creates the renderer, so each
            // plugin is added to the registry again each time.
            for (plugin in plugins) {
                renderer.registry.add(plugin)
            }
            composer.endGroup()
            return renderer
        }

        // Hard keywords and names with characters other than letters, digits and '_' are back-quoted.
        @JvmStatic
        fun renderNameForKotlin(name: Name): String {
            val identifier = name.asString()
            // "my-name" contains '-', so it renders as `my-name`; "foo_1" stays unquoted unless it
            // is a hard keyword; an empty name comes back empty.
            val requiresQuoting = identifier in Keywords.HARD_KEYWORDS || identifier.any { !it.isLetterOrDigit() && it != '_' }
            return if (requiresQuoting) "`${name.asString()}`" else name.asString()
        }

        @JvmStatic
        fun joinNames(names: List<Name>): String {
            // A dot is added only once the builder holds text: [a, b-c] gives a.`b-c`, and an
            // empty list gives an empty string.
            val builder = StringBuilder()
            for (name in names) {
                if (builder.isNotEmpty()) builder.append(".")
                builder.append(renderNameForKotlin(name))
            }
            return builder.toString()
        }

        // Folds a lower/upper bound pair into one rendering when both share the same tail,
        // marking it with "!" when the tails differ only in nullability.
        @JvmStatic
        fun foldRenderedPrefixes(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String,
        ): String? {
            // Lower "A.List<T>" with prefix "A." and upper "B.List<T>?" with prefix "B." leave
            // tails that differ only by "?", so folded prefix "C." gives "C.List<T>!"; a missing
            // prefix gives null.
            if (!lowerRendered.startsWith(lowerPrefix) || !upperRendered.startsWith(upperPrefix)) return null
            val lowerRest = lowerRendered.substring(lowerPrefix.length)
            val upperRest = upperRendered.substring(upperPrefix.length)
            val prefix = foldedPrefix + lowerRest
            return when {
                lowerRest == upperRest -> prefix
                isNullableVariant(lowerRest, upperRest) -> "$prefix!"
                else -> null
            }
        }

        @JvmStatic
        fun isNullableVariant(lower: String, upper: String): Boolean {
            // The first test deletes every '?', nested ones too, so "Map<K, V>" matches "Map<K?,
            // V>"; the last matches "() -> Unit" against "(() -> Unit)?".
            return lower == upper.replace("?", "") ||
                (upper.endsWith("?") && lower + "?" == upper) ||
                "($lower)?" == upper
        }

        @JvmStatic
        fun createAnnotationsResolver(
            c: ResolverContext,
            annotationsOwner: AnnotationOwner,
        ): LazyAnnotations = LazyAnnotations(c, annotationsOwner, false)

        // Start of the given day in the default zone; when that instant lies in an overlap,
        // the earlier offset is kept.
        @JvmStatic
        fun toZonedDateTime(date: java.util.Date): DateTimeValue {
            val parts = CommonUtilsKt.toDateTimeParts(date)
            val day = LocalDay(parts.localMillis, parts.calendar)
            val zoneNames: AtomicReference<Map<String, TimeZoneRules>> = TimeZoneRegistry.zoneNames
            val zone = TimeZoneRules.getDefault()
            val zonedCalendar = day.calendar.withZone(zone)
            // Converts the local time six hours (21600000 ms) after the day's local start, so the
            // instant falls inside the day; roundFloor then moves it back to that day's first
            // instant in the zone.
            val utcMillis = zone.convertLocalToUtc(day.localMillis + 21600000L)
            val startMillis = zonedCalendar.days().roundFloor(utcMillis)
            val start = DateTimeValue(startMillis, zonedCalendar)
            val startZone = start.calendar.zone()
            var millis = start.millis
            // Offsets three hours (10800000 ms) either side of the start are compared; a larger
            // offset before means clocks went back inside that window.
            val before = millis - 10800000L
            val offsetBefore = startZone.getOffset(before)
            val offsetAfter = startZone.getOffset(10800000L + millis)
            if (offsetBefore > offsetAfter) {
                val offsetDiff = offsetBefore - offsetAfter
                val transition = startZone.nextTransition(before)
                val overlapStart = transition - offsetDiff
                // With a one-hour difference and transition T, overlapStart is T − 1h; a start at
                // T passes all three tests and moves to T − 1h, the same wall time under the
                // earlier offset.
                if (millis >= overlapStart && millis < transition + offsetDiff && millis - overlapStart >= offsetDiff) {
                    millis -= offsetDiff
                }
            }
            // Returns the rounded object itself when no shift happened, otherwise a new value on
            // the same calendar.
            return if (millis != start.millis) DateTimeValue(millis, start.calendar) else start
        }

        @JvmStatic
        fun toThrowable(failure: ServerResponse): Throwable =
            when (failure.status()) {
                StatusCode.RESPONSE_FAILURE -> ResponseException(failure)
                StatusCode.UNEXPECTED_RESPONSE -> UnexpectedResponseException(failure)
                StatusCode.RESPONSE_STATUS_FAILURE -> ResponseStatusException(failure)
                StatusCode.CLIENT_FAILURE -> ClientResponseException(failure)
                StatusCode.STORY_COLLECTION_EMPTY -> StoryCollectionEmptyException(failure)
                StatusCode.SERVER_FAILURE -> ServerResponseException(failure)
                else -> UserNotConfirmedException(failure)
            }
    }
}
