/*
 * Collects two names and forwards them to the scanning screen once both fields hold text. Two
 * banner ads load on creation. The names travel as the string extras first and second, which are
 * the keys Scanning reads in its onCreate.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NameEntry extends AppCompatActivity implements View.OnClickListener {
    EditText edit,edit2;
    ImageView next;
    private SharedPreferences savednotes;
    private Intent intent;
    AdView mAdView2;
    AdView mAdView7;
    /**
     * This is separate from MainActivity.mInterstitialAd. Each activity holds its own instance.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Copies of the two fields, taken on each Next press and passed on as extras.
     */
    String firstName;
    String secondName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_entry);
        next = findViewById(R.id.next);
        edit = findViewById(R.id.edit);
        edit2 = findViewById(R.id.edit2);
        // Banners behave as on the home screen: each is shown when it loads and removed from the
        // layout when loading fails.
        mAdView2 = findViewById(R.id.adView4);
        mAdView7 = findViewById(R.id.adView5);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        mAdView7.loadAd(adRequest);
        mAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView2.setVisibility(View.GONE);
            }

        });
        mAdView7.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView7.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView7.setVisibility(View.GONE);
            }

        });
        next.setOnClickListener(this);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                startActivity(intent);
                requestNewInterstitial();
            }

        });
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.next:
                firstName = edit.getText().toString();
                secondName = edit2.getText().toString();
                // Only empty text is refused. For example, "Ann" with an empty second field shows
                // the toast and stays here, while "Ann" and a single space (length 1) goes on.
                if(edit.getText().toString().length()==0 || edit2.getText().toString().length()==0){
                    Toast.makeText(NameEntry.this, "Please Enter Names First" ,Toast.LENGTH_LONG).show();
                }
                else{
                    // This screen is not finished, so back from Scanning returns here with both
                    // names still typed.
                    Intent i=new Intent(NameEntry.this,Scanning.class);
                    // The keys first and second must match the getString calls in
                    // Scanning.onCreate, or the names arrive there as null.
                    i.putExtra("first",firstName);
                    i.putExtra("second",secondName);
                    startActivity(i);
                }
                break;
        }
    }
}
