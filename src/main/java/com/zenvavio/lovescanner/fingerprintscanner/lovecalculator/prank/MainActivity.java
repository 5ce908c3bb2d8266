/*
 * Home screen: four image buttons lead to name entry, a text share, a store page and an info
 * screen. On creation it loads two banner ads, shows each when it loads and hides it when loading
 * fails, and opens the disclaimer dialog unless its opt-out was ticked before. A Start press goes
 * through an interstitial only when one is already loaded. The intent field carries the target
 * from onClick to the ad's onAdClosed callback, which launches it once the ad is dismissed.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView start,share,more,info;
    private Intent intent;
    AdView mAdView2;
    AdView mAdView7;
    /**
     * Each MainActivity holds its own interstitial. NameEntry and Scanning keep their own fields of
     * the same name.
     */
    public InterstitialAd mInterstitialAd;
    private AlertDialog dialog;
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        start = findViewById(R.id.start);
        share = findViewById(R.id.share);
        more = findViewById(R.id.more);
        info = findViewById(R.id.info);
        start.setOnClickListener(this);
        share.setOnClickListener(this);
        more.setOnClickListener(this);
        info.setOnClickListener(this);
        mAdView2 = findViewById(R.id.adView);
        mAdView7 = findViewById(R.id.adView1);

        // One request object serves both banners, and each loads on its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        mAdView7.loadAd(adRequest);
        // The "dialog" key in prefs "link" is written only by the checkbox in showDisclaimer. While
        // it is true, the disclaimer does not show.
        prefs =getSharedPreferences("link",MODE_PRIVATE);
        Boolean dialogShown = prefs.getBoolean("dialog",false);
        if(!dialogShown) {
            showDisclaimer();
        }
        // A failed banner is set GONE so it takes no layout space, and a loaded one is forced
        // VISIBLE whatever the layout declared.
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
        // No load is requested here. The first request comes from requestNewInterstitial after a
        // Start press that found no ad ready, so the first Start press always opens NameEntry
        // directly.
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

            // Fires when the user dismisses the interstitial shown from onClick. It opens the
            // screen stored in intent and requests a fresh ad, because a shown interstitial can't
            // be shown again.
            @Override
            public void onAdClosed() {
                startActivity(intent);
                requestNewInterstitial();
            }

        });
    }
    /**
     * Loading runs asynchronously and isLoaded stays false until it completes, so a Start press
     * made meanwhile still takes the direct path.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.start:
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    // intent is set after show() but before the ad can be closed, so onAdClosed
                    // finds it assigned.
                    intent = new Intent(MainActivity.this,NameEntry.class);

                }
                else {
                    intent = new Intent(MainActivity.this,NameEntry.class);
                    startActivity(intent);
                    requestNewInterstitial();
                }
                break;
            case R.id.share:
                btnShareOnClick();
                break;
            case R.id.more:
                crossPromotion("https://play.google.com/store/apps/developer?id=Sample+Apps");
                break;
            case R.id.info:
                // This local intent shadows the field, so the target kept for onAdClosed is left
                // untouched.
                Intent intent = new Intent(MainActivity.this,Info.class);
                startActivity(intent);
                break;
        }
    }
    void showDisclaimer(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Important Note");
        final TextView tv = new TextView(this);
        final CheckBox cb = new CheckBox(this);
        tv.setTextSize(16);
        cb.setTextSize(14);
        tv.setPadding(20,20,0,0);
        cb.setPadding(0,0,0,0);
        // The note and the checkbox are stacked in a vertical LinearLayout that becomes the
        // dialog's custom view.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        tv.setText("This is a prank application designed for the fun and entertainment purpose. The values and results given in this app are fake and generated randomly.This application is purely for entertainment and does not relate to any real event or functionality.Just use this app for the fun and entertainment point of view.");
        cb.setText("Don't show this message again");


        ll.addView(tv);
        ll.addView(cb);
        // Each change to the checkbox stores its state, so unchecking it shows the note again on
        // later launches. commit() writes synchronously.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefs.edit().putBoolean("dialog",isChecked).commit();
            }
        });
        builder.setView(ll);

        // OK has no listener and only dismisses the dialog; the checkbox has already saved its
        // state by then.
        builder.setPositiveButton("OK",null);
        dialog = builder.create();
        // Taps outside do not close it, but the back key still can, since the builder leaves it
        // cancelable.
        dialog.setCanceledOnTouchOutside(false);
       dialog.show();
    }
    private void btnShareOnClick() {

   String url=  "https://play.google.com/store/apps/details?id=com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank";

        // Plain text with a subject and body goes through the system chooser, so the user picks a
        // target app on each share.
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("text/plain");

        // If the task is reset, the share target is cleared from it instead of staying on top.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Love Scanner");
        share.putExtra(Intent.EXTRA_TEXT, "Check Your Love by Scanning. Download it Today and Please Rate 5 Star\n" + url);

        startActivity(Intent.createChooser(share, "Share this Applicatoin via"));
    }
    private void crossPromotion(String appAddress) {
        // Opens the given URI in whichever app handles ACTION_VIEW for it, such as a browser or
        // store app.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(appAddress));
        startActivity(i);
    }
}
