/*
 * Members a host screen exposes: back handling, sheet state, binding check and state LiveData.
 */
package app.ui.handlers

interface ViewStateHost {
    fun onBackPressed()
    fun isSheetExpanded(): Boolean
    val stateOwner: androidx.lifecycle.MutableLiveData<*>
    fun hasBinding(): Boolean
    fun collapseSheet()
}
