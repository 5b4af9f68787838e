/*
 * An activity for one lesson screen that shows two numbered definitions as colored, bold HTML text
 * and plays audio from raw resources. A long explanation track lives in mediaPlayer_1 and is
 * driven by a play and a pause button and a seek bar. The seek bar's progress is refreshed once a
 * second by a loop that posts the run field back onto seekHandler. About two dozen further buttons
 * each play a short clip through the shared mediaPlayer_2, discarding whichever clip was playing
 * before. getInit must run before seekUpdation, because the loop reads seek_bar and mediaPlayer_1.
 * Back stops both players, and onDestroy ends the loop and releases them.
 */
package com.example.mehrgostar.tn_13990828;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class zadLearn extends AppCompatActivity implements View.OnClickListener {

   /**
    * mediaPlayer_1 is created once in getInit and used for the whole screen; mediaPlayer_2 stays
    * null until the first clip button is tapped and is then replaced on every tap.
    */
   MediaPlayer mediaPlayer_1,mediaPlayer_2;
    SeekBar seek_bar;
    Button play_button,pause_button;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the posted refresh runs where it may touch the seek bar.
     */
    Handler seekHandler = new Handler();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first: getInit and every findViewById below look up views
        // inside activity_zad_learn, and they would find nothing before it is set.
        setContentView(R.layout.activity_zad_learn);

        //show init
        getInit();
        // The refresh loop starts at once, before anything plays, so the bar simply holds at
        // position 0 until play is pressed.
        seekUpdation();

        TextView textView= findViewById(R.id.zad_def_1);
        // Html.fromHtml turns the font and b tags into styled spans, so a single TextView shows
        // differently colored bold phrases without extra views.
        Spanned spanned= Html.fromHtml("<font COLOR='#04716c'><b>" +
                "۱- از برخورد </b></font>" +
                "<font COLOR='#de5b39'><b>کناره زبان </b></font>" +
                "<font COLOR='#04716c'><b>با </b></font>" +
                "<font COLOR='#de5b39'><b>دندان های کرسی بالا </b></font>" +
                "<font COLOR='#04716c'><b>(همان دندان های </b></font>" +
                "<font COLOR='#de5b39'><b>آسیا</b></font>" +
                "<font COLOR='#04716c'><b>، که با آن ها غذا را می جویم) تلفظ می شود.</b></font>");
        textView.setText(spanned);

        TextView def = findViewById(R.id.zad_def_2);
        // Same technique as the first definition, built inline; this one uses three font colors
        // instead of two.
        def.setText(Html.fromHtml("<font COLOR='#04716c'><b>۲- </b></font><font COLOR='#de5b39'><b>درشت و پرحجم </b></font><font COLOR='#04716c'><b>تلفظ می شود. (با نزدیک کردن </b></font><font COLOR='#02ada7'><b>انتهای زبان </b></font><font COLOR='#04716c'><b>به </b></font><font COLOR='#02ada7'><b>سقف دهان</b></font><font COLOR='#04716c'><b>)</b></font>"));
        //click start zad
        Button a_btn=findViewById(R.id.zad_a_btn);
        // Every clip button below repeats this listener, differing only in the raw resource it
        // plays.
        a_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old clip is stopped, reset and released before the field is overwritten, so
                // only one short clip sounds at a time and its native player is freed; the
                // explanation track in mediaPlayer_1 is not touched and can play alongside.
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                // A fresh player is built for each tap because the previous one was just released
                // and can't be reused; create also prepares it, so start can follow directly.
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_a);

                mediaPlayer_2.start();
            }
        });
        //click end zad
        Button e_btn=findViewById(R.id.zad_e_btn);
        e_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_e);

                mediaPlayer_2.start();
            }
        });
        //click end zad
        Button o_btn=findViewById(R.id.zad_o_btn);
        o_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_o);

                mediaPlayer_2.start();
            }
        });
        //click start zad
        Button aa_btn=findViewById(R.id.zad_aa_btn);
        aa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_aa);

                mediaPlayer_2.start();
            }
        });
        //click start zad
        Button ee_btn=findViewById(R.id.zad_ee_btn);
        ee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_ee);

                mediaPlayer_2.start();
            }
        });
        //click end zad
        Button oo_btn=findViewById(R.id.zad_oo_btn);
        oo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zad_oo);

                mediaPlayer_2.start();
            }
        });

        //student text zadzad.................................................................................................

        //click a zadzada
        Button azadzada_btn=findViewById(R.id.azadzada_btn);
        // Second group of clip buttons, same replace-and-play pattern, each bound to its own
        // a_zadzad_* resource.
        azadzada_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_a);

                mediaPlayer_2.start();
            }
        });
        //click a zadzade
        Button azadzade_btn=findViewById(R.id.azadzade_btn);
        azadzade_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_e);

                mediaPlayer_2.start();
            }
        });
        //click a zadzado
        Button azadzado_btn=findViewById(R.id.azadzado_btn);
        azadzado_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_o);

                mediaPlayer_2.start();
            }
        });
        //click a zadzadaa
        Button azadzadaa_btn=findViewById(R.id.azadzadaa_btn);
        azadzadaa_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_aa);

                mediaPlayer_2.start();
            }
        });
        //click a zadzadee
        Button azadzadee_btn=findViewById(R.id.azadzadee_btn);
        azadzadee_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_ee);

                mediaPlayer_2.start();
            }
        });
        //click a zadzadoo
        Button azadzadoo_btn=findViewById(R.id.azadzadoo_btn);
        azadzadoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.a_zadzad_oo);

                mediaPlayer_2.start();
            }
        });

        //student text zaalzad.................................................................................................

        //click end maghzoob
        Button maghzoob_btn=findViewById(R.id.maghzoob_btn);
        // Third group of clip buttons, again the same pattern, each playing a single word
        // resource.
        maghzoob_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.maghzoobe);

                mediaPlayer_2.start();
            }
        });
        //click start zallin
        Button zallin_btn=findViewById(R.id.zallin_btn);
        zallin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zaallin);

                mediaPlayer_2.start();
            }
        });
        //click end azhaka
        Button azhaka_btn=findViewById(R.id.azhaka_btn);
        azhaka_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.azhaka);

                mediaPlayer_2.start();
            }
        });
        //click start azafan
        Button azafan_btn=findViewById(R.id.azafan_btn);
        azafan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.azaafan);

                mediaPlayer_2.start();
            }
        });
        //click start azghatho
        Button azghatho_btn=findViewById(R.id.azghatho_btn);
        azghatho_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.azghaatho);

                mediaPlayer_2.start();
            }
        });
        //click end zaeghon
        Button zaeghon_btn=findViewById(R.id.zaeghon_btn);
        zaeghon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zaaeghon);

                mediaPlayer_2.start();
            }
        });

        //click start yozaafo
        Button yozaafo_btn=findViewById(R.id.yozaafo_btn);
        yozaafo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.yozaafo);

                mediaPlayer_2.start();
            }
        });
        //click start zeghthan
        Button zeghthan_btn=findViewById(R.id.zeghthan_btn);
        zeghthan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.zeghthan);

                mediaPlayer_2.start();
            }
        });

        //click start yazzarraoon
        Button yazzarraoon_btn=findViewById(R.id.yazzarraoon_btn);
        yazzarraoon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.yazzarraoon);

                mediaPlayer_2.start();
            }
        });

        //click start azghanakom
        Button azghanakom_btn=findViewById(R.id.azghanakom_btn);
        azghanakom_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mediaPlayer_2!=null){mediaPlayer_2.stop(); mediaPlayer_2.reset(); mediaPlayer_2.release();}
                mediaPlayer_2 = MediaPlayer.create(zadLearn.this, R.raw.azghaanakom);

                mediaPlayer_2.start();
            }
        });


    }

    /**
     * Connects the explanation player to its controls: this activity becomes the click listener
     * for play and pause, and the track is prepared here.
     */
    public void getInit(){
        seek_bar=findViewById(R.id.zad_seek_bar);
        play_button=findViewById(R.id.zad_play);
        pause_button=findViewById(R.id.zad_pause);
        // Both buttons share the activity's onClick, which tells them apart by view id.
        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);
        mediaPlayer_1 = MediaPlayer.create(this,R.raw.zad_tozih);
        // The bar's maximum is the track length in milliseconds, so progress and playback position
        // use the same unit; for a 90-second track the max is 90000, and progress 45000 means the
        // 45-second mark.
        seek_bar.setMax(mediaPlayer_1.getDuration());
    }

    /**
     * One tick of the refresh loop, which copies the player's position into the bar and schedules
     * the next tick through run.
     */
    public void seekUpdation() {
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // run calls this method again, so each tick queues the next one 1000 ms later and the loop
        // keeps going until onDestroy removes run from the handler.
        seekHandler.postDelayed(run, 1000);
        // A new listener is installed on every tick and replaces the previous one; its behaviour
        // is the same each time.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is the fromUser flag. The programmatic setProgress in each tick reports false,
                // so only a drag by the user seeks the player; the loop never seeks the track to
                // its own position.
                if (b) {
                    // Seeking works whether the track is playing or paused; a paused track resumes
                    // from the new point when play is pressed.
                    mediaPlayer_1.seekTo(i);
                    seekBar.setProgress(i);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    /**
     * The same Runnable instance must be posted and later removed, because removeCallbacks in
     * onDestroy matches it by identity.
     */
    Runnable run=new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };

    @Override
    public void onClick(View view) {
        // Only the play and pause buttons are registered with this listener, in getInit, so the
        // switch has no other case to handle.
        switch (view.getId()) {
            case R.id.zad_play:
                // start on a paused player continues from the current position, and on a finished
                // player it plays from the beginning.
                mediaPlayer_1.start();
                break;
            case R.id.zad_pause:
                mediaPlayer_1.pause();
                break;
        }
    }

    /**
     * Same user-only seek rule as the listener installed in seekUpdation: the player moves only
     * when fromUser is true.
     */
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser) {
            mediaPlayer_1.seekTo(progress);
            seekBar.setProgress(progress);
        }
    }
    //on back pressed
    @Override
    public void onBackPressed() {
        // Each player is stopped and then reset here but not released; releasing is left to
        // onDestroy, which runs after finish and handles every way the screen can close.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }
        // mediaPlayer_2 is null if no clip was ever played, so it needs its own check.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // finish ends the activity, and onDestroy then clears the refresh loop and releases both
        // players.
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
