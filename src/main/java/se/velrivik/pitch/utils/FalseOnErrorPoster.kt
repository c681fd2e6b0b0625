/*
 * An error callback that posts false to the LiveData, whatever Throwable it receives.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class FalseOnErrorPoster(
    private val resultLiveData: MutableLiveData<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        resultLiveData.postValue(false)
    }
}
