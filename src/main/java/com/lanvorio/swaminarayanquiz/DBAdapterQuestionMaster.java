package com.lanvorio.swaminarayanquiz;

import android.content.Context;
import android.database.Cursor;

/**
 * Questions: column 0 is the question's number within its level (0, 1, 2 ...), 1 its text,
 * 2 its marks and 3 its level's name.
 */
public class DBAdapterQuestionMaster extends DBAdapter {

    public DBAdapterQuestionMaster(Context ctx) {
        super(ctx);
    }

    public Cursor gate_rows() {
        return db.rawQuery("SELECT * FROM question_master ORDER BY level, que_no", null);
    }

    /** The level's questions in random order. */
    public Cursor gate_rows_using_level(String level) {
        return db.rawQuery("SELECT * FROM question_master WHERE level = ? ORDER BY RANDOM()", new String[] { level });
    }

    /** The level's questions in number order. */
    public Cursor gate_rows_without_random(String level) {
        return db.rawQuery("SELECT * FROM question_master WHERE level = ? ORDER BY que_no", new String[] { level });
    }

    public String gate_marks(String level) {
        return gate_value("SELECT SUM(marks) FROM question_master WHERE level = ?", level);
    }

    public String gate_selected_row_marks(int que_no, String level) {
        return gate_value("SELECT marks FROM question_master WHERE que_no = ? AND level = ?", String.valueOf(que_no), level);
    }
}
