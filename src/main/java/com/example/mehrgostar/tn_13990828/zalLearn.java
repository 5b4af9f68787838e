/*
 * Plays a long explanation track with play and pause buttons and a seek bar, shows three styled
 * definition texts, and wires many buttons that each play one short clip. onCreate inflates the
 * layout, then getInit binds the views and creates the explanation player, then seekUpdation
 * starts a Handler loop that moves the seek bar about once a second. Every clip button goes
 * through the one shared mediaPlayer_2 field: it tears down whatever clip came before and creates
 * a fresh player, so only one clip sounds at a time. Clips are separate from the explanation
 * track, so the two can overlap. Back stops both players and finishes. onDestroy ends the loop and
 * releases both players.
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

public class zalLearn extends AppCompatActivity implements View.OnClickListener{
    /**
     * mediaPlayer_1 holds the explanation track for the whole life of the screen. mediaPlayer_2 is
     * null until the first clip button is pressed, and after that it is replaced on every press.
     */
    MediaPlayer mediaPlayer_1,mediaPlayer_2;

    /**
     * Built while the activity is constructed on the main thread, so it posts to the main looper
     * and each tick updates the seek bar on the UI thread.
     */
    Handler seekHandler =new Handler();
    SeekBar seek_bar;
    Button play_button,pause_button;

    /**
     * seekUpdation posts this same Runnable again, so each run schedules exactly one more and the
     * chain repeats until removeCallbacks(run) is called.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };


    /**
     * Must run after setContentView because findViewById needs the inflated layout, and before
     * seekUpdation, which reads seek_bar and mediaPlayer_1. Play and pause share the activity as
     * their listener and are told apart by id in onClick.
     */
    public void getInit(){
        seek_bar = findViewById(R.id.zal_seek_bar);
        play_button = findViewById(R.id.zal_play);
        pause_button = findViewById(R.id.zal_pause);

        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        // MediaPlayer.create returns a player that is already prepared, or null if the resource
        // can't be prepared, so the duration can be read on the next line without a separate
        // prepare step.
        mediaPlayer_1 = MediaPlayer.create(this,R.raw.zal_tozih);
        // The bar counts in milliseconds, so progress and playback position use the same units;
        // for a 90000 ms track the bar runs from 0 to 90000, and a position of 45000 puts the
        // thumb in the middle.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zal_learn);
        getInit();
        // This single call starts the refresh chain; the first tick shows position 0 and schedules
        // the next one.
        seekUpdation();

        final TextView zal_def_1 = findViewById(R.id.zal_def_1);
        // Html.fromHtml turns the font and b tags into styled spans, so the TextView shows bold
        // runs that alternate between two colours, with the key words in the second colour.
        zal_def_1.setText(Html.fromHtml("<font COLOR='#04716c'>" +
                "<b>۱- از تماس </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b>سر زبان</b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b> با </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b> لبۀ دندان های پیشین بالا</b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b>، تلفظ می شود.</b>" +
                "</font>"));

        final TextView zal_def_2 = findViewById(R.id.zal_def_2);
        zal_def_2.setText(Html.fromHtml(
                "<font COLOR='#04716c'>" +
                "<b>(نام عربی دندان های </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b>پیشین</b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b>، دندان های </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b>ثنایا </b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b>می باشد.)</b>" +
                "</font>"));

        // Built like the first definition; the numbering written in the text continues from it.
        final TextView zal_def_3 = findViewById(R.id.zal_def_3);
        zal_def_3.setText(Html.fromHtml("<font COLOR='#04716c'>" +
                "<b>۲- هنگام تلفظ این حرف، </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b>نوک زبان </b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b>قدری </b>" +
                "</font>" +
                "<font COLOR='#de5b39'>" +
                "<b>بیرون </b>" +
                "</font>" +
                "<font COLOR='#04716c'>" +
                "<b>می آید.</b>" +
                "</font>"));

        // All clip buttons below follow one pattern: get rid of any earlier clip player, then
        // create and start a new player for this button's raw resource.
        Button za_btn = findViewById(R.id.za_btn);
        za_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-null after the first press of any clip button. The last player stays alive
                // after its clip ends, until the next press or onDestroy, so it must be cleaned up
                // here.
                if (mediaPlayer_2 != null){
                    // Pressing during playback cuts the earlier clip off, and stop is also a valid
                    // call on a player whose clip has completed.
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    // Releasing before the field is overwritten frees the old player's native
                    // resources; without it, each press would leave another unreleased player
                    // behind.
                    mediaPlayer_2.release();
                }
                // Inside the anonymous listener, plain this is the listener, so the activity
                // context is named explicitly.
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.za);
                mediaPlayer_2.start();
            }
        });

        Button ze_btn = findViewById(R.id.ze_btn);
        ze_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.ze);
                mediaPlayer_2.start();
            }
        });

        Button zo_btn = findViewById(R.id.zo_btn);
        zo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.zo);
                mediaPlayer_2.start();
            }
        });

        Button zaa_btn = findViewById(R.id.zaa_btn);
        zaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.zaa);
                mediaPlayer_2.start();
            }
        });

        Button zee_btn = findViewById(R.id.zee_btn);
        zee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.zee);
                mediaPlayer_2.start();
            }
        });

        Button zoo_btn = findViewById(R.id.zoo_btn);
        zoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.zoo);
                mediaPlayer_2.start();
            }
        });

        // Same replace-and-start steps; because all buttons share mediaPlayer_2, a press on any
        // button stops a clip started by any other.
        Button azza_btn = findViewById(R.id.azza_btn);
        azza_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azza);
                mediaPlayer_2.start();
            }
        });

        Button azze_btn = findViewById(R.id.azze_btn);
        azze_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azze);
                mediaPlayer_2.start();
            }
        });

        Button azzo_btn = findViewById(R.id.azzo_btn);
        azzo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azzo);
                mediaPlayer_2.start();
            }
        });

        Button azzaa_btn = findViewById(R.id.azzaa_btn);
        azzaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azzaa);
                mediaPlayer_2.start();
            }
        });

        Button azzee_btn = findViewById(R.id.azzee_btn);
        azzee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azzee);
                mediaPlayer_2.start();
            }
        });

        Button azzoo_btn = findViewById(R.id.azzoo_btn);
        azzoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azzoo);
                mediaPlayer_2.start();
            }
        });

        // Each listener reaches the player only through the field, so the local Button variable
        // can go out of scope once the listener is set.
        Button zaleka_btn = findViewById(R.id.zaleka_btn);
        zaleka_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.zaleka);
                mediaPlayer_2.start();
            }
        });

        Button azanon_btn = findViewById(R.id.azanon_btn);
        azanon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azanon);
                mediaPlayer_2.start();
            }
        });

        Button moazzenon_btn = findViewById(R.id.moazzenon_btn);
        moazzenon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.moazzenon);
                mediaPlayer_2.start();
            }
        });

        Button mobazzerina_btn = findViewById(R.id.mobazzerina_btn);
        mobazzerina_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.mobazzerina);
                mediaPlayer_2.start();
            }
        });

        Button hezrahom_btn = findViewById(R.id.hezrahom_btn);
        hezrahom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.hezrahom);
                mediaPlayer_2.start();
            }
        });

        Button lazzaten_btn = findViewById(R.id.lazzaten_btn);
        lazzaten_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.lazzaten);
                mediaPlayer_2.start();
            }
        });

        Button azghan_btn = findViewById(R.id.azghan_btn);
        azghan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.azghan);
                mediaPlayer_2.start();
            }
        });

        Button yohazzerokom_btn = findViewById(R.id.yohazzerokom_btn);
        yohazzerokom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.yohazzerokom);
                mediaPlayer_2.start();
            }
        });

        // Same pattern; the view id and the raw resource name are written differently here, and
        // both must match their definitions.
        Button jozazan_btn = findViewById(R.id.jozazan_btn);
        jozazan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.jozaazan);
                mediaPlayer_2.start();
            }
        });

        Button mozabzabina_btn = findViewById(R.id.mozabzabina_btn);
        mozabzabina_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zalLearn.this,R.raw.mozabzabina);
                mediaPlayer_2.start();
            }
        });
    }

    // Syncs the seek bar with playback once a second and lets the user seek by dragging.
    public void seekUpdation(){
        // getCurrentPosition is in milliseconds, matching the maximum set in getInit, so the thumb
        // sits at the true playback point.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Each call schedules exactly one more tick, so calling this method from anywhere else
        // would start a second, parallel chain of updates.
        seekHandler.postDelayed(run,1000);

        // A new listener replaces the old one on every tick; only the latest one is active, so
        // behaviour matches setting it once.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The flag is true only for user drags, so the loop's own setProgress calls never
                // feed back into seekTo. Dragging to 30000 gives seekTo(30000), and the next tick
                // reads about 30000.
                if (b){
                    mediaPlayer_1.seekTo(i);
                    // Sets the same value the bar already holds, so the thumb does not move.
                    seekBar.setProgress(i);
                }
            }
            // Nothing is needed at touch start, because seeking already happens continuously in
            // onProgressChanged during the drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // No action when the drag ends; the last onProgressChanged has already moved playback
            // there.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the play and pause ids are handled here; any other view with this listener is
        // ignored.
        switch (v.getId()){
            case R.id.zal_play:
                // Resumes from the current position after a pause or a seek; after playback has
                // completed, start plays the track again from the beginning.
                mediaPlayer_1.start();
                break;
            case R.id.zal_pause:
                mediaPlayer_1.pause();
                break;
        }
    }

    public void onProgressChanged(SeekBar seekBar,int i,boolean b){
        if (b){
            mediaPlayer_1.seekTo(i);
            seekBar.setProgress(i);
        }
    }

    @Override
    public void onBackPressed() {
        // The loop is removed before the players are reset, so no tick reads the position of a
        // player that has been returned to its idle state.
        seekHandler.removeCallbacks(run);
        if(mediaPlayer_1 != null){
            mediaPlayer_1.stop();
            // stop then reset leaves both players idle but not released; releasing is left to
            // onDestroy, which runs after finish.
            mediaPlayer_1.reset();
        }
        if (mediaPlayer_2 != null){
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish leads to onDestroy, which releases the players that were only reset above.
        this.finish();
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
        // The superclass call comes last, after this screen's own cleanup.
        super.onDestroy();
    }
}
