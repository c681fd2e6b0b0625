/*
 * Three load states: IdleState and ActiveState are singletons, while each ClosedState is a new
 * instance.
 */
package app.config

sealed class LoadState {
    object IdleState : LoadState()
    object ActiveState : LoadState()
    class ClosedState : LoadState()
}
