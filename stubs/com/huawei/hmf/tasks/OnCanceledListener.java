// Stand-in for Huawei HMS IAP (not served): cancel listener of a Task.
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
