package app.feed2

import app.match.TeamsViewModel
import se.velrivik.pitch.model.entities.response.Comment

internal class LambdaAdapter(private val a: Int, private val function: Function1<Any?, Any?>) : fw.i_2<Any?, Any?>, fw.k_2<Any?> {
    override fun apply(t: Any?): Any? {
        // The value of a only picks the cast applied to the result. A mismatched result throws
        // ClassCastException here.
        return when (a) {
            0 -> function.invoke(t) as bw.y_2
            1 -> function.invoke(t) as bw.y_2
            2 -> function.invoke(t) as bw.r_2
            3 -> function.invoke(t) as Comment
            4 -> function.invoke(t) as bw.y_2
            5 -> function.invoke(t) as bw.y_2
            6 -> function.invoke(t) as bw.y_2
            7 -> {
                UserSessionRepository.DEFAULT_FLAG
                function.invoke(t) as bw.y_2
            }
            8 -> {
                UserSessionRepository.DEFAULT_FLAG
                function.invoke(t) as Boolean
            }
            9 -> function.invoke(t) as bw.y_2
            10 -> function.invoke(t) as bw.f_2
            11 -> function.invoke(t) as bw.f_2
            12 -> function.invoke(t) as bw.r_2
            // Any a above 13 falls through to the SportTrends cast.
            13 -> function.invoke(t) as List<*>
            else -> function.invoke(t) as TeamsViewModel.SportTrends
        }
    }

    override fun test(t: Any?): Boolean {
        // Ignores a. The function must return a Boolean, or this throws ClassCastException.
        return function.invoke(t) as Boolean
    }
}
