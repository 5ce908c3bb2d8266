/*
 * Robolectric tests of NameEntry: enter builds a fresh screen, types both names, presses next and
 * returns the started intent, or null when nothing was started. Both names must reach Scanning
 * under the extras "first" and "second".
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NameEntryTest {
    static Intent enter(String first, String second) {
        NameEntry entry = Robolectric.buildActivity(NameEntry.class).setup().get();
        ((EditText) entry.findViewById(R.id.edit)).setText(first);
        ((EditText) entry.findViewById(R.id.edit2)).setText(second);
        entry.findViewById(R.id.next).performClick();
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void twoNamesOpenScanningWithBoth() {
        Intent scanning = enter("Romeo", "Juliet");
        assertEquals(Scanning.class.getName(), scanning.getComponent().getClassName());
        assertEquals("Romeo", scanning.getStringExtra("first"));
        assertEquals("Juliet", scanning.getStringExtra("second"));
    }

    @Test
    public void anEmptyFieldAsksForNamesAndOpensNothing() {
        // One blank field is enough to block: enter returns null because no activity was started,
        // and a toast asks for the names.
        assertNull(enter("Romeo", ""));
        assertEquals("Please Enter Names First", ShadowToast.getTextOfLatestToast());
    }
}
