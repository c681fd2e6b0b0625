/*
 * Throwable that holds another as its cause; when a refresh fails with it, PhoneAuth keeps the
 * stored tokens.
 */
package app.client

class WrappedException(e: Throwable) : Throwable(e)
