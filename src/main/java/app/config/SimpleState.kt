/*
 * A sealed state with two singleton members, so a when over it needs no else.
 */
package app.config

sealed class SimpleState {
    object FirstState : SimpleState()
    object SecondState : SimpleState()
}
