package com.lanvorio.swaminarayanquiz;

import android.content.Context;
import android.database.Cursor;

/**
 * Each question's options: column 2 is the option's text, and one option of each question is
 * the right one.
 */
public class DBAdapterQuestionOption extends DBAdapter {

    public DBAdapterQuestionOption(Context ctx) {
        super(ctx);
    }

    public Cursor gate_rows_question_option(int que_no, String level) {
        return db.rawQuery("SELECT * FROM question_option WHERE que_no = ? AND level = ?", new String[] { String.valueOf(que_no), level });
    }

    public Cursor gate_options(int que_no, String level) {
        return gate_rows_question_option(que_no, level);
    }

    /** True when option is the question's right option. */
    public boolean gate_rows_question_result(int que_no, String option, String level) {
        return option.equals(gate_rightans(que_no, level));
    }

    public String gate_rightans(int que_no, String level) {
        return gate_value("SELECT option_text FROM question_option WHERE que_no = ? AND level = ? AND is_right = ?", String.valueOf(que_no), level, "1");
    }
}
