/*
 * Runs a lesson screen with three parts: an explanation audio track with play and pause buttons,
 * four text views of colored, styled text, and a set of buttons that each play one short sample
 * clip. The explanation track lives in mediaPlayer_1, which getInit creates once. A seek bar
 * follows it through a one-second handler loop that seekUpdation starts and run keeps going. All
 * sample buttons share mediaPlayer_2: each tap releases the previous player and creates a new one.
 * onCreate must call getInit before seekUpdation, because the loop reads the seek bar and the
 * explanation player. Back stops and resets both players, and onDestroy removes the loop and
 * releases them.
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
 * The activity is its own click listener for the play and pause buttons; each sample button gets
 * an anonymous listener instead.
 */
public class ghaynLearn extends AppCompatActivity implements View.OnClickListener {
    SeekBar seek_bar;
    Button pause_button, play_button;
    /**
     * mediaPlayer_1 holds the long explanation track for the whole life of the screen;
     * mediaPlayer_2 holds only the most recently tapped sample clip and is null until the first
     * sample tap.
     */
    MediaPlayer mediaPlayer_1, mediaPlayer_2;
    /**
     * The Handler is created while the activity is built on the main thread, so the posted ticks
     * run on the thread where views may be touched.
     */
    Handler seekHandler = new Handler();

