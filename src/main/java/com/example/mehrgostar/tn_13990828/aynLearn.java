/*
 * Shows a lesson screen with formatted text, one long explanation clip and many short example
 * clips, all played from raw resources. The explanation clip lives in one player that is created
 * once, started and paused by two buttons, and tied to a seek bar. A handler loop copies the
 * playback position to the bar every second. Each example button swaps a second, shared player for
 * a fresh one built from its own clip. When the screen is closed, the handler loop is removed and
 * both players are released.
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
 * The activity is the click listener only for the play and pause buttons, which getInit registers
 * with this; every example button gets its own anonymous listener instead.
 */
public class aynLearn extends AppCompatActivity implements View.OnClickListener {


    /**
     * Player for the explanation clip: created in getInit before anything else reads it, then
     * driven by play, pause and the seek bar until onDestroy releases it.
     */
    MediaPlayer mediaPlayer_1  ;
    /**
     * Player for the example clips; it stays null until the first example button is pressed, and
     * each press replaces it, so at most one example clip is held at a time.
     */
    MediaPlayer mediaPlayer_2 ;
    /**
     * Its range is the explanation clip's length in milliseconds, so progress values are playback
     * positions that can go straight to seekTo.
     */
    SeekBar seek_bar ;
    Button play_button , pause_button ;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates it, which
     * here is the activity's main thread, so the posted runnable may touch views.
     */
    Handler seekHandler = new Handler() ;
    // Refreshes the seek bar position once a second
    Runnable run =new Runnable() {

        // Each run calls seekUpdation, which posts this same runnable again, so one post keeps the
        // loop going until onDestroy removes it.
        @Override
        public void run() {
            seekUpdation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayn_learn);

        // Must come first: seekUpdation reads seek_bar and mediaPlayer_1, and both are only
        // assigned inside getInit.
        getInit();

        // This first direct call sets the bar to the current position and schedules the first tick
        // one second later.
        seekUpdation();

        TextView this_textView = findViewById(R.id.ayn_def_1) ;
        // Html.fromHtml turns the font and b tags into spans, so the text shows in bold with two
        // alternating colours; the next two views are filled the same way.
        this_textView.setText(Html.fromHtml("<font COLOR='#04716c'><b>۱- محل خروج حرف </b></font><font COLOR='#de5b39'><b>ع</b></font><font COLOR='#04716c'><b> و </b></font><font COLOR='#de5b39'><b>ح </b></font><font COLOR='#04716c'><b>یکی است.</b></font>"));


        TextView this_textView_2 = findViewById(R.id.ayn_def_2);
        this_textView_2.setText(Html.fromHtml("<font COLOR='#04716c'><b>یعنی حرف </b></font><font COLOR='#de5b39'><b>ع </b></font><font COLOR='#04716c'><b>هم از </b></font><font COLOR='#de5b39'><b>وسط حلق</b></font><font COLOR='#04716c'><b>، به طوری که </b></font><font COLOR='#de5b39'><b>راه عبور هوا </b></font><font COLOR='#04716c'><b>را قدری </b></font><font COLOR='#de5b39'><b>تنگ </b></font><font COLOR='#04716c'><b>می کنیم، تلفظ می شود.</b></font>"));

        TextView this_textView_3 = findViewById(R.id.ayn_def_3);
        this_textView_3.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- همچنین این حرف، </b></font><font COLOR='#de5b39'><b>نرم و کشیده </b></font><font COLOR='#04716c'><b>اداء می شود.</b></font>"));

        // Every example button below follows the same steps: stop, reset and release whatever
        // example clip is held, then create a player for its own clip and start it.
        Button this_button = findViewById(R.id.ayn_a_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the previous player first keeps two example clips from sounding at
                // once, and release frees the native player before the field is overwritten and
                // the old object can no longer be reached.
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create both loads and prepares the clip, so start can be called
                // straight away without a separate prepare step.
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_a);
                mediaPlayer_2.start();
            }
        });

        // The local variable is reused only to attach a listener; the listeners do not capture it,
        // so reassigning it does not affect buttons already wired.
        this_button = findViewById(R.id.ayn_e_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_e);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ayn_o_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_o);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ayn_aa_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_aa);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ayn_ee_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_ee);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ayn_oo_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ayn_oo);
                mediaPlayer_2.start();
            }
        });

        // From here on the buttons play syllable clips, and then whole words, with the same
        // replace-and-play steps; only the view ID and raw resource differ.
        this_button = findViewById(R.id.aaynayna_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_a);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aaynayne_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_e);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aaynayno_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_o);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aaynaynaa_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_aa);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aaynaynee_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_ee);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aaynaynoo_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.a_aynayn_oo);
                mediaPlayer_2.start();
            }
        });

        // Button IDs and resource names do not always match exactly (ala_btn plays alaa, ebade_btn
        // plays ebaade), so check the resource name when editing a row.
        this_button = findViewById(R.id.rabbelaalamin_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.rabbelaalamin);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.nabodo_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.nabodo);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.nastaeen_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.nastaeen);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.anamta_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.anamta);
                mediaPlayer_2.start();
            }
        });

        // Unlike its neighbours, this listener only stops the previous example player before the
        // field is pointed at the new one.
        this_button = findViewById(R.id.alayhem_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.alayhem);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.azime_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.azime);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.aala_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.aala);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.azaba_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.azaba);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.abdohoo_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.abdohoo);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ala_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.alaa);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.alayka_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.alayka);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.alayna_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.alaynaa);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.ebade_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.ebaade);
                mediaPlayer_2.start();
            }
        });

        this_button = findViewById(R.id.alaykom_btn);
        this_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer_2!=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 =MediaPlayer.create(aynLearn.this,R.raw.alaykom);
                mediaPlayer_2.start();
            }
        });
    }

    /**
     * Looks up the seek bar and both control buttons, registers this activity as their click
     * handler, and builds the explanation player, in that order, because the last step sizes the
     * bar from the player.
     */
    public void getInit()
    {
        seek_bar =findViewById(R.id.ayn_seek_bar);
        play_button =findViewById(R.id.ayn_play);
        pause_button =findViewById(R.id.ayn_pause);

        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);
        // The player comes back already prepared, so getDuration below returns the real length
        // rather than waiting for an async prepare.
        mediaPlayer_1 = MediaPlayer.create(this,R.raw.ayn_tozih);
        // Example: a clip 90,000 ms long sets max to 90000, so when playback sits at 45,000 ms the
        // bar shows exactly half.
        seek_bar.setMax(mediaPlayer_1.getDuration());

    }

    /**
     * Copies the explanation player's position onto the bar and queues the next tick one second
     * later; the runnable calls back here, which makes the once-a-second loop.
     */
    public void seekUpdation()
    {
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // postDelayed adds a new pending post on each call, and the loop only stays single because
        // the runnable is the one thing that calls this method after onCreate.
        seekHandler.postDelayed(run, 1000);

        // The listener is set again on every tick; each call replaces the earlier one on the same
        // bar, so only one is active at any time.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check stops a feedback loop: the setProgress call on each tick also
                // fires onProgressChanged, and without the check every tick would seek the player
                // to where it already is.
                if(fromUser)
                {
                    // Dragging to progress 30000 moves playback to 30 seconds, and this works
                    // whether the player is playing or paused.
                    mediaPlayer_1.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            // Both tracking hooks are left empty, so seeking happens on every progress step during
            // a drag, not once when the finger lifts.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }



    /**
     * Only the play and pause buttons are registered with this listener, so only their IDs reach
     * the switch; any other ID would fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // start after pause carries on from the paused position; pressing play while already
            // playing leaves playback as it is.
            case R.id.ayn_play : mediaPlayer_1.start();
                break;

            // pause keeps the position, so the handler loop keeps showing the same bar value until
            // play is pressed again.
            case R.id.ayn_pause : mediaPlayer_1.pause();
                break;

        }
    }

    /**
     * Same seek logic as the anonymous listener in seekUpdation: only user-made changes move the
     * player, so ticks that set the bar from code never seek.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser)
        {
            mediaPlayer_1.seekTo(progress);
            seekBar.setProgress(progress);
        }
    }

    /**
     * Back stops and resets both players so sound ends at once, then finishes the activity; the
     * release itself happens in onDestroy, which runs after finish.
     */
    @Override
    public void onBackPressed() {
        // Both checks guard against a null field; mediaPlayer_2 is null whenever no example button
        // has been pressed yet.
        if(mediaPlayer_1!=null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish starts the teardown that leads to onDestroy, where the handler loop is removed
        // and both players are released.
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
        // The superclass call comes after the players are released, so the activity's own teardown
        // runs once its media resources are already gone.
        super.onDestroy();
    }
}
