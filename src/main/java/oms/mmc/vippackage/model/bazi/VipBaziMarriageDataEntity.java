/*
 * Holds the result of a marriage-and-feelings reading as plain data: one list of nested DataEntity
 * items and twelve strings, each with a getter and a setter that only read or assign the field.
 * Nothing computes, checks or converts values, so every field stays null until something sets it,
 * and callers may fill and read the object in any order.
 */
package oms.mmc.vippackage.model.bazi;

import java.util.List;

/**
 * <p>Summary: 八字命理-婚姻情感</p>
 * <p>Description: 八字命理-婚姻情感</p>
 */
public class VipBaziMarriageDataEntity {
    /**
     * Public like every outer field, so code may assign it directly and skip setPeaches; both
     * routes store the same list reference.
     */
    public List<DataEntity> peaches;
    public String mAiqingFenxiTv;
    public String mMingdaiTaohuaTv;
    /**
     * mShangshangdengTv, mShangdengTv, mZhongdengTv, mZhongxiadengTv, mXiadengTv and mXiaxiadengTv
     * are six separate strings; nothing here keeps them in step, so a caller must set each one.
     */
    public String mShangdengTv;
    public String mShangshangdengTv;
    public String mShiheShengxiaoTv;
    public String mTaohuaYunTv;
    public String mWuxingPipeiMessageTv;
    public String mWuxingPipeiTv;
    public String mXiadengTv;
    public String mXiaxiadengTv;
    public String mZhongdengTv;
    public String mZhongxiadengTv;

    /**
     * Returns the stored list itself, not a copy, so items a caller adds or removes show up here;
     * it is null if never set, so check before iterating.
     */
    public List<DataEntity> getPeaches() {
        return peaches;
    }

    public String getmAiqingFenxiTv() {
        return mAiqingFenxiTv;
    }

    public String getmMingdaiTaohuaTv() {
        return mMingdaiTaohuaTv;
    }

    public String getmShangdengTv() {
        return mShangdengTv;
    }

    public String getmShangshangdengTv() {
        return mShangshangdengTv;
    }

    public String getmShiheShengxiaoTv() {
        return mShiheShengxiaoTv;
    }

    public String getmTaohuaYunTv() {
        return mTaohuaYunTv;
    }

    public String getmWuxingPipeiMessageTv() {
        return mWuxingPipeiMessageTv;
    }

    public String getmWuxingPipeiTv() {
        return mWuxingPipeiTv;
    }

    public String getmXiadengTv() {
        return mXiadengTv;
    }

    public String getmXiaxiadengTv() {
        return mXiaxiadengTv;
    }

    public String getmZhongdengTv() {
        return mZhongdengTv;
    }

    public String getmZhongxiadengTv() {
        return mZhongxiadengTv;
    }

    /**
     * Keeps the caller's list reference as is; passing null clears it, and later changes to the
     * passed list remain visible through getPeaches.
     */
    public void setPeaches(List<DataEntity> peaches) {
        this.peaches = peaches;
    }

    public void setmAiqingFenxiTv(String mAiqingFenxiTv) {
        this.mAiqingFenxiTv = mAiqingFenxiTv;
    }

    public void setmMingdaiTaohuaTv(String mMingdaiTaohuaTv) {
        this.mMingdaiTaohuaTv = mMingdaiTaohuaTv;
    }

    public void setmShangdengTv(String mShangdengTv) {
        this.mShangdengTv = mShangdengTv;
    }

    public void setmShangshangdengTv(String mShangshangdengTv) {
        this.mShangshangdengTv = mShangshangdengTv;
    }

    public void setmShiheShengxiaoTv(String mShiheShengxiaoTv) {
        this.mShiheShengxiaoTv = mShiheShengxiaoTv;
    }

    public void setmTaohuaYunTv(String mTaohuaYunTv) {
        this.mTaohuaYunTv = mTaohuaYunTv;
    }

    public void setmWuxingPipeiMessageTv(String mWuxingPipeiMessageTv) {
        this.mWuxingPipeiMessageTv = mWuxingPipeiMessageTv;
    }

    public void setmWuxingPipeiTv(String mWuxingPipeiTv) {
        this.mWuxingPipeiTv = mWuxingPipeiTv;
    }

    public void setmXiadengTv(String mXiadengTv) {
        this.mXiadengTv = mXiadengTv;
    }

    public void setmXiaxiadengTv(String mXiaxiadengTv) {
        this.mXiaxiadengTv = mXiaxiadengTv;
    }

    public void setmZhongdengTv(String mZhongdengTv) {
        this.mZhongdengTv = mZhongdengTv;
    }

    public void setmZhongxiadengTv(String mZhongxiadengTv) {
        this.mZhongxiadengTv = mZhongxiadengTv;
    }

    /**
     * One entry of peaches; it is static, so it is created without an outer instance, as new
     * VipBaziMarriageDataEntity.DataEntity().
     */
    public static class DataEntity {
        /**
         * Unlike the outer class, these three fields are private, so the accessors below are the
         * only way other classes can read or write them.
         */
        private String peachNameTv;
        private String peachIntroductionTv;
        private String peachPhotoIv;

        public String getPeachIntroductionTv() {
            return peachIntroductionTv;
        }

        public String getPeachNameTv() {
            return peachNameTv;
        }

        public String getPeachPhotoIv() {
            return peachPhotoIv;
        }

        public void setPeachIntroductionTv(String peachIntroductionTv) {
            this.peachIntroductionTv = peachIntroductionTv;
        }

        public void setPeachNameTv(String peachNameTv) {
            this.peachNameTv = peachNameTv;
        }

        public void setPeachPhotoIv(String peachPhotoIv) {
            this.peachPhotoIv = peachPhotoIv;
        }
    }
}
