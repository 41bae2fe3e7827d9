/*
 * Declares a generic one-method interface that takes a value of type T and returns nothing.
 */
package io.realm;

public interface x<T> {
    void a(T value);
}
