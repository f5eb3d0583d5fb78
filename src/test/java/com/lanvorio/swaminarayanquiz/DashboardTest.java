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

    private Dashboard open() {
        dashboard = start(Dashboard.class, new Intent(RuntimeEnvironment.getApplication(), Dashboard.class));
        return dashboard;
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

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
            assertEquals("Best score : 0 out of 60", text(300 + m));
            assertEquals("Number of Question : 4", text(100 + m));
            assertTrue(dashboard.findViewById(200 + m).isShown());
            assertEquals(View.GONE, dashboard.findViewById(500 + m).getVisibility());
        }
        assertEquals(R.drawable.level1_bg, background(400));
        assertEquals(R.drawable.lock_level2, background(401));
        assertEquals(R.drawable.lock_level9, background(408));
    }

    @Test
    public void aLevelNameWithSpacesAroundItIsListedOnce() {
        DBAdapterQuestionMaster questions = new DBAdapterQuestionMaster(RuntimeEnvironment.getApplication());
        questions.open();
        questions.db.execSQL("UPDATE question_master SET level = 'Lession 9 ' WHERE level = 'Lession 9'");
        questions.close();
        open();
        assertEquals(9, ((android.view.ViewGroup) dashboard.findViewById(R.id.layout)).getChildCount());
        assertEquals("Lession 9", text(8));
    }

    @Test
    public void clearedLevelsShowCompleteWithTheirMarkerAndTheNextOpen() {
        cleared("Lession 1");
        answered("Lession 1", 4);
        cleared("Lession 2");
        answered("Lession 2", 3);
        open();
        assertEquals("Best score : 60 out of 60", text(300));
        assertEquals("Best score : 45 out of 60", text(301));
        assertEquals(R.drawable.level_comp_bg, background(400));
        assertEquals(R.drawable.level_comp_bg, background(401));
        assertEquals(R.drawable.level3_bg, background(402));
        assertEquals(R.drawable.lock_level4, background(403));
        assertEquals(R.drawable.flag, background(500));
        assertEquals(R.drawable.smile, background(501));
        assertEquals(View.GONE, dashboard.findViewById(502).getVisibility());
    }

    @Test
    public void aClearedLevelReplayedBelow44ShowsTheSpinner() {
        cleared("Lession 1");
        answered("Lession 1", 2);
        open();
        assertEquals(R.drawable.spinner, background(500));
        assertTrue(dashboard.findViewById(500).getAnimation() != null);
    }

    @Test
    public void playStartsTheFirstLevelAndALaterOneOnlyAfterTheEarlierAreCleared() {
        open().findViewById(200).performClick();
        Intent quiz = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Lession 1", quiz.getStringExtra("Level"));

        dashboard.findViewById(202).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Please,First Clear Lession 1.", text(R.id.textView_slide));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_slide).getVisibility());
    }

    @Test
    public void aLaterLevelStartsWithItsOldResultsWipedOnceEveryEarlierOneHas44() {
        cleared("Lession 1");
        answered("Lession 1", 3);
        answered("Lession 2", 1);
        open().findViewById(201).performClick();
        assertEquals("Lession 2", shadowOf(dashboard).getNextStartedActivity().getStringExtra("Level"));
        assertNull(score("Lession 2"));
    }

    @Test
    public void aLowScoreOnAnEarlierLevelBlocksTheLevelsPastTheNextAndTheNextStartsAfresh() {
        cleared("Lession 1");
        answered("Lession 1", 2);
        answered("Lession 2", 2);
        open().findViewById(202).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Your Lession 1 score is too low.Please try again!", text(R.id.textView_slide));

        dashboard.findViewById(201).performClick();
        assertEquals("Lession 2", shadowOf(dashboard).getNextStartedActivity().getStringExtra("Level"));
        assertNull(score("Lession 2"));
    }

    @Test
    public void replayingAClearedLevelAsksBeforeWipingItsHistory() {
        cleared("Lession 1");
        answered("Lession 1", 3);
        open().findViewById(200).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sure to clear Lession 1 History and start Lession 1 again?",
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.findViewById(R.id.dialogButtonCANCEL).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("45", score("Lession 1"));

        dashboard.findViewById(200).performClick();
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
