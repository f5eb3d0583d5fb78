/*
 * Plays four questions of one lesson and records, for each question number, the right option and
 * the one picked. It then closes the result dialog to reach the review screen and checks that
 * every group is expanded and colored by those records. Last, it checks that going back leads to
 * the dashboard.
 */
package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewQuestionAnswerTest extends AppTest {

    static final int BLACK = Color.parseColor("#000000");

    @Test
    public void theReviewMarksEachQuestionAndOptionByTheAnswers() {
        play("Lession 3");
        Map<Integer, String> chosen = new HashMap<Integer, String>();
        Map<Integer, String> right = new HashMap<Integer, String>();
        for (int page = 0; page < 4; page++) {
            right.put(number(page), rightAnswer(page));
            // Only page 0 passes true, and the checks below expect that question alone to have a
            // black heading.
            chosen.put(number(page), answer(page, page == 0).getText().toString());
        }
        int answeredRight = number(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick();
        ViewQuestionAnswer review = next(quiz, ViewQuestionAnswer.class);

        ExpandableListView list = (ExpandableListView) review.findViewById(R.id.expandableList);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        // Both maps are keyed by number(page) but read by group index i, so these checks hold only
        // when those numbers are 0 to 3 in group order.
        for (int i = 0; i < 4; i++) {
            assertTrue(list.isGroupExpanded(i));
            View group = adapter.getGroupView(i, true, null, list);
            assertEquals(i == answeredRight ? BLACK : RED,
                    ((TextView) group.findViewById(R.id.heading)).getCurrentTextColor());
            assertEquals(4, adapter.getChildrenCount(i));
            for (int k = 0; k < 4; k++) {
                TextView option = (TextView) adapter.getChildView(i, k, k == 3, null, list).findViewById(R.id.option0);
                String text = option.getText().toString();
                // The right answer is tested first. So on the question answered right, the chosen
                // option, which equals the right one, expects green, not red.
                int expected = text.equals(right.get(i)) ? GREEN : text.equals(chosen.get(i)) ? RED : BLACK;
                assertEquals(text, expected, option.getCurrentTextColor());
            }
        }

        review.onBackPressed();
        assertEquals(Dashboard.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }
}
