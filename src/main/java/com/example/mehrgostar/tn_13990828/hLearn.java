/*
 * A teaching screen for one letter sound, built on two MediaPlayer objects. It shows two lines of
 * colored Persian definition text and plays a long explanation clip through mediaPlayer_1, with
 * play and pause buttons and a seek bar that a Handler refreshes once per second. It also plays
 * short word clips from 24 buttons through the single shared mediaPlayer_2, so only one word clip
 * sounds at a time. getInit must run before seekUpdation, because the first tick reads seek_bar
 * and mediaPlayer_1.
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
 * The activity is its own click listener, but getInit registers it only on the play and pause
 * buttons. Each word button gets its own anonymous listener instead.
 */
public class hLearn extends AppCompatActivity implements View.OnClickListener{
    SeekBar seek_bar;
    Button play_button,pause_button;
    /**
     * mediaPlayer_1 holds the explanation clip from getInit until onDestroy. mediaPlayer_2 stays
     * null until the first word button is pressed, and after that it is replaced on every press.
     */
    MediaPlayer mediaPlayer_1,mediaPlayer_2;

    /**
     * The Handler is created with the activity on the main thread, so each posted run executes on
     * the UI thread, where the seek bar may be changed.
     */
    Handler seekHandler = new Handler();

    /**
     * run calls seekUpdation, which posts run again, making a one-second loop that lasts until
     * removeCallbacks in onBackPressed or onDestroy.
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
        // The layout must be set before getInit, because findViewById returns views only from the
        // inflated content.
        setContentView(R.layout.activity_h_learn);

        //تعریف المان ها و مدیا پلیر
        getInit();
        //اجرا
        seekUpdation();

        TextView h_def_1 = findViewById(R.id.h_def_1);
        // The string is a chain of font and b spans, so Html.fromHtml turns it into bold text
        // whose phrases alternate between the two listed colors.
        h_def_1.setText(Html.fromHtml("<font COLOR='#04716c'><b>۱- از </b></font><font COLOR='#de5b39'><b>حلق</b></font><font COLOR='#04716c'><b>، ادا می شود.</b></font>"));
        TextView h_def_2 = findViewById(R.id.h_def_2);
        h_def_2.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- در هنگام خروج هوا، </b></font><font COLOR='#de5b39'><b>وسط حلق </b></font><font COLOR='#04716c'><b>قدری </b></font><font COLOR='#de5b39'><b>تنگ </b></font><font COLOR='#04716c'><b>می شود، که باعث  </b></font><font COLOR='#de5b39'><b>سایش هوا </b></font><font COLOR='#04716c'><b>به </b></font><font COLOR='#de5b39'><b>دیواره حلق </b></font><font COLOR='#04716c'><b>شده، </b></font><font COLOR='#de5b39'><b>صدای ح </b></font><font COLOR='#04716c'><b>تولید می گردد.</b></font>"));

//پخش صدای ح در کلمات متفاوت فارسی
        final Button hAlone_1 = findViewById(R.id.ha_btn);
        final Button hAlone_2 = findViewById(R.id.he_btn);
        final Button hAlone_3 = findViewById(R.id.ho_btn);
        final Button hLine_1 = findViewById(R.id.haa_btn);
        final Button hLine_2  = findViewById(R.id.hee_btn);
        final Button hLine_3  = findViewById(R.id.hoo_btn);
        final Button AhhAlone_1 = findViewById(R.id.ahha_btn);
        final Button AhhAlone_2 = findViewById(R.id.ahhe_btn);
        final Button AhhAlone_3 = findViewById(R.id.ahho_btn);
        final Button AhhLine_1 = findViewById(R.id.ahhaa_btn);
        final Button AhhLine_2 = findViewById(R.id.ahhee_btn);
        final Button AhhLine_3 = findViewById(R.id.ahhoo_btn);

        // All 24 word listeners follow this pattern. The previous word player is stopped, reset
        // and released before a new one is created, so clips never overlap and the native
        // resources are freed. For example, tapping ha and then he creates and starts the ha
        // player, then on the second tap stops and releases it before he starts. The null check
        // covers the first tap, when no player exists yet.
        hAlone_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // MediaPlayer.create returns an already prepared player, so start can follow at
                // once without calling prepare.
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ha);
                mediaPlayer_2.start();
            }
        });
        hAlone_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.he);
                mediaPlayer_2.start();
            }
        });
        hAlone_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ho);
                mediaPlayer_2.start();
            }
        });
        hLine_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.haa);
                mediaPlayer_2.start();
            }
        });
        hLine_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.hee);
                mediaPlayer_2.start();
            }
        });
        hLine_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.hoo);
                mediaPlayer_2.start();
            }
        });
        AhhAlone_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // Pressing the same button twice also goes through release and create, so the clip
                // restarts from the beginning instead of resuming.
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahha);
                mediaPlayer_2.start();
            }
        });
        AhhAlone_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahhe);
                mediaPlayer_2.start();
            }
        });
        AhhAlone_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahho);
                mediaPlayer_2.start();
            }
        });
        AhhLine_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahhaa);
                mediaPlayer_2.start();
            }
        });
        AhhLine_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahhee);
                mediaPlayer_2.start();
            }
        });
        AhhLine_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahhoo);
                mediaPlayer_2.start();
            }
        });

//پخش صدای ح در کلمات متفاوت عربی
        final  Button ArrAlone_1 = findViewById(R.id.arrahman_btn);
        final Button ArrAlone_2 = findViewById(R.id.arrahim_btn);

        final Button ArrLine_1 = findViewById(R.id.alhamdo_btn);
        final Button ArrLine_2 = findViewById(R.id.ahadon_btn);
        final Button ArrLine_3 = findViewById(R.id.sobhana_btn);
        final Button ArrLine_4 = findViewById(R.id.behamdehi_btn);

        final Button AhhArrLine_1 = findViewById(R.id.hasanatan_btn);
        final Button AhhArrLine_2 = findViewById(R.id.vahdahoo_btn);

        final Button HArrAlone_1 = findViewById(R.id.mohammadan_btn);
        final Button HArrAlone_2 = findViewById(R.id.mohammaden_btn);

        final Button HArrLine_1 = findViewById(R.id.rahmatollahe_btn);
        final Button HArrLine_2 = findViewById(R.id.salehina_btn);

        // The second group uses the same stop, reset, release and create cycle on the same
        // mediaPlayer_2 field. A word from this group therefore cuts off a word still playing from
        // the first group, and the reverse holds too.
        ArrAlone_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.arrahman);
                mediaPlayer_2.start();
            }
        });
        ArrAlone_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.arrahim);
                mediaPlayer_2.start();
            }
        });

        ArrLine_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.alhamdo);
                mediaPlayer_2.start();
            }
        });
        ArrLine_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.ahadon);
                mediaPlayer_2.start();
            }
        });
        ArrLine_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // The raw resource names here do not always match the button id spelling
                // (sobhana_btn plays sobhaana). A new button must be paired with its clip by hand.
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.sobhaana);
                mediaPlayer_2.start();
            }
        });
        ArrLine_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.behamdehee);
                mediaPlayer_2.start();
            }
        });

        AhhArrLine_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.hasanatan);
                mediaPlayer_2.start();
            }
        });
        AhhArrLine_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.vahdahoo);
                mediaPlayer_2.start();
            }
        });

        HArrAlone_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.mohammadan);
                mediaPlayer_2.start();
            }
        });
        HArrAlone_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.mohammaden);
                mediaPlayer_2.start();
            }
        });

        HArrLine_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.rahmatollahe);
                mediaPlayer_2.start();
            }
        });
        HArrLine_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(hLearn.this,R.raw.saalehin);
                mediaPlayer_2.start();
            }
        });
    }
    /**
     * This step fills the fields that seekUpdation, onClick and the lifecycle methods all depend
     * on.
     */
    public void getInit(){
        //تعریف ابجکت ها و مدیا پلیر
        seek_bar = findViewById(R.id.h_seek_bar);
        play_button = findViewById(R.id.h_play);
        pause_button = findViewById(R.id.h_pause);
        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);
        // The explanation player is created prepared but not started, so nothing sounds until the
        // play button is pressed.
        mediaPlayer_1 = MediaPlayer.create(this,R.raw.h_tozih);
        // The bar's maximum is the clip length in milliseconds. Bar progress and player position
        // are therefore the same unit, and seekTo(progress) maps one to one. For a 90,000 ms clip,
        // dragging to the middle gives progress 45000 and seeks to 45 s.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }
    /**
     * Each call copies the player position onto the bar and schedules run one second later. run
     * calls this method again, which keeps the cycle going. The seek bar listener is assigned
     * again on every tick, and each new one replaces the previous one.
     */
    public void seekUpdation() {
        // While the clip is paused or not yet started, getCurrentPosition stays fixed, so the bar
        // keeps being set to the same value.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        seekHandler.postDelayed(run, 1000);
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player. The setProgress calls made by this
                // method's timer report fromUser false, so the bar's own updates never trigger
                // seekTo and restart playback from the bar position.
                if (fromUser) {
                    mediaPlayer_1.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in getInit reach this switch, so any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.h_play:
                // start after pause resumes from the paused position, and a seek made while paused
                // takes effect on the next start.
                mediaPlayer_1.start();
                break;
            case R.id.h_pause:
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


    /**
     * Back cuts the sound at once and stops the timer before finish. The release of both players
     * is left to onDestroy, which runs after finish.
     */
    @Override
    public void onBackPressed() {
        // stop the periodic seek bar updates
        seekHandler.removeCallbacks(run);
        // mediaPlayer_2 can still be null here if no word button was pressed, and the same guard
        // pattern is kept for mediaPlayer_1.
        if (mediaPlayer_1!=null)
        {
        mediaPlayer_1.stop();
        // reset returns each player to its idle state without freeing it, and onDestroy then
        // releases both.
        mediaPlayer_1.reset();
        }
        if (mediaPlayer_2!=null)
        {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish closes this screen and triggers onDestroy, where the players are freed.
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
        // The players are released and the handler callbacks removed before the superclass
        // teardown runs.
        super.onDestroy();
    }
}
