/*
 * Adds nothing to ValueObserver, it only gives it another name.
 */
package reactive;

public interface SafeObserver<T> extends ValueObserver<T> {
}
