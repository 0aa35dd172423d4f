/*
 * Lists user records as selectable avatars. The given list is copied into a new mutable list for
 * the base adapter. mSelectPosition marks the one highlighted row, and every other row is dimmed.
 * Each row shows the record name and an example badge when LJUserManage flags the record id. It
 * also shows a gender-based default avatar.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home

import android.app.Activity
import android.view.View
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeUserAdapter(activity: Activity?, list: List<RecordModel>) :
        BaseRecyclerAdapter<RecordModel>(activity, list.toMutableList()) {

    /**
     * -1 matches no position, so at the start every icon is dimmed to 0.5 alpha.
     */
    var mSelectPosition: Int = -1

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_adapter_home_user
    }

    override fun convertData(holder: BaseViewHolder?, model: RecordModel?, position: Int) {
        // A null model leaves the recycled row's previous content unchanged.
        model?.run {
            if (mSelectPosition == position) {
                holder?.getImageView(R.id.vIvAdapterHomeIcon)?.alpha = 1.0f
            } else {
                holder?.getImageView(R.id.vIvAdapterHomeIcon)?.alpha = 0.5f
            }
            holder?.getTextView(R.id.vTvAdapterHomeName)?.text = name
            if (LJUserManage.isExampleRecord(id)) {
                holder?.getImageView(R.id.vIvAdapterHomeExample)?.visibility = View.VISIBLE
            } else {
                holder?.getImageView(R.id.vIvAdapterHomeExample)?.visibility = View.GONE
            }
            // Only the exact string "male" gets the man avatar; any other value, null included,
            // gets the woman avatar.
            holder?.getImageView(R.id.vIvAdapterHomeIcon)?.setImageResource(
                    if (gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman
            )
        }
    }
}
