/*
 * Plain data holder with seven public string fields and no methods or validation.
 */
package almanac;

public class AlmanacDay {

    public String monthe;
    public String lunarDay;
    public String yi;
    public String ji;
    public String jiShen;
    public String xiongShen;
    public String taiShen;
}
