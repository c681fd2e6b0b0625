/*
 * Holds its content either as an open h_2 in e or as a file b0_2 in f, converting between them
 * lazily under the instance lock. Once close() sets d, every accessor except d() fails through
 * g().
 */
package l6

import java.io.File

import s20.b0_2
import s20.h_2

class y_2(@JvmField var e: h_2?, @JvmField val a: File, @JvmField val c: w_2.a_2?) : w_2() {

    @JvmField
    var f: b0_2? = null

    @JvmField
    var d = false

    init {
        require(a.isDirectory) { "cacheDirectory must be a directory." }
    }


    @Synchronized
    override fun f(): h_2 {
        g()
        // Opens f through s20 and caches the result in e, so repeated calls share one h_2.
        return e
                ?: s20.x_2.b(s20.m_2.a.l(f!!))
                        .also { e = it }
    }

    @Synchronized
    override fun c(): b0_2? {
        g()
        return f
    }

    @Synchronized
    override fun b(): b0_2 {
        g()
        var file = f
        if (file == null) {
            val sourceFile = b0_2.a_2.b(File.createTempFile("tmp", null, a))
            // Copies e into a new temp file inside a and then drops e, so a later f() reopens the
            // content from that file.
            s20.x_2.a(s20.m_2.a.k(sourceFile)).use { it.W(e!!) }
            e = null
            file = sourceFile
            f = sourceFile
        }
        return file
    }

    override fun d(): w_2.a_2? {
        return c
    }

    @Synchronized
    override fun close() {
        d = true
        e?.let { z6.g_2.a(it) }
        f?.let { s20.m_2.a.d(it) }
    }

    fun g() {
        check(!d) { "closed" }
    }

}
