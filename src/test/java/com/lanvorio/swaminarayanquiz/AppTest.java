package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Starts screens as the app does, with their AsyncTasks run to the end before a test looks, and
 * answers the quiz as a user would.
 */
public abstract class AppTest {

    static final int GREEN = Color.parseColor("#328f03");
    static final int RED = Color.parseColor("#ff4500");

    private final PausedExecutorService executor = new PausedExecutorService();
    MainActivity quiz;

    @Before
    public void setUpHost() {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // A sound's data source is named by its offset in the package, which tells the two apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that from started last, after checking that it is of the given type. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    MainActivity play(String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Level", level);
        quiz = start(MainActivity.class, intent);
        return quiz;
    }

    /** The question number shown on a page, from the page's hidden id view. */
    int number(int page) {
        return Integer.parseInt(((TextView) quiz.findViewById(quiz.txt_que_id_base + page)).getText().toString());
    }

    String rightAnswer(int page) {
        DBAdapterQuestionOption options = new DBAdapterQuestionOption(quiz);
        options.open();
        String right = options.gate_rightans(number(page), quiz.Level);
        options.close();
        return right;
    }

    RadioButton option(int page, boolean right) {
        RadioGroup group = (RadioGroup) quiz.findViewById(page);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(rightAnswer(page)) == right) {
                return button;
            }
        }
        throw new AssertionError("no such option on page " + page);
    }

    /** Answers a page, right or wrong, and waits the second before the next question. */
    RadioButton answer(int page, boolean right) {
        RadioButton chosen = option(page, right);
        chosen.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return chosen;
    }

    /** Records a finished attempt of a level with the given number of right answers. */
    static void answered(String level, int right) {
        DBAdapterQuestionResult results = new DBAdapterQuestionResult(RuntimeEnvironment.getApplication());
        results.open();
        for (int i = 0; i < 4; i++) {
            results.Insert(i, i < right ? "True" : "False", level, 15, "1", "1");
        }
        results.close();
    }

    static void cleared(String level) {
        DBAdapterWhichLevelCleared levels = new DBAdapterWhichLevelCleared(RuntimeEnvironment.getApplication());
        levels.open();
        levels.Insert(level, "True");
        levels.close();
    }

    static String clearedState(String level) {
        DBAdapterWhichLevelCleared levels = new DBAdapterWhichLevelCleared(RuntimeEnvironment.getApplication());
        levels.open();
        String isans = levels.gate_isans(level);
        levels.close();
        return isans;
    }

    static String score(String level) {
        DBAdapterQuestionResult results = new DBAdapterQuestionResult(RuntimeEnvironment.getApplication());
        results.open();
        String score = results.gate_score(level);
        results.close();
        return score;
    }

    static String result(String level, int number) {
        DBAdapterQuestionResult results = new DBAdapterQuestionResult(RuntimeEnvironment.getApplication());
        results.open();
        String isans = results.gate_isans(number, level);
        results.close();
        return isans;
    }
}
