package oms.mmc.aldalor.bean;

/**
 * Whether the user has received today's free plate: status "yes" or "no".
 */
public class TodayFreePlateReceiveStatusBean implements BaseAldaLorData {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
