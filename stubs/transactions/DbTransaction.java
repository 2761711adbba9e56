// Stands in for DBFlow's Transaction (DBFlow is not served): runs a batch in one database
// transaction on the calling thread, with start and finish listeners. An exception rolls the
// batch back and propagates; the finish listener then is not called.
package transactions;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import database.DatabaseWrapper;

public final class DbTransaction {

    public interface StartListener {
        void onStart();
    }

    public interface FinishListener {
        void onFinish();
    }

    public static final class Builder {
        public final ModelBatchTransaction<?> transaction;
        public final DatabaseDefinition database;
        public StartListener startListener;
        public FinishListener finishListener;

        public Builder(ModelBatchTransaction<?> transaction, DatabaseDefinition database) {
            this.transaction = transaction;
            this.database = database;
        }
    }

    private final Builder builder;

    public DbTransaction(Builder builder) {
        this.builder = builder;
    }

    public void execute() {
        if (builder.startListener != null) {
            builder.startListener.onStart();
        }
        DatabaseWrapper wrapper = builder.database.getWritableDatabase();
        wrapper.beginTransaction();
        try {
            builder.transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
        if (builder.finishListener != null) {
            builder.finishListener.onFinish();
        }
    }
}
