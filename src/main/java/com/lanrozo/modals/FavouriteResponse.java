/*
 * Serializable reply carrying an integer error and a message, both read only through getters.
 */
package com.lanrozo.modals;

import java.io.Serializable;

public class FavouriteResponse implements Serializable {
    private int error;
    private String message;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
