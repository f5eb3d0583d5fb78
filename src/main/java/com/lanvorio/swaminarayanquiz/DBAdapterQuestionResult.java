package com.lanvorio.swaminarayanquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * One row per answered question: its number, "True" or "False", the level, the question's marks,
 * the user's option and the right option.
 */
public class DBAdapterQuestionResult extends DBAdapter {

    public DBAdapterQuestionResult(Context ctx) {
        super(ctx);
    }

    public void Insert(int que_no, String isans, String level, int marks, String user_selected, String right_ans) {
        ContentValues values = new ContentValues();
        values.put("que_no", que_no);
        values.put("isans", isans);
        values.put("level", level);
        values.put("marks", marks);
        values.put("user_selected", user_selected);
        values.put("right_ans", right_ans);
        db.insert("question_result", null, values);
    }

    public Cursor gate_rows() {
        return db.rawQuery("SELECT * FROM question_result", null);
    }

    public void delete_level_rows(String level) {
        db.delete("question_result", "level = ?", new String[] { level });
    }

    public String gate_isans(int que_no, String level) {
        return gate_column("isans", que_no, level);
    }

    public String gate_userselected(int que_no, String level) {
        return gate_column("user_selected", que_no, level);
    }

    public String gate_rightans(int que_no, String level) {
        return gate_column("right_ans", que_no, level);
    }

    /** The marks of the level's right answers, "0" when none is right, null when it has no rows. */
    public String gate_score(String level) {
        return gate_value("SELECT SUM(CASE WHEN isans = ? THEN marks ELSE 0 END) FROM question_result WHERE level = ?", "True", level);
    }

    /** A column of the question's row, "" when there is none. */
    private String gate_column(String column, int que_no, String level) {
        String value = gate_value("SELECT " + column + " FROM question_result WHERE que_no = ? AND level = ?", String.valueOf(que_no), level);
        return value == null ? "" : value;
    }
}
