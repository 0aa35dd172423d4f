/*
 * DBFlow model mapped by CityAdapter onto the City table's rows.
 */
package app.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AddressCity2 extends BaseModel {
    public int id;

    public int province_id;

    public String name;

}
