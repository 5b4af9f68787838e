/*
 * An Android screen that teaches how a letter is pronounced, using two media players. One player
 * runs a long explanation track that is controlled by play and pause buttons and tracked by a seek
 * bar. The other player plays short example clips, one per word button. getInit must run before
 * seekUpdation, because seekUpdation reads the seek bar and the explanation player. seekUpdation
 * and the runnable `run` call each other through the handler to form a one-second refresh loop,
 * which onBackPressed and onDestroy cancel. Each word button frees the previous clip's player
 * before creating its own, so at most one clip plays at a time.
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

public class sadLearn extends AppCompatActivity implements View.OnClickListener {

    /**
     * The handler is built during instance construction on the main thread, so its posted
     * runnables run on the same thread as the view code they update.
     */
    Handler seekHandler = new Handler();
    /**
     * mediaPlayer_1 holds the explanation track, created once in getInit and never replaced.
     * mediaPlayer_2 holds whichever example clip was tapped last, is swapped out on every tap, and
     * stays null until the first tap.
     */
    MediaPlayer mediaPlayer_1, mediaPlayer_2;
    /**
     * Its maximum is set to the track duration in milliseconds, so progress values and player
     * positions use the same unit.
     */
    SeekBar seek_bar;
    Button play_button, pause_button;

    /**
     * One shared instance is needed because onBackPressed and onDestroy cancel the loop by passing
     * this same object to removeCallbacks.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Each tick calls seekUpdation, which posts this same runnable again, so the loop
            // keeps going until removeCallbacks takes it off the queue.
            seekUpdation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would find
        // nothing.
        setContentView(R.layout.activity_sad_learn);

        // getInit comes first because seekUpdation immediately reads seek_bar and mediaPlayer_1.
        // This call starts the single refresh chain, with progress at 0 because the track has not
        // started.
        getInit();
        seekUpdation();

        TextView sadTxt1 = findViewById(R.id.sad_def_1);
        // Html.fromHtml turns the font-color and bold tags into a styled span. The #de5b39 spans
        // highlight key words inside the surrounding #04716c text, and the third paragraph uses
        // #02ada7 for two more phrases.
        sadTxt1.setText(Html.fromHtml("<font COLOR='#04716c'><b>۱- شبیه حرف </b></font>" +
                "<font COLOR='#de5b39'><b>س </b></font>" +
                "<font COLOR='#04716c'><b>تلفظ می شود ،</b></font>"));

        TextView sadTxt2 = findViewById(R.id.sad_def_2);
        sadTxt2.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- با این تفاوت که حرف </b></font>" +
                "<font COLOR='#de5b39'><b>ص</b></font>" +
                "<font COLOR='#04716c'><b>،</b></font>" +
                "<font COLOR='#de5b39'><b> درشت و پرحجم </b></font>" +
                "<font COLOR='#04716c'><b>تلفظ می شود.</b></font>"));

        TextView sadTxt3 = findViewById(R.id.sad_def_3);
        sadTxt3.setText(Html.fromHtml("<font COLOR='#04716c'><b>برای این که حرف </b></font>" +
                "<font COLOR='#de5b39'><b>ص </b></font>" +
                "<font COLOR='#04716c'><b>را </b></font>" +
                "<font COLOR='#de5b39'><b>درشت و پرحجم </b></font>" +
                "<font COLOR='#04716c'><b>تلفظ کنیم، </b></font>" +
                "<font COLOR='#04716c'><b>کافی است </b></font>" +
                "<font COLOR='#02ada7'><b>انتهای زبان</b></font>" +
                "<font COLOR='#04716c'><b> را به سمت </b></font>" +
                "<font COLOR='#02ada7'><b>سقف دهان</b></font>" +
                "<font COLOR='#04716c'><b> نزدیک کنیم.</b></font>"));

        // Every word button below follows the same four steps: stop, reset and release the old
        // clip player, then create and start a new one. Releasing before reassigning frees the old
        // player's native resources. Otherwise the overwritten player would keep playing
        // unreachable, and tapping a new word while a clip is playing could not cut it off.
        Button saBtn = findViewById(R.id.sa_btn);
        saBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is null before the first tap, so the cleanup is skipped and only
                // creation runs.
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create returns a player that is already prepared, which is why start
                // can follow directly with no prepare step.
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.sa);
                mediaPlayer_2.start();
            }
        });
        Button seBtn = findViewById(R.id.se_btn);
        seBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.se);
                mediaPlayer_2.start();
            }
        });
        Button soBtn = findViewById(R.id.so_btn);
        soBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.so);
                mediaPlayer_2.start();
            }
        });
        Button saaBtn = findViewById(R.id.saa_btn);
        saaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.saa);
                mediaPlayer_2.start();
            }
        });
        Button seeBtn = findViewById(R.id.see_btn);
        seeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.see);
                mediaPlayer_2.start();
            }
        });
        Button sooBtn = findViewById(R.id.soo_btn);
        sooBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.soo);
                mediaPlayer_2.start();
            }
        });
        Button assaBtn = findViewById(R.id.assa_btn);
        assaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.assa);
                mediaPlayer_2.start();
            }
        });
        Button asseBtn = findViewById(R.id.asse_btn);
        asseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.asse);
                mediaPlayer_2.start();
            }
        });
        Button assoBtn = findViewById(R.id.asso_btn);
        assoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.asso);
                mediaPlayer_2.start();
            }
        });
        Button assaaBtn = findViewById(R.id.assaa_btn);
        assaaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.assaa);
                mediaPlayer_2.start();
            }
        });
        Button asseeBtn = findViewById(R.id.assee_btn);
        asseeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.assee);
                mediaPlayer_2.start();
            }
        });
        Button assooBtn = findViewById(R.id.assoo_btn);
        assooBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.assoo);
                mediaPlayer_2.start();
            }
        });
        // The button id and the raw resource name are spelled differently here. The pairing
        // between a button and its clip exists only in this listener, so renaming either one means
        // editing this line.
        Button serataBtn = findViewById(R.id.serata_btn);
        serataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.seraata);
                mediaPlayer_2.start();
            }
        });
        Button samadBtn = findViewById(R.id.samad_btn);
        samadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.samad);
                mediaPlayer_2.start();
            }
        });
        Button salleBtn = findViewById(R.id.salle_btn);
        salleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.salle);
                mediaPlayer_2.start();
            }
        });
        // This id and its raw resource name also differ in spelling, so each pairing has to be
        // checked against the layout and the res/raw folder separately.
        Button salehinaBtn = findViewById(R.id.salehina_btn);
        salehinaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.saalehin);
                mediaPlayer_2.start();
            }
        });
        Button asdaghoBtn = findViewById(R.id.asdagho_btn);
        asdaghoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.asdagho);
                mediaPlayer_2.start();
            }
        });
        Button aslahnaBtn = findViewById(R.id.aslahna_btn);
        aslahnaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.aslahnaa);
                mediaPlayer_2.start();
            }
        });
        // The local variable name is shorter than the id it looks up. The id and the resource name
        // are what link the button to its sound.
        Button asbaraBtn = findViewById(R.id.asbarahom_btn);
        asbaraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.asbarahom);
                mediaPlayer_2.start();
            }
        });
        Button asbahBtn = findViewById(R.id.asbahtom_btn);
        asbahBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.asbahtom);
                mediaPlayer_2.start();
            }
        });
        // As with the other buttons, the clip started here cuts off any clip still playing from an
        // earlier tap.
        Button bemasaBtn = findViewById(R.id.bemasabiha_btn);
        bemasaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.bemasaabiha);
                mediaPlayer_2.start();
            }
        });
        // This is the last word button. Any new one added should repeat the same stop, reset,
        // release and create steps so that older players do not pile up.
        Button vastaberBtn = findViewById(R.id.vastaber_btn);
        vastaberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(sadLearn.this, R.raw.vastaber);
                mediaPlayer_2.start();
            }
        });
    }

    /**
     * Registers the activity as the click listener for both play and pause, so both buttons go
     * through the switch in onClick. Also creates the explanation player without starting it.
     */
    public void getInit() {
        seek_bar = findViewById(R.id.sad_seek_bar);

        play_button = findViewById(R.id.sad_play);
        pause_button = findViewById(R.id.sad_pause);

        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);

        mediaPlayer_1 = MediaPlayer.create(this, R.raw.sad_tozih);
        // getDuration is in milliseconds. For a 90-second track the maximum becomes 90000, so a
        // progress of 45000 is the midpoint.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    // Syncs the seek bar with playback and reschedules itself every second
    public void seekUpdation() {
        // getCurrentPosition is also in milliseconds, so it can be passed straight to setProgress
        // against the maximum set in getInit.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Only one chain of posts exists, because this method is called directly just once, from
        // onCreate. Any further direct call would start a second chain ticking in parallel with
        // the first.
        seekHandler.postDelayed(run , 1000);
        // The listener is replaced by a new but identical object on every tick. Setting it once
        // would behave the same.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress call above also triggers this callback, but with fromUser false.
                // Without this check, every tick would seek the player to the position it already
                // has.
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
    public void onClick(View view) {
        // Only the two ids registered in getInit reach this switch. Pressing play after a pause
        // resumes from the paused position, because pause keeps the player's state.
        switch (view.getId()) {
            case R.id.sad_play:
                mediaPlayer_1.start();
                break;

            case R.id.sad_pause:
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

    @Override
    public void onBackPressed() {
        // The loop is cancelled before the players are stopped and reset, so no pending tick calls
        // getCurrentPosition on a player that has been put back to the idle state.
        seekHandler.removeCallbacks(run);

        if (mediaPlayer_1 != null) {
            // stop followed by reset leaves both players idle without releasing them. Releasing
            // happens in onDestroy, which finish sets off.
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }

        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish ends the screen, which leads to onDestroy, where both players are released.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the refresh loop is removed
        // first, so no later tick reads a released player, and then both players are released.
        seekHandler.removeCallbacks(run);
        // release frees the native resources even for players that onBackPressed already reset.
        // After this, the players must not be touched again, which is why the loop is removed
        // first.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.release();
        }
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.release();
        }
        // The superclass call comes last, after this class has cleaned up its own handler queue
        // and players.
        super.onDestroy();
    }
}
