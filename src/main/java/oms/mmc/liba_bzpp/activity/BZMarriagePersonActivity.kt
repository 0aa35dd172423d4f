/*
 * Lets the user pick, delete and name marriage-person records through BZMarriagePersonModel.
 * getBindConfig attaches the model to this screen and copies the hidePayData flag from the intent.
 * It also binds an adapter whose clicks check an item and whose long clicks delete one.
 * onBindingReady then loads the records and passes both typed names to the model on every edit.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter
import oms.mmc.liba_bzpp.model.BZMarriagePersonModel
import app.landaren.binding.MarriagePersonBinding

class BZMarriagePersonActivity : BaseLazyFragment<MarriagePersonBinding>(), TextWatcher {

  companion object {
    fun startActivity(context: Context?, hidePayData: Boolean = false) {
      val intent = context?.createIntent(BZMarriagePersonActivity::class.java)
      intent?.putExtra("hidePayData", hidePayData)
      context?.startActivity(intent)
    }
  }

  /**
   * Created lazily through viewModels on first access, so it is the same instance for the click
   * handlers and the binding config.
   */
  val model: BZMarriagePersonModel by viewModels()

  private fun onItemClick(view: View, position: Int) {
    model.checkItem(position)
  }

  private fun onItemLongClick(view: View, position: Int) {
    model.showDeleteDialog {
      showLoading()
      // Deletion works on a copy of the current list, so the model's list changes only after a
      // successful delete. A null list leaves the copy empty.
      val tempList = ArrayList<MarriagePersonAdapter.Item>()
      model.mPersonList.value?.let {
        tempList.addAll(it)
      }
      // Loading is hidden and the message toasted whatever the outcome. Only on success is the
      // same position removed from the copy. For example, three items with position 1 leave items
      // 0 and 2, and the shortened copy replaces the list.
      model.deleteRecord(tempList.getListItemExt(position)?.recordModel?.id) { succ, msg ->
        msg.showToastExt()
        hideLoading()
        if (succ) {
          tempList.removeAt(position)
          model.mPersonList.value = tempList
        }
      }
    }
  }

  override fun getBindConfig(): ItemConfig {
    model.setActivity(this)
    // The model's current value is the fallback, so a launch without the extra keeps the model's
    // default.
    model.mHidePayData = intent.getBooleanExtra("hidePayData", model.mHidePayData)
    val adapter = MarriagePersonAdapter()
    adapter.setAdapterItemOnClickListener(listener = ::onItemClick)
    adapter.setiOnLongClickListener(listener = ::onItemLongClick)
    return ItemConfig(model)
        .addBindingParam(BindingKeys.mAdapter, adapter)
  }

  override fun initView() {
  }

  override fun onBindingReady() {
    showLoading()
    model.getRecordData() {
      hideLoading()
    }
    // Both fields share this activity as their watcher, so editing either one resends both names.
    binding.vEtMale.addTextChangedListener(this)
    binding.vEtFemale.addTextChangedListener(this)
  }

  override fun setupViewBinding(): MarriagePersonBinding {
    return MarriagePersonBinding.inflate(layoutInflater)
  }

  override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    // Both fields are re-read and trimmed on each change, so "  Li " is sent as "Li" together with
    // the other field's current text.
    val maleStr = binding.vEtMale.text.trim().toString()
    val femaleStr = binding.vEtFemale.text.trim().toString()
    model.setName(maleStr, femaleStr)
  }

  override fun afterTextChanged(editable: Editable?) {

  }

}
