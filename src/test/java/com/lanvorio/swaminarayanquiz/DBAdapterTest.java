/*
 * Checks the adapters against the database built from assets/quiz.sql: the score query's null and
 * zero cases, the cleared table's extra first row, and that each adapter's own connection keeps
 * one adapter's cursor readable after another adapter closes.
 */
package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scoreIsNullForALevelWithoutRowsAndZeroWhenNoneIsRight() {
        // With no rows, SUM yields NULL, so gate_value gives null. answered with 0 right stores
        // four "False" rows that each add 0, which gives "0".
        assertNull(score("Lession 4"));
        answered("Lession 4", 0);
        assertEquals("0", score("Lession 4"));
    }

    @Test
    public void theClearedTableCountsOneRowMoreThanTheClearedLevels() {
        DBAdapterWhichLevelCleared levels = new DBAdapterWhichLevelCleared(context);
        levels.open();
        // Only the shipped row with no level is present, so the count less 2 is -1, meaning
        // nothing is cleared.
        assertEquals(1, levels.gate_rows().getCount());
        assertEquals("", levels.gate_isans("Lession 1"));
        levels.Insert("Lession 1", "True");
        assertEquals(2, levels.gate_rows().getCount());
        assertEquals("True", levels.gate_isans("Lession 1"));
        levels.close();
    }

    @Test
    public void closingOneAdapterLeavesAnothersCursorOpen() {
        DBAdapterQuestionMaster questions = new DBAdapterQuestionMaster(context);
        DBAdapterQuestionOption options = new DBAdapterQuestionOption(context);
        questions.open();
        Cursor cursor = questions.gate_rows_without_random("Lession 1");
        options.open();
        // Opening twice and then closing shuts only this adapter's helper. The questions cursor is
        // ordered by que_no from 0, so it still reads row 3 as "3".
        options.open();
        options.close();
        assertEquals(4, cursor.getCount());
        cursor.moveToPosition(3);
        assertEquals("3", cursor.getString(0));
        questions.close();
    }
}
