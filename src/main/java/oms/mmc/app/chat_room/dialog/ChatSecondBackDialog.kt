/*
 * Picks a master from a list requested from the server, loads that master's cover image, and only
 * then reveals the dialog. The window is hidden in initData and becomes visible when
 * ListRequestCallback's image load succeeds. If the list is empty or the image fails to load, the
 * dialog dismisses without ever being seen. Tapping the cover or the ask-now button opens
 * ChatMasterDescActivity with the chosen master's uid and closes the dialog.
 */
package oms.mmc.app.chat_room.dialog

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.textutils.textview.view.SuperTextView
import image.ImageLoadCallback as BitmapCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import app.http.callback.JsonCallback as AbsCallback
import app.http3.ApiResponse as Response
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatMasterDescActivity
import oms.mmc.app.chat_room.bean.ChatSecondDialogBean
import oms.mmc.app.chat_room.bean.MasterSecondData
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator as ActivityJumpUtils

class ChatSecondBackDialog : BaseFragmentDialog(), View.OnClickListener {

    private var vImgMasterCover: ImageView? = null
    private var askNowView: SuperTextView? = null
    /**
     * This is the list position of the master to show next. It advances after each successful
     * image load and wraps to 0 at the end of the list.
     */
    private var index = 0
    /**
     * This stays null until a non-empty response arrives, so taps before that do nothing.
     */
    private var master: MasterSecondData? = null

    override val background: Int get() = -1

    override val dialogView: Int get() = R.layout.chat_dialog_second_back

    override fun initData() {
        // Stay hidden until the master cover image has loaded
        dialog?.window?.decorView?.visibility = View.GONE
        // The callback can fire twice, once for a cached response and once for the network
        // response, and each call picks and loads a master.
        CeSuanAdManager.requestSecondDialogList(ListRequestCallback())
    }

    override fun initListener(view: View) {
        view?.findViewById<SuperTextView>(R.id.vStvAskNow)?.setOnClickListener(this)
        vImgMasterCover = view?.findViewById(R.id.vImgMasterCover)
        askNowView = view?.findViewById(R.id.vStvAskNow)
        vImgMasterCover?.setOnClickListener {
            master?.let {
                // A null uid is passed on as an empty string.
                ActivityJumpUtils.sendToActivity(activity, ChatMasterDescActivity::class.java).put("uid", it.uid ?: "").go()
                dismiss()
            }
        }
        askNowView?.setOnClickListener {
            master?.let {
                ActivityJumpUtils.sendToActivity(activity, ChatMasterDescActivity::class.java).put("uid", it.uid ?: "").go()
                dismiss()
            }
        }
    }

    override fun initView(view: View) {
    }

    override fun onClick(view: View?) {
        when (view) {
            askNowView -> {
            }
        }
    }

    inner class ListRequestCallback : AbsCallback<ChatSecondDialogBean>() {
        override fun onCacheSuccess(response: Response<ChatSecondDialogBean>?) {
            super.onCacheSuccess(response)
            // A cached response goes through the same path as a live one. If its image has already
            // loaded and advanced index, the live response then shows the next entry.
            onSuccess(response)
        }

        override fun onSuccess(response: Response<ChatSecondDialogBean>?) {

            val list = response?.body()?.data
            if (!list.isNullOrEmpty()) {
                // index wraps to 0 if a later response is shorter than the one that advanced it.
                if (index > (list.size - 1)) {
                    index = 0
                }
                val imgUrl = list[index]?.img_url
                // master is replaced before the new image arrives, so a tap in between opens the
                // newly chosen master.
                master = list[index]
                ImageLoader2.getInstance().loadImageToBitmap(activity, imgUrl, ImageLoadCallback(list))
            } else {
                // A missing or empty list closes the dialog while it is still hidden.
                dismiss()
            }
        }

        /**
         * This keeps the list that was used for the pick, so the wrap below uses that list's size.
         */
        inner class ImageLoadCallback(private val list: MutableList<MasterSecondData>) : BitmapCallback {
            override fun onFail() {
                // A failed load closes the dialog before it was ever visible.
                dismiss()
            }

            override fun onSuccess(bitmap: Bitmap?) {
                index++
                if (index > (list.size - 1)) {
                    index = 0
                }
                vImgMasterCover?.setImageBitmap(bitmap)
                // This reverses the GONE set in initData, so the dialog appears only once an image
                // is in place.
                dialog?.window?.decorView?.visibility = View.VISIBLE
            }
        }
    }
}
