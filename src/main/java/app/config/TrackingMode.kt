/*
 * Three tracking modes, DEFAULT, DEVICE_ID and LOGGED_IN_ONLY, in that ordinal order.
 */
package app.config

enum class TrackingMode { DEFAULT, DEVICE_ID, LOGGED_IN_ONLY }
