/*
 * Groups a list of User_profile records, one Gamedata value and a list of Categorydata values into
 * one serializable object. Each part is set and read independently, and serialization succeeds
 * only if those element types are serializable too.
 */
package com.lanrozo.modals;

import java.io.Serializable;
import java.util.List;

public class JsonData implements Serializable{
    private List<User_profile> user_profile;
    private Gamedata gamedata;
    private List<Categorydata> categorydata;

    public List<User_profile> getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(List<User_profile> user_profile) {
        this.user_profile = user_profile;
    }

    public Gamedata getGamedata () {
        return gamedata;
    }
    public void setGamedata (Gamedata gamedata)
    {
        this.gamedata = gamedata;
    }
    public List<Categorydata> getCategorydata ()
    {
        return categorydata;
    }

    public void setCategorydata (List<Categorydata> categorydata)
    {
        this.categorydata = categorydata;
    }

    /**
     * Relies on each part's own toString; a part never set prints as null.
     */
    @Override
    public String toString()
    {
        return "[user_profile = "+user_profile+", gamedata = "+gamedata+", categorydata = "+categorydata+"]";
    }
}
