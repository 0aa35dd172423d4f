/*
 * Holds name, gender and date key strings that default to lower-case words, plus an unknownTime
 * flag, all readable and replaceable through getters and setters.
 */
package data.model;

public class UserInfo {
    public String NAME = "name";
    public String GENDER = "gender";
    public String DATE = "date";
    /**
     * Stays false until setUnknownTime is called.
     */
    public boolean unknownTime;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public boolean isUnknownTime() {
        return unknownTime;
    }

    public void setUnknownTime(boolean unknownTime) {
        this.unknownTime = unknownTime;
    }
}
