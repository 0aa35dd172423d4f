/*
 * Loads two lists of sign entries from the network, one for old users and one for new users, and
 * chooses the current entry from whichever list fits the user's install age. requestData fills the
 * LiveData lists that checkCurGod and doSign read, so it has to finish first. checkCurGod sets
 * mCurBean, and doSign draws a random lot number from that bean's bounds. doSign then plays a
 * chained animation on three views and passes the number and bean to SignAnimatorListener.
 * saveSign posts a drawn lot and opens the result screen on success.
 */
package com.velviria.garratix.model

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.MutableLiveData

import com.velviria.garratix.R
import com.velviria.garratix.activity.SignResultActivity
import com.velviria.garratix.bean.SignDetailX

import kotlin.random.Random

import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.ChineseNumbers
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

class SignDetailModel : BaseSuperXViewModel() {
    private var random: Random = Random(System.currentTimeMillis())
    val mOldList = MutableLiveData<List<SignDetailX>>()
    val mNewList = MutableLiveData<List<SignDetailX>>()
    val mCurBean = MutableLiveData<SignDetailX>()
    val mSignNum = MutableLiveData<String>()
    /**
     * Starts false, so until refreshUserData runs, the new-user list is the one that is searched.
     */
    val mIsOldUser = MutableLiveData(false)

    /**
     * Receives the chosen index from checkCurGod, including the fallback 0 when no product
     * matches.
     */
    var mChooseCallback: ((Int) -> Unit)? = null

    /**
     * 新老用户刷新
     */
    fun refreshUserData() {
        // Users for whom isInstallNDayTime(3) returns false count as old users.
        mIsOldUser.value = !InstallTimeManage.isInstallNDayTime(3)
    }

