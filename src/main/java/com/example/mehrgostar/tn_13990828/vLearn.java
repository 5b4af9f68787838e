/*
 * Shows a lesson screen with three coloured text paragraphs. It also has a play, pause and seek
 * control for one long explanation recording, and a set of buttons that each play one short clip.
 * onCreate inflates the layout, getInit binds the controls and loads the explanation into
 * mediaPlayer_1, and seekUpdation then starts a once-a-second loop, through run and seekHandler,
 * that copies the playback position onto the seek bar; that order matters because the loop reads
 * both the bar and the player. Every clip button shares mediaPlayer_2 and releases whatever clip
 * it held before creating the next, so at most one clip sounds at a time alongside the
 * explanation. Back stops and resets both players and cancels the loop, and onDestroy releases
 * them.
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
 * The activity itself is the click listener only for the play and pause buttons, which onClick
 * tells apart by view id; every clip button gets its own anonymous listener instead.
 */
public class vLearn extends AppCompatActivity implements View.OnClickListener{

    /**
     * Its maximum is set to the explanation's duration in milliseconds, so any progress value is
     * also a playback position that can be passed straight to seekTo.
     */
    SeekBar seek_bar;
    Button play_button, pause_button;
    /**
     * mediaPlayer_1 holds the explanation for the whole life of the screen, while mediaPlayer_2 is
     * replaced on every clip press and stays null until the first one.
     */
    MediaPlayer mediaPlayer_1 , mediaPlayer_2;
    /**
     * Created while the activity is being constructed, which happens on the main thread, so posted
     * tasks run there and may touch the seek bar directly.
     */
    Handler seekHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getInit and every findViewById below, because those look the views up in
        // this layout and would get null without it.
        setContentView(R.layout.activity_v_learn);
        getInit();
        // Starts the refresh loop at once, before any play press; until play is tapped the
        // player's position stays at 0 and so does the bar.
        seekUpdation();
        final TextView v_def_1 = findViewById(R.id.v_def_1);
        // Html.fromHtml turns each font and b run into styled spans, so the paragraph alternates
        // between two bold colours, one for ordinary wording and one for emphasised terms; the
        // next two paragraphs use the same two colours the same way.
        v_def_1.setText(Html.fromHtml("<font COLOR='#04716c'><b>" + "۱- " + "</b></font><font COLOR='#de5b39'><b>" + "در فارسی " + "</b></font><font COLOR='#04716c'><b>" + "محل خروج دو حرف "
                + "</b></font><font COLOR='#de5b39'><b>" + "و " + "</b></font><font COLOR='#04716c'><b>" + " و " + "</b></font><font COLOR='#de5b39'><b>" + "ف " + "</b></font><font COLOR='#04716c'><b>"
                + "یکی است." +"</b></font>"));
        final TextView v_def_2 = findViewById(R.id.v_def_2);
        v_def_2.setText(Html.fromHtml("<font COLOR='#04716c'><b>" + "یعنی با چسباندن لبه " + "</b></font><font COLOR='#de5b39'><b>" + "دندان های پیشین بالا " + "</b></font><font COLOR='#04716c'><b>" + "به "
                + "</b></font><font COLOR='#de5b39'><b>" + "لب پایین " + "</b></font><font COLOR='#04716c'><b>" + "تلفظ می شود. (نام عربی دندان های " + "</b></font><font COLOR='#de5b39'><b>" + "پیشین"
                + "</b></font><font COLOR='#04716c'><b>" + "، دندان های " + "</b></font><font COLOR='#de5b39'><b>" + "ثنایا" + "</b></font><font COLOR='#04716c'><b>" + " می باشد.)" +"</b></font>"));
        final TextView v_def_3 = findViewById(R.id.v_def_3);
        v_def_3.setText(Html.fromHtml("<font COLOR='#04716c'><b>" + "۲- اما " + "</b></font><font COLOR='#de5b39'><b>" + "در زبان عربی" + "</b></font><font COLOR='#04716c'><b>" + " این حرف، با " + "</b></font><font COLOR='#de5b39'><b>" + "جمع شدن لب ها " + "</b></font><font COLOR='#04716c'><b>"
                + "و به اصطلاح، " + "</b></font><font COLOR='#de5b39'><b>" + "غنچه شدن آن ها " + "</b></font><font COLOR='#04716c'><b>" + "ادا می شود." +"</b></font>"));

