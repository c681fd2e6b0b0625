/*
 * Header callback for an Android ImageDecoder. It stores the decoder in a.a, works out a target
 * size from the header size and the values in b.b, and records in c.a whether the chosen scale
 * shrinks the image. It then applies the allocator, memory policy, color space, premultiplication
 * and post-processor settings taken from b.b.
 */
package l6

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build

class v_2(@JvmField val a: kotlin.jvm.internal.a0_2<ImageDecoder>,
          @JvmField val b: s,
          @JvmField val c: kotlin.jvm.internal.w_2) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder,
                                 info: ImageDecoder.ImageInfo,
                                 source: ImageDecoder.Source) {

        a.a = decoder

        val inSampleSize = info.size.width
        val inSampleSizeHeight = info.size.height
        val imageWidth = if (a7.a_2.o(b.b.d)) inSampleSize
        else z6.b_2.a(b.b.d.a, b.b.e)
        val imageHeight = if (a7.a_2.o(b.b.d)) inSampleSizeHeight
        else z6.b_2.a(b.b.d.b, b.b.e)

        // Resizing is skipped when the header reports no positive size, or when its size already
        // equals the computed width and height.
        if (inSampleSize > 0 && inSampleSizeHeight > 0 &&
                (inSampleSize != imageWidth || inSampleSizeHeight != imageHeight)) {
            val idealScale = f_2.a(inSampleSize, inSampleSizeHeight, imageWidth, imageHeight, b.b.e)

            val newWidth = a0.g_2.n(inSampleSize * idealScale)
            val newHeight = a0.g_2.n(inSampleSizeHeight * idealScale)

            c.a = idealScale < 1.0
            // A scale below 1 always sets the target size, while a scale of 1 or more does so only
            // when b.b.f is false; for example, 0.5 on a 4000 by 3000 header passes 2000 and 1500
            // through a0.g_2.n.
            if (c.a || !b.b.f) {
                decoder.setTargetSize(newWidth, newHeight)
            }
        }


        // Setup the decoder's configuration.
        val useHardwareConfig = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                b.b.b == Bitmap.Config.HARDWARE

        // The hardware allocator is chosen only on API 26 and above, and only when b.b.b asks for
        // HARDWARE.
        decoder.allocator = when {
            useHardwareConfig -> ImageDecoder.ALLOCATOR_HARDWARE
            else -> ImageDecoder.ALLOCATOR_SOFTWARE
        }

        decoder.memorySizePolicy =
                if (b.b.g) ImageDecoder.MEMORY_POLICY_LOW_RAM
                else ImageDecoder.MEMORY_POLICY_DEFAULT
        b.b.c?.let { decoder.setTargetColorSpace(it) }
        decoder.isUnpremultipliedRequired = !b.b.h

        val atf = b.b.l.a("coil#animated_transformation") as x6.a_2?
        decoder.postProcessor = atf?.let { z6.a_2(it) }
    }
}
