/*
 * Plain DBFlow model holding one street row: id, district_id, name.
 */
package app.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Street extends BaseModel{
    public int id;
    public int district_id;
    public String name;
}
