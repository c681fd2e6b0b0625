/*
 * Accepts every argument, and the parameter type Any excludes null.
 */
package app.comments

internal val acceptAllSubstitutions = { _: Any -> true }
