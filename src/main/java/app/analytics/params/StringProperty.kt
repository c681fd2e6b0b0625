/*
 * Another name for SimpleUserProperty, the app's (name, flag, value) property.
 */
package app.analytics.params

typealias StringProperty = app.analytics.SimpleUserProperty
