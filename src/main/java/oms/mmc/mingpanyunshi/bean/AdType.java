/*
 * Mutable holder for a single int ad type, which defaults to 1.
 */
package oms.mmc.mingpanyunshi.bean;

public class AdType {
     /**
      * The field is public, so callers can change it without going through setAdType.
      */
     public int adType=1;

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

}
