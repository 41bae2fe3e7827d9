package io.realm;

/**
 * What an Applier applies through; nothing calls one, so it declares no members.
 */
public interface Receiver {
}
