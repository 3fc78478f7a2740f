/*
 * Holds one user's record as seven string fields, written through setters and read through getters
 * with no validation. Points, duration and the promo flag therefore stay unparsed text, and any
 * unset field reads as null.
 */
package com.lanrozo.modals;

import java.io.Serializable;

public class User_profile implements Serializable{
    private String duration;
    /**
     * promo_code and used_promo are stored separately; nothing here keeps them consistent with
     * each other.
     */
    private String promo_code;
    /**
     * user_point is text; callers must parse it and cope with null or non-numeric content.
     */
    private String user_point;
    private String game_id;
    private String user_id;
    private String used_promo;
    private String user_app_id;

    public String getDuration ()
    {
        return duration;
    }

    public void setDuration (String duration)
    {
        this.duration = duration;
    }

    public String getPromo_code ()
    {
        return promo_code;
    }

    public void setPromo_code (String promo_code)
    {
        this.promo_code = promo_code;
    }

    public String getUser_point ()
    {
        return user_point;
    }

    public void setUser_point (String user_point)
    {
        this.user_point = user_point;
    }

    public String getGame_id ()
    {
        return game_id;
    }

    public void setGame_id (String game_id)
    {
        this.game_id = game_id;
    }

    public String getUser_id ()
    {
        return user_id;
    }

    public void setUser_id (String user_id)
    {
        this.user_id = user_id;
    }

    public String getUsed_promo ()
    {
        return used_promo;
    }

    public void setUsed_promo (String used_promo)
    {
        this.used_promo = used_promo;
    }

    public String getUser_app_id ()
    {
        return user_app_id;
    }

    public void setUser_app_id (String user_app_id)
    {
        this.user_app_id = user_app_id;
    }

    /**
     * Prefixes the output with ClassPojo, unlike the other model classes, and reads the fields
     * directly rather than through getters; unset fields appear as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [duration = " + duration + ", promo_code = " + promo_code + ", user_point = " + user_point + ", game_id = " + game_id + ", user_id = " + user_id + ", used_promo = " + used_promo + ", user_app_id = " + user_app_id + "]";
    }
}
