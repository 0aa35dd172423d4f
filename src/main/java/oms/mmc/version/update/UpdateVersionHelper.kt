/*
 * Runs the update-now flow: for an UpdateInfoModel that reports an update, it installs an already
 * saved APK whose hash matches, or downloads one through UpdateRepository.downloadFile and
 * installs it afterwards. Installation waits for ApkInstaller's permission check callback.
 * progressListener hears each progress tick and one final call when the download ends.
 */
package oms.mmc.version.update

import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileNotFoundException
import oms.mmc.util.ApkInstaller

/**
 * 更新版本助手
 */
class UpdateVersionHelper private constructor() {

    /**
     * 是否下载完成
     */
    var downloaded: Boolean = false

    /**
     * 是否正在下载
     */
    var downloading: Boolean = false

    /**
     * 下载进度
     */
    var progress: Float = 0f

    /**
     * 更新回调
     */
    var progressListener: ((downloading: Boolean, progress: Float) -> Unit)? = null

    companion object {

        /**
         * Lazily created single instance, so downloading, downloaded and progress are shared by
         * every caller of handleUpdateNow.
         */
        val instance: UpdateVersionHelper by lazy { UpdateVersionHelper() }
    }

    /**
     * 设置更新监听器
     */
    fun setupUpdateListener(listener: (downloading: Boolean, progress: Float) -> Unit): UpdateVersionHelper {
        this.progressListener = listener
        return this
    }

    /**
     * 立即更新
     */
    fun handleUpdateNow(activity: FragmentActivity, updateInfoModel: UpdateInfoModel) {
        if (!updateInfoModel.isHasUpdate) {
            return
        }

        // Ignores repeated taps while a download is running, so only one transfer writes the APK
        // at a time.
        if (downloading) {
            return
        }

        val filePath = ApkInstaller.getInstallPath(activity)
        // The name joins title and version, e.g. title "Demo" and version "1.2" give
        // "Demo1.2.apk".
        val fileName = "${updateInfoModel.appTitle}${updateInfoModel.appVerion}.apk"
        // An APK already present and matching appPackageHash is installed directly without
        // downloading again.
        val exists = ApkInstaller.checkApkFileCorrect(
                filePath,
                fileName,
                updateInfoModel.appPackageHash)

        if (exists) {
            checkAndInstallApk(activity, filePath, fileName)

        } else {
            downloading = true
            UpdateRepository.downloadFile(
                    activity,
                    updateInfoModel.appUrl,
                    fileName,
                    filePath,
                    progressCallback = {
                        progress = it
                        progressListener?.invoke(downloading, progress)
                    },
                    finishCallback = {
                        downloaded = it && ApkInstaller.checkApkFileCorrect(
                                filePath,
                                fileName,
                                updateInfoModel.appPackageHash)
                        downloading = false
                        progressListener?.invoke(downloading, progress)
                        if (downloaded) {
                            checkAndInstallApk(activity, filePath, fileName)
                        }
                    })
        }
    }

    /**
     * 检查和安装apk
     */
    private fun checkAndInstallApk(activity: FragmentActivity, filePath: String, fileName: String) {
        ApkInstaller.checkInstallApkPermission(activity) {
            try {
                val apkFile = File(filePath, fileName)
                ApkInstaller.installApk(activity, apkFile)
            } catch (e: FileNotFoundException) {
            }
        }
    }
}
