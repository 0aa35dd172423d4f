// Stand-in for Huawei HMS IAP (not served): failure listener of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
