/*
 * Drives the level list: nine levels of four questions worth 60 marks, each row's background and
 * marker chosen from its cleared state and best score, and the play buttons' rules for which level
 * may start and when its old results are wiped. Rows are found by id, using the screen's base id
 * fields plus the level index m, with the level names at ids 0 to 8. Each test seeds result and
 * cleared rows through AppTest before open(), so the screen reads them as it is built.
 */
package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    private Dashboard dashboard;

    /**
     * Call this after seeding the database. The screen is built, and its tasks run to the end,
     * inside start.
     */
    private Dashboard open() {
        dashboard = start(Dashboard.class, new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        return dashboard;
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /**
     * Gives the drawable resource the background was inflated from, so it can be compared with
     * R.drawable ids.
     */
    private int background(int id) {
        return shadowOf(dashboard.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsTheNineLevelsWithTheFirstOpenAndTheRestLocked() {
        open();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.laout_main).getVisibility());
        assertEquals(9, ((android.view.ViewGroup) dashboard.findViewById(R.id.layout)).getChildCount());
        for (int m = 0; m < 9; m++) {
            assertEquals("Lession " + (m + 1), text(m));
            // With no result rows the score is null, and the screen shows it as 0.
            assertEquals("Best score : 0 out of 60", text(dashboard.txt_total_best_score_id + m));
            assertEquals("Number of Question : 4", text(dashboard.txt_total_que_id + m));
            assertTrue(dashboard.findViewById(dashboard.btn_id + m).isShown());
            assertEquals(View.GONE, dashboard.findViewById(dashboard.txt_blink_id + m).getVisibility());
        }
        // Only index 0 is open. Each index m is locked with lock_level(m+1).
        assertEquals(R.drawable.level1_bg, background(dashboard.linearlayout_id));
        assertEquals(R.drawable.lock_level2, background(dashboard.linearlayout_id + 1));
        assertEquals(R.drawable.lock_level9, background(dashboard.linearlayout_id + 8));
    }

    @Test
    public void aLevelNameWithSpacesAroundItIsListedOnce() {
        DBAdapterQuestionMaster questions = new DBAdapterQuestionMaster(RuntimeEnvironment.getApplication());
        questions.open();
        // A trailing space on one level's name must still give nine rows, with the name shown
        // without the space.
        questions.db.execSQL("UPDATE question_master SET level = 'Lession 9 ' WHERE level = 'Lession 9'");
        questions.close();
        open();
        assertEquals(9, ((android.view.ViewGroup) dashboard.findViewById(R.id.layout)).getChildCount());
        assertEquals("Lession 9", text(8));
    }

    @Test
    public void clearedLevelsShowCompleteWithTheirMarkerAndTheNextOpen() {
        // Lession 1 scores 4 × 15 = 60 and Lession 2 scores 3 × 15 = 45, and both are cleared. So
        // index 2 opens with level3_bg and index 3 stays locked.
        cleared("Lession 1");
        answered("Lession 1", 4);
        cleared("Lession 2");
        answered("Lession 2", 3);
        open();
        assertEquals("Best score : 60 out of 60", text(dashboard.txt_total_best_score_id));
        assertEquals("Best score : 45 out of 60", text(dashboard.txt_total_best_score_id + 1));
        assertEquals(R.drawable.level_comp_bg, background(dashboard.linearlayout_id));
        assertEquals(R.drawable.level_comp_bg, background(dashboard.linearlayout_id + 1));
        assertEquals(R.drawable.level3_bg, background(dashboard.linearlayout_id + 2));
        assertEquals(R.drawable.lock_level4, background(dashboard.linearlayout_id + 3));
        // The marker follows the best score: flag at 60 and smile at 45. The level that is not
        // cleared shows no marker.
        assertEquals(R.drawable.flag, background(dashboard.txt_blink_id));
        assertEquals(R.drawable.smile, background(dashboard.txt_blink_id + 1));
        assertEquals(View.GONE, dashboard.findViewById(dashboard.txt_blink_id + 2).getVisibility());
    }

    @Test
    public void aClearedLevelReplayedBelow44ShowsTheSpinner() {
        cleared("Lession 1");
        // 2 × 15 = 30 falls below 44, so the cleared level's marker is the animated spinner.
        answered("Lession 1", 2);
        open();
        assertEquals(R.drawable.spinner, background(dashboard.txt_blink_id));
        assertTrue(dashboard.findViewById(dashboard.txt_blink_id).getAnimation() != null);
    }

    @Test
    public void playStartsTheFirstLevelAndALaterOneOnlyAfterTheEarlierAreCleared() {
        open();
        dashboard.findViewById(dashboard.btn_id).performClick();
        Intent quiz = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Lession 1", quiz.getStringExtra("Level"));

        // Index 2, with nothing cleared, starts nothing and slides in a message naming the first
        // level.
        dashboard.findViewById(dashboard.btn_id + 2).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Please,First Clear Lession 1.", text(R.id.textView_slide));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_slide).getVisibility());
    }

    @Test
    public void aLaterLevelStartsWithItsOldResultsWipedOnceEveryEarlierOneHas44() {
        // Lession 1 is cleared with 45, which is at least 44, and Lession 2 holds a stale row.
        // Starting Lession 2 deletes its rows, so its score reads null.
        cleared("Lession 1");
        answered("Lession 1", 3);
        answered("Lession 2", 1);
        open();
        dashboard.findViewById(dashboard.btn_id + 1).performClick();
        assertEquals("Lession 2", shadowOf(dashboard).getNextStartedActivity().getStringExtra("Level"));
        assertNull(score("Lession 2"));
    }

    @Test
    public void aLowScoreOnAnEarlierLevelBlocksTheLevelsPastTheNextAndTheNextStartsAfresh() {
        // Lession 1 is cleared with only 30. Index 2 is refused with a low-score message, yet
        // index 1 still starts and wipes its own rows.
        cleared("Lession 1");
        answered("Lession 1", 2);
        answered("Lession 2", 2);
        open();
        dashboard.findViewById(dashboard.btn_id + 2).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Your Lession 1 score is too low.Please try again!", text(R.id.textView_slide));

        dashboard.findViewById(dashboard.btn_id + 1).performClick();
        assertEquals("Lession 2", shadowOf(dashboard).getNextStartedActivity().getStringExtra("Level"));
        assertNull(score("Lession 2"));
    }

    @Test
    public void replayingAClearedLevelAsksBeforeWipingItsHistory() {
        cleared("Lession 1");
        answered("Lession 1", 3);
        open();
        dashboard.findViewById(dashboard.btn_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sure to clear Lession 1 History and start Lession 1 again?",
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // Cancel closes the dialog and keeps the 45. OK then starts the level with its rows
        // deleted.
        dialog.findViewById(R.id.dialogButtonCANCEL).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("45", score("Lession 1"));

        dashboard.findViewById(dashboard.btn_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Lession 1", shadowOf(dashboard).getNextStartedActivity().getStringExtra("Level"));
        assertNull(score("Lession 1"));
    }

    @Test
    public void backOpensTheMenu() {
        open().onBackPressed();
        assertEquals(MenuActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
