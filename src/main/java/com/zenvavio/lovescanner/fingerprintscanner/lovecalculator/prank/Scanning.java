/*
 * Runs a fake two-thumb scan before showing the result. Pressing a pad vibrates in a pulse
 * pattern, plays the scanning sound through playSound and starts the scan-line animation anim1.
 * Letting go stops the sound, vibration and animation and marks an early release. When anim1 ends,
 * its listener reads the per-pad flags set in onTouch: if neither pad was released early and both
 * were pressed, it starts CalculationTask. That task holds a progress dialog for two seconds, then
 * opens Result with both names, behind an interstitial when one is loaded.
 */
package com.zenvavio.lovescanner.fingerprintscanner.lovecalculator.prank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Scanning extends AppCompatActivity implements View.OnTouchListener {
    ImageView thumb,thumb2,ScanLine1,ScanLine2;
    TextView name1,name2;
    String firstName;
    String secondName;
    Vibrator vib;
    Vibrator vib1;
    private Animation anim2;
    /**
     * checkStatus is false while pad one's scan runs and true otherwise; checkStatus1 does the
     * same for pad two. Both start true, so a pad that was never touched does not block the end
     * check.
     */
    Boolean checkStatus = true;
    Boolean checkStatus1 = true;
    /**
     * check records that pad one was released before its scan ended, and check1 does the same for
     * pad two; each new press clears it.
     */
    Boolean check = false;
    Boolean check1 = false;
    int count=0;
    int ms=0;
    int ms1=0;
    int count1=0;
    Boolean condition;
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayer1;
    private Boolean myBoolean = true;
    private Boolean touch_check = true;
    private Boolean touch_check1 = true;
    Animation anim1;
    Boolean condition1 = true;
private boolean myBoolean1 = true;
    AdView mAdView2;
    AdView mAdView7;
/**
 * up2 and up stay true until pad two and pad one are first pressed, and anim1's end handler
 * calculates only when both are false.
 */
private boolean up2= true;
    private boolean up= true;
    private boolean main= true;
    public InterstitialAd mInterstitialAd;
private ProgressDialog dialog;
    /**
     * Set in onPostExecute and read by onAdClosed, which opens Result after the interstitial
     * closes.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        // condition is a boxed Boolean with no initializer. It must be true before any touch,
        // because onTouch unboxes it and a null would throw.
        condition = true;
        thumb= findViewById(R.id.scanner1);
        thumb2= findViewById(R.id.scanner2);
        ScanLine1= findViewById(R.id.scan_line1);
        ScanLine2= findViewById(R.id.scan_line2);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        thumb.setOnTouchListener(Scanning.this);
        thumb2.setOnTouchListener(Scanning.this);
        Intent i=getIntent();
        // The names come from the first and second extras that NameEntry writes; they are shown
        // above the pads and later passed on to Result.
        firstName = i.getExtras().getString("first");
        secondName = i.getExtras().getString("second");
        name1.setText(firstName);
        name2.setText(secondName);
        anim1 = AnimationUtils.loadAnimation(Scanning.this, R.anim.move_anim);
        // Both scan lines start this one Animation object, so this listener handles the end of
        // either pad's scan.
        anim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


                count = 4;
                ms =0;
               myBoolean = true;

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
                Log.e("Repeat Method", "Repeat Method");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("Animation End", "Animation End");


                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }



                // check and check1 are set only on a release before the scan ends, so while they
                // are false the fingers count as held through the whole scan.
                if(!check){
                    checkStatus=true;
                }
                if(!check1){
                    checkStatus1=true;
                }
                // Example: pad one is held to the end and pad two is never touched. check and
                // check1 are false, so both statuses become true, but up2 is still true and the
                // user only gets a toast. If pad one was let go early, check keeps checkStatus
                // false and nothing happens. With both pads pressed and held, up and up2 are false
                // and the task starts.
                if(checkStatus && checkStatus1){

                    // A short 100 ms buzz marks the end of a completed scan.
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(100);
                    if(up||up2) {
                        Toast.makeText(Scanning.this, "Please scane both", Toast.LENGTH_SHORT).show();

                    }
                    else{
                        // An AsyncTask instance runs only once, so each finished scan creates a
                        // new task.
                        new CalculationTask().execute();
                    }

                }

            }
        });
        anim2 = AnimationUtils.loadAnimation(Scanning.this, R.anim.move_anim);
        anim2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


                count1=4;
                ms1 = 0;
                myBoolean1 = true;


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
                Log.e("Repeat Method", "Repeat Method");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("Animation End", "Animation End");


                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }



                if(!check1){
                    checkStatus1=true;
                }
                // Unlike anim1's handler, this one starts CalculationTask without checking that both
                // pads were pressed.
                if(checkStatus1){

                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(100);

                       new CalculationTask().execute();

                }

            }
        });

        mAdView2 = findViewById(R.id.adView8);
        mAdView7 = findViewById(R.id.adView9);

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
    /**
     * The player releases itself and clears mediaPlayer on completion, which is why the animation
     * handlers and releases null-check before they release it. Any failure, including create
     * returning null, is swallowed and leaves the scan silent.
     */
    public void playSound(int sound) {
        try {
            mediaPlayer = MediaPlayer.create(this, sound);
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                    mediaPlayer = null;
                }
            });

        } catch (Exception e) {

        }
    }
    public void playSound1(int sound) {
        try {
            mediaPlayer1 = new MediaPlayer();
            mediaPlayer1 = MediaPlayer.create(this, sound);
            mediaPlayer1.seekTo(0);
            mediaPlayer1.start();
            mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                    mediaPlayer1 = null;
                }
            });

        } catch (Exception e) {

        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {


            switch (v.getId()) {
                case R.id.scanner1:

                    // condition (condition1 for pad two) is cleared when the first press is let go
                    // and never set back to true. Each pad therefore handles one press per activity
                    // instance, and later touches on it are ignored.
                    if (condition) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                up=false;
                                main= false;

                                vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                // The pattern alternates off and on durations in ms, starting at
                                // once: six 500 ms buzzes with 110 ms gaps, 3550 ms in total. The
                                // -1 makes it play once without repeating.
                                vib.vibrate(new long[]{0, 500, 110, 500, 110, 500, 110, 500, 110, 500, 110, 500}, -1);
                                thumb.setImageResource(R.drawable.scanner);

                                playSound(R.raw.scanning);


                                ScanLine1.startAnimation(anim1);
                                // A new press resets both pad-one flags, so the scan counts as
                                // running until anim1 ends or the pad is let go.
                                check = false;
                                checkStatus = false;

                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                Log.e("Action up", "Action up");
                                condition = false;

                                    // Releasing stops the sound at once rather than letting it
                                    // play out.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    myBoolean = false;
                                    count1 = 0;



                                // Cancels the rest of the pulse pattern started on the press.
                                vib.cancel();
                                thumb.setImageResource(R.drawable.scanner);

                                // checkStatus is still false while the scan runs, so only a release
                                // before its end cancels it.
                                if (!checkStatus) {
                                    check = true;
                                }
                                thumb.setImageResource(R.drawable.scanner);
                                // check was set above, so when clearing the animation fires
                                // anim1's end handler, that handler sees the early release and
                                // skips the calculation.
                                ScanLine1.clearAnimation();
                                break;
                            }
                        }

                    }
                    break;
                // Pad two mirrors pad one with its own flags up2, check1, checkStatus1 and
                // condition1, but it shares mediaPlayer and anim1.
                case R.id.scanner2:
                    if(condition1){
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            up2=false;


                            vib1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vib1.vibrate(new long[]{0, 500, 110, 500, 110, 500, 110, 500, 110, 500, 110, 500}, -1);
                            thumb2.setImageResource(R.drawable.scanner);

                            playSound(R.raw.scanning);


                            // Pad two also uses anim1, so the end of its scan runs the same
                            // both-pads check as pad one's.
                            ScanLine2.startAnimation(anim1);
                            check1 = false;
                            checkStatus1 = false;


                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            Log.e("Action up", "Action up");

                            condition1 = false;

                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            myBoolean1 = false;
                            count1 = 0;

                            vib1.cancel();
                                thumb2.setImageResource(R.drawable.scanner);

                            // As with pad one, check1 is set before the animation is cleared, so
                            // the end handler sees the early release.
                            if (!checkStatus1) {
                                check1 = true;
                            }

                            thumb2.setImageResource(R.drawable.scanner);
                            ScanLine2.clearAnimation();
                            break;
                        }


                    }
                    }


            }
        return false;
    }

    /**
     * Shows an indeterminate progress dialog that cannot be cancelled and waits off the UI thread.
     * Once the wait ends, it acts on the UI thread.
     */
    private class CalculationTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Scanning.this, "",
                    "Calculating ...", true);

            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {


            try {
                // A fixed 2000 ms pause that only keeps the dialog on screen, with no value
                // computed. An interrupt ends the wait early, and Result still opens.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed first, before either path leaves this screen.
            dialog.dismiss();
            // Result gets both names whichever way it opens.
            intent = new Intent(Scanning.this,Result.class);
            intent.putExtra("first", firstName);
            intent.putExtra("second", secondName);
            // With an ad ready, the ad is shown and onAdClosed later opens Result. This path does
            // not finish Scanning, so back from Result returns here.
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();

            }
            else {

                // With no ad ready, Result opens at once and a new ad is requested. Scanning then
                // finishes, so back returns to name entry.
                startActivity(intent);
                requestNewInterstitial();
                finish();
            }

        }
    }
}
