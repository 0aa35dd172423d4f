package belnetor.data;

/**
 * begin and end bound the solar years this record applies to, both inclusive. month and mDay are
 * matched by BelneTorData.
 */
public class FeastRecord {
    public int id;
    public int level;
    public int felType;
    public int dateType; //日历类型：公历、农历、阳历周、农历周、节气
    public String name;

    public int begin;
    public int end;

    public int month;
    public int mDay;
}
