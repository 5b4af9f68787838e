/*
 * Runs one lesson screen that shows three styled Persian explanation texts, plays a long
 * explanation recording controlled by play and pause buttons and a seek bar, and plays short
 * sample clips from a row of buttons. onCreate builds the view, calls getInit to bind the seek bar
 * and buttons and create the explanation player, then starts seekUpdation, which reposts itself
 * through a Handler every second to move the seek bar to the player's position. The explanation
 * player and the sample player are separate fields, so a sample can sound over the explanation.
 * Each sample button replaces the one shared sample player, and onDestroy removes the pending
 * refresh and releases both players.
 */
package com.example.mehrgostar.tn_13990828;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The activity is its own click listener for the play and pause buttons only; every sample button
 * gets its own anonymous listener instead.
 */
public class taLearn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its range is set in getInit to the explanation clip's duration in milliseconds, so seek bar
     * progress and playback position use the same units.
     */
    SeekBar seek_bar;
    Button play_button;
    Button pause_button;

    /**
     * Plays the explanation clip; it is created once in getInit and reused by play, pause and
     * seeking, and is never replaced.
     */
    MediaPlayer mediaPlayer_1;
    /**
     * Holds the most recent sample clip; it stays null until the first sample button is pressed,
     * after which each press releases the old player and stores a new one here.
     */
    MediaPlayer mediaPlayer_2;

    /**
     * The no-argument constructor binds to the looper of the thread that builds the activity, the
     * main thread, so the posted refresh runs on the UI thread and may touch the seek bar.
     */
    Handler seekHandler = new Handler();

    /**
     * Posted by seekUpdation, which this runnable calls again, so the two form a one-second loop
     * that lasts until onDestroy removes the pending callback.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before getInit and the text setup, because every findViewById
        // that follows looks its view up in this layout.
        setContentView(R.layout.activity_ta_learn);

        // Initializations
        getInit();

        // set Progress bar values
        seekUpdation();

        //بیان تعریف
        ((TextView) findViewById(R.id.ta_def_1)).setText(Html.fromHtml(
                "<font COLOR='#04716c'><b>۱- محل خروج این حرف، با حروف </b></font>" +
                        "<font COLOR='#de5b39'><b>د </b></font>" +
                        "<font COLOR='#04716c'><b> و </b></font>" +
                        "<font COLOR='#de5b39'><b>ت </b></font>" +
                        "<font COLOR='#04716c'><b>مشترک است.</b></font>"));


        ((TextView) findViewById(R.id.ta_def_2)).setText(Html.fromHtml(
                "<font COLOR='#04716c'><b>یعنی از برخورد </b></font>" +
                        "<font COLOR='#de5b39'><b>سر زبان </b></font>" +
                        "<font COLOR='#04716c'><b>با </b></font>" +
                        "<font COLOR='#de5b39'><b>ریشه دندان های پیشین بالا</b></font>" +
                        "<font COLOR='#04716c'><b> تولید می شود. (نام عربی دندان های </b></font>" +
                        "<font COLOR='#de5b39'><b>پیشین</b></font>" +
                        "<font COLOR='#04716c'><b>، دندان های </b></font>" +
                        "<font COLOR='#de5b39'><b>ثنایا</b></font>" +
                        "<font COLOR='#04716c'><b> می باشد.)</b></font>"));


        ((TextView) findViewById(R.id.ta_def_3)).setText(Html.fromHtml(
                "<font COLOR='#04716c'><b>۲- اما چون این حرف باید </b></font>" +
                        "<font COLOR='#de5b39'><b>درشت و پرحجم </b></font>" +
                        "<font COLOR='#04716c'><b>تلفظ گردد، پس باید </b></font>" +
                        "<font COLOR='#02ada7'><b>انتهای زبان</b></font>" +
                        "<font COLOR='#04716c'><b> به </b></font>" +
                        "<font COLOR='#02ada7'><b>سقف دهان</b></font>" +
                        "<font COLOR='#04716c'><b> نزدیک شود.</b></font>"));



        // Sample buttons: each stops the previous clip and plays its own
        findViewById(R.id.ta_btn).setOnClickListener(new View.OnClickListener() {
            // Stopping, resetting and releasing the previous sample before creating the next keeps
            // at most one sample player alive and frees its native resources; pressing the same
            // button twice restarts the clip from the beginning, since a fresh player is built
            // each time.
            @Override
            public void onClick(View v) {
                // The null check covers the first press, when no sample has been played yet.
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once with no separate prepare call.
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.ta);
                mediaPlayer_2.start();
            }
        });

        // Same replace-and-play sequence as the first sample button, differing only in the raw
        // resource; a change to the sequence has to be repeated in every one of these listeners.
        findViewById(R.id.te_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.te);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.to_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.to);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.taa_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.taa);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.tee_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.tee);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.too_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.too);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.atta_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.atta);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.atte_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.atte);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.atto_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.atto);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.attaa_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.attaa);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.attee_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.attee);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.attoo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.attoo);
                mediaPlayer_2.start();
            }
        });

        // Button ids and raw resource names do not always match: this button plays R.raw.seraata,
        // and several of the buttons below differ in the same way, so check the resource name when
        // editing.
        findViewById(R.id.serata_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.seraata);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.ayatmao_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.ayatmao);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.atraf_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.atraaf);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.atamahoo_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.atamahoo);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.tahaha_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.tahaahaa);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.aataynaka_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.ataynaaka);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.talaat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.tala_at);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.yatmethhonna_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.yatmethhonna);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.ghotoofoha_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.ghotoofohaa);
                mediaPlayer_2.start();
            }
        });

        findViewById(R.id.taeina_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(taLearn.this, R.raw.taaeina);
                mediaPlayer_2.start();
            }
        });

    }

    // Initializations
    public void getInit() {
        // getInit has to run after setContentView and before seekUpdation, because seekUpdation
        // reads seek_bar and mediaPlayer_1, which are first assigned here.
        seek_bar = findViewById(R.id.ta_seek_bar);
        play_button = findViewById(R.id.ta_play);
        pause_button = findViewById(R.id.ta_pause);

        // Both buttons route to this activity's onClick, which tells them apart by view id.
        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        // explanation audio driven by the seek bar
        mediaPlayer_1 = MediaPlayer.create(this, R.raw.ta_tozih);

        //حداکثر طول زمانی موزیک
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    //set Progress bar values
    public void seekUpdation() {
        // Progress uses the same milliseconds as the max: for a 90,000 ms clip at position 45,000
        // the thumb sits at the midpoint, and while the player is paused the position and the
        // thumb stay where they are.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Schedules the next call one second from now; because run calls back into this method,
        // each call queues one successor, and the first call from onCreate starts the loop.
        seekHandler.postDelayed(run, 1000);
        // The listener is set again on every tick; each call replaces the previous listener, so
        // only one is ever active.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The flag is true only for changes made by the user's touch, so the loop's own
                // setProgress above does not seek the player; a drag to 30,000 seeks the clip to
                // the 30 second mark.
                if (b) {
                    mediaPlayer_1.seekTo(i);
                    seekBar.setProgress(i);
                }
            }

            // Nothing is needed when a drag starts or ends, because seeking already happens on
            // each progress change during the drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        // Views other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.ta_play:
                // After a pause or a seek, start continues from the player's current position
                // rather than from the beginning, since this player is never stopped while the
                // screen is open.
                mediaPlayer_1.start();
                break;

            case R.id.ta_pause:
                // Pausing keeps the player prepared and holding its position, so the refresh loop
                // keeps showing the same progress until play is pressed again.
                mediaPlayer_1.pause();
                break;
        }
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (b) {
            mediaPlayer_1.seekTo(i);
            seekBar.setProgress(i);
        }
    }

    /**
     * Back stops and resets both players before finishing, so sound ends at once; releasing them
     * is left to onDestroy, which runs after finish.
     */
    @Override
    public void onBackPressed() {
        if(mediaPlayer_1!=null){
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }
        // The sample player is still null here if no sample button was pressed, hence the check.
        if(mediaPlayer_2!=null){
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish closes the activity, and the system then calls onDestroy, where the refresh loop
        // is removed and both players are released.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the refresh loop is removed
        // first, so no later tick reads a released player, and then both players are released.
        seekHandler.removeCallbacks(run);
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.release();
        }
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.release();
        }
        super.onDestroy();
    }
}
