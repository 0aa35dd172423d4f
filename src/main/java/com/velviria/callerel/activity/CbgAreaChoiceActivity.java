/*
 * Shows an address picker full screen and hands the chosen region back to the screen that started
 * it. onCreate sets the title, wires the back button, places the picker's view inside the frame
 * layout and registers this activity as the picker's selection listener. When the picker reports a
 * choice, onAddressSelected packs the names and the country id into a result Intent with code 2
 * and closes. CbgMyGoodsActivity.onActivityResult checks that code and reads those extras.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.callerel.R;

import java.util.Locale;

import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.Province;
import app.activity2.FullScreenActivity;
import oms.mmc.util.ChineseConverter;
import com.cytavel.kace.ViewFinder;
import picker.AddressPickerView;
import picker.AddressSelectListener;

public class CbgAreaChoiceActivity extends FullScreenActivity implements AddressSelectListener, View.OnClickListener {
    public TextView titleView;
    public FrameLayout frameLayout;

    @Override
    public void initDatas() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_area_choice_layout);
        titleView = (TextView) ViewFinder.findView(this, R.id.cbg_top_title);
        titleView.setText(R.string.cbg_buy_address_choose_title);
        frameLayout = (FrameLayout) ViewFinder.findView(this, R.id.frameLayout);

        ViewFinder.findViewAndClick(this, R.id.cbg_back_btn, this);
        AddressPickerView addressPickerView = new AddressPickerView(CbgAreaChoiceActivity.this);
        addressPickerView.setOnAddressSelectedListener(this);
        frameLayout.addView(addressPickerView.getView());

    }

    /**
     * Checks only the country part of the default locale, so zh_TW, en_US or a locale with no
     * country all give false.
     */
    public final boolean isChinaLocale() {
        String country = Locale.getDefault().getCountry();
        if ("CN".equals(country)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAddressSelected(AddressCountry addressCountry, Province province, AddressCity2 addressCity, AddressDistrict2 addressDistrict2) {

        // A missing level becomes an empty string. The country name is used as is, while the other
        // three are concatenated with an empty string, which turns a null name into the text
        // "null".
        String countryStr = addressCountry == null ? "" : addressCountry.name;
        String provinceStr = province == null ? "" : "" + province.name;
        String cityStr = addressCity == null ? "" : "" + addressCity.name;
        String districtStr = addressDistrict2 == null ? "" : "" + addressDistrict2.name;
        // Conversion runs for every locale except CN, on all four strings, including empty ones.
        if (!isChinaLocale()) {
            ChineseConverter cc = new ChineseConverter();//简繁转换
            countryStr = cc.simpleToCompl(countryStr);
            provinceStr = cc.simpleToCompl(provinceStr);
            cityStr = cc.simpleToCompl(cityStr);
            districtStr = cc.simpleToCompl(districtStr);
        }
        // The area id comes only from the country. With no country it is 0, the same default the
        // receiving screen uses when the extra is absent.
        int areaId = addressCountry == null ? 0 : addressCountry.id;
        Intent intent = new Intent();
        intent.putExtra("area", areaId);
        intent.putExtra("country", countryStr);
        intent.putExtra("province", provinceStr);
        intent.putExtra("city", cityStr);
        intent.putExtra("district", districtStr);
        // Code 2 is the value the receiving screen checks before it reads these extras.
        setResult(2, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cbg_back_btn) {
            finish();
        }
    }
}
