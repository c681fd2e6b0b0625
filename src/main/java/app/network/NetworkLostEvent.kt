/*
 * Network event carrying a retry action; as a data class, its equality compares that lambda.
 */
package app.network

data class NetworkLostEvent(val onRetryAction: () -> Unit) : NetworkEvent()
