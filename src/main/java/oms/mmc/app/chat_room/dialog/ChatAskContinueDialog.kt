/*
 * Bottom sheet for writing a follow-up question of up to 500 characters with up to three attached
 * photos. It does not pick photos or send anything itself: each photo tap and the confirm tap hand
 * the slot index or text, the current photo list and the dialog to the caller's callbacks. The
 * caller pushes chosen photos back through setPhotoList. photoList is the shared state read by
 * both callbacks and rewritten by setPhotoList and clearData.
 */
package oms.mmc.app.chat_room.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.chat_dialog_free_ask_continue.*
import image.ImageLoader
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setRoundExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ChatAskContinueDialog(
    val mActivity: Activity,
    private var photoMax: Int = 3,
    val clickPhoto: (index: Int, data: List<LocalMedia>, dialog: ChatAskContinueDialog) -> Unit,
    val clickConfirm: (content: String, data: List<LocalMedia>, dialog: ChatAskContinueDialog) -> Unit,
) : BottomSheetDialog(mActivity, R.style.TransparentBottomSheetDialog) {
    
    /**
     * The same list object is passed to both callbacks, so later setPhotoList or clearData calls
     * change what a caller holding it sees.
     */
    private val photoList = mutableListOf<LocalMedia>()

    /**
     * Resets the text and all three slot images to the add-photo placeholder, but leaves the slot
     * visibility set by setPhotoMax as it is.
     */
    fun clearData() {
        photoList.clear()
        vEtAsk?.setText("")
        vIvAddPhoto1?.setImageResource(R.drawable.lj_icon_add_photo)
        vIvAddPhoto2?.setImageResource(R.drawable.lj_icon_add_photo)
        vIvAddPhoto3?.setImageResource(R.drawable.lj_icon_add_photo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.chat_dialog_free_ask_continue)
        super.onCreate(savedInstanceState)

        vEtAsk?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Counts the characters in the field, so 12 typed characters show 12/500; text
                // over the limit is rejected on confirm.
                vTvNum?.text = "${vEtAsk?.text.toString().length}/500"
            }
        })

        vIvAddPhoto1.setRoundExt(5f)
        vIvAddPhoto2.setRoundExt(5f)
        vIvAddPhoto3.setRoundExt(5f)
        // Each slot reports its fixed index, 0 to 2, so the caller knows which slot was tapped.
        vIvAddPhoto1.dealClickExt {
            clickPhoto.invoke(0, photoList, this)
        }
        vIvAddPhoto2.dealClickExt {
            clickPhoto.invoke(1, photoList, this)
        }
        vIvAddPhoto3.dealClickExt {
            clickPhoto.invoke(2, photoList, this)
        }
        // Empty text shows a hint toast and a length above 500 shows a limit toast. Otherwise the
        // text and photos go to clickConfirm, which receives the dialog because this handler does
        // not dismiss it.
        vStvConfirm.dealClickExt {
            if (vEtAsk?.text?.toString().isNullOrEmpty()) {
                showToastExt(getStringForResExt(R.string.chatHintAskContinue))
                return@dealClickExt
            }
            if (vEtAsk?.text.toString().length > 500) {
                showToastExt(getStringForResExt(R.string.chatHintAskContinueMax))
                return@dealClickExt
            }
            clickConfirm.invoke(vEtAsk?.text.toString(), photoList, this)
        }
        // Applies the slot count from the constructor now that the content views exist.
        setPhotoMax(photoMax)
    }

    fun setPhotoList(list: List<LocalMedia>) {
        photoList.clear()
        photoList.addAll(list)
        // Every slot is reset first, so slots left without a photo fall back to the placeholder,
        // such as the third slot when two photos are passed.
        vIvAddPhoto1?.setImageResource(R.drawable.lj_icon_add_photo)
        vIvAddPhoto2?.setImageResource(R.drawable.lj_icon_add_photo)
        vIvAddPhoto3?.setImageResource(R.drawable.lj_icon_add_photo)
        photoList.forEachIndexed { index, item ->
            val path = if (item?.compressPath != null) item.compressPath else item?.path
            // Only indexes 0 to 2 have a slot; further items stay in photoList but are not shown.
            when (index) {
                0 -> {
                    ImageLoader.getInstance().loadUrlImage(
                        mActivity,
                        path,
                        vIvAddPhoto1,
                        R.drawable.lj_icon_add_photo
                    )
                }
                1 -> {
                    ImageLoader.getInstance().loadUrlImage(
                        mActivity,
                        path,
                        vIvAddPhoto2,
                        R.drawable.lj_icon_add_photo
                    )
                }
                2 -> {
                    ImageLoader.getInstance().loadUrlImage(
                        mActivity,
                        path,
                        vIvAddPhoto3,
                        R.drawable.lj_icon_add_photo
                    )
                }
            }
        }
    }

    fun setPhotoMax(max: Int) {
        this.photoMax = max
        // Values outside 0 to 3 are stored but change no visibility. For max 2, the tip and slots
        // one and two show and slot three is hidden.
        if (max !in 0..3) return
        vTvPhotoTip?.visibility = if (max == 0) View.GONE else View.VISIBLE
        vIvAddPhoto1?.visibility = if (max == 0) View.GONE else View.VISIBLE
        vIvAddPhoto2?.visibility = if (max >= 2) View.VISIBLE else View.GONE
        vIvAddPhoto3?.visibility = if (max == 3) View.VISIBLE else View.GONE
    }
}
