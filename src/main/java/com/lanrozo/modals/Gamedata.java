/*
 * Holds a game catalogue split into categories, filled by Gson from a JSON object whose keys are
 * category display names, each mapping to a list of CategoriesData; the accessors only read and
 * replace those lists.
 */
package com.lanrozo.modals;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Gamedata implements Serializable {

    /**
     * Gson leaves a list null when its key is absent from the JSON, so callers of any getter must
     * handle null as well as an empty list.
     */
    @SerializedName("Cards")
    private List<CategoriesData> cards;

    /**
     * The JSON key "Newly Added" is bound to the field named all, so getAll and setAll carry that
     * category's list.
     */
    @SerializedName("Newly Added")
    private List<CategoriesData> all;

    @SerializedName("Puzzle")
    private List<CategoriesData> puzzle;

    @SerializedName("Girls")
    private List<CategoriesData> girls;

    @SerializedName("Racing")
    private List<CategoriesData> racing;

    @SerializedName("Quiz")
    private List<CategoriesData> quiz;

    /**
     * Keys with spaces or symbols such as "Match 3" and "Jump & Run" can only be matched through
     * SerializedName, because Java field names cannot contain those characters.
     */
    @SerializedName("Match 3")
    private List<CategoriesData> match_3;

    @SerializedName("Sports")
    private List<CategoriesData> sports;

    @SerializedName("Jump & Run")
    private List<CategoriesData> jump_and_run;

    @SerializedName("Arcade")
    private List<CategoriesData> arcade;

    public List<CategoriesData> getJump_and_run() {
        return jump_and_run;
    }

    public void setJump_and_run(List<CategoriesData> jump_and_run) {
        this.jump_and_run = jump_and_run;
    }

    public List<CategoriesData> getMatch_3() {
        return match_3;
    }

    public void setMatch_3(List<CategoriesData> match_3) {
        this.match_3 = match_3;
    }

    public List<CategoriesData> getAll() {
        return all;
    }

    public void setAll(List<CategoriesData> all) {
        this.all = all;
    }

    public List<CategoriesData> getPuzzle ()
    {
        return puzzle;
    }
    public void setPuzzle (List<CategoriesData> puzzle)
    {
        this.puzzle = puzzle;
    }

    public List<CategoriesData> getGirls ()
    {
        return girls;
    }

    public void setGirls (List<CategoriesData> girls)
    {
        this.girls = girls;
    }

    public List<CategoriesData> getRacing ()
    {
        return racing;
    }

    public void setRacing (List<CategoriesData> racing)
    {
        this.racing = racing;
    }

    public List<CategoriesData> getQuiz ()
    {
        return quiz;
    }

    public void setQuiz (List<CategoriesData> quiz)
    {
        this.quiz = quiz;
    }

    public List<CategoriesData> getSports ()
    {
        return sports;
    }

    public void setSports (List<CategoriesData> sports)
    {
        this.sports = sports;
    }

    public List<CategoriesData> getCards ()
    {
        return cards;
    }

    public void setCards (List<CategoriesData> cards)
    {
        this.cards = cards;
    }

    public List<CategoriesData> getArcade ()
    {
        return arcade;
    }

    public void setArcade (List<CategoriesData> arcade)
    {
        this.arcade = arcade;
    }

    @Override
    public String toString()
    {
        // Joins puzzle, girls, racing, quiz, sports, cards and arcade in that order, each rendered
        // through its list's own toString.
        return "[puzzle = "+getPuzzle()+", girls = "+getGirls()+", racing = "+getRacing()+", quiz = "+getQuiz()+", sports = "+getSports()+" cards = "+getCards()+", arcade = "+getArcade()+"]";
    }
}
