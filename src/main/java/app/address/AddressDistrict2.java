/*
 * DBFlow row model holding an id, a name and city_id.
 */
package app.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AddressDistrict2 extends BaseModel {
    public int id;

    public String name;

    public int city_id;
}
