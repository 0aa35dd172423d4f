// Stand-in for Huawei HMS IAP (not served): success listener of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
