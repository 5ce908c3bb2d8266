/*
 * Robolectric tests of the home screen, MainActivity, run against the ad stubs. launch starts the
 * manifest's launcher activity, launchPastDisclaimer also confirms the disclaimer dialog, and tap
 * clicks one view and returns the intent it started, or null when nothing started. Each test reads
 * its results through Robolectric shadows: the latest dialog, the next started activity and the
 * main looper. That looper must be idled before anything the code posts has run.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the app as the phone's launcher does: the manifest's launcher activity. */
    static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest names a different launcher, so the tests stay on the screen users
        // open first.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    static MainActivity launchPastDisclaimer() {
        MainActivity home = launch();
        // Clicks OK without ticking the box; the latest dialog is the disclaimer that launch just
        // showed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return home;
    }

    static Intent tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // Returns and removes the oldest started intent not yet read, so each tap sees only what
        // it started; null when nothing started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeScreenOpensWithItsButtonsAndBannersGoneOnNoFill() {
        MainActivity home = launchPastDisclaimer();
        for (int id : new int[] {R.id.start, R.id.share, R.id.more, R.id.info}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // Both banners are expected GONE because the stub AdView posts a no-fill callback, and
        // setup has already run it on the main looper.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void disclaimerStaysAwayOnlyWhileItsBoxIsTicked() {
        launch();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("Important Note", shadowOf(first).getTitle());
        LinearLayout content = (LinearLayout) shadowOf(first).getView();
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("fake and generated randomly"));
        CheckBox box = (CheckBox) content.getChildAt(1);
        assertEquals("Don't show this message again", box.getText());
        // Ticking and then unticking before OK checks that only the box's state when OK is pressed
        // counts, so the next launch still shows a dialog.
        box.setChecked(true);
        box.setChecked(false);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dialog's posted work so its dismissal has happened before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        launch();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // A different dialog object shows that the unticked confirmation left the disclaimer on.
        assertNotSame(first, second);
        ((CheckBox) ((LinearLayout) shadowOf(second).getView()).getChildAt(1)).setChecked(true);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        launch();
        // This third launch made no new dialog, so the latest one is still the second, whose box
        // was ticked.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startOpensNameEntryAtOnceOrWhenTheReadyAdCloses() {
        MainActivity home = launchPastDisclaimer();
        assertEquals(NameEntry.class.getName(), tap(home, R.id.start).getComponent().getClassName());

        // With no ad ready the first tap started NameEntry at once; now the stub ad is ready, so
        // start shows it instead.
        home.mInterstitialAd.makeReadyForTest();
        // Null because the stub reports the ad closed through a posted task, and NameEntry is
        // expected only from that close callback, which runs on idle.
        assertNull(tap(home, R.id.start));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NameEntry.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        Intent chooser = tap(launchPastDisclaimer(), R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Love Scanner", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed, so any lead-in text before the store link may change
        // without breaking this test.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank"));
    }

    @Test
    public void moreOpensTheDeveloperPage() {
        Intent view = tap(launchPastDisclaimer(), R.id.more);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Apps", view.getDataString());
    }

    @Test
    public void infoOpensTheInfoScreenWithItsText() {
        Intent started = tap(launchPastDisclaimer(), R.id.info);
        assertEquals(Info.class.getName(), started.getComponent().getClassName());
        // Builds Info from the exact intent the home screen started. It then reads the first child
        // of the content frame, which is the layout's root view.
        Info info = Robolectric.buildActivity(Info.class, started).setup().get();
        ViewGroup content = info.findViewById(android.R.id.content);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("hold a thumb on each pad"));
    }
}
