/*
 * Posts SIZE_QUANTITY on every emission; ProductLoadHandler attaches it to sizeQuantityStep.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData

class SizeQuantityResetHandler(val state: MediatorLiveData<CustomizationType>) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        state.postValue(CustomizationType.SIZE_QUANTITY)
    }
}
