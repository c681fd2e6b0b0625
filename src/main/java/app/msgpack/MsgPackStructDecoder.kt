/*
 * Decodes one MessagePack structure by forwarding value reads to the wrapped BasicMsgPackDecoder,
 * while this class only counts how many elements of the structure have been consumed. The element
 * loop calls d() repeatedly, and each call reads the next element index from the decoder and bumps
 * the shared index counter until elementCount is reached, after which d() reports -1.
 */
package app.msgpack

import android.support.v4.media.a_2
import app.typemap.c_2
import app.nav.destination.e_2
import x10.b_2
import x10.d_2
import y10.t1_2

internal class MsgPackStructDecoder(
    val decoder: BasicMsgPackDecoder,
    val configuration: u8.b_2,
    val elementCount: Int,
) : d_2, b_2, ByteReader {

    val context: a_2 = decoder.context

    override fun a(): a_2 = context

    /**
     * Element-level reads like this one ignore descriptor and elementIndex, so the value returned
     * is simply whatever comes next in the decoder's stream.
     */
    override fun B(descriptor: e_2, elementIndex: Int): Int = decoder.f()
    override fun H(): Byte = decoder.H()
    override fun x(): String = decoder.x()
    override fun y(descriptor: e_2): d_2 = decoder.y(descriptor)
    override fun F(descriptor: e_2, elementIndex: Int): Long = decoder.l()

    override fun G(
        descriptor: e_2,
        elementIndex: Int,
        deserializer: c_2,
        previousValue: Any?,
    ): Any? = decoder.G(descriptor, elementIndex, deserializer, previousValue)

    override fun <T> j(deserializer: u10.b_2<T>): T = decoder.j(deserializer)
    override fun q(): Short = decoder.q()
    override fun i(descriptor: e_2, elementIndex: Int): Byte = decoder.H()
    override fun readByte(): Byte = decoder.readByte()
    override fun m(descriptor: t1_2, elementIndex: Int): Short = decoder.q()
    override fun l(): Long = decoder.l()
    override fun r(): Float = decoder.r()
    override fun w(descriptor: e_2, elementIndex: Int): String = decoder.x()
    override fun D(descriptor: e_2): Int = decoder.D(descriptor)

    override fun <T> C(
        descriptor: e_2,
        elementIndex: Int,
        deserializer: u10.b_2<T>,
        previousValue: T?,
    ): T = decoder.C(descriptor, elementIndex, deserializer, previousValue)

    override fun p(descriptor: e_2, elementIndex: Int): Boolean = decoder.u()
    override fun A(): Boolean = decoder.A()

    // J() never returns normally, so chars cannot be decoded
    override fun k(descriptor: t1_2, elementIndex: Int): Char = decoder.J() as Char
    override fun v(): Char = decoder.J() as Char

    override fun g(enumDescriptor: e_2): Int = decoder.g(enumDescriptor)
    override fun n(): Boolean = false
    override fun t(): Double = decoder.t()
    override fun o(descriptor: t1_2, elementIndex: Int): Double = decoder.t()
    override fun z(descriptor: t1_2, elementIndex: Int): Float = decoder.r()
    override fun h() = decoder.h()
    override fun b(descriptor: e_2): b_2 = decoder.b(descriptor)
    override fun f(): Int = decoder.f()
    override fun u(): Boolean = decoder.u()
    override fun I(descriptor: t1_2, elementIndex: Int): d_2 = decoder.I(descriptor, elementIndex)

    override fun d(descriptor: e_2): Int {
        // -1: all elements of the structure have been read
        if (index >= elementCount) {
            return -1
        }

        val elementIndex = decoder.readElementIndex(descriptor)

        // Only a -1 from the decoder goes uncounted; every other result, including -3 for an
        // unknown element, advances index.
        if (elementIndex != -1) {
            this.index++
        }

        // -3: unknown element, skipped when the configuration allows it
        return if (elementIndex == -3 && configuration.e) {
            // The skipped -3 was already counted, so with elementCount 2 a sequence of -3 then 0
            // leaves index at 2 and the following call returns -1.
            d(descriptor)
        } else {
            elementIndex
        }
    }

    /**
     * Ending the structure does nothing, so no trailing data is checked or consumed.
     */
    override fun c(descriptor: e_2) {}

    var index = 0
}
