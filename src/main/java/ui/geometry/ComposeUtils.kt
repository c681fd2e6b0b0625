/*
 * Gathers unrelated helpers behind one class: an instance type that satisfies many callback and
 * plugin interfaces with minimal behavior, and a companion holding shared instances, styleable
 * attribute arrays, theme-dependent alpha values, index checks, JVM signature string builders and
 * rounded-rectangle helpers. Several instance methods only pass their input back or do nothing, so
 * one object can be handed wherever any of these interfaces is expected. The companion functions
 * keep no state. The composable alpha helpers must run inside a composition because they read
 * composition locals. emitAllFrom must be called from a coroutine.
 */
package ui.geometry

import androidx.compose.runtime.Composable
import androidx.viewpager.widget.ViewPager

import channels.ReceivingChannel

import clients.Client

import com.google.android.gms.internal.ads.zzgwp
import com.google.android.gms.internal.cast.y_2
import com.google.android.gms.internal.cast.zzsk
import com.google.android.gms.internal.cast.zzsl
import com.google.android.gms.internal.firebase_auth_api.w4_2
import com.google.android.gms.internal.firebase_auth_api.zzaag
import com.google.android.gms.tasks.OnFailureListener
import com.kaltura.android.exoplayer2.source.q_2

import flows.FailingCollector
import flows.ValueCollector

import graphs.GraphSearch

import handlers.HandlerBlock

import interceptors.HandlerInterceptor

import java.lang.reflect.Method

import lifecycles.LifecycleHost
import lifecycles.LifecycleObserver

import logging.ILoggerFactory
import logging.Logger

import mediasources.MergingSource

import nologging.NOPLogger

import options.Options

import pagecallbacks.OnPageCallback

import pagers.PageChangeListener

import pipelines.PipelinePhases

import plugins.ClientPlugin

import reflection.TypeDescriptors

import resources.Resource

import shared.CommonFunctions

import theme.ColorsLocals
import theme.ContentColorLocals

import transcoding.Transcoder

import typesystem.TypeNode

/**
 * The class has no fields, so every method answers from its arguments alone, and the shared
 * companion instances behave exactly like a freshly built one.
 */
