package oms.mmc.permissionshelper;

/**
 * 运行时权限申请的结果
 */
public interface PermissionListener {

    /** 申请的权限都已授予 */
    void onGranted();

    /** 有权限被拒绝；permissions 是被拒绝的那些 */
    void onDenied(String[] permissions);
}
