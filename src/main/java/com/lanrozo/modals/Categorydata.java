/*
 * Serializable holder of one category name, read only through its getter.
 */
package com.lanrozo.modals;

import java.io.Serializable;

public class Categorydata implements Serializable {
    private String category_name;

    public String getCategory_name() {
        return category_name;
    }
}
