package com.lanvorio.swaminarayanquiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The quiz database, one file created on first open from the schema and questions in
 * assets/quiz.sql. Each adapter holds its own helper and so its own connection: closing one
 * leaves another adapter's open cursors alone, and open() may be called again while open.
 */
public class DBAdapter {

    static final String DATABASE_NAME = "quiz.db";
    static final int DATABASE_VERSION = 1;

    private final DatabaseHelper DBHelper;
    protected SQLiteDatabase db;

    public DBAdapter(Context ctx) {
        DBHelper = new DatabaseHelper(ctx);
    }

    public void open() {
        db = DBHelper.getWritableDatabase();
    }

    public void close() {
        DBHelper.close();
    }

    /** The first column of the query's first row, or null when there is none. */
    protected String gate_value(String sql, String... args) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private final Context context;

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                InputStream in = context.getAssets().open("quiz.sql");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                for (String statement : out.toString("UTF-8").split(";\\s*\\n")) {
                    if (statement.trim().length() > 0) {
                        db.execSQL(statement);
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot read assets/quiz.sql", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
