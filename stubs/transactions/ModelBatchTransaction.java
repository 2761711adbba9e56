// Stands in for DBFlow's ProcessModelTransaction (DBFlow is not served): hands each model of a
// batch to a processor, inside the transaction that runs it.
package transactions;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseWrapper;

public final class ModelBatchTransaction<T> {

    public interface ModelProcessor {
        void process(Object model, DatabaseWrapper databaseWrapper);
    }

    public static final class Builder<T> {
        public final ModelProcessor processor;
        public final List<T> models = new ArrayList<>();

        public Builder(ModelProcessor processor) {
            this.processor = processor;
        }
    }

    private final ModelProcessor processor;
    private final List<T> models;

    public ModelBatchTransaction(Builder<T> builder) {
        this.processor = builder.processor;
        this.models = new ArrayList<>(builder.models);
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        for (T model : models) {
            processor.process(model, databaseWrapper);
        }
    }
}
