// Stand-in for DBFlow 4 (not served): a row model that saves and deletes itself through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter) FlowManager.getModelAdapter((Class) getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean exists() {
        return adapter().exists(this, FlowManager.getDatabaseForTable(getClass()).getWritableDatabase());
    }
}
