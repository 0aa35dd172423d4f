/*
 * Runs a capture screen that photographs a palm or a face with the bound camera view, or lets the
 * user pick an image document, then returns the image Uri to its caller. newIntent stores the mode
 * in the "Type" extra. initView reads it to choose the indicator, the label texts, the tracking
 * event and, for faces, the camera. The shutter path hands the photo to CameraViewModel.savePhoto
 * and finishes from its callback. The gallery path finishes only when a document comes back.
 */
package oms.mmc.liba_power.ai.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.databinding2.CameraActivityBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.marginTopExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.statusBarHeightExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.utils.ReflectUtils
import oms.mmc.liba_power.ai.vm.CameraViewModel

class CameraActivity : BaseLazyFragment<CameraActivityBinding>() {

    val viewModel: CameraViewModel by viewModels()

    override fun initView() {
        setStatusBarColorExt(this@CameraActivity, getColorForResExt(R.color.transparent))
        binding.camera.marginTopExt(statusBarHeightExt)
        // A missing extra means palmistry. Any value other than FACE takes the else branch, so an
        // unknown value such as 5 gets the palm labels but shows neither indicator, because both
        // visibility checks need an exact match.
        val type = intent.getIntExtra("Type", PALMISTRY)
        binding.ivHandsIndicator.isVisible = type == PALMISTRY
        binding.ivFaceIndicator.isVisible = type == FACE

        if (type == FACE) {
            EventTracker.clickEventForPalmistry("扫描面相")
            // Sets the camera view's isBackCamera field to false through reflection, so face scans
            // use the front camera; palm scans keep the view's default.
            ReflectUtils.reflect(binding.camera).field("isBackCamera", false)
            binding.tvLabel2.setText(R.string.lj_camera_face_label2)
            binding.tvLabel3.setText(R.string.lj_camera_face_label3)
            binding.tvLabel4.setText(R.string.lj_camera_face_label4)
        } else {
            EventTracker.clickEventForPalmistry("扫描手相")
            binding.tvLabel2.setText(R.string.lj_camera_palmistry_label2)
            binding.tvLabel3.setText(R.string.lj_camera_palmistry_label3)
            binding.tvLabel4.setText(R.string.lj_camera_palmistry_label4)
        }
        binding.btnShutter.doubleClickExt {
            // 拍照
            showLoading(false)
            binding.camera.takePhoto {
                // The non-null assertion throws if takePhoto delivers null, and the loading shown
                // above is hidden only inside savePhoto's callback.
                viewModel.savePhoto(this@CameraActivity, it!!) { uri ->
                    hideLoading()
                    finishWithUri(uri)
                }
            }
        }
        binding.btnChange.doubleClickExt {
            // 摄像头前后置切换
            try {
                // Any exception from switching is printed and swallowed, so the screen stays open.
                binding.camera.changeCamera()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A cancelled picker gives null, which leaves the screen open without a result.
        val gallery = registerForActivityResult(OpenDocumentContract()) { uri ->
            if (uri != null) {
                finishWithUri(uri)
            }
        }

        binding.btnGallery.doubleClickExt {
            // 图库
            gallery.launch(
                arrayOf(
                    "image/*",
                ),
            )
        }
    }

    fun finishWithUri(uri: Uri) {
        // Callers read the chosen or saved Uri from the "Data" extra.
        setResult(Activity.RESULT_OK, Intent().putExtra("Data", uri))
        finish()
    }

    class OpenDocumentContract : ActivityResultContract<Array<String>, Uri?>() {
        override fun createIntent(context: Context, input: Array<String>): Intent {
            return Intent(Intent.ACTION_OPEN_DOCUMENT)
                .putExtra(Intent.EXTRA_MIME_TYPES, input).setType("*/*")
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Returns null both for a cancelled pick and for a result that carries no intent.
            return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
        }
    }

    override fun setupViewBinding() = CameraActivityBinding.inflate(layoutInflater)

    companion object {
        fun newIntent(context: Context, type: Int = PALMISTRY): Intent {
            return Intent(context, CameraActivity::class.java).putExtra("Type", type)
        }

        // The two values the "Type" extra takes.
        const val PALMISTRY = 0
        const val FACE = 1
    }
}
