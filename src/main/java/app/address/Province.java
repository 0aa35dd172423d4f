/*
 * Plain DBFlow model holding one province row: id, country_id, name.
 */
package app.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Province extends BaseModel{
    public int id;
    public int country_id;
    public String name;
}
