/*
 * An error callback that posts each Throwable it receives to the LiveData, wrapped in
 * Result.failure.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class ErrorResultPoster(
        private val resultLiveData: MutableLiveData<Result<Any>>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        resultLiveData.postValue(Result.failure(error))
    }
}
