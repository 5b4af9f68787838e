/*
 * Drives a screen that pairs one long narration clip with many short tap-to-play clips. The
 * narration uses mediaPlayer_1, which getInit creates once; the play and pause buttons control it
 * through onClick, and a seek bar mirrors it. seekUpdation refreshes that bar every second through
 * seekHandler and run, and dragging the bar seeks the clip. Every other button shares
 * mediaPlayer_2, tearing down whatever clip it holds before creating and starting its own raw
 * resource, so at most one short clip plays at a time while the narration runs independently.
 * getInit must run before seekUpdation, and onDestroy cancels the refresh loop before releasing
 * both players.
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
 * Registered as the click listener only for the play and pause buttons, via getInit; each content
 * button gets its own anonymous listener instead.
 */
public class zaLearn extends AppCompatActivity implements View.OnClickListener{

    /**
     * mediaPlayer_1 holds the narration and lives for the whole screen; mediaPlayer_2 stays null
     * until the first content button is pressed and is then replaced on every press.
     */
    MediaPlayer mediaPlayer_1, mediaPlayer_2;
    Button play_button, pause_button;
    SeekBar seek_bar;
    /**
     * The Handler is created on the main thread as the activity is constructed, so the runs posted
     * to it execute on the UI thread, where touching seek_bar is allowed.
     */
    Handler seekHandler = new Handler();

