/*
 * Pushes each chosen screen state into MainActivity.screenSubject through tryEmit, ignoring its
 * result.
 */
package se.velrivik.pitch.ui.activity

object ScreenSelectionHandler :
    (MainActivity.ScreenState) -> Unit {

    override fun invoke(screenState: MainActivity.ScreenState) {
        MainActivity.screenSubject.tryEmit(screenState)
    }
}
