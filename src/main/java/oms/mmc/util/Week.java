/*
 * Maps a weekday number from 0 to 6, Sunday first, to its English name; values out of range fall
 * back to Sunday.
 */
package oms.mmc.util;

class Week {
    private String[] sWeek={"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
    /**
     * iWeek为int值，表示星期
     * 如果iWeek小于0或大于6，默认为周日
     */
    int iWeek;
    /**
     * 构造函数
     */
    public Week(){
        iWeek=0;
    }
    public Week(int w){
        // Example: Week(7) prints a warning and reads as "Sunday".
        if(w>6||w<0){
            System.out.println("Week out of range, I think you want Sunday");
            iWeek=0;
        }
        else
            iWeek=w;
    }
    /**
     * toString()
     * 返回iWeek对应值，如1返回“Monday”。
     */
    public String toString(){
        return sWeek[iWeek];
    }
}
