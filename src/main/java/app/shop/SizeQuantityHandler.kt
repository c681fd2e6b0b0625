/*
 * Posts SIZE_QUANTITY on every emission; ProductLoadHandler attaches it to inscriptionStep.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData

class SizeQuantityHandler(val state: MediatorLiveData<CustomizationType>) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        state.postValue(CustomizationType.SIZE_QUANTITY)
    }
}
