package se.velrivik.pitch.utils

import androidx.lifecycle.b0_2

/**
 * postValue allows calls from any thread. Every value is wrapped as a success.
 */
class PostResultFunction(private val liveData: b0_2<Result<Any?>>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        liveData.postValue(Result.success(p1))
    }
}
