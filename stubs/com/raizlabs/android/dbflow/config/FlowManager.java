// Stands in for DBFlow's FlowManager (DBFlow is not served): holds the application context and the
// registered databases, and finds the table adapter of a model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.TableAdapter;

public final class FlowManager {

    private static Context context;
    private static final List<DatabaseDefinition> databases = new ArrayList<>();
    private static final Map<Class<?>, TableAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {}

    /**
     * Registers the given databases; each opens its file on first use. A second call (a new
     * Application under test) closes the databases of the first and replaces them.
     */
    public static synchronized void init(Context context, DatabaseDefinition... definitions) {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
        databases.clear();
        adapters.clear();
        FlowManager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (DatabaseDefinition database : definitions) {
            databases.add(database);
            for (TableAdapter<?> adapter : database.getModelAdapters()) {
                adapters.put(adapter.getModelClass(), adapter);
            }
        }
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> TableAdapter<T> getModelAdapter(Class<?> modelClass) {
        TableAdapter<?> adapter = adapters.get(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table registered for " + modelClass.getName() + "; call FlowManager.init first");
        }
        return (TableAdapter<T>) adapter;
    }
}
