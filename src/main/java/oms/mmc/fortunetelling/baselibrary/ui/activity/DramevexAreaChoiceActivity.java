/*
 * Lets the user pick a country, province, city and district from an address picker and hands the
 * choice back to the calling activity. The picker view is built in onCreate and reports through
 * onAddressSelected. That method fills in empty strings for missing levels, runs the names through
 * the converter when the device locale's country is not CN, and finishes with result code 2.
 */
package oms.mmc.fortunetelling.baselibrary.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.Province;
import oms.mmc.util.ChineseConverter;

import oms.mmc.app.BaseMMCActivity;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;

import picker.AddressPickerView;
import picker.AddressSelectListener;

public class DramevexAreaChoiceActivity extends BaseMMCActivity implements AddressSelectListener {
    
    public FrameLayout frameLayout;
    
    @Override
    public void setupTopTitle(TextView textView) {
        super.setupTopTitle(textView);
        textView.setText(ResourceExtKt.getStringForResExt(R.string.lj_service_xuanzediqu));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_area_choice_layout);
        frameLayout = findViewById(R.id.frameLayout);
        
        AddressPickerView addressPickerView = new AddressPickerView(this);
        addressPickerView.setOnAddressSelectedListener(this);
        frameLayout.addView(addressPickerView.getView());
    }
    
    /**
     * 判断中国大陆
     */
    private boolean isChineseMainland() {
        // Only the locale's country code counts: zh_CN gives "CN" and true, while zh_TW or en_US
        // give false.
        String country = Locale.getDefault().getCountry();
        if ("CN".equals(country)) {
            return true;
        }
        return false;
    }
    
    @Override
    public void onAddressSelected(AddressCountry country, Province province, AddressCity2 city, AddressDistrict2 district) {
        // Each missing level becomes an empty string, so a pick that stops at province still sends
        // all four extras.
        String country_name = country == null ? "" : country.name;
        String province_name = province == null ? "" : "" + province.name;
        String city_name = city == null ? "" : "" + city.name;
        String district_name = district == null ? "" : "" + district.name;
        
        boolean isCn = isChineseMainland();
        if (!isCn) {
            ChineseConverter converter=new ChineseConverter();
            country_name = converter.simpleToCompl(country_name);
            province_name = converter.simpleToCompl(province_name);
            city_name = converter.simpleToCompl(city_name);
            district_name = converter.simpleToCompl(district_name);
        }
    
        // area carries the country id, or 0 when no country was chosen.
        int area = country == null ? 0 : country.id;
        Intent data = new Intent();
        data.putExtra("area", area);
        data.putExtra("country",country_name);
        data.putExtra("province", province_name);
        data.putExtra("city", city_name);
        data.putExtra("district", district_name);
        // Result code 2, not RESULT_OK (-1), so the caller's result handler has to match on 2.
        setResult(2, data);
        finish();
    }
}
