/*
 * DBFlow model mapped by CountryAdapter onto the Country table's rows.
 */
package app.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AddressCountry extends BaseModel {
    public int id;

    public String name;
}
