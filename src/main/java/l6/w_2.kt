/*
 * Closeable contract that hands out content as an h_2 or b0_2, plus an optional a_2.
 */
package l6

import java.io.Closeable

import s20.b0_2
import s20.h_2

abstract class w_2 : Closeable {
    abstract fun f(): h_2

    abstract fun c(): b0_2?

    abstract fun b(): b0_2

    abstract fun d(): a_2?

    abstract class a_2
}
