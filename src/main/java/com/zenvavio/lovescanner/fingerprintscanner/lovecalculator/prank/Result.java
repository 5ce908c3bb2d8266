/*
 * Reads both names from the launching intent's extras in onCreate and fills three text views. The
 * percentage is drawn afresh each time onCreate runs, so a recreated screen shows a new number.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows the two names from Scanning's extras "first" and "second" with a love percentage from 0
 * to 100. As the disclaimer says, the percentage is generated at random.
 */
public class Result extends AppCompatActivity {
    TextView name1,name2,percent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        percent = findViewById(R.id.percent);
        Intent i=getIntent();
        name1.setText(i.getExtras().getString("first"));
        name2.setText(i.getExtras().getString("second"));
        // nextInt(101) gives 0 to 100 inclusive, so a draw of 57 shows as "57%".
        percent.setText(new Random().nextInt(101) + "%");
    }
}
