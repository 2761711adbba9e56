/*
 * Runs a background thread that repeatedly drains a shared pending list of models, saves them
 * together in one batch transaction, then sleeps for the batch interval. The loop has no exit, so
 * the thread runs until the process ends. Each model goes through ModelSaver inside a
 * ModelBatchTransaction, which is wrapped in a DbTransaction bound to dbConfig. Code that adds to
 * pending must synchronize on the list, because run copies and clears it under that lock.
 */
package dbqueue;

import android.os.Looper;
import android.os.Process;

import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.ArrayList;

import transactions.DbTransaction;
import transactions.ModelBatchTransaction;

public final class DBBatchSaveQueue extends Thread {
    /**
     * Items waiting for the next drain, guarded by the list's own monitor.
     */
    public final ArrayList<Object> pending;
    public final ModelSaver saver = new ModelSaver();
    /**
     * Pause between drains in milliseconds; with 30000 a newly queued item can wait about 30
     * seconds unless the thread is interrupted.
     */
    public long batchIntervalMillis = 30000;

    public final DbTransaction.StartListener startListener = new DbTransaction.StartListener() {
        @Override
        public final void onStart() {
            // nothing to do
        }
    };
    public final DbTransaction.FinishListener finishListener = new DbTransaction.FinishListener() {
        @Override
        public final void onFinish() {
            // nothing to do
        }
    };
    public com.raizlabs.android.dbflow.config.DatabaseDefinition dbConfig;

    public DBBatchSaveQueue(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig) {
        super("DBBatchSaveQueue");
        this.dbConfig = databaseConfig;
        this.pending = new ArrayList<>();
    }

    @Override
    public final void run() {
        super.run();
        Looper.prepare();
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        do {
            ArrayList<Object> itemsToSave;
            synchronized (pending) {
                // Copying and then clearing inside the lock puts each queued item into exactly one
                // batch; items added while this batch saves stay in pending for the next pass.
                itemsToSave = new ArrayList<>(pending);
                pending.clear();
            }
            if (itemsToSave.size() > 0) {
                com.raizlabs.android.dbflow.config.DatabaseDefinition databaseConfig = dbConfig;
                ModelBatchTransaction.Builder<Object> builder = new ModelBatchTransaction.Builder<>(saver);
                builder.models.addAll(itemsToSave);
                ModelBatchTransaction<Object> transaction = new ModelBatchTransaction<>(builder);
                DbTransaction.Builder transactionBuilder = new DbTransaction.Builder(transaction, databaseConfig);
                transactionBuilder.startListener = startListener;
                transactionBuilder.finishListener = finishListener;
                new DbTransaction(transactionBuilder).execute();
            }
            try {
                // An interrupt ends the sleep early and is only logged, so the next pass drains
                // the list at once.
                Thread.sleep(batchIntervalMillis);
            } catch (InterruptedException e) {
                FlowLog.log(FlowLog.Level.I, "DBRequestQueue Batch interrupted to start saving", null);
            }
        } while (true);
    }
}
