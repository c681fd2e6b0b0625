/*
 * Wraps each received value in a successful Result and posts it to the LiveData.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class PostResultFunction(private val liveData: MutableLiveData<Result<Any?>>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        liveData.postValue(Result.success(p1))
    }
}
