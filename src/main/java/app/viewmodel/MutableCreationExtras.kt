package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

  // Entries of initialExtras are copied in once; later changes there are not seen here. The copy
  // is the library's, since CreationExtras keeps its entries to its own module.
  private val map = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

  override fun <T> get(key: Key<T>): T? = map[key]
}
