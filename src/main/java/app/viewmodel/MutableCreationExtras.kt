package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

  init {
    // Entries of initialExtras are copied in once; later changes there are not seen here.
    map.putAll(initialExtras.map)
  }

  override fun <T> get(key: Key<T>): T? = map[key] as T?
}
