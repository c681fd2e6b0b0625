/*
 * Declares a marker annotation retained at runtime, so reflection can read it.
 */
package app.converters

@Target()
@Retention(AnnotationRetention.RUNTIME)
annotation class NoTargetMarker
