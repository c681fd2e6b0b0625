/*
 * An action that posts true to the LiveData each time it is invoked.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.MutableLiveData

class PostTrueAction(private val resultLiveData: MutableLiveData<Boolean>) : () -> Unit {
    override fun invoke() {
        resultLiveData.postValue(true)
    }
}
