/*
 * Records the tapped index on the view model, clears nextSelection on every holder, sets it on
 * that holder alone, then reposts the formation so observers see the change.
 */
package app.starting11

import se.velrivik.pitch.ui.fragment.starting11.Starting11Fragment

class PlayerHolderSelectionHandler(private val fragment: Starting11Fragment) : (Int) -> Unit {
  override fun invoke(index: Int) {
    fragment.viewModel.selectedHolderIndex = index

    fragment.viewModel.formation.let { data ->
      val value = data.value
      value?.let { formation ->
        formation.playerHolders?.let { holders ->
          holders.forEach { holder ->
            holder.nextSelection = false
          }
          // Throws if index is outside the holders list.
          holders[index].nextSelection = true
        }
      }
      data.postValue(value)
    }
  }
}
