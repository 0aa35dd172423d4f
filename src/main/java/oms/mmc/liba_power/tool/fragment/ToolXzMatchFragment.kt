/*
 * Runs the constellation match page. Both name fields report every edit to the view model. The
 * saved-record list supports tap-to-select and long-press-to-delete through DeleteRecordAction,
 * and a bottom multiple-user view carries a VIP item. On page ready it loads records behind a
 * loading indicator and picks a head image from the default user's gender. The delete callbacks
 * reach the view model through this fragment and read and write its person list.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.MatchXzBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.showKeyboardExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter
import oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel

/**
 * 星座配对fragment
 */
class ToolXzMatchFragment : BaseSuperFastFragment<MatchXzBinding>(), TextWatcher {
    /**
     * Scoped to this fragment by viewModels, so DeleteRecordAction and DeleteRecordResult, which
     * reach it through the fragment reference, use the same instance as the adapter listeners.
     */
    val viewModel by viewModels<XzPPBzMatchModel>()

    private fun initListener() {
        // The fragment itself is the TextWatcher for both fields, so an edit in either one reaches
        // onTextChanged.
        viewBinding.vEtManName.addTextChangedListener(this)
        viewBinding.vEtGirlName.addTextChangedListener(this)
        viewBinding.vEtManName.setOnClickListener {
            onManNameClick(this, it)
        }
        viewBinding.vEtGirlName.setOnClickListener {
            onGirlNameClick(this, it)
        }
    }

    /**
     * Builds the binding config from the view model plus the person adapter under
     * BindingKeys.mAdapter, with the tap and long-press listeners attached before it is returned.
     */
    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        val adapter = XzMarriagePersonAdapter()
        adapter.setAdapterItemOnClickListener { view, position ->
            val item = adapter.list[position] as XzMarriagePersonAdapter.MarriagePersonItem
            viewModel.checkItem(position, item.recordModel)
        }
        adapter.setiOnLongClickListener { view, position ->
            viewModel.showDeleteDialog(DeleteRecordAction(this, position))
        }


        return ItemConfig(viewModel).addBindingParam(
            BindingKeys.mAdapter,
            adapter
        )
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    override fun onPageReady() {
        showLoading()
        // hideLoading is inside the callback, so the indicator stays up until getRecordData calls
        // back.
        viewModel.getRecordData {
            hideLoading()
        }
        // Any gender other than exactly "male", including null, selects the woman image.
        if ("male".equals(LJUserManage.getDefaultUserRecord().gender)) {
            viewBinding.vIvHead.setImageDrawable(getDrawableForResExt(R.drawable.lj_default_circle_man))
        } else {
            viewBinding.vIvHead.setImageDrawable(getDrawableForResExt(R.drawable.lj_default_circle_woman))
        }
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("星座配对")
        // Stops the list from dispatching nested scroll events to a scrolling parent.
        viewBinding.vRecyclerView.isNestedScrollingEnabled = false
        initListener()

        // Passes viewLifecycleOwner and listens for the VIP status change action; each such
        // broadcast repeats the VIP item update made below.
        LJUserManage.registerBRWithChangeRecord(
            context, viewLifecycleOwner, { context, intent, isFromUserManage ->

                viewBinding.vMultipleUserViewBottom.upVipItem(
                    8,
                    true,
                    getStringForResExt(R.string.lj_service_change_record)
                )
            }, arrayListOf("lj_action_vip_status_change")
        )

        viewBinding.vMultipleUserViewBottom.refreshData(18)
        viewBinding.vMultipleUserViewBottom.upVipItem(
            8,
            true,
            getStringForResExt(R.string.lj_service_change_record)
        )
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler() {
            // Choosing pay only sets liveIsShowDetail to false; context, type and entrance are not
            // used.
            override fun onClickPay(context: Context, type: Int, entrance: Int) {
                viewModel.liveIsShowDetail.value = false
            }
        })
    }

    /**
     * Clears focus and focusability on both fields and hides the keyboard before super.onDestroy
     * runs, while the views are still there.
     */
    override fun onDestroy() {
        viewBinding.vEtManName.clearFocus()
        viewBinding.vEtManName.isFocusable = false
        viewBinding.vEtGirlName.clearFocus()
        viewBinding.vEtGirlName.isFocusable = false
        hideKeyboardExtForActivity(context)
        super.onDestroy()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads both fields rather than s, so whichever field changed, the view model receives the
        // current trimmed pair of names.
        viewModel.setName(viewBinding.vEtManName.text.trim().toString(), viewBinding.vEtGirlName.text.trim().toString())
    }

    /**
     * Scrolls the page to y = 500, makes the field focusable in touch mode, takes focus and opens
     * the keyboard.
     */
    private fun onManNameClick(fragment: ToolXzMatchFragment, it: View) {
        fragment.viewBinding.vNestedScrollView.smoothScrollTo(0, 500)
        it.isFocusable = true;
        it.isFocusableInTouchMode = true;
        it.requestFocus();
        it.requestFocusFromTouch();
        showKeyboardExt(it)

    }

    /**
     * Same steps as onManNameClick, for the girl's name field.
     */
    private fun onGirlNameClick(fragment: ToolXzMatchFragment, it: View) {
        fragment.viewBinding.vNestedScrollView.smoothScrollTo(0, 500)
        it.isFocusable = true;
        it.isFocusableInTouchMode = true;
        it.requestFocus();
        it.requestFocusFromTouch();
        showKeyboardExt(it)

    }

    override fun setupViewBinding(): MatchXzBinding = MatchXzBinding.inflate(layoutInflater)

}