    fun requestData(type: String?, callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            val rsp = doIOAsyncAndAwaitX {
                PlusNetManager.requestSignList()
            }
            // When data is null, the lists are left unchanged and the callback gets the server
            // message, or the response's own msg if that is null.
            if (rsp.bean?.data != null) {
                val oldLists = ArrayList<SignDetailX>()
                // Flattens the lists of all groups into one list and skips groups whose list is
                // null, so indices refer to the flat list and not to group positions.
                rsp.bean?.data?.lao?.forEach { item ->
                    item.list?.let {
                        oldLists.addAll(it)
                    }
                }
                mOldList.value = oldLists
                val newLists = ArrayList<SignDetailX>()
                rsp.bean?.data?.xin?.forEach { item ->
                    item.list?.let {
                        newLists.addAll(it)
                    }
                }
                mNewList.value = newLists
                // The user flag must be set before checkCurGod decides which list to search.
                refreshUserData()
                checkCurGod(type)
                callback.invoke(true, null)
            } else {
                callback.invoke(false, rsp.bean?.msg ?: rsp.msg)
            }
        })
    }

    fun checkCurGod(productId: String?) {
        var position = 0
        val curList = if (mIsOldUser.value == true) mOldList.value else mNewList.value
        // Keeps the last match, so with duplicate product ids the later index wins. If nothing
        // matches, position stays 0, and a null productId matches entries whose product_id is
        // null.
        curList?.forEachIndexed { index, signDetailX ->
            if (signDetailX.product_id == productId) {
                position = index
            }
        }
        checkCurGod(position)
    }

    fun checkCurGod(position: Int) {
        mCurBean.value =
            if (mIsOldUser.value == true) mOldList.value.getListItemExt(position) else mNewList.value.getListItemExt(
                position
            )
        mChooseCallback?.invoke(position)
    }

    @SuppressLint("WrongConstant")
    fun doLightAnim(animView: View) {
        // Turns the view once every 3500 ms at constant speed and repeats forever; the animator is
        // neither stored nor returned.
        val animator = ObjectAnimator.ofFloat(animView, View.ROTATION, 0f, 360f)
        animator.duration = 3500
        animator.interpolator = LinearInterpolator()
        animator.repeatMode = ObjectAnimator.RESTART
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    //开始摇签
    fun doSign(viewQt: View, viewQ: View, viewGo: View) {
        EventTagUtils.onEvent("灵签_点击摇签：v1024_qian_yaoqian")
        // With no current bean, nothing happens: no number is drawn and no animation runs.
        mCurBean.value?.let {
            val max = it.max ?: 0
            val min = it.min ?: 0
            // nextInt throws when max - min is zero or negative, so a bean with both bounds null
            // or equal fails here. The lot runs from min to max - 1, e.g. min 1 and max 101 give
            // 1 to 100.
            val randomNum = min + random.nextInt(max - min)
            val resultNum = ChineseNumbers.numberToChinese(randomNum)
            mSignNum.value = getStringForResExt(R.string.lj_sign_format_dijiqian, resultNum)

            // Both views start fully transparent so that the alpha animations below can fade them
            // in.
            viewQt.visibility = View.VISIBLE
            viewQt.alpha = 0f
            viewQ.visibility = View.VISIBLE
            viewQ.alpha = 0f
            viewGo.visibility = View.GONE

            // viewQ rises 120dp, then settles back to 60dp above its start while it grows to 1.4
            // times its size.
            val moveUp1 = ObjectAnimator.ofFloat(viewQ, View.TRANSLATION_Y, 0f, -dp2pxExt(120f).toFloat())
            moveUp1.duration = 1000
            val moveUp2 = ObjectAnimator.ofFloat(
                viewQ, View.TRANSLATION_Y, -dp2pxExt(120f).toFloat(),
                -dp2pxExt(60f).toFloat()
            )
            moveUp2.duration = 2000


            val scaleX = ObjectAnimator.ofFloat(viewQ, View.SCALE_X, 1f, 1.4f)
            val scaleY = ObjectAnimator.ofFloat(viewQ, View.SCALE_Y, 1f, 1.4f)
            scaleX.duration = 2000
            scaleY.duration = 2000


            val showQt = ObjectAnimator.ofFloat(viewQ, View.ALPHA, 0f, 1f)
            showQt.duration = 500
            val showGan = ObjectAnimator.ofFloat(viewQt, View.ALPHA, 0f, 1f)
            showGan.duration = 500
            val hideGan = ObjectAnimator.ofFloat(viewQt, View.ALPHA, 1f, 0f)
            hideGan.duration = 500


            val scaleXIn = ObjectAnimator.ofFloat(viewQt, View.SCALE_X, .5f, 1f)
            val scaleYIn = ObjectAnimator.ofFloat(viewQt, View.SCALE_Y, .5f, 1f)
            scaleXIn.duration = 500
            scaleYIn.duration = 500
            val rotate =
                ObjectAnimator.ofFloat(viewQt, View.ROTATION, 0f, -30f, 30f, -30f, 30f, 0f)
            rotate.duration = 3000
            // Timeline: set1 is 500 ms of fade and scale-in, then 3000 ms of shaking, then 500 ms
            // of viewQ fading in, for 4000 ms. set2 runs 1000 ms. set3 runs 2000 ms. The whole
            // sequence takes 7000 ms.
            val set0 = AnimatorSet()
            set0.playTogether(showGan, scaleXIn, scaleYIn)
            val set1 = AnimatorSet()
            set1.playSequentially(set0, rotate, showQt)
            val set2 = AnimatorSet()
            set2.playTogether(hideGan, moveUp1)
            val set3 = AnimatorSet()
            set3.playTogether(moveUp2, scaleX, scaleY)
            val set4 = AnimatorSet()
            set4.playSequentially(set1, set2, set3)
            // The listener gets the views, this model, the drawn number and the bean, for use when
            // the sequence ends.
            set4.addListener(SignAnimatorListener(viewGo, viewQt, viewQ, this, randomNum, it))
            set4.start()
        }
    }

    /**
     * 存储签文信息
     */
    fun saveSign(signCount: Int, signType: String?) {
        doUILaunchX({
            // The toast appears before the request is sent.
            showToastExt(getStringForResExt(R.string.lj_sign_jieqianzhong))
            val rsp = doIOAsyncAndAwaitX {
                PlusNetManager.requestSignSave(signCount, signType)
            }
            // Only a code of exactly "200" counts as success; any other code, or a null bean,
            // shows the error message instead.
            if (rsp.bean?.code == "200") {
                SignResultActivity.startActivity(activity, signCount, signType)
            } else {
                showToastExt(rsp.bean?.msg ?: rsp.msg)
            }
        })
    }

}
