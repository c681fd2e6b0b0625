/*
 * Generic marker interface with no members, only a type parameter.
 */
package reactive;

public interface Placeholder<T> {
}
