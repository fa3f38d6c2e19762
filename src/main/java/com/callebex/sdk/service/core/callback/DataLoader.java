/*
 * Generic one-method callback that hands back a list read from the store.
 */
package com.callebex.sdk.service.core.callback;

import java.util.List;

/** Receives data read from the local store, on the main thread. */
public interface DataLoader<T> {
    void onDataLoaded(List<T> data);
}