    /**
     * Each run calls seekUpdation, which reposts this same Runnable, forming a self-sustaining
     * one-second loop that only the removeCallbacks in onDestroy stops.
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
        setContentView(R.layout.activity_za_learn);

        // getInit must come first: seekUpdation reads seek_bar and mediaPlayer_1, which stay null
        // until getInit assigns them, so swapping these two calls would throw a
        // NullPointerException.
        getInit();
        // Starts the refresh loop immediately, even before play is pressed; while the clip is not
        // playing the position stays put, so each tick just rewrites the same progress value.
        seekUpdation();

        //region Inits
        TextView za_def_1 = findViewById(R.id.za_def_1);
        // Each segment is wrapped in its own bold font tag, so alternating colors mark out the
        // highlighted letters within the sentence; Html.fromHtml turns the markup into styled
        // spans that the TextView renders.
        za_def_1.setText(Html.fromHtml("<font COLOR='#04716c'><b>" +
                "۱- محل خروج این حرف، با حروف " +"</b></font>" +
                "<font COLOR='#de5b39'><b>" + "ث " +"</b></font>" +
                "<font COLOR='#04716c'><b>" + " و " +"</b></font>" +
                "<font COLOR='#de5b39'><b>" + "ذ " +"</b></font>" +
                "<font COLOR='#04716c'><b>" + "یکی است. و دقیقاً همانند " +"</b></font>" +
                "<font COLOR='#de5b39'><b>" + "ذ " +"</b></font>" +
                "<font COLOR='#04716c'><b>" + "تلفظ می شود." +"</b></font>"));

        // Same markup pattern as the first line, with a third color used for two of the
        // highlighted phrases.
        TextView za_def_2 = findViewById(R.id.za_def_2);
        za_def_2.setText(Html.fromHtml("<font COLOR='#04716c'><b>" +
                "۲- با این تفاوت که باید آن را " +"</b></font>" +
                "<font COLOR='#de5b39'><b>" + "درشت و پرحجم " +"</b></font>" +
                "<font COLOR='#04716c'><b>" + "تلفظ کرد. یعنی " +"</b></font>" +
                "<font COLOR='#02ada7'><b>" + "انتهای زبان" +"</b></font>" +
                "<font COLOR='#04716c'><b>" + " را به " +"</b></font>" +
                "<font COLOR='#02ada7'><b>" + "سقف دهان" +"</b></font>" +
                "<font COLOR='#04716c'><b>" + " نزدیک کنیم." +"</b></font>"));
        //endregion

        //region Init Buttons
        Button za_a = findViewById(R.id.za_a_btn);
        // Pattern shared by every content button below: if a previous clip exists it is stopped,
        // reset and released to free its native resources, then a new player is built for this
        // button's raw resource and started. On the first press mediaPlayer_2 is null, so the
        // teardown is skipped. Because the old player is replaced rather than reused, pressing a
        // second button mid-clip cuts the first one off.
        za_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow directly without a separate prepare call.
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_a);
                mediaPlayer_2.start();
            }
        });

        Button za_e = findViewById(R.id.za_e_btn);
        za_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_e);
                mediaPlayer_2.start();
            }
        });

        Button za_o = findViewById(R.id.za_o_btn);
        za_o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_o);
                mediaPlayer_2.start();
            }
        });

        Button za_aa = findViewById(R.id.za_aa_btn);
        za_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_aa);
                mediaPlayer_2.start();
            }
        });

        Button za_ee = findViewById(R.id.za_ee_btn);
        za_ee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_ee);
                mediaPlayer_2.start();
            }
        });

        Button za_oo = findViewById(R.id.za_oo_btn);
        za_oo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 !=null){
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.za_oo);
                mediaPlayer_2.start();
            }
        });

        //region Init pronunciation btns
        Button a_zaza_a_btn = findViewById(R.id.a_zaza_a_btn);
        // Same teardown-then-create sequence, here for the group of pronunciation clips; only the
        // raw resource differs from one button to the next.
        a_zaza_a_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_a);
                mediaPlayer_2.start();
            }
        });

        Button a_zaza_e_btn = findViewById(R.id.a_zaza_e_btn);
        a_zaza_e_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_e);
                mediaPlayer_2.start();
            }
        });

        Button a_zaza_o_btn = findViewById(R.id.a_zaza_o_btn);
        a_zaza_o_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_o);
                mediaPlayer_2.start();
            }
        });

        Button a_zaza_aa_btn = findViewById(R.id.a_zaza_aa_btn);
        a_zaza_aa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_aa);
                mediaPlayer_2.start();
            }
        });

        Button a_zaza_ee_btn = findViewById(R.id.a_zaza_ee_btn);
        a_zaza_ee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_ee);
                mediaPlayer_2.start();
            }
        });

        Button a_zaza_oo_btn = findViewById(R.id.a_zaza_oo_btn);
        a_zaza_oo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.a_zaza_oo);
                mediaPlayer_2.start();
            }
        });
        //endregion

        //region Init word btns
        Button azim = findViewById(R.id.azim_btn);
        // Word buttons follow the same pattern. Some resource names differ in spelling from their
        // button ids, such as zaherina_btn playing zaaherina, so each pairing has to be checked
        // per button rather than derived from the id.
        azim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.azime);
                mediaPlayer_2.start();
            }
        });

        Button azlamo = findViewById(R.id.azlamo_btn);
        azlamo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.azlamo);
                mediaPlayer_2.start();
            }
        });

        Button yazharo = findViewById(R.id.yazharo_btn);
        yazharo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.yazharo);
                mediaPlayer_2.start();
            }
        });

        Button talazzaa = findViewById(R.id.talazzaa_btn);
        talazzaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.talazzaa);
                mediaPlayer_2.start();
            }
        });

        Button faezoohonna = findViewById(R.id.faezoohonna_btn);
        faezoohonna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.faezoohonna);
                mediaPlayer_2.start();
            }
        });

        Button zaherina = findViewById(R.id.zaherina_btn);
        zaherina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.zaaherina);
                mediaPlayer_2.start();
            }
        });

        Button ezaman = findViewById(R.id.ezaman_btn);
        ezaman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.ezaaman);
                mediaPlayer_2.start();
            }
        });

        Button nazerah = findViewById(R.id.nazerah_btn);
        nazerah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.naazerah);
                mediaPlayer_2.start();
            }
        });

        Button zahrahoo = findViewById(R.id.zahrahoo_btn);
        zahrahoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.zahrahoo);
                mediaPlayer_2.start();
            }
        });

        Button hafeza = findViewById(R.id.hafeza_btn);
        hafeza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(zaLearn.this, R.raw.hafeza);
                mediaPlayer_2.start();
            }
        });
        //endregion

        //endregion

    }

    public void getInit() {
        // Looks up the narration controls and routes both buttons to this activity's onClick,
        // where the view id selects play or pause.
        seek_bar = findViewById(R.id.za_seek_bar);
        play_button = findViewById(R.id.za_play);
        pause_button = findViewById(R.id.za_pause);
        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        // The narration player is created once here and reused by play and pause for the life of
        // the screen; it does not start until the play button is pressed.
        mediaPlayer_1 = MediaPlayer.create(this, R.raw.za_tozih);
        // Max is the clip length in milliseconds, so progress values map one to one onto playback
        // positions: for a 90,000 ms clip, progress 45,000 is the midpoint.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    public void seekUpdation() {
        // Copies the current playback position in milliseconds into the bar; because the max
        // equals the duration, the thumb tracks playback directly.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Schedules the next tick one second later, so during playback the thumb advances in steps
        // of about 1000 progress units. For example, at 12.4 s into playback the bar reads 12,400,
        // and the next tick shows roughly 13,400.
        seekHandler.postDelayed(run, 1000);


        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The refresh loop's own setProgress calls arrive
                // with fromUser false, so they never feed back into seekTo. Dragging the thumb to
                // 30,000 seeks to the 30-second mark.
                if (fromUser) {
                    mediaPlayer_1.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            // Touch start and stop need no handling, because seeking already happens on each
            // progress change during the drag.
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
        // Dispatches by view id between the two buttons registered in getInit; any other id
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.za_play:
                // After a pause, start resumes from the paused position; after the clip has
                // completed, it plays again from the beginning.
                mediaPlayer_1.start();
                break;
            case R.id.za_pause:
                mediaPlayer_1.pause();
                break;

        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mediaPlayer_1.seekTo(progress);
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void onBackPressed() {

        // Stops and resets both players before finishing, which silences playback at once;
        // releasing their resources is left to onDestroy, which runs after finish.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }

        // mediaPlayer_2 is still null if no content button was pressed, hence the check.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the refresh loop is removed
        // first, so no later tick reads a released player, and then both players are released.
        seekHandler.removeCallbacks(run);
        // Release also applies to a player that onBackPressed has already reset, since release is
        // valid in any player state; the null checks cover a content player that was never
        // created.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.release();
        }
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.release();
        }
        super.onDestroy();
    }
}
