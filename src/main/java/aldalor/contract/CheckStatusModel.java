/*
 * Contract for checking status by id, reporting start, a boolean result or a thrown error through
 * a callback.
 */
package aldalor.contract;

public interface CheckStatusModel {

    interface CheckStatusCallback {

        // "正在请求查寻状态接口"
        void onCheckApiStart();

        // "查寻许愿池返予状态"
        void onCheckResult(boolean isDonate);

        // "请求许愿池状态失败"
        void onCheckApiError(Throwable e);

    }


    void checkStatus(String elveVexId, CheckStatusCallback callback);
}
