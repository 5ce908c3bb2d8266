/*
 * Robolectric tests of Scanning, the screen with a fingerprint pad for each name. Before each test
 * the scanning sound is registered with the shadow media player, every created player is recorded,
 * and Scanning opens with two names. touch sends a raw touch to a pad, and idleFor moves the main
 * looper's fake clock so scans finish. calculate waits out the background calculation, after which
 * a test reads the started Result intent.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Scanning scanning;
    private ShadowVibrator vibrator;

    @Before
    public void openWithTwoNames() {
        Context app = RuntimeEnvironment.getApplication();
        // Without media info for this resource the shadow player cannot take the sound as its
        // source; 1000 ms is the clip's duration and 0 its preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.scanning),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Players are kept in creation order, so the last one is the sound started by the latest
        // pad press.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        Intent intent = new Intent(app, Scanning.class).putExtra("first", "Romeo").putExtra("second", "Juliet");
        scanning = Robolectric.buildActivity(Scanning.class, intent).setup().get();
    }

    private void touch(int pad, int action) {
        scanning.findViewById(pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static void idleFor(long millis) {
        // Moves the looper's fake clock forward and runs each delayed task that falls due, so a
        // timed scan finishes without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the two-second calculation run out, then runs what it posted to the main thread. */
    private static void calculate() throws InterruptedException {
        ProgressDialog calculating = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(calculating.isShowing());
        assertEquals("Calculating ...", shadowOf(calculating).getMessage());
        // A real sleep rather than idleFor, since the wait runs off the main looper and its fake
        // clock would not shorten it. 2500 ms leaves half a second of slack over the two seconds.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertResultOpensWithBothNames() {
        Intent result = shadowOf(scanning).getNextStartedActivity();
        assertEquals(Result.class.getName(), result.getComponent().getClassName());
        assertEquals("Romeo", result.getStringExtra("first"));
        assertEquals("Juliet", result.getStringExtra("second"));
    }

    @Test
    public void pressingAPadVibratesShowsTheScannerPlaysTheSoundAndRunsTheLine() {
        assertEquals("Romeo", ((TextView) scanning.findViewById(R.id.name1)).getText().toString());
        assertEquals("Juliet", ((TextView) scanning.findViewById(R.id.name2)).getText().toString());
        touch(R.id.scanner1, MotionEvent.ACTION_DOWN);
        // The pattern is a 0 ms delay, then six 500 ms buzzes split by five 110 ms pauses: 6 × 500
        // + 5 × 110 = 3550 ms in all.
        assertArrayEquals(new long[] {0, 500, 110, 500, 110, 500, 110, 500, 110, 500, 110, 500}, vibrator.getPattern());
        ImageView pad = scanning.findViewById(R.id.scanner1);
        assertEquals(R.drawable.scanner, shadowOf(pad.getDrawable()).getCreatedFromResId());
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.scanning, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertNotNull(scanning.findViewById(R.id.scan_line1).getAnimation());
    }

    @Test
    public void padOneLetGoEarlyHasItsScanCancelled() {
        touch(R.id.scanner1, MotionEvent.ACTION_DOWN);
        Animation line = scanning.findViewById(R.id.scan_line1).getAnimation();
        // Runs queued tasks one at a time until the scan line animation has begun, so the release
        // below lands mid-scan rather than before it starts.
        while (!line.hasStarted()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        touch(R.id.scanner1, MotionEvent.ACTION_UP);
        // 5000 ms outlasts the full scan, so anything the cancel failed to stop would have shown
        // by now.
        idleFor(5000);
        assertFalse(vibrator.isVibrating());
        ImageView padTwo = scanning.findViewById(R.id.scanner2);
        assertEquals(R.drawable.fingerprint, shadowOf(padTwo.getDrawable()).getCreatedFromResId());
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(scanning).getNextStartedActivity());
    }

    @Test
    public void onePadScannedToTheEndAsksForBoth() {
        touch(R.id.scanner2, MotionEvent.ACTION_DOWN);
        idleFor(4000);
        // When one scan ends, a single 100 ms vibration is the last one requested.
        assertEquals(100, vibrator.getMilliseconds());
        // The toast text is matched exactly, spelling included, and no calculation dialog opens
        // with only one pad done.
        assertEquals("Please scane both", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(scanning).getNextStartedActivity());
    }

    @Test
    public void bothPadsScannedInTurnCalculateThenOpenResult() throws InterruptedException {
        touch(R.id.scanner1, MotionEvent.ACTION_DOWN);
        idleFor(4000);
        // Lifting a finger after its scan has completed must not undo that scan; pad two then
        // completes the pair.
        touch(R.id.scanner1, MotionEvent.ACTION_UP);
        touch(R.id.scanner2, MotionEvent.ACTION_DOWN);
        idleFor(4000);
        calculate();
        assertResultOpensWithBothNames();
        assertTrue(scanning.isFinishing());
    }

    @Test
    public void withAnAdReadyResultOpensWhenTheAdCloses() throws InterruptedException {
        scanning.mInterstitialAd.makeReadyForTest();
        touch(R.id.scanner1, MotionEvent.ACTION_DOWN);
        // Both pads are pressed together here, so both scans finish within one 4000 ms idle.
        touch(R.id.scanner2, MotionEvent.ACTION_DOWN);
        idleFor(4000);
        // The idle inside calculate also runs the stub's posted ad-closed callback, after which
        // Result is started.
        calculate();
        assertResultOpensWithBothNames();
    }
}
