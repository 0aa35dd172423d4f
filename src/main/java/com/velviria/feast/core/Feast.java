package com.velviria.feast.core;

/**
 * 一个节日。festivalType 为节日类别（0 国际，1 本土，2 民俗，3 道教，4 佛教），level 0 为放假的节日。
 * 排序按 level，再按 id。
 */
public class Feast implements Comparable<Feast> {
    public int id;
    public int level;
    public int festivalType;
    public int dateType;
    public String name;

    public Feast(int id, int level, int festivalType, int dateType, String name) {
        this.id = id;
        this.level = level;
        this.festivalType = festivalType;
        this.dateType = dateType;
        this.name = name;
    }

    @Override
    public int compareTo(Feast o) {
        if (level != o.level) {
            return level < o.level ? -1 : 1;
        }
        return Integer.compare(id, o.id);
    }

    @Override
    public String toString() {
        return "Feast{id=" + id + ", level=" + level + ", festivalType=" + festivalType + ", dateType=" + dateType + ", name=" + name + "}";
    }
}
