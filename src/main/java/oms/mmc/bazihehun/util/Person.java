/*
 * Serializable holder for one person's name, gender, birth year, month, day, birth hour and a
 * calendar or school type code. Only the seven-argument constructor sets the fields; the
 * no-argument one leaves them null and zero, and the getters read them back.
 */
package oms.mmc.bazihehun.util;

import java.io.Serializable;

public class Person implements Serializable {

    private static final long serialVersionUID = -7317170200540715404L;
    private String name;
    private int dayOfMonth;	//日
    private int monthOfYear;//月
    private int year;		//年
    private int type;		//厉法或者派别	
    private int gender;
    private int time; 	//时辰
	
	public Person(){
		
	}

    /**
     * The argument order differs from the field order: gender comes before the date, and timeNo
     * fills the time field.
     */
    public Person(String name, int gender, int year, int monthOfYear, int dayOfMonth, int timeNo, int type) {
        this.name = name;
        this.gender = gender;
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        this.time = timeNo;
        this.type = type;
	}

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getGender() {
        return gender;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public String getName() {
        return name;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }
}
