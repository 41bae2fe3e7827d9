/*
 * Single-method callback that takes a target of type T together with a Receiver.
 */
package io.realm;

public interface Applier<T> {
    void accept(T target, Receiver receiver);
}
