/*
 * Holds three key names, each defaulting to its own field name, with getters and setters so the
 * names can be changed per instance.
 */
package data.model;

public class ScoreKeys {

    /**
     * Each instance starts with these defaults, and a setter changes only that instance.
     */
    public String scores = "scores";
    public String addtime = "addtime";
    public String events = "events";

    public String getSCORE_SCORES() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getSCORE_ADDTIME() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getSCORE_EVENTS() {
        return events;
    }

    public void setEvent(String events) {
        this.events = events;
    }
}
