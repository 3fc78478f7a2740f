/*
 * Receives a task's result, or null on failure, as an untyped Object.
 */
package com.brasavo.listeners;

public interface DataListener {
    public void getCallback(Object object);

}
