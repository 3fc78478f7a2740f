/*
 * Holds one entry's descriptive and link data as plain strings, filled field by field through
 * setters and read back through matching getters. No method checks, parses or converts any value,
 * so numbers, dates and flags stay text, and any field never set reads as null. Instances can be
 * listed inside FavouriteData, written with Java serialization, and rendered whole by toString for
 * logging.
 */
package com.lanrozo.modals;

import java.io.Serializable;

/**
 * Java serialization can write an instance only if every field is serializable; all fields here
 * are String, so that holds.
 */
public class CategoriesData implements Serializable {
    /**
     * Agreement dates are kept exactly as received, with no format enforced, so comparing or
     * ordering them needs parsing first.
     */
    private String agreement_end_date;
    private String game_title;
    private String cpgame_link;
    private String agreement_start_date;
    private String description;
    private String orientation;
    /**
     * Points are text; a caller needing a number must parse it and handle null or non-numeric
     * content.
     */
    private String points;
    /**
     * The lock state is a string, not a boolean, so callers must agree on which text values mean
     * locked.
     */
    private String game_lock;
    /**
     * game_id and gameid are separate fields; setting one never changes the other, so callers must
     * know which one their data fills.
     */
    private String game_id;
    /**
     * The four image URL fields are independent slots with no required count or order, and any of
     * them may be null.
     */
    private String imageurl4;
    private String brasavo_link;
    private String keywords;
    private String gameid;
    private String imageurl2;
    private String type;
    private String pack_id;
    private String imageurl3;
    private String content_provider;
    private String imageurl1;
    private String genre;
    private String publisher;

    public String getGenre ()
    {
        return genre;
    }

    /**
     * Each setter stores the given reference as is; null is accepted and is later returned by the
     * getter unchanged.
     */
    public void setGenre (String genre)
    {
        this.genre = genre;
    }

    public String getOrientation ()
    {
        return orientation;
    }

    public void setOrientation (String orientation)
    {
        this.orientation = orientation;
    }

    public String getKeywords ()
    {
        return keywords;
    }

    public void setKeywords (String keywords)
    {
        this.keywords = keywords;
    }

    public String getGame_title ()
    {
        return game_title;
    }

    public void setGame_title (String game_title)
    {
        this.game_title = game_title;
    }

    public String getPack_id ()
    {
        return pack_id;
    }

    public void setPack_id (String pack_id)
    {
        this.pack_id = pack_id;
    }

    public String getBrasavo_link ()
    {
        return brasavo_link;
    }

    public void setBrasavo_link (String brasavo_link)
    {
        this.brasavo_link = brasavo_link;
    }

    public String getGame_lock ()
    {
        return game_lock;
    }

    public void setGame_lock (String game_lock)
    {
        this.game_lock = game_lock;
    }

    public String getAgreement_end_date ()
    {
        return agreement_end_date;
    }

    public void setAgreement_end_date (String agreement_end_date)
    {
        this.agreement_end_date = agreement_end_date;
    }

    public String getAgreement_start_date ()
    {
        return agreement_start_date;
    }

    public void setAgreement_start_date (String agreement_start_date)
    {
        this.agreement_start_date = agreement_start_date;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getGameid ()
    {
        return gameid;
    }

    public void setGameid (String gameid)
    {
        this.gameid = gameid;
    }

    public String getImageurl4 ()
    {
        return imageurl4;
    }

    public void setImageurl4 (String imageurl4)
    {
        this.imageurl4 = imageurl4;
    }

    public String getPublisher ()
    {
        return publisher;
    }

    public void setPublisher (String publisher)
    {
        this.publisher = publisher;
    }

    public String getContent_provider ()
    {
        return content_provider;
    }

    public void setContent_provider (String content_provider)
    {
        this.content_provider = content_provider;
    }

    public String getCpgame_link ()
    {
        return cpgame_link;
    }

    public void setCpgame_link (String cpgame_link)
    {
        this.cpgame_link = cpgame_link;
    }

    public String getDescription ()
    {
        return description;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    public String getGame_id ()
    {
        return game_id;
    }

    public void setGame_id (String game_id)
    {
        this.game_id = game_id;
    }

    public String getPoints ()
    {
        return points;
    }

    public void setPoints (String points)
    {
        this.points = points;
    }

    public String getImageurl1 ()
    {
        return imageurl1;
    }

    public void setImageurl1 (String imageurl1)
    {
        this.imageurl1 = imageurl1;
    }

    public String getImageurl3 ()
    {
        return imageurl3;
    }

    public void setImageurl3 (String imageurl3)
    {
        this.imageurl3 = imageurl3;
    }

    public String getImageurl2 ()
    {
        return imageurl2;
    }

    public void setImageurl2 (String imageurl2)
    {
        this.imageurl2 = imageurl2;
    }

    /**
     * Builds the text by calling each getter in turn, in an order that differs from the field
     * declarations. A field never set shows as the word null, because Java string concatenation
     * renders null that way. All 21 fields are included, so a long description makes the output
     * long.
     */
    @Override
    public String toString()
    {
        return "[genre = "+getGenre()+", orientation = "+getOrientation()+", keywords = "+getKeywords()+", game_title = "+getGame_title()+", pack_id = "+getPack_id()+", brasavo_link = "+getBrasavo_link()+", game_lock = "+getGame_lock()+", agreement_end_date = "+getAgreement_end_date()+", agreement_start_date = "+getAgreement_start_date()+", type = "+getType()+", gameid = "+getGameid()+", imageurl4 = "+getImageurl4()+", publisher = "+getPublisher()+", content_provider = "+getContent_provider()+", cpgame_link = "+getCpgame_link()+", description = "+getDescription()+", game_id = "+getGame_id()+", points = "+getPoints()+", imageurl1 = "+getImageurl1()+", imageurl3 = "+getImageurl3()+", imageurl2 = "+getImageurl2()+"]";
    }
}
