/*
 * Wraps a list of CategoriesData entries as its single favorite property.
 */
package com.lanrozo.modals;

import java.io.Serializable;
import java.util.List;

public class FavouriteData implements Serializable {
    private List<CategoriesData> favorite;

    public List<CategoriesData> getFavorite() {
        return favorite;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setFavorite(List<CategoriesData> favorite) {
        this.favorite = favorite;
    }
}
