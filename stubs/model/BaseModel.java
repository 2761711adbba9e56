// Stands in for DBFlow's BaseModel (DBFlow is not served): a row object that saves, deletes and
// looks itself up through its registered table adapter.
package model;

import com.raizlabs.android.dbflow.config.FlowManager;

import models.SavableModel;

public class BaseModel implements SavableModel {

    /** Updates the stored row, or inserts one when there is none. */
    @Override
    public boolean save() {
        return getModelAdapter().save(this);
    }

    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }

    private TableAdapter<BaseModel> getModelAdapter() {
        return FlowManager.getModelAdapter(getClass());
    }
}
