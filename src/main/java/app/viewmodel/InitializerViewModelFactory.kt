/*
 * Builds ViewModels from a fixed list of class-to-initializer entries, and only through the create
 * overload that receives CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
  private vararg val initializers: InitializerEntry<*>,
) : ViewModelProvider.Factory {
  /**
   * The overload without extras always throws, so callers must use the two-argument create.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    throw UnsupportedOperationException(
      "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.",
    )

  override fun <T : ViewModel> create(c: Class<T>, extras: CreationExtras): T {
    var viewModel: ViewModel? = null
    // Every matching initializer runs; the last one decides the result.
    for (initializer in this.initializers) {
      // Matching is by exact class equality, so an entry for a superclass or subclass of c is
      // never used.
      if (initializer.modelClass == c) {
        viewModel = initializer.initializer.invoke(extras) as? ViewModel
      }
    }
    if (viewModel == null) {
      throw IllegalArgumentException("No initializer set for given class ${c.name}")
    }

    @Suppress("UNCHECKED_CAST")
    return viewModel as T
  }
}
