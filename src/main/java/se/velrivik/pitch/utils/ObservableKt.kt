package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData

/**
 * Both success values and errors are written into liveData.
 */
@SuppressLint("CheckResult")
fun <T> bw.u<T>.bindToLiveData(liveData: MutableLiveData<T>) =
    pw.f_2(pw.i_2(this, PostResultFunction(liveData)), ErrorResultPoster(liveData))
        .k()

fun <T1, T2, R : Any> combineLatestObservable(source1: bw.u<T1>, o2: bw.u<T2>, zipper: ((T1, T2) -> R)) =
    ow.i0_2(
        bw.o_2.i(source1.p(), o2.p()) { t1: T1, t2: T2 -> zipper(t1, t2) }
            ?: throw NullPointerException("observableSource is null")
    )
