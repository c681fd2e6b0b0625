package app.db2

/**
 * Shared operations; findById accepts Any, so the key type goes unchecked at compile time.
 */
interface Repository<T> {

    fun findById(id: Any): kw.i_2

    fun insert(request: T)

    fun insertAll(request: ArrayList<T>): kw.i_2

}
