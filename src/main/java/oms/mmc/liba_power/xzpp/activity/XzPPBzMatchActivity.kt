/*
 * Runs a pairing screen that is started through an Intent but built on BaseLazyFragment, using
 * XzPPBzMatchModel for its state. getBindConfig links the model to an XzMarriagePersonAdapter. A
 * tap selects a record through checkItem, and a long press asks for confirmation before deleting
 * one. Each edit in the two name fields sends both trimmed names to setName. onBindingReady wires
 * up the listeners, loads the records behind a loading indicator and picks the avatar. onDestroy
 * hides the keyboard before calling super.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.XzPPBzMatchBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter
import oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel

class XzPPBzMatchActivity : BaseLazyFragment<XzPPBzMatchBinding>(), TextWatcher {

    private val viewModel by viewModels<XzPPBzMatchModel>()
    override fun setupViewBinding(): XzPPBzMatchBinding {
        // With adjust-pan, the keyboard pans the window instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return XzPPBzMatchBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        // The model gets this screen before the config holding it is returned.
        model.activity = this
        val adapter = XzMarriagePersonAdapter()
        adapter.setAdapterItemOnClickListener { view, i ->
            val item = adapter.list[i] as XzMarriagePersonAdapter.MarriagePersonItem
            val recordModel = item.recordModel
            model.checkItem(i, recordModel)
        }
        adapter.setiOnLongClickListener { view, i ->

            model.showDeleteDialog {
                showLoading()
                // A copy of the current list is made, so a successful delete stores a new list in
                // mPersonList. On failure the copy is dropped and the list is unchanged.
                val list = arrayListOf<XzMarriagePersonAdapter.MarriagePersonItem>()
                list.addAll(model.mPersonList.value?: listOf())
                // If index i has no item, a null id is passed to deleteRecord.
                model.deleteRecord(list.getListItemExt(i)?.recordModel?.id) { isSucess,msg ->
                    msg.showToastExt()
                    hideLoading()
                    if (isSucess){
                        list.removeAt(i)
                        model.mPersonList.value = list
                    }
                }

            }
        }
        return ItemConfig(model).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    private fun initListener() {
        getViewBinding().vEtManName.addTextChangedListener(this)
        getViewBinding().vEtGirlName.addTextChangedListener(this)
        // Each name field scrolls the page to y=500, makes itself focusable, takes focus and opens
        // the keyboard. The girl field repeats these same steps.
        getViewBinding().vEtManName.setOnClickListener { v ->
            getViewBinding().vNestedScrollView.smoothScrollTo(0,500)
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
            v.requestFocusFromTouch()
            v.showKeyboardExt()
        }
        getViewBinding().vEtGirlName.setOnClickListener { v ->
            getViewBinding().vNestedScrollView.smoothScrollTo(0,500)
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            v.requestFocus()
            v.requestFocusFromTouch()
            v.showKeyboardExt()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Both fields are read on every change, whichever one was edited, so the model always gets
        // the pair. For example, "  Li " arrives as "Li".
        model.setName(getViewBinding().vEtManName.text.trim().toString(), getViewBinding().vEtGirlName.text.trim().toString())

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("星座配对")
        setStatusBarColorExt(color = Color.TRANSPARENT)
        // This lets the list scroll together with the outer NestedScrollView instead of on its
        // own.
        getViewBinding().vRecyclerView.isNestedScrollingEnabled = false
    }

    override fun onBindingReady() {
        initListener()
        // The loading indicator stays up until the getRecordData callback hides it.
        showLoading()


        model.getRecordData {
            hideLoading()
        }

        // Any gender other than "male" gets the woman avatar.
        if ("male" == LJUserManage.getDefaultUserRecord().gender){
            getViewBinding().vIvHead.setImageDrawable(activity.getDrawable(R.drawable.lj_default_circle_man))
        }else{
            getViewBinding().vIvHead.setImageDrawable(activity.getDrawable(R.drawable.lj_default_circle_woman))
        }
    }

    override fun onDestroy() {
        getViewBinding().vEtManName.clearFocus()
        getViewBinding().vEtManName.isFocusable = false

        getViewBinding().vEtGirlName.clearFocus()
        getViewBinding().vEtGirlName.isFocusable = false
        // The keyboard is hidden using the decor view's window token while the window still
        // exists, before super.onDestroy.
        val inputMethodManager = getSystemService("input_method") as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)

        super.onDestroy()
    }

    val model: XzPPBzMatchModel
        get() = viewModel

    companion object {
        /**
         * startActivity is called only when mContext is not null.
         */
        fun startActivity(mContext: Context?) {
            Intent(mContext, XzPPBzMatchActivity::class.java).apply {
                mContext?.startActivity(this)
            }
        }
    }
}
