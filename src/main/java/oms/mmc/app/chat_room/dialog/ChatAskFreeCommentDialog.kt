/*
 * Bottom sheet that collects a text comment and a rating and hands both, with the dialog, to
 * clickCallback when the submit button is tapped. It neither validates the input nor dismisses
 * itself.
 */
package oms.mmc.app.chat_room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.chat_dialog_free_ask_comment.*
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

class ChatAskFreeCommentDialog(
    context: Context,
    val clickCallback: (content: String, score: Float, dialog: BottomSheetDialog) -> Unit
) : BottomSheetDialog(context, R.style.TransparentBottomSheetDialog) {
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_dialog_free_ask_comment)
        // The label starts from the bar's initial rating and is rewritten on each change, showing
        // the Float value followed by the score suffix, such as 4.0.
        vTvCommentScore?.text = vRbComment?.rating.toString() + getStringForResExt(R.string.lj_score)
        vRbComment?.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            vTvCommentScore?.text = "$rating" + getStringForResExt(R.string.lj_score)
        }
        vStvComment.dealClickExt {
            // Missing text becomes an empty string and a missing rating bar gives a score of 0.
            clickCallback.invoke(vEtComment?.text?.toString() ?: "", vRbComment?.rating ?: 0f, this)
        }
    }
}
