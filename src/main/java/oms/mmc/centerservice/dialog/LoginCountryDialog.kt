/*
 * Shows a full-width bottom dialog listing countries and hands the chosen country's display name
 * and numeric code to mChoiceCallback. The list items, display names and codes come from three
 * separate resource arrays that match only by index. The user cannot cancel the dialog with the
 * back button or an outside tap, so it closes only through the close button or a valid selection.
 */
package oms.mmc.centerservice.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.velviria.talvavan.login.view.CountryListView
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt

class LoginCountryDialog(
    private val mContext: Context,
    private val mChoiceCallback: (String, Int) -> Unit,
) : Dialog(mContext, R.style.BottomDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_dialog_login_country)
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        // The attributes are changed on the copy that was read, then written back to the window so
        // the full-width setting takes effect.
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val vCountryListView = findViewById<CountryListView>(R.id.vCountryListView)
        // The visible row text comes from this array, while the callback values come from the two
        // arrays below, so all three must stay in the same order.
        val countryListArray = R.array.talvavan_login_country_array.getStringArrayForResExt()
        vCountryListView?.setItems(countryListArray)
        val countryTitleArray = R.array.talvavan_login_country_show_array.getStringArrayForResExt()
        val countryCodeArray = R.array.talvavan_login_country_num_array.getIntArrayForResExt()
        //关闭
        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
        vCountryListView?.setItemClick { parent, view, position, _ ->
            if (countryTitleArray.size > position && countryCodeArray.size > position) {
                mChoiceCallback.invoke(
                    countryTitleArray[position],
                    countryCodeArray[position],
                )
                dismiss()
            }
        }
    }

}