    /**
     * A single shared Runnable lets onDestroy remove exactly the pending tick with
     * removeCallbacks; a new Runnable per tick could not be removed that way.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Each tick calls seekUpdation, which posts this same Runnable again, so the ticks
            // form an endless one-second loop.
            seekUpdation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghayn_learn);

        // getInit must run before seekUpdation, which reads seek_bar and mediaPlayer_1; in the
        // reverse order the first tick would dereference null fields.
        getInit();

        // This first direct call starts the loop; every later call comes from run.
        seekUpdation();

        TextView ghayn_def_1 = findViewById(R.id.ghayn_def_1);
        // The pieces are joined into one string before parsing, and Html.fromHtml turns the font
        // and b tags into styled spans, so each piece shows bold in its own color.
        ghayn_def_1.setText(Html.fromHtml("<font COLOR='#04716c'><b>۱- از همان محل تلفظ حرف </b></font>" + "<font COLOR='#de5b39'><b>خ </b></font>" + "<font COLOR='#04716c'><b>یعنی از ناحیه </b></font>" + "<font COLOR='#de5b39'><b>حلق </b></font>" + "<font COLOR='#04716c'><b>تلفظ می شود. (</b></font>" + "<font COLOR='#02ada7'><b>ریشه زبان </b></font>" + "<font COLOR='#04716c'><b>به </b></font>" + "<font COLOR='#02ada7'><b>زبان کوچک، </b></font>" + "<font COLOR='#04716c'><b>بسیار نزدیک می شود.)</b></font>"));

        TextView ghayn_def_2 = findViewById(R.id.ghayn_def_2);
        ghayn_def_2.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- ولی صدای آن </b></font>" + "<font COLOR='#de5b39'><b>نرم و کشیده و دنباله دار </b></font>" + "<font COLOR='#04716c'><b>است و حالت خراش و خشونت حرف خ را ندارد.</b></font>"));

        TextView ghayn_def_3 = findViewById(R.id.ghayn_def_3);
        ghayn_def_3.setText(Html.fromHtml("<font COLOR='#04716c'><b>۳- </b></font>" + "<font COLOR='#de5b39'><b>صدای غ </b></font>" + "<font COLOR='#04716c'><b>را می توانیم هنگامی که مقداری آب در گلو </b></font>" + "<font COLOR='#de5b39'><b>غرغره </b></font>" + "<font COLOR='#04716c'><b>می کنیم، بشنویم.</b></font>"));

        TextView ghayn_def_4 = findViewById(R.id.ghayn_def_4);
        ghayn_def_4.setText(Html.fromHtml("<font COLOR='#04716c'><b>۴- صدای غ باید </b></font>" + "<font COLOR='#de5b39'><b>درشت و پرحجم </b></font>" + "<font COLOR='#04716c'><b>باشد. برای ایجاد این درشتی و پرحجمی، باید </b></font>" + "<font COLOR='#02ada7'><b>انتهای زبان </b></font>" + "<font COLOR='#04716c'><b>را به </b></font>" + "<font COLOR='#02ada7'><b>سقف دهان </b></font>" + "<font COLOR='#04716c'><b>نزدیک کنیم.</b></font>"));

        // Every sample button below follows the same steps: drop the previous sample player, then
        // create and start a new one for its own raw clip. Because they share the single
        // mediaPlayer_2 field, a new tap cuts off the clip still playing, so at most one sample
        // sounds at a time; the explanation track in mediaPlayer_1 is not touched and can play
        // alongside.
        Button gha_btn = findViewById(R.id.gha_btn);
        gha_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field is null only before the first sample tap on this screen.
                if (mediaPlayer_2 != null) {
                    // stop halts the sound at once and release then frees the player's native
                    // resources; a released player must not be used again, which is why the field
                    // is reassigned right below.
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                // create returns a player that is already prepared, so start can follow directly
                // with no prepare call.
                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.gha);
                mediaPlayer_2.start();
            }
        });

        // Same steps as the first sample button; only the raw clip differs.
        Button ghe_btn = findViewById(R.id.ghe_btn);
        ghe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghe);
                mediaPlayer_2.start();
            }
        });

        Button gho_btn = findViewById(R.id.gho_btn);
        gho_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.gho);
                mediaPlayer_2.start();
            }
        });

        Button ghaa_btn = findViewById(R.id.ghaa_btn);
        ghaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghaa);
                mediaPlayer_2.start();
            }
        });

        Button ghee_btn = findViewById(R.id.ghee_btn);
        ghee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghee);
                mediaPlayer_2.start();
            }
        });

        Button ghoo_btn = findViewById(R.id.ghoo_btn);
        ghoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghoo);
                mediaPlayer_2.start();
            }
        });

        Button aghgha_btn = findViewById(R.id.aghgha_btn);
        aghgha_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghgha);
                mediaPlayer_2.start();
            }
        });

        Button aghghe_btn = findViewById(R.id.aghghe_btn);
        aghghe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghghe);
                mediaPlayer_2.start();
            }
        });

        Button aghgho_btn = findViewById(R.id.aghgho_btn);
        aghgho_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghgho);
                mediaPlayer_2.start();
            }
        });

        Button aghghaa_btn = findViewById(R.id.aghghaa_btn);
        aghghaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghghaa);
                mediaPlayer_2.start();
            }
        });

        Button aghghee_btn = findViewById(R.id.aghghee_btn);
        aghghee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghghee);
                mediaPlayer_2.start();
            }
        });

        Button aghghoo_btn = findViewById(R.id.aghghoo_btn);
        aghghoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghghoo);
                mediaPlayer_2.start();
            }
        });

        Button ghayre_btn = findViewById(R.id.ghayre_btn);
        ghayre_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghayre);
                mediaPlayer_2.start();
            }
        });

        Button almaghzoobe_btn = findViewById(R.id.almaghzoobe_btn);
        almaghzoobe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                // Here the raw clip name is not the button name minus its suffix, so adding or
                // renaming a button means checking the resource name separately.
                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.almaghzoob);
                mediaPlayer_2.start();
            }
        });

        Button ghayrelmaghzoobe_btn = findViewById(R.id.ghayrelmaghzoobe_btn);
        ghayrelmaghzoobe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghayrelmaghzoobe);
                mediaPlayer_2.start();
            }
        });

        Button aghraghna_btn = findViewById(R.id.aghraghna_btn);
        aghraghna_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghraghnaa);
                mediaPlayer_2.start();
            }
        });

        Button aghfalna_btn = findViewById(R.id.aghfalna_btn);
        aghfalna_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aghfalnaa);
                mediaPlayer_2.start();
            }
        });

        Button estaghfer_btn = findViewById(R.id.estaghfer_btn);
        estaghfer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.estaghfer);
                mediaPlayer_2.start();
            }
        });

        Button taghabon_btn = findViewById(R.id.taghabon_btn);
        taghabon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.taghaabon);
                mediaPlayer_2.start();
            }
        });

        Button ghadaana_btn = findViewById(R.id.ghadaana_btn);
        ghadaana_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.ghadaaanaa);
                mediaPlayer_2.start();
            }
        });

        Button gharabat_btn = findViewById(R.id.gharabat_btn);
        gharabat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.gharabat);
                mediaPlayer_2.start();
            }
        });

        // Any new sample button should copy this release-then-create order; creating first and
        // releasing afterwards would release the new player.
        Button alemolghaybe_btn = findViewById(R.id.alemolghaybe_btn);
        alemolghaybe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }

                mediaPlayer_2 = MediaPlayer.create(ghaynLearn.this, R.raw.aalemolghaybe);
                mediaPlayer_2.start();
            }
        });

    }

    /**
     * Looks up the media controls, hooks play and pause to this activity's onClick, and creates
     * the explanation player, so all of these exist before the refresh loop starts.
     */
    public void getInit() {
        seek_bar = findViewById(R.id.ghayn_seek_bar);
        play_button = findViewById(R.id.ghayn_play);
        pause_button = findViewById(R.id.ghayn_pause);

        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        // The player is created prepared but not started, so playback waits for the play button.
        mediaPlayer_1 = MediaPlayer.create(this, R.raw.ghayn_tozih);
        // MediaPlayer gives duration and position in milliseconds, so the bar's range is the track
        // length in ms: a 90000 ms track gives a max of 90000, and a position of 45000 puts the
        // thumb halfway.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    // Syncs the seek bar with the explanation audio and reschedules itself every second
    public void seekUpdation() {
        // Between ticks the shown progress can lag the actual playback by up to a second.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Posting here rather than in run means every call to seekUpdation, including the first
        // one from onCreate, schedules the next tick.
        seekHandler.postDelayed(run, 1000);

        // Each tick replaces the seek bar's listener with a new, identical one;
        // setOnSeekBarChangeListener keeps only the latest, so only one listener is ever active.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek_bar, int progress, boolean fromUser) {
                // The fromUser check separates drags from the loop's own setProgress calls, which
                // also fire onProgressChanged; without it every tick would seek the player to the
                // position it had just read.
                if (fromUser) {
                    // progress uses the same milliseconds as the bar's max, so it passes straight
                    // to seekTo; dragging to 30000 jumps to the 30-second mark.
                    mediaPlayer_1.seekTo(progress);
                    seek_bar.setProgress(progress);
                }
            }

            // Touch start and end need no handling, because seeking already happens on each
            // progress change while the user drags.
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
        // Only the two ids registered in getInit arrive here; default ignores any other view.
        switch (v.getId()) {
            case R.id.ghayn_play:
                // After a pause, start resumes from the paused position. The seek bar keeps
                // following, because the refresh loop runs until the screen is destroyed.
                mediaPlayer_1.start();
                break;
            case R.id.ghayn_pause:
                // Unlike stop, pause keeps the position, so a later play continues from this
                // point.
                mediaPlayer_1.pause();
                break;
            default:
                break;
        }
    }

    public void onProgressChanged(SeekBar seek_bar, int progress, boolean fromUser) {
        if (fromUser) {
            mediaPlayer_1.seekTo(progress);
            seek_bar.setProgress(progress);
        }
    }

    @Override
    public void onBackPressed() {

        // Both players are stopped and reset here; releasing them is left to onDestroy, which
        // follows from finish.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }

        // This player is still null if no sample button was tapped.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }

        // finish takes the place of the default Back handling and closes the screen once the
        // players are silent.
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
        // super is called last, after this class's own cleanup.
        super.onDestroy();
    }
}
