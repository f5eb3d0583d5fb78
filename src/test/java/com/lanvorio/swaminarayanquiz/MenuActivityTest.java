/*
 * Starts the app from its launch intent and checks the menu: four visible icons with images, each
 * opening its screen or dialog, and back asking before it leaves for the home screen. The static
 * text helper gathers every text shown in a view tree, so the about and more apps screens are
 * checked by what they show rather than by view ids.
 */
package com.lanvorio.swaminarayanquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest extends AppTest {

    private MenuActivity menu;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent must name MenuActivity, so the menu is the first screen the
        // app opens.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
        menu = start(MenuActivity.class, launch);
    }

    @Test
    public void startShowsTheMenuWithItsFourIcons() {
        // The about, play, more apps and settings icons, each of which must be shown with a
        // drawable.
        for (int id : new int[] { R.id.ivAboutus, R.id.ivPlayQuiz, R.id.ivMoreapps, R.id.img_setting }) {
            ImageView icon = (ImageView) menu.findViewById(id);
            assertTrue(icon.isShown());
            assertNotNull(icon.getDrawable());
        }
    }

    @Test
    public void aboutIconOpensAboutAndBackReturns() {
        menu.findViewById(R.id.ivAboutus).performClick();
        // next checks that the click started AboutusActivity, then starts it from that intent.
        AboutusActivity about = next(menu, AboutusActivity.class);
        String text = text(about.getWindow().getDecorView());
        // The text must contain the app's name and the 44 needed to clear a level.
        assertTrue(text, text.contains(about.getString(R.string.app_name)) && text.contains("44"));
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void moreAppsIconOpensMoreAppsAndBackReturns() {
        menu.findViewById(R.id.ivMoreapps).performClick();
        MoreappsActivity more = next(menu, MoreappsActivity.class);
        assertTrue(text(more.getWindow().getDecorView()).contains("More apps"));
        more.onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void playQuizIconOpensTheDashboard() {
        menu.findViewById(R.id.ivPlayQuiz).performClick();
        Dashboard dashboard = next(menu, Dashboard.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.laout_main).getVisibility());
    }

    @Test
    public void settingsIconOpensTheNoteDialogWithItsRotatingSpinner() {
        menu.findViewById(R.id.img_setting).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // The note image closes the settings dialog and opens the note dialog, whose spinner has
        // an animation set.
        settings.findViewById(R.id.img_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertFalse(settings.isShowing());
        assertTrue(note.isShowing());
        assertNotNull(note.findViewById(R.id.imageView_spinner).getAnimation());
    }

    @Test
    public void backAsksBeforeLeaving() {
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit from apllication?",
                ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.dialogButtonCANCEL).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // OK starts the home screen with an ACTION_MAIN, CATEGORY_HOME intent, while the menu
        // itself is not finishing.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(menu.isFinishing());
    }

    /** All the text that a view and its children show. */
    static String text(View view) {
        // A TextView's own text ends the walk for that branch. A group adds each child's text
        // followed by a newline, and any other view adds nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(text(group.getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }
}
