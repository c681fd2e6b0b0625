/*
 * A callable that pushes each product history list into the view model's LiveData through
 * postValue, which works from any thread.
 */
package app.collectid2

import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory

class ProductHistoryObserver(private val viewModel: CollectIdViewModel) : (List<CollectIdProductHistory>) -> Unit {
  override fun invoke(productHistory: List<CollectIdProductHistory>) {
    viewModel.productHistory.postValue(productHistory)
  }
}
