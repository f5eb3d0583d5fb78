/*
 * Plays levels through the quiz screen, which shows one question per ViewFlipper page, with each
 * page's RadioGroup id equal to the page index. Checks each answer's effects: option colors,
 * sound, vibration, counters and the stored result row, followed by the move to the next page a
 * second later. Also checks the end of a level, where 45 of 60 clears it and 30 does not, and what
 * back does before and after the end.
 */
package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Builds the same "asset at offset" string that AppTest's descriptor transform produces, so a
     * player's data source can be matched to a named sound.
     */
    String sound(String name) throws IOException {
        return "asset at " + quiz.getAssets().openFd(name).getStartOffset();
    }

    /**
     * The duration in milliseconds of the last vibration the shadow vibrator recorded.
     */
    long vibrated() {
        return shadowOf((Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void showsTheLevelsQuestionsOneToAPage() {
        play("Lession 2");
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.layout_main).getVisibility());
        assertEquals("Lession 2", text(R.id.textView_title));
        assertEquals("4", text(R.id.textView_total_que));
        assertEquals("Total Marks : 60", text(R.id.textView_Total_Marks));
        ViewFlipper flipper = (ViewFlipper) quiz.findViewById(R.id.viewFlipper1);
        assertEquals(4, flipper.getChildCount());
        // Distinct numbers across the four pages show that no question repeats. Each page must
        // hold four distinct options, one of them the right one.
        Set<Integer> numbers = new HashSet<Integer>();
        for (int page = 0; page < 4; page++) {
            numbers.add(number(page));
            RadioGroup group = (RadioGroup) quiz.findViewById(page);
            Set<String> options = new HashSet<String>();
            for (int i = 0; i < group.getChildCount(); i++) {
                options.add(((RadioButton) group.getChildAt(i)).getText().toString());
            }
            assertEquals(4, options.size());
            assertTrue(options.contains(rightAnswer(page)));
        }
        assertEquals(4, numbers.size());
    }

    @Test
    public void aRightAnswerScoresAndAWrongOneShowsTheRightOption() throws IOException {
        play("Lession 1");
        ViewFlipper flipper = (ViewFlipper) quiz.findViewById(R.id.viewFlipper1);
        RadioButton right = option(0, true);
        // A right answer turns green, starts right.mp3, vibrates for 500 ms and stores a "True"
        // row worth 15.
        right.performClick();
        assertEquals(GREEN, right.getCurrentTextColor());
        assertEquals(DataSource.toDataSource(sound("right.mp3")), shadowOf(quiz.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(quiz.mediaPlayer).getState());
        MediaPlayer rightPlayer = quiz.mediaPlayer;
        assertEquals(500, vibrated());
        assertEquals("15", text(R.id.textView_score));
        assertEquals("1", text(R.id.textView_right));
        assertEquals("1", text(R.id.textView_que_answered));
        assertEquals("True", result("Lession 1", number(0)));
        // The page stays until the one-second delay passes on the main looper.
        assertEquals(0, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, flipper.getDisplayedChild());

        // A wrong answer turns red and marks the right option green with an animation. It also
        // plays wrong.mp3 and vibrates for 1000 ms, while the score stays 15.
        RadioButton wrong = answer(1, false);
        assertEquals(RED, wrong.getCurrentTextColor());
        RadioButton shown = option(1, true);
        assertEquals(GREEN, shown.getCurrentTextColor());
        assertNotNull(shown.getAnimation());
        assertEquals(DataSource.toDataSource(sound("wrong.mp3")), shadowOf(quiz.mediaPlayer).getDataSource());
        // The earlier player is released once the next sound starts. Page 2 checks the same for
        // the wrong answer's player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rightPlayer).getState());
        assertEquals(1000, vibrated());
        assertEquals("15", text(R.id.textView_score));
        assertEquals("1", text(R.id.textView_wrong));
        assertEquals("2", text(R.id.textView_que_answered));
        assertEquals("False", result("Lession 1", number(1)));
        assertEquals(2, flipper.getDisplayedChild());

        MediaPlayer wrongPlayer = quiz.mediaPlayer;
        answer(2, true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wrongPlayer).getState());
    }

    @Test
    public void theLastAnswerClearsTheLevelAt44AndOkOpensTheReview() {
        play("Lession 1");
        // Three right answers give 3 × 15 = 45, which is at least 44, so the level is cleared and
        // the last answer opens the review dialog.
        answer(0, true);
        answer(1, true);
        answer(2, false);
        answer(3, true);
        assertEquals("True", clearedState("Lession 1"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Wants to see the 'Answer(s)' of Question(s)?",
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // OK starts the answer review for the same level.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        Intent review = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ViewQuestionAnswer.class.getName(), review.getComponent().getClassName());
        assertEquals("Lession 1", review.getStringExtra("Level"));
    }

    @Test
    public void aLevelEndedBelow44StaysLockedAndCancelOpensTheDashboard() {
        play("Lession 1");
        // Two right answers give 30, below 44, so no cleared row is stored and cancel leads to the
        // dashboard.
        answer(0, true);
        answer(1, false);
        answer(2, false);
        answer(3, true);
        assertEquals("", clearedState("Lession 1"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonCANCEL).performClick();
        assertEquals(Dashboard.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backBeforeTheEndDiscardsTheAttemptAndOpensTheDashboard() {
        play("Lession 1");
        answer(0, true);
        // Back after one answer deletes the level's rows, so the score reads null.
        quiz.onBackPressed();
        assertNull(score("Lession 1"));
        assertEquals(Dashboard.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAfterTheEndKeepsTheAnswers() {
        play("Lession 1");
        for (int page = 0; page < 4; page++) {
            answer(page, true);
        }
        // After all four answers, back keeps the rows: 4 × 15 = 60.
        quiz.onBackPressed();
        assertEquals("60", score("Lession 1"));
    }
}
