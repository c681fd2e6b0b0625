/*
 * Five strategies for handling an overproducing source.
 */
package reactive;

public enum BackpressureStrategy {
   MISSING,
   ERROR,
   BUFFER,
   DROP,
   LATEST;
}
