/*
 * Shows a small popup anchored above a chat message with up to five actions, and reports the
 * tapped action to the caller as a number: 1 revoke, 2 voice-to-text, 3 copy, 4 delete, 5 reply.
 * addInnerContent inflates the view binding into the attach container. onCreate then wires the
 * clicks and hides the actions that the constructor flags leave off. showAtView builds and shows
 * the popup at an anchor view. The callback fires only after the dismiss animation finishes, so
 * the caller acts on a closed popup.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.ScrollScaleAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import app.databinding4.MessageTopDealBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.lib_im.R

class IMMessageTopDealDialog(
    context: Context,
    private val showRevoke: Boolean = false,
    private val showVoiceText: Boolean = false,
    private val showCopy: Boolean = false,
    private val showDelete: Boolean = false,
    private val showReply: Boolean = false,
    private val callback: (which: Int) -> Unit,
) : AttachPopupView(context) {
    /**
     * Null until addInnerContent runs; onCreate skips all wiring if it is still null.
     */
    private var binding: MessageTopDealBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.im_dialog_message_top_deal
    }

    override fun onCreate() {
        super.onCreate()
        binding?.run {
            revokeView.doubleClickExt {
                dismissWith {
                    callback.invoke(1)
                }
            }
            voiceTextView.doubleClickExt {
                dismissWith {
                    callback.invoke(2)
                }
            }
            copyView.doubleClickExt {
                dismissWith {
                    callback.invoke(3)
                }
            }
            deleteView.doubleClickExt {
                dismissWith {
                    callback.invoke(4)
                }
            }
            replyView.doubleClickExt {
                dismissWith {
                    callback.invoke(5)
                }
            }
            // Each action except voice-to-text has a separator view that follows its visibility,
            // so hiding an action leaves no stray line.
            revokeView.visibleOrGoneExt(showRevoke)
            revokeLineView.visibleOrGoneExt(showRevoke)
            voiceTextView.visibleOrGoneExt(showVoiceText)
            copyView.visibleOrGoneExt(showCopy)
            copyLineView.visibleOrGoneExt(showCopy)
            deleteView.visibleOrGoneExt(showDelete)
            deleteLineView.visibleOrGoneExt(showDelete)
            replyView.visibleOrGoneExt(showReply)
            replyLineView.visibleOrGoneExt(showReply)
        }
    }

    override fun addInnerContent() {
        //不添加父布局
        binding = MessageTopDealBinding.inflate(LayoutInflater.from(context), attachPopupContainer, false).apply {
            // Adds the root itself because inflate was told not to attach to the container.
            attachPopupContainer.addView(this.root)
        }
    }

    fun showAtView(view: View?) {
        // No anchor means nothing is shown.
        if (view == null) return
        XPopup.Builder(context)
            .customAnimator(
                ScrollScaleAnimator(
                    popupContentView,
                    animationDuration,
                    PopupAnimation.ScrollAlphaFromBottom
                )
            )
            .popupPosition(PopupPosition.Top).hasShadowBg(false).isRequestFocus(true).atView(view)
            .asCustom(this).show()
    }
}
