package com.lanvorio.swaminarayanquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Cleared levels. The table ships with one first row that names no level, so the row count less
 * 2 is the index of the last cleared level.
 */
public class DBAdapterWhichLevelCleared extends DBAdapter {

    public DBAdapterWhichLevelCleared(Context ctx) {
        super(ctx);
    }

    public void Insert(String level, String isans) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        values.put("isans", isans);
        db.insert("level_cleared", null, values);
    }

    /** "True" once the level is cleared, "" before. */
    public String gate_isans(String level) {
        String value = gate_value("SELECT isans FROM level_cleared WHERE level = ?", level);
        return value == null ? "" : value;
    }

    public Cursor gate_rows() {
        return db.rawQuery("SELECT * FROM level_cleared", null);
    }
}
