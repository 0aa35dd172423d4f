package com.velviria.belnetor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The dates part of a date-picking (择日) answer: one page of matching days, as the almanac's
 * choice service sends it ("dates": {"page", "total_pages", "list"}) and as the local search builds it.
 */
public class ResultData implements Serializable {

    public int page;
    public int total_pages;
    public List<Item> list;

    /** One matching day. */
    public static class Item implements Serializable {
        public String jia_zi;
        public String yi;
        public String year;
        /** 1-based month. */
        public String month;
        public String day;
        public String week;
        public String lunar;
        public String solar;
        public String xing_chen;
        public String jian_chu;
        public String xing_xiu;
        /** The animal the day clashes with. */
        public String noAnaimal;
        public long timeStamp;
        public int score;
        public List<Ext> detail;
        public ZeriType zeriType;

        /** A day collected by the older collection table, as an item. */
        public static Item toResultData(AlmanacDayRecord record) {
            Item item = new Item();
            item.jia_zi = record.getJiazi();
            item.yi = record.getYi();
            item.year = record.getYear();
            item.month = record.getMonth();
            item.day = record.getDay();
            item.week = record.getWeek();
            item.lunar = record.getLunar();
            item.solar = record.getSolar();
            item.xing_chen = record.getXingshen();
            item.jian_chu = record.getJianchu();
            item.xing_xiu = record.getXingxiu();
            return item;
        }
    }

    /** A note on a day: a title (回避…, 月忌…) and its description. */
    public static class Ext implements Serializable {
        public String title;
        public String description;
    }
}
