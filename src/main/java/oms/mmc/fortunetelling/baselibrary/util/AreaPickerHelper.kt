/*
 * Loads a three-level province, city and district list from the asset file address.json and shows
 * it in a wheel picker. initArea parses the file on a pool thread into three parallel lists, then
 * posts picker creation to the UI thread. showArea displays the picker, optionally hiding the
 * third wheel. The confirm button makes the picker report its three indexes, which are mapped back
 * to names and passed to chooseAreaListener. pickerView stays null until loading finishes, so
 * showArea called earlier does nothing.
 */
package oms.mmc.fortunetelling.baselibrary.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talvavan.pay.http.JsonUtils
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.AddressBean
import oms.mmc.util.DebouncedClickListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class AreaPickerHelper(val context: Context) {

    /**
     * Indexed [province][city][district]; it follows the same order as cityOptions
     * [province][city] and provinceOptions [province], so one set of picker indexes addresses all
     * three.
     */
    private val districtOptions = mutableListOf<MutableList<MutableList<String>>>()
    private val cityOptions = mutableListOf<MutableList<String>>()
    private val provinceOptions = mutableListOf<String>()
    private var pickerView: OptionsPickerView<String>? = null
    @set:JvmName("assignChooseAreaListener")
    var chooseAreaListener: AreaChooseListener? = null

    /**
     * Province index preselected when the picker is built; it is applied only when more than 18
     * provinces were loaded.
     */
    private var defaultPosition = 18

    private fun parseAreaData() {
        val addressBean: AddressBean = JsonUtils.fromJson<AddressBean>(
            readAssetFile(
                context,
                "address.json"
            ), AddressBean::class.java
        )
        // Clearing first makes a repeated load replace the lists instead of appending a second
        // copy.
        provinceOptions.clear()
        cityOptions.clear()
        districtOptions.clear()
        for (province in addressBean.getProvince()) {
            provinceOptions.add(province.getName())
            val cityList = mutableListOf<String>()
            val districtOpts = mutableListOf<MutableList<String>>()
            for (city in province.getCity()) {
                cityList.add(city.getName())
                val districtList = mutableListOf<String>()
                for (district in city.getDistrict()) {
                    districtList.add(district.getName())
                }
                districtOpts.add(districtList)
            }
            cityOptions.add(cityList)
            districtOptions.add(districtOpts)
        }
        // Parsing runs on a pool thread (see initArea), so building the picker views is posted
        // back to the UI thread.
        ThreadPoolManager.runOnUiThread(context) {
            onAreaDataLoaded()
        }
    }

    private fun onAreaDataLoaded() {
        showPicker()
    }

    /**
     * Indexes come from the picker wheels in province, city, district order; for example (0, 1, 2)
     * gives provinceOptions[0], cityOptions[0][1] and districtOptions[0][1][2].
     */
    private fun onOptionsSelected(options1: Int, options2: Int, options3: Int, v: View?) {
        chooseAreaListener?.onChooseAreaResult(
            provinceOptions[options1],
            cityOptions[options1][options2],
            districtOptions[options1][options2][options3]
        )
    }

    private fun bindDialogButtons(view: View?) {
        // Confirm asks the picker to report its current selection, which reaches onOptionsSelected
        // through the builder callback, then closes the dialog; cancel only closes it.
        view?.findViewById<TextView>(R.id.vTvConfirm)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                pickerView?.returnData()
                pickerView?.dismiss()
            }
        })

        view?.findViewById<TextView>(R.id.vTvCancel)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                pickerView?.dismiss()
            }
        })
    }

    /**
     * Lines are joined without separators, which JSON parsing tolerates; on an IOException the
     * text read so far, possibly empty, is returned.
     */
    fun readAssetFile(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                var line: String?
                while ((reader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    fun showPicker() {
        // A custom layout replaces the library's default; its inflate callback is where the
        // confirm and cancel buttons get wired.
        pickerView = OptionsPickerBuilder(context) { options1: Int, options2: Int, options3: Int, v: View? ->
            onOptionsSelected(options1, options2, options3, v)
        }.setLayoutRes(R.layout.lj_dialog_area_picker) { layoutResView ->
            bindDialogButtons(layoutResView)
        }.build()
        pickerView?.setPicker(provinceOptions, cityOptions, districtOptions)
        // Guards setSelectOptions against an index past the loaded province list.
        if (provinceOptions.size > defaultPosition) {
            pickerView?.setSelectOptions(defaultPosition)
        }
    }

    fun initArea() {
        ThreadPoolManager.getInstance().execute(3) {
            parseAreaData()
        }
    }

    fun setChooseAreaListener(mListener: AreaChooseListener) {
        chooseAreaListener = mListener
    }

    fun showArea(isShow: Boolean = true) {
        // options3 is the third (district) wheel; passing false shows only province and city.
        pickerView?.findViewById(R.id.options3)?.visibility = if (isShow) View.VISIBLE else View.GONE
        pickerView?.show()
    }

}
