package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon of the user. type says how it lowers a price: "save" and "random" take save off,
 * "discount" takes the price to discount percent (80 means 80%); maxSave caps what any coupon
 * takes off. scope.amount is the least price the coupon may be used on.
 */
public class CouponModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String code;
    private String name;
    private String type;
    private Float save;
    @SerializedName("max_save")
    private Float maxSave;
    private Float discount;
    @SerializedName("expired_at")
    private String expiredAt;
    private ScopeModel scope;
    private ExtendModel extend;
    @SerializedName("module_scopes")
    private List<ModuleScopesModel> moduleScopes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Float getSave() {
        return save;
    }

    public void setSave(Float save) {
        this.save = save;
    }

    public Float getMaxSave() {
        return maxSave;
    }

    public void setMaxSave(Float maxSave) {
        this.maxSave = maxSave;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public ScopeModel getScope() {
        return scope;
    }

    public void setScope(ScopeModel scope) {
        this.scope = scope;
    }

    public ExtendModel getExtend() {
        return extend;
    }

    public void setExtend(ExtendModel extend) {
        this.extend = extend;
    }

    public List<ModuleScopesModel> getModuleScopes() {
        return moduleScopes;
    }

    public void setModuleScopes(List<ModuleScopesModel> moduleScopes) {
        this.moduleScopes = moduleScopes;
    }

    /** Where the coupon applies: the coupon id to send when paying, and the least price. */
    public static class ScopeModel implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("coupon_id")
        private String couponId;
        private float amount;

        public ScopeModel() {
        }

        public ScopeModel(String couponId, float amount) {
            this.couponId = couponId;
            this.amount = amount;
        }

        public String getCouponId() {
            return couponId;
        }

        public float getAmount() {
            return amount;
        }
    }

    /** What tapping the coupon opens: type "url" (action is the page) or "module" (action is the module key, data its data). */
    public static class ExtendModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String type;
        private String action;
        private String data;
        @SerializedName("after_price")
        private String afterPrice;

        public String getType() {
            return type;
        }

        public String getAction() {
            return action;
        }

        public String getData() {
            return data;
        }

        public String getAfterPrice() {
            return afterPrice;
        }
    }

    /** One module the coupon is limited to, by its module code (e.g. "0707001"). */
    public static class ModuleScopesModel implements Serializable {
        private static final long serialVersionUID = 1L;

        @SerializedName("module_code")
        private String moduleCode;
        @SerializedName("module_name")
        private String moduleName;

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
