/*
 * Robolectric test that opens Result with two names, as Scanning would, and checks the names and
 * the random percentage.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void showsBothNamesAndAPercentageFrom0To100() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class)
                .putExtra("first", "Romeo").putExtra("second", "Juliet");
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        assertEquals("Romeo", ((TextView) result.findViewById(R.id.name1)).getText().toString());
        assertEquals("Juliet", ((TextView) result.findViewById(R.id.name2)).getText().toString());
        String percent = ((TextView) result.findViewById(R.id.percent)).getText().toString();
        // Since the number is random, only its form and range are checked. The pattern admits
        // digits and then a percent sign, so no minus sign, and the next line caps the value:
        // "57%" passes, "101%" fails.
        assertTrue(percent, percent.matches("\\d+%"));
        assertTrue(percent, Integer.parseInt(percent.replace("%", "")) <= 100);
    }
}
