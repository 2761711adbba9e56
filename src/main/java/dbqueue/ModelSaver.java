/*
 * Saves one model per call within a batch transaction: a SavableModel saves itself, any other
 * non-null model is saved through the DBFlow model adapter for its class, and null is skipped.
 */
package dbqueue;

import com.raizlabs.android.dbflow.config.FlowManager;

import database.DatabaseWrapper;

import models.SavableModel;

import transactions.ModelBatchTransaction;

public final class ModelSaver implements ModelBatchTransaction.ModelProcessor {

    @Override
    public final void process(Object model, DatabaseWrapper databaseWrapper) {
        if (model instanceof SavableModel) {
            ((SavableModel) model).save();
        } else if (model != null) {
            FlowManager.getModelAdapter(model.getClass()).save(model);
        }
    }
}
