/*
 * A bottom dialog that lists countries and, on a tap, passes the matching display text and number
 * code to a callback. Three string and int resource arrays are read, and they are matched by list
 * position. The dialog can be closed only by its close button or by picking a valid entry.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView

import com.velviria.talvavan.login.view.CountryListView

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt

class LoginCountryDialog(
        mContext: Context,
        mChoiceCallback: (String, Int) -> Unit
) : Dialog(mContext, R.style.BottomDialogStyle) {

    val choiceCallback: (String, Int) -> Unit = mChoiceCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_dialog_login_country)

        window?.setGravity(Gravity.BOTTOM)
        // Sets the width to match the screen and assigns attributes back to the window so the
        // change takes effect.
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.apply {
            attributes = attributes
        }

        // Back presses and touches outside the dialog do not close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        //获取国家数据
        val vCountryListView = findViewById<CountryListView>(R.id.vCountryListView)

        val dataId = R.array.talvavan_login_country_array
        val items = getStringArrayForResExt(dataId)

        // The list shows the names array, but taps index the show and num arrays, so all three
        // must be in the same order.
        vCountryListView?.setItems(items)

        val phoneShowId = R.array.talvavan_login_country_show_array

        val phoneShowItems = getStringArrayForResExt(phoneShowId)

        val phoneNumId = R.array.talvavan_login_country_num_array

        val phoneIntItems = getIntArrayForResExt(phoneNumId)

        dealClickExt(findViewById(R.id.vIvClose)) { dismiss() }

        //点击事件

        vCountryListView?.setItemClick(AdapterView.OnItemClickListener { _, _, position, _ ->
            if (phoneShowItems.size > position && phoneIntItems.size > position) {
                choiceCallback(phoneShowItems[position], phoneIntItems[position])
                // The callback runs before dismiss, so it is still called while the dialog is
                // showing.
                dismiss()
            }
        })
    }
}
