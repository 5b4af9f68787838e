/*
 * Runs a lesson screen that shows three colored, bold text blocks and plays audio through two
 * MediaPlayer fields. The explanation clip in mediaPlayer_1 is controlled by the play and pause
 * buttons and by a seek bar. A Handler refreshes that bar once a second, and the user can drag it
 * to seek. Many clip buttons share mediaPlayer_2: each click tears down whatever player it holds,
 * then creates and starts a player for that button's own raw clip, so at most one of these clips
 * plays at a time. getInit must run before the refresh loop starts. Back and onDestroy remove the
 * loop before they stop or release the players.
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
 * Implements View.OnClickListener so the activity itself handles the play and pause buttons in
 * onClick, while each clip button gets its own anonymous listener.
 */
public class thLearn extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in getInit; both send their clicks to onClick, which tells them apart by view id.
     */
    Button play_button, pause_button;
    /**
     * Its scale is milliseconds: getInit sets the maximum to the explanation clip's duration, so
     * progress values can go straight to seekTo and come straight from getCurrentPosition.
     */
    SeekBar seek_bar;
    /**
     * Holds the explanation clip for the whole life of the screen; it is created once in getInit
     * and released only in onDestroy.
     */
    MediaPlayer mediaPlayer_1;
    /**
     * Shared by all clip buttons and replaced on each click; it stays null until the first click,
     * which is why every handler and both teardown methods check it before use.
     */
    MediaPlayer mediaPlayer_2;
    /**
     * Created while the activity is constructed on the main thread, so the posted Runnable also
     * runs there and may update the seek bar directly.
     */
    Handler seekHandler = new Handler();

    /**
     * Posted back onto seekHandler by seekUpdation itself, forming a once-per-second loop that
     * runs until it is removed in onBackPressed or onDestroy.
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
        setContentView(R.layout.activity_th_learn);

        // getInit must come before seekUpdation, which at once reads seek_bar and mediaPlayer_1
        // and would hit null fields otherwise.
        getInit();
        // Starts the refresh loop immediately; it keeps ticking while the clip is paused or not
        // yet started, just re-reading an unchanged position.
        seekUpdation();

        TextView textView1 = findViewById(R.id.th_def_1);
        // Html.fromHtml turns the font and bold tags into styled spans, so the sentence shows bold
        // text whose parts alternate between two colors.
        textView1.setText(Html.fromHtml("<font COLOR='#04716c'><b>۱- از تماس </b></font>" +
                "<font COLOR='#de5b39'><b>سر زبان</b></font>" +
                "<font COLOR='#04716c'><b> با </b></font>" +
                "<font COLOR='#de5b39'><b> لبۀ دندان های پیشین بالا</b></font>" +
                "<font COLOR='#04716c'><b>، همراه با </b></font>" +
                "<font COLOR='#de5b39'><b>دمیده شدن هوا </b></font>" +
                "<font COLOR='#04716c'><b>تلفظ می شود.</b></font>"));

        TextView textView2 = findViewById(R.id.th_def_2);
        textView2.setText(Html.fromHtml("<font COLOR='#04716c'><b>(نام عربی دندان های </b></font>" +
                "<font COLOR='#de5b39'><b>پیشین</b></font>" +
                "<font COLOR='#04716c'><b>، دندان های </b></font>" +
                "<font COLOR='#de5b39'><b>ثنایا </b></font>" +
                "<font COLOR='#04716c'><b>می باشد.)</b></font>"));

        TextView textView3 = findViewById(R.id.th_def_3);
        textView3.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- هنگام تلفظ این حرف، </b></font>" +
                "<font COLOR='#de5b39'><b>نوک زبان </b></font>" +
                "<font COLOR='#04716c'><b>قدری </b></font>" +
                "<font COLOR='#de5b39'><b>بیرون </b></font>" +
                "<font COLOR='#04716c'><b>می آید.</b></font>"));

        /*---------------- click events ---------------*/
        Button tha_btn = findViewById(R.id.tha_btn);
        // Every clip button follows the same steps: stop, reset and release the previous clip's
        // player, then create a new one for this button's raw file and start it. Releasing before
        // reassigning frees the old player's native resources; overwriting the field without it
        // would leave an unreachable but still unreleased player behind.
        tha_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow directly without a prepare call.
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.tha);
                mediaPlayer_2.start();
            }
        });
        // The remaining buttons repeat the same block and differ only in view id and R.raw
        // resource; adding a clip means copying one block and changing those two names.
        Button the_btn = findViewById(R.id.the_btn);
        the_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.the);
                mediaPlayer_2.start();
            }
        });
        Button tho_btn = findViewById(R.id.tho_btn);
        tho_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.tho);
                mediaPlayer_2.start();
            }
        });
        Button thaa_btn = findViewById(R.id.thaa_btn);
        thaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.thaa);
                mediaPlayer_2.start();
            }
        });
        Button thee_btn = findViewById(R.id.thee_btn);
        thee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.thee);
                mediaPlayer_2.start();
            }
        });
        Button thoo_btn = findViewById(R.id.thoo_btn);
        thoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.thoo);
                mediaPlayer_2.start();
            }
        });
        Button aththa_btn = findViewById(R.id.aththa_btn);
        aththa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththa);
                mediaPlayer_2.start();
            }
        });
        Button aththe_btn = findViewById(R.id.aththe_btn);
        aththe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththe);
                mediaPlayer_2.start();
            }
        });
        Button aththo_btn = findViewById(R.id.aththo_btn);
        aththo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththo);
                mediaPlayer_2.start();
            }
        });
        Button aththaa_btn = findViewById(R.id.aththaa_btn);
        aththaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththaa);
                mediaPlayer_2.start();
            }
        });
        Button aththee_btn = findViewById(R.id.aththee_btn);
        aththee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththee);
                mediaPlayer_2.start();
            }
        });
        Button aththoo_btn = findViewById(R.id.aththoo_btn);
        aththoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.aththoo);
                mediaPlayer_2.start();
            }
        });
        Button kothar_btn = findViewById(R.id.kothar_btn);
        kothar_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.kaothar);
                mediaPlayer_2.start();
            }
        });
        Button methghal_btn = findViewById(R.id.methghal_btn);
        methghal_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.methghala);
                mediaPlayer_2.start();
            }
        });
        Button fahaddeth_btn = findViewById(R.id.fahaddeth_btn);
        fahaddeth_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.fahaddeth);
                mediaPlayer_2.start();
            }
        });
        Button mabthoothah_btn = findViewById(R.id.mabthoothah_btn);
        mabthoothah_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.mabthoothah);
                mediaPlayer_2.start();
            }
        });
        Button hadithan_btn = findViewById(R.id.hadithan_btn);
        hadithan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.hadithan);
                mediaPlayer_2.start();
            }
        });
        Button haytho_btn = findViewById(R.id.haytho_btn);
        haytho_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.haytho);
                mediaPlayer_2.start();
            }
        });
        Button mithagh_btn = findViewById(R.id.mithagh_btn);
        mithagh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.mithagh);
                mediaPlayer_2.start();
            }
        });
        Button kathiran_btn = findViewById(R.id.kathiran_btn);
        kathiran_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.kathiran);
                mediaPlayer_2.start();
            }
        });
        Button yaboththo_btn = findViewById(R.id.yaboththo_btn);
        yaboththo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.yaboththo);
                mediaPlayer_2.start();
            }
        });
        // None of these handlers pauses mediaPlayer_1, so a clip can play over the explanation
        // audio.
        Button thamanyah_btn = findViewById(R.id.thamanyah_btn);
        thamanyah_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(thLearn.this, R.raw.thamaniyah);
                mediaPlayer_2.start();
            }
        });
    }

    /**
     * Looks up the seek bar and the two buttons, makes the activity their click listener and loads
     * the explanation clip. The clip is only prepared here; playback waits for the play button.
     */
    public void getInit() {
        seek_bar = findViewById(R.id.th_seek_bar);

        play_button = findViewById(R.id.th_play);
        pause_button = findViewById(R.id.th_pause);

        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        mediaPlayer_1 = MediaPlayer.create(this, R.raw.th_tozih);
        // Example: a 95-second clip gives a maximum of 95000, and a position of 30000 ms then
        // draws the thumb at about 32 percent of the bar.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    /**
     * One tick of the refresh loop: copies the playback position to the bar, schedules the next
     * tick one second later through run, and registers the seek listener again.
     */
    public void seekUpdation() {

        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // run calls back into this method, so each call posts exactly one follow-up and keeps a
        // single chain of ticks; calling seekUpdation from anywhere else would start a second,
        // parallel chain.
        seekHandler.postDelayed(run, 1000);

        // setOnSeekBarChangeListener replaces the previous listener, so re-registering each tick
        // leaves one active listener with the same behavior.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by the refresh tick arrives with fromUser false and is ignored, so
                // the player is not re-seeked every second; only drags and taps by the user move
                // playback.
                if (fromUser) {
                    mediaPlayer_1.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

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
        // Branches on the clicked view's id; getInit registers only the play and pause buttons
        // with this listener.
        switch (v.getId()) {
            case R.id.th_play:
                // After a pause, start resumes from the paused position; before any playback it
                // begins at whatever position the seek bar last set, 0 by default.
                mediaPlayer_1.start();
                break;
            case R.id.th_pause:
                mediaPlayer_1.pause();
                break;
        }
    }

    /**
     * Same logic as the listener set in seekUpdation, as a public method of the activity: a
     * user-driven progress value moves the explanation clip to that many milliseconds.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mediaPlayer_1.seekTo(progress);
            seekBar.setProgress(progress);
        }
    }

    /**
     * Stops both players and then closes the screen; onDestroy releases them.
     */
    @Override
    public void onBackPressed() {
        // stop the periodic seek bar updates so they don't outlive the activity
        seekHandler.removeCallbacks(run);

        // reset after stop returns the player to its idle state, so nothing keeps sounding between
        // finish and the release in onDestroy.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }

        // mediaPlayer_2 is still null if no clip button was ever clicked, so this check prevents a
        // NullPointerException on Back.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish ends the activity, and the system then calls onDestroy, which does the releasing.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the refresh loop is removed
        // first, so no later tick reads a released player, and then both players are released.
        seekHandler.removeCallbacks(run);
        // If Back was pressed, both players were already stopped and reset; calling release on a
        // player in that idle state is valid.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.release();
        }
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.release();
        }
        super.onDestroy();
    }
}
