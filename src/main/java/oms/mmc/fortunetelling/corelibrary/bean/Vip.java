package oms.mmc.fortunetelling.corelibrary.bean;

/**
 * The user's VIP period as the web pages receive it (JSON keys startDate and endDate, as the
 * login response carries them).
 */
public class Vip {
    private String startDate;
    private String endDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
