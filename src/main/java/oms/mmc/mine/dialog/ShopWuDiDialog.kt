/*
 * Shows a centered popup form that collects a recipient name, phone, street address and a region,
 * then hands them to enterCallback. Tapping the region text opens DramevexAreaChoiceActivity
 * through launcher and stores the returned parts in fields that the send handler reads. Send
 * checks the inputs in a fixed order and then asks for confirmation. The callback runs only after
 * the confirmation dialog and this popup have both closed.
 */
package oms.mmc.mine.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils as KeyboardHelper
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.ui.activity.DramevexAreaChoiceActivity
import oms.mmc.dramevex.plug.R
import oms.mmc.actresult.launcher.StartActivityLauncher as ResultLauncher

// 填写收货信息的弹窗
class ShopWuDiDialog(
    context: Context,
    val launcher: ResultLauncher? = null,
    val enterCallback: (name: String, address: String, phone: String, province: String, city: String, district: String, isOk: Int) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.lj_plug_vip_address

    /**
     * Only the picker result sets this to 1, and nothing resets it, so a chosen region stays
     * chosen; send rejects while it is 0, and the value is passed to the callback as isOk.
     */
    private var areaSelected = 0 // 只有等于1的时候才可以提交
    private var country = ""
    private var province = ""
    private var city = ""
    private var district = ""
    /**
     * Fixed width of 320 dp converted to pixels.
     */
    override fun getPopupWidth(): Int = 320f.dp2pxExt()

    override fun onCreate() {
        super.onCreate()
        val selectTv = findViewById<TextView>(R.id.tv_select_address)
        val nameEt = findViewById<EditText>(R.id.et_name)
        val phoneEt = findViewById<EditText>(R.id.et_phone)
        val addressEt = findViewById<EditText>(R.id.et_address)
        selectTv.dealClickExt {
            val intent = Intent(context, DramevexAreaChoiceActivity::class.java)
            // With a null launcher no picker opens, so areaSelected stays 0 and send always stops
            // at the area toast. Only result code 2 with a non-null intent is accepted; any other
            // result keeps the earlier choice.
            launcher?.launch(intent) { resultCode, mIntent ->
                if (resultCode == 2 && mIntent != null) {
                    areaSelected = 1
                    country = mIntent.getStringExtra("country") ?: ""
                    province = mIntent.getStringExtra("province") ?: ""
                    city = mIntent.getStringExtra("city") ?: ""
                    district = mIntent.getStringExtra("district") ?: ""

                    // country appears only in this label; the callback receives province, city and
                    // district.
                    selectTv?.text = "$country$province$city$district"
                }
            }
        }

        findViewById<View>(R.id.btn_cancel).dealClickExt {
            KeyboardHelper.hideSoftInput(this)
            dismiss()
        }
        findViewById<View>(R.id.btn_send).dealClickExt {

            // The checks run name, phone, address, then region, and the first empty one shows its
            // toast and ends the click.
            val name = nameEt.text.toString()
            if (name.isEmpty()) {
                showToastExt(R.string.dramevex_vip_fill_name_input)
                return@dealClickExt
            }

            val phone = phoneEt.text.toString()
            if (phone.isEmpty()) {
                showToastExt(R.string.dramevex_vip_fill_phone_input)
                return@dealClickExt
            }

            val address = addressEt.text.toString()
            if (address.isEmpty()) {
                showToastExt(R.string.dramevex_vip_fill_address_input)
                return@dealClickExt
            }

            if (areaSelected == 0) {
                showToastExt(R.string.dramevex_vip_fill_area_input)
                return@dealClickExt
            }

            // The confirm handler closes the tip dialog, then this popup, and only then calls
            // enterCallback.
            SuperDialogManage.showContentDialog(
                context,
                getStringForResExt(R.string.dramevex_vip_shop_tip),
                { _, dialog ->
                dialog.dismissWith {
                    dismissWith {
                        // The field texts are read again here rather than taken from the validated
                        // locals.
                        enterCallback(
                            nameEt.text.toString(),
                            addressEt.text.toString(),
                            phoneEt.text.toString(),
                            province,
                            city,
                            district,
                            areaSelected
                        )
                    }
                }
            })
        }
    }
}