class ComposeUtils() : zzsl, Transcoder, GraphSearch.Neighbors, zzgwp, zzsk, zzaag, LifecycleHost,
    OnFailureListener, ILoggerFactory, ClientPlugin {

    /**
     * The variant argument is ignored; the result is identical to an instance from the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    override fun addObserver(observer: LifecycleObserver) {
        // The observer is reported as started at once and is not stored, which is why
        // removeObserver has nothing to undo.
        observer.onStarted()
    }

    /**
     * Every name, including null, yields the same NOP_LOGGER instance, so the name never selects a
     * different logger.
     */
    override fun getLogger(name: String?): Logger = NOPLogger.NOP_LOGGER

    override fun removeObserver(observer: LifecycleObserver) {}

    /**
     * Treats current as a TypeNode and maps each related node to its getOriginal() result. The
     * list is built eagerly, so later changes to the related nodes are not reflected. A null or
     * non-TypeNode argument fails at the cast with an exception.
     */
    override fun getNeighbors(current: Any?): Iterable<*> {
        val node = current as TypeNode
        // The cast is unchecked; an element that is not a TypeNode only fails with
        // ClassCastException when the mapping lambda reaches it.
        @Suppress("UNCHECKED_CAST")
        val related = node.getRelated() as Iterable<TypeNode>
        return related.map { it.getOriginal() }
    }

    /**
     * Identity transcoding: options are ignored and the same resource object comes back.
     */
    override fun transcode(resource: Resource, options: Options): Resource = resource

    /**
     * The handler must be a HandlerBlock. Otherwise the cast throws before anything is registered.
     * If it is, it is wrapped in a HandlerInterceptor with a null second argument and added to the
     * client pipeline at the intercept phase.
     */
    override fun install(client: Client, handler: Any) {
        val callback = handler as HandlerBlock
        val phase = PipelinePhases.interceptPhase
        val interceptor = HandlerInterceptor(callback, null)
        client.pipeline.intercept(phase, interceptor)
    }

    override fun onFailure(e: Exception) {
        val logger = w4_2.d
        // A null message turns into the text "null" through toString, so the empty-message branch
        // below is taken only for an empty string. Both branches then produce the prefix followed
        // by the message.
        val message = e.message.toString()
        logger.b(
            if (message.length != 0) "SmsRetrieverClient failed to start: " + message
            else "SmsRetrieverClient failed to start: "
        )
    }

    companion object {

        /**
         * The five shared instances in this companion are separate objects but interchangeable,
         * since the class holds no state; each is created once when the companion initialises.
         */
        @JvmField
        val CLEAR_INSTANCE = ComposeUtils()

        @JvmField
        val LAZY_INSTANCE = ComposeUtils()

        @JvmField
        val FOCUS_INSTANCE = ComposeUtils()

        @JvmField
        val SHARED_INSTANCE = ComposeUtils()

        /**
         * Each array lists attribute resource ids. When such an array is passed to
         * obtainStyledAttributes, results are read back by position in the array, so reordering or
         * inserting entries shifts every later index.
         */
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            io.intercom.android.R.attr.cardBackgroundColor,
            io.intercom.android.R.attr.cardCornerRadius,
            io.intercom.android.R.attr.cardElevation,
            io.intercom.android.R.attr.cardMaxElevation,
            io.intercom.android.R.attr.cardPreventCornerOverlap,
            io.intercom.android.R.attr.cardUseCompatPadding,
            io.intercom.android.R.attr.contentPadding,
            io.intercom.android.R.attr.contentPaddingBottom,
            io.intercom.android.R.attr.contentPaddingLeft,
            io.intercom.android.R.attr.contentPaddingRight,
            io.intercom.android.R.attr.contentPaddingTop
        )

        @JvmField
        val HEADER_LAYOUT_ATTRS = intArrayOf(com.ajansnaber.goztepe.R.attr.headerLayoutId)

        @JvmField
        val PLACEHOLDER_ATTRS = intArrayOf(com.ajansnaber.goztepe.R.attr.placeholder)

        @JvmField
        val EMOJI_ATTRS = intArrayOf(
            com.ajansnaber.goztepe.R.attr.emojiIcons,
            com.ajansnaber.goztepe.R.attr.emojis
        )

        @JvmField
        val ARROW_ICON_ATTRS = intArrayOf(com.ajansnaber.goztepe.R.attr.arrowIcon)

        @JvmField
        val SCROLLING_ATTRS = intArrayOf(com.ajansnaber.goztepe.R.attr.scrollingEnabled)

        @JvmField
        val FOREGROUND_ATTRS = intArrayOf(
            com.ajansnaber.goztepe.R.attr.foreground,
            com.ajansnaber.goztepe.R.attr.foregroundTint
        )

        @JvmField
        val HAPTIC_ATTRS = intArrayOf(
            com.ajansnaber.goztepe.R.attr.hapticEnabled,
            com.ajansnaber.goztepe.R.attr.iconPaddingOff,
            com.ajansnaber.goztepe.R.attr.iconPaddingOn,
            com.ajansnaber.goztepe.R.attr.iconTransformer,
            com.ajansnaber.goztepe.R.attr.rawIcon
        )

        @JvmField
        val ROUNDED_IMAGE_ATTRS = intArrayOf(
            android.R.attr.scaleType,
            com.ajansnaber.goztepe.R.attr.riv_border_color,
            com.ajansnaber.goztepe.R.attr.riv_border_width,
            com.ajansnaber.goztepe.R.attr.riv_corner_radius,
            com.ajansnaber.goztepe.R.attr.riv_corner_radius_bottom_left,
            com.ajansnaber.goztepe.R.attr.riv_corner_radius_bottom_right,
            com.ajansnaber.goztepe.R.attr.riv_corner_radius_top_left,
            com.ajansnaber.goztepe.R.attr.riv_corner_radius_top_right,
            com.ajansnaber.goztepe.R.attr.riv_mutate_background,
            com.ajansnaber.goztepe.R.attr.riv_oval,
            com.ajansnaber.goztepe.R.attr.riv_parallax_enabled,
            com.ajansnaber.goztepe.R.attr.riv_scale,
            com.ajansnaber.goztepe.R.attr.riv_tile_mode,
            com.ajansnaber.goztepe.R.attr.riv_tile_mode_x,
            com.ajansnaber.goztepe.R.attr.riv_tile_mode_y,
            com.ajansnaber.goztepe.R.attr.riv_translate_x,
            com.ajansnaber.goztepe.R.attr.riv_translate_y
        )

        @JvmField
        val FAB_BEHAVIOR_ATTRS = intArrayOf(
            com.ajansnaber.goztepe.R.attr.behavior_fabId,
            com.ajansnaber.goztepe.R.attr.behavior_minScale,
            com.ajansnaber.goztepe.R.attr.behavior_pivotX,
            com.ajansnaber.goztepe.R.attr.behavior_pivotY
        )

        @JvmField
        val SEGMENTED_PROGRESS_ATTRS = intArrayOf(
            com.ajansnaber.goztepe.R.attr.progressLayoutId,
            com.ajansnaber.goztepe.R.attr.segmentsCount
        )

        /**
         * Platform attributes and library attributes with the same names, such as tint and
         * tintMode, are distinct ids and occupy separate positions.
         */
        @JvmField
        val IMAGE_VIEW_ATTRS = intArrayOf(
            android.R.attr.src,
            android.R.attr.scaleType,
            android.R.attr.adjustViewBounds,
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.tint,
            android.R.attr.baselineAlignBottom,
            android.R.attr.cropToPadding,
            android.R.attr.baseline,
            android.R.attr.tintMode,
            com.ajansnaber.goztepe.R.attr.errorDrawable,
            com.ajansnaber.goztepe.R.attr.placeholderDrawable,
            io.intercom.android.R.attr.srcCompat,
            io.intercom.android.R.attr.tint,
            io.intercom.android.R.attr.tintMode,
            com.ajansnaber.goztepe.R.attr.useCircleImageView
        )

        @JvmField
        val DIRECTION_ATTRS = intArrayOf(com.ajansnaber.goztepe.R.attr.direction)

        /**
         * Companion properties initialise in declaration order, but none of them reads another.
         */
        @JvmField
        val DEFAULT_INSTANCE = ComposeUtils()

        /**
         * Opacity value for disabled content with medium emphasis.
         */
        const val LightDisabledMediumAlpha = 0.6f

        /**
         * Opacity value for disabled content with high emphasis.
         */
        const val LightDisabledHighAlpha = 0.87f

        /**
         * Opacity value for disabled content with low emphasis.
         */
        const val LightDisabledLowAlpha = 0.38f

        /**
         * Opacity value for disabled content with medium emphasis.
         */
        const val DarkDisabledMediumAlpha = 0.74f

        /**
         * Opacity value for disabled content with high emphasis.
         */
        const val DarkDisabledHighAlpha = 1f

        /**
         * Opacity value for disabled content with low emphasis.
         */
        const val DarkDisabledLowAlpha = 0.38f

        /**
         * Builds a rounded rectangle whose four corners all use the radius packed in [cornerRadiusPacked].
         */
        @JvmStatic
        fun createRoundRectCorners(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadiusPacked: Long
        ): RoundRect {
            // Both components are read from the packed value and combined once, and that single
            // radius is reused for all four corners after the bounds.
            val radius = CommonFunctions.cornerRadius(Offset.x(cornerRadiusPacked), Offset.y(cornerRadiusPacked))
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        /**
         * Returns the method name followed by its JVM descriptor.
         */
        @JvmStatic
        fun describeMethod(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            // Parameter descriptors are concatenated with no separator inside parentheses, so a
            // method without parameters gives the name, then "()", then the return descriptor.
            val arguments = parameterTypes.joinToString("", "(", ")") { TypeDescriptors.descriptorOf(it) }
            val returnType = method.returnType
            return name + arguments + TypeDescriptors.descriptorOf(returnType)
        }

        @JvmStatic
        fun ViewPager.addPageChangeListener(
            onScrolled: OnPageCallback? = null,
            onPageSelected: PageSelectedHandler? = null
        ): PageChangeListener {
            // Both callbacks may be null. The listener is registered on the pager and then
            // returned, so the caller holds the instance needed for removeOnPageChangeListener.
            val listener = PageChangeListener(null, onScrolled, onPageSelected)
            addOnPageChangeListener(listener)
            return listener
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Unit {
            // Valid indices run from 0 to size minus 1. With size 3, index 2 passes and 3 throws;
            // size 0 rejects every index.
            if (index < 0 || index >= size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Unit {
            // A position may equal size, so size 3 accepts 0 through 3, and size 0 accepts only 0.
            if (index < 0 || index > size)
                throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int): Unit {
            // The bounds check runs first, so start -1 with end -2 raises
            // IndexOutOfBoundsException rather than IllegalArgumentException. An empty range with
            // start equal to end passes, even when both equal size.
            if (startIndex < 0 || endIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            }
            if (startIndex > endIndex) {
                throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
            }
        }

        /**
         * Each field descriptor becomes a void constructor signature, with input order kept: "I"
         * gives "<init>(I)V".
         */
        @JvmStatic
        fun toInitSignatures(vararg fieldDescriptors: String): Array<String> =
            fieldDescriptors.map { "<init>($it)V" }.toTypedArray()

        /**
         * Picks an alpha value from the current content color and theme.
         * [lightAlpha] is returned when the content luminance is above 0.5 on a light theme,
         * or below 0.5 on a dark theme; otherwise [darkAlpha] is returned.
         */
        @Composable
        @JvmStatic
        fun resolveAlphaByTheme(lightAlpha: Float, darkAlpha: Float): Float {
            val contentColor = ContentColorLocals.LocalContentColor.current.value
            val luminance = y_2.i(contentColor)
            return if (ColorsLocals.LocalColors.current.isLight()) {
                // A value of exactly 0.5 fails both comparisons, so it yields darkAlpha in either
                // theme. Reading both composition locals ties the caller to recomposition when the
                // content color or the colors change.
                if (luminance > 0.5) lightAlpha else darkAlpha
            } else {
                if (luminance < 0.5) lightAlpha else darkAlpha
            }
        }

        @JvmStatic
        fun createMergedSource(vararg mediaSources: q_2): MergingSource {
            // The spread arguments arrive as one array and are passed unchanged with the constant
            // 8; calling with no sources passes an empty array.
            return MergingSource(mediaSources, 8)
        }

        /**
         * Emits every element received from [channel] to [collector],
         * cancelling the channel afterwards when [consume] is set.
         */
        @JvmStatic
        suspend fun emitAllFrom(collector: ValueCollector, channel: ReceivingChannel, consume: Boolean) {
            if (collector is FailingCollector) {
                // a failing collector cannot receive anything
                throw NullPointerException()
            }
            // cause records any throwable from receiving or emitting, so cancelConsumed gets that
            // same failure; after normal completion it stays null.
            var cause: Throwable? = null
            try {
                val iterator = channel.iterator()
                // Each element is emitted before hasNext is called again, so the collector sees
                // elements one by one in receive order.
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                cause = e
                // The throwable is rethrown after being recorded, so callers still see it while
                // the finally block runs.
                throw e
            } finally {
                // When consume is false, this function never cancels the channel, not even after a
                // failure.
                if (consume) {
                    CommonFunctions.cancelConsumed(channel, cause)
                }
            }
        }

        /**
         * Opacity token for disabled content with low emphasis.
         */
        @Composable
        @JvmStatic
        fun disabledAlphaLow(): Float = resolveAlphaByTheme(DarkDisabledLowAlpha, LightDisabledLowAlpha)

        /**
         * Opacity token for disabled content with high emphasis.
         */
        @Composable
        @JvmStatic
        fun disabledAlphaHigh(): Float = resolveAlphaByTheme(DarkDisabledHighAlpha, LightDisabledHighAlpha)

        /**
         * Opacity token for disabled content with medium emphasis.
         */
        @Composable
        @JvmStatic
        fun disabledAlphaMedium(): Float = resolveAlphaByTheme(DarkDisabledMediumAlpha, LightDisabledMediumAlpha)

        @JvmStatic
        fun internalNameSet(internalName: String, vararg methodSignatures: String): LinkedHashSet<String> {
            // A LinkedHashSet keeps first-seen order and drops duplicate signatures; with no
            // signatures it stays empty. For example, "java/lang/String" with "length()I" gives
            // "java/lang/String.length()I".
            val set = LinkedHashSet<String>()
            for (signature in methodSignatures) {
                set.add("$internalName.$signature")
            }
            return set
        }

        /**
         * Prefixes the class name with "java/lang/", so "Math" with "abs(I)I" gives
         * "java/lang/Math.abs(I)I"; the spread operator passes the signatures on as varargs.
         */
        @JvmStatic
        fun javaLangSignatures(className: String, vararg methodSignatures: String): LinkedHashSet<String> =
            internalNameSet("java/lang/$className", *methodSignatures)

        /**
         * Works like javaLangSignatures, but under the "java/util/" path.
         */
        @JvmStatic
        fun javaUtilSignatures(className: String, vararg methodSignatures: String): LinkedHashSet<String> =
            internalNameSet("java/util/$className", *methodSignatures)

        /**
         * True when all corners share one radius whose x and y are equal.
         */
        @JvmStatic
        fun RoundRect.isUniform(): Boolean {
            val topLeft = topLeftCornerRadius
            // Every component is compared with the top-left x using exact float equality. A NaN
            // component therefore makes the result false, and radii that differ only by rounding
            // count as unequal.
            return Offset.x(topLeft) == Offset.y(topLeft) &&
                Offset.x(topLeft) == Offset.x(topRightCornerRadius) &&
                Offset.x(topLeft) == Offset.y(topRightCornerRadius) &&
                Offset.x(topLeft) == Offset.x(bottomRightCornerRadius) &&
                Offset.x(topLeft) == Offset.y(bottomRightCornerRadius) &&
                Offset.x(topLeft) == Offset.x(bottomLeftCornerRadius) &&
                Offset.x(topLeft) == Offset.y(bottomLeftCornerRadius)
        }
    }
}
