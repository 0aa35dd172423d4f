package oms.mmc.util;

import java.io.Serializable;

/**
 * One past-life reading (前世今生) as the input screen hands it to QianshiResult and LastLifeResult in
 * the "transfer_data" extra: sex, birthplace, length of life, profession, character, the lesson
 * for this life, and the position of the birth day it was read from.
 */
public class DataBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String sex;
    private final String place;
    private final String yearLen;
    private final String profession;
    private final String character;
    private final String lesson;
    private final int dayposition;

    public DataBean(String sex, String place, String yearLen, String profession, String character, String lesson,
                    int dayposition) {
        this.sex = sex;
        this.place = place;
        this.yearLen = yearLen;
        this.profession = profession;
        this.character = character;
        this.lesson = lesson;
        this.dayposition = dayposition;
    }

    public String getSex() {
        return sex;
    }

    public String getPlace() {
        return place;
    }

    public String getYearLen() {
        return yearLen;
    }

    public String getProfession() {
        return profession;
    }

    public String getCharacter() {
        return character;
    }

    public String getLesson() {
        return lesson;
    }

    public int getDayposition() {
        return dayposition;
    }
}