        // Each clip button follows the same steps: stop, reset and release the clip player if one
        // exists, then create a fresh player for its own raw resource and start it. Releasing
        // before the field is overwritten frees the old player's native resources, and pressing
        // the same button twice restarts the clip from the beginning rather than resuming it.
        Button va_btn = findViewById(R.id.va_btn);
        va_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                // create returns a player that is already prepared, so start can follow
                // immediately with no separate prepare call.
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.va);
                mediaPlayer_2.start();
            }
        });

        Button ve_btn = findViewById(R.id.ve_btn);
        ve_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.ve);
                mediaPlayer_2.start();
            }
        });

        Button vo_btn = findViewById(R.id.vo_btn);
        vo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vo);
                mediaPlayer_2.start();
            }
        });
        Button vaa_btn = findViewById(R.id.vaa_btn);
        vaa_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vaa);
                mediaPlayer_2.start();
            }
        });
        Button vee_btn = findViewById(R.id.vee_btn);
        vee_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vee);
                mediaPlayer_2.start();
            }
        });
        Button voo_btn = findViewById(R.id.voo_btn);
        voo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.voo);
                mediaPlayer_2.start();
            }
        });

        // These buttons and all those after them repeat the same replace-then-play steps; only the
        // view id and the raw resource differ from one button to the next.
        Button avva_btn = findViewById(R.id.avva_btn);
        avva_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avva);
                mediaPlayer_2.start();
            }
        });
        Button avve_btn = findViewById(R.id.avve_btn);
        avve_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avve);
                mediaPlayer_2.start();
            }
        });
        Button avvo_btn = findViewById(R.id.avvo_btn);
        avvo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avvo);
                mediaPlayer_2.start();
            }
        });
        Button avvaa_btn = findViewById(R.id.avvaa_btn);
        avvaa_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avvaa);
                mediaPlayer_2.start();
            }
        });
        Button avvee_btn = findViewById(R.id.avvee_btn);
        avvee_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avvee);
                mediaPlayer_2.start();
            }
        });
        Button avvoo_btn = findViewById(R.id.avvoo_btn);
        avvoo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.avvoo);
                mediaPlayer_2.start();
            }
        });

        // Longer word and phrase recordings start here, still played through the shared
        // mediaPlayer_2, so pressing one cuts off any letter clip that is still sounding.
        Button vaiyyaka_btn= findViewById(R.id.vaiyyaka_btn);
        vaiyyaka_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.va_iyyaaka);
                mediaPlayer_2.start();
            }
        });
        Button valazzallin_btn= findViewById(R.id.valazzallin_btn);
        valazzallin_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.valazzaallin);
                mediaPlayer_2.start();
            }
        });
        Button hovallaho_btn= findViewById(R.id.hovallaho_btn);
        hovallaho_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.hovallaaho);
                mediaPlayer_2.start();
            }
        });
        Button valamyoolad_btn= findViewById(R.id.valamyoolad_btn);
        valamyoolad_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.valamyoolad);
                mediaPlayer_2.start();
            }
        });
        Button valamyakonlahookofovanahad_btn= findViewById(R.id.valamyakonlahookofovanahad_btn);
        valamyakonlahookofovanahad_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.valamyakonlahookofovanahad);
                mediaPlayer_2.start();
            }
        });
        Button vabehamdehi_btn= findViewById(R.id.vabehamdehi_btn);
        vabehamdehi_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vabehamdeh);
                mediaPlayer_2.start();
            }
        });
        Button vahdahoo_btn= findViewById(R.id.vahdahoo_btn);
        vahdahoo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vahdahoo);
                mediaPlayer_2.start();
            }
        });
        Button vaashhado_btn= findViewById(R.id.vaashhado_btn);
        vaashhado_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.va_ashhado);
                mediaPlayer_2.start();
            }
        });
        Button varasoolohoo_btn= findViewById(R.id.varasoolohoo_btn);
        varasoolohoo_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.varasooloh);
                mediaPlayer_2.start();
            }
        });
        Button vaale_btn= findViewById(R.id.vaale_btn);
        vaale_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.va_aale);
                mediaPlayer_2.start();
            }
        });
        Button vafelakherate_btn= findViewById(R.id.vafelakherate_btn);
        vafelakherate_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vafelakherah);
                mediaPlayer_2.start();
            }
        });
        Button vaghena_btn= findViewById(R.id.vaghena_btn);
        vaghena_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.vaghenaa);
                mediaPlayer_2.start();
            }
        });
        Button vaala_btn= findViewById(R.id.vaala_btn);
        vaala_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.va_alaa);
                mediaPlayer_2.start();
            }
        });
        Button varahmatollahevabarakatoh_btn= findViewById(R.id.varahmatollahevabarakatoh_btn);
        varahmatollahevabarakatoh_btn.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer_2 != null) {
                    mediaPlayer_2.stop();
                    mediaPlayer_2.reset();
                    mediaPlayer_2.release();
                }
                mediaPlayer_2 = MediaPlayer.create(vLearn.this, R.raw.varahmatollaahevabarakaatoh);
                mediaPlayer_2.start();
            }
        });
    }
    /**
     * Binds the bar and the two buttons and loads the explanation; create prepares the player
     * synchronously, so getDuration already returns the real length when the next line reads it.
     */
    public void getInit() {
        seek_bar = findViewById(R.id.v_seek_bar);
        play_button = findViewById(R.id.v_play);
        pause_button = findViewById(R.id.v_pause);
        // Both buttons route to this activity's onClick, which switches on the id of the view that
        // was pressed.
        play_button.setOnClickListener(this);
        pause_button.setOnClickListener(this);
        mediaPlayer_1 = MediaPlayer.create(this, R.raw.v_tozih);
        // Example: a 95-second recording gives a maximum of 95000, and 12.5 seconds into playback
        // the bar's progress becomes 12500.
        seek_bar.setMax(mediaPlayer_1.getDuration());

    }

    // Syncs the seek bar with the explanation audio and reschedules itself every second
    public void seekUpdation() {
        // Reads the live position each time, so while playback is paused the bar simply receives
        // the same value on every tick.
        seek_bar.setProgress(mediaPlayer_1.getCurrentPosition());
        // Schedules run, which calls this method again, forming a self-renewing one-second loop.
        // The bar can therefore lag the audio by up to a second, and the loop continues until
        // removeCallbacks cancels it.
        seekHandler.postDelayed(run, 1000);
        // This listener is installed again on every tick; a SeekBar holds a single change
        // listener, so each call replaces the previous one rather than stacking them.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // b is true only when the user drags the bar, so the timer's own setProgress calls
                // never reach seekTo and cannot jolt the audio. Example: dragging the bar to 30000
                // moves the explanation to its 30-second mark.
                if (b) {
                    mediaPlayer_1.seekTo(i);
                    seekBar.setProgress(i);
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
    /**
     * As a field initializer, run already exists when onCreate calls seekUpdation, so the first
     * postDelayed receives a real task; the same instance is what removeCallbacks matches when the
     * loop is cancelled.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };
    @Override
    public void onClick(View v) {
        // Play resumes from the paused position, or from wherever a drag on the bar last moved it,
        // because pause keeps the current position.
        switch (v.getId()){
            case R.id.v_play:
                mediaPlayer_1.start();
                break;
            case R.id.v_pause:
                mediaPlayer_1.pause();
                break;
        }
    }
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if(b) {
            mediaPlayer_1.seekTo(i);
            seekBar.setProgress(i);
        }
    }
    @Override
    public void onBackPressed() {

        // The loop is cancelled before the players are touched, so a tick due within the next
        // second does not query an explanation player that has just been reset.
        seekHandler.removeCallbacks(run);
        // stop and reset return each player to its idle state but do not release it; releasing
        // happens in onDestroy, which follows the finish call below.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.stop();
            mediaPlayer_1.reset();
        }
        // mediaPlayer_2 is still null if no clip button was pressed during this visit, hence the
        // check.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.stop();
            mediaPlayer_2.reset();
        }
        // Closes the screen directly instead of calling the default Back handling, and only after
        // both audio sources have been silenced.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the refresh loop is removed
        // first, so no later tick reads a released player, and then both players are released.
        seekHandler.removeCallbacks(run);
        // Both players are released here whether or not Back reset them first, so leaving through
        // rotation or the system also frees their native resources.
        if (mediaPlayer_1 != null) {
            mediaPlayer_1.release();
        }
        // Only the most recent clip player can still be held here, because each clip press already
        // released the one it replaced.
        if (mediaPlayer_2 != null) {
            mediaPlayer_2.release();
        }
        super.onDestroy();
    }
}
