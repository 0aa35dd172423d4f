/*
 * Sends an id with avatar name, avatar, an int avatarChange and a last update time, then reports
 * start, success with the same bean type that ReturnWishModel returns, or a thrown error.
 */
package aldalor.contract;

import oms.mmc.aldalor.bean.UserReturnWishBean;

/**
 * 许愿用户信息上传接口
 */
public interface UpdateUserInfoModel {

    interface UpdateUserInfoCallback {

        // "正在请求用户信息上传接口"
        void onStart();

        // "用户信息上传成功"
        void onSuccess(UserReturnWishBean userReturnWishBean);

        // "用户信息上传失败"
        void onError(Throwable throwable);
    }

    void updateWishUserInfo(String elveVexId, String avatarName, String avatar,
                            int avatarChange, long lastUpDataTime, UpdateUserInfoCallback callback);
}
