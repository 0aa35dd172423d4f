package oms.mmc.model;

/**
 * 归因接口 /auth/guiyin/oversea/attribute_id 的返回（TrackingIdManager.getAttributeId）。
 */
public class AttributeIdBean {

    private String attribute_id;

    public String getAttributeId() {
        return attribute_id;
    }
}
