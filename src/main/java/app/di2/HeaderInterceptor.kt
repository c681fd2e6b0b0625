package app.di2

import d20.a0_2
import d20.f0_2
import d20.v_2
import i20.f_2
import java.io.IOException

class HeaderInterceptor : v_2 {

    @Throws(IOException::class)
    override fun intercept(chain: v_2.a_2): f0_2 {
        // A chain that is not an f_2 fails this cast with ClassCastException and aborts the call.
        val realChain = chain as f_2
        val request: a0_2 = realChain.e
        val builder = a0_2.a_2(request)
        builder.d("Content-Type", "application/json")
        builder.d("Accept", "*/*")
        return realChain.a(builder.b())
    }

}
