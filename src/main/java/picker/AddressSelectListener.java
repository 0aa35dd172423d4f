package picker;

import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.Province;

/** Told once the user has picked an address; levels the area has no entries for are null. */
public interface AddressSelectListener {

    void onAddressSelected(AddressCountry country, Province province, AddressCity2 city, AddressDistrict2 district);
}
