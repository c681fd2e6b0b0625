/*
 * Plain holder of form LiveData: a name input that starts empty, a save flag that starts false,
 * and alpha, translation, rotation and scale values that all start at zero.
 */
package app.address

import androidx.lifecycle.MutableLiveData

class ShopFormState : AddressStore {
    @JvmField
    val nameInput: MutableLiveData<String> = MutableLiveData("")

    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    val alpha: MutableLiveData<Float> = MutableLiveData(0f)
    @JvmField
    val translationX: MutableLiveData<Float> = MutableLiveData(0f)
    @JvmField
    val translationY: MutableLiveData<Float> = MutableLiveData(0f)
    val rotationAngle: MutableLiveData<Float> = MutableLiveData(0f)
    @JvmField
    val scaleFactor: MutableLiveData<Float> = MutableLiveData(0f)
}
