/*
 * Inflates activity_info and nothing else: it reads no intent extras and keeps no state.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tells how the app is used: two names, a thumb held on each pad, and a random result.
 */
public class Info extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
