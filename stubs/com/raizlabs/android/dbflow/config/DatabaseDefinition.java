// Stands in for DBFlow's DatabaseDefinition (DBFlow is not served): one SQLite database file
// (name + ".db") with its version and tables, opened through SQLiteOpenHelper on first use.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import database.AndroidDatabase;
import database.DatabaseWrapper;
import model.TableAdapter;

public class DatabaseDefinition {

    private final String name;
    private final int version;
    private final List<TableAdapter<?>> adapters = new ArrayList<>();
    private SQLiteOpenHelper helper;
    private AndroidDatabase database;

    public DatabaseDefinition(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addModelAdapter(TableAdapter<?> adapter) {
        adapters.add(adapter);
    }

    public List<TableAdapter<?>> getModelAdapters() {
        return adapters;
    }

    public String getDatabaseFileName() {
        return name + ".db";
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            helper = new Helper(FlowManager.getContext());
            database = new AndroidDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    public synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        database = null;
    }

    /**
     * Runs every table's creation query (all are CREATE TABLE IF NOT EXISTS) when the file is
     * new, older or newer than this version.
     */
    private final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, getDatabaseFileName(), null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (TableAdapter<?> adapter : adapters) {
                db.execSQL(adapter.getCreationQuery());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onCreate(db);
        }
    }
}
