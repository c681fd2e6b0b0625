/*
 * Interface with a single no-argument hook named for work before back-press processing.
 */
package app.ui.handlers

interface BackPressHandler {
    fun doBeforeBackPressProcessing()
}
