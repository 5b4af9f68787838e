/*
 * Builds a screen of eight collapsible sections (layout ids R.id.hamd, soore, rokoo, sajde,
 * ghonoot, tashahhod, tasbihat, salam) and a set of buttons that each play one raw audio clip.
 * onCreate hides every section, then wires two buttons per section (its _open_close and _btn ids)
 * to the same boolean flag. Tapping either button shows or hides the section, swaps the
 * _open_close button's background between R.drawable.open and R.drawable.close, and on closing
 * stops the current clip. Every play button replaces the single mediaPlayer field: the old player
 * is stopped, reset and released, and a new one is created and started. onBackPressed stops
 * playback before finishing, and onDestroy releases the player.
 */
package com.example.mehrgostar.tn_13990828;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * All listeners are anonymous inner classes that read and write this activity's fields directly.
 * Click callbacks run on the main thread, so the flags and the player are shared without any
 * locking.
 */
public class GharaatNamaz extends AppCompatActivity {

    /**
     * Shared by every listener below. It is null until the first play tap, then refers to the
     * player made by the most recent play tap. Section toggles and onBackPressed only stop and
     * reset it, play taps release it before replacing it, and onDestroy releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Each visible_gone_ flag records whether its section view is currently shown: true after an
     * open, false after a close. The flag, not the view's actual visibility, decides which branch
     * a tap takes, so it must change in step with every setVisibility call on that section.
     */
    boolean visible_gone_hamd;
    /**
     * Read and written by both soore buttons; because either one flips it, the two buttons always
     * agree on whether the section is open.
     */
    boolean visible_gone_soore;
    boolean visible_gone_rokoo;
    boolean visible_gone_sajde;
    boolean visible_gone_ghonoot;
    boolean visible_gone_tashahhod;
    boolean visible_gone_tasbihat;
    boolean visible_gone_salam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, and setContentView must run before any findViewById
        // below, otherwise the lookups cannot find the layout's views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gharaat_namaz);

        /**
         * Initially the views of each Namaz part are hidden
         */
        findViewById(R.id.hamd).setVisibility(View.GONE);
        // Hiding each view and clearing its flag together makes the flag equal "view is VISIBLE"
        // from the start. The false assignments repeat the default that Java already gives boolean
        // fields.
        visible_gone_hamd=false;
        findViewById(R.id.soore).setVisibility(View.GONE);
        visible_gone_soore=false;
        findViewById(R.id.rokoo).setVisibility(View.GONE);
        visible_gone_rokoo=false;
        findViewById(R.id.sajde).setVisibility(View.GONE);
        visible_gone_sajde=false;
        findViewById(R.id.ghonoot).setVisibility(View.GONE);
        visible_gone_ghonoot =false;
        findViewById(R.id.tashahhod).setVisibility(View.GONE);
        visible_gone_tashahhod=false;
        findViewById(R.id.tasbihat).setVisibility(View.GONE);
        visible_gone_tasbihat=false;
        findViewById(R.id.salam).setVisibility(View.GONE);
        visible_gone_salam=false;

        /**
         * open/close button which shows or hide their namaz views
         */
        Button open_close_btn=findViewById(R.id.hamd_open_close);
        // Toggle for R.id.hamd. Example: on the first tap visible_gone_hamd is false, so the first
        // branch runs, the view appears and the flag becomes true; the next tap on either hamd
        // button takes the else branch and hides it again.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_hamd)
                {
                    findViewById(R.id.hamd).setVisibility(View.VISIBLE);
                    visible_gone_hamd=true;
                    // The icon is set by looking up hamd_open_close, not through the clicked view
                    // v. That way this button's look follows the state whichever of the two hamd
                    // buttons was tapped.
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.hamd).setVisibility(View.GONE);
                    visible_gone_hamd=false;
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.close);
                    // There is one player for the whole screen, so closing any section silences
                    // whatever clip is playing, even one started from another section. The null
                    // check covers closing before any clip has been played.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        // stop followed by reset leaves the player idle with no data source. The
                        // instance stays referenced by mediaPlayer rather than being released
                        // here.
                        mediaPlayer.reset();
                    }

                }
            }
        });
        // Reusing the local open_close_btn variable does not affect the previous button: its
        // listener is already attached, and reassigning the variable does not detach it.
        open_close_btn=findViewById(R.id.hamd_btn);
        // Second hamd button. Its body is the same as the hamd_open_close listener and uses the
        // same visible_gone_hamd flag, so opening with hamd_btn and closing with hamd_open_close
        // works as one toggle.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_hamd)
                {
                    findViewById(R.id.hamd).setVisibility(View.VISIBLE);
                    visible_gone_hamd=true;
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.hamd).setVisibility(View.GONE);
                    visible_gone_hamd=false;
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.soore_open_close);
        // Toggle for R.id.soore. It has the same branches as the hamd toggles but its own flag, so
        // sections open and close independently and several can be visible at once.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_soore)
                {
                    findViewById(R.id.soore).setVisibility(View.VISIBLE);
                    visible_gone_soore=true;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.soore).setVisibility(View.GONE);
                    visible_gone_soore=false;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.close);
                    // The stop is not limited to a soore clip. For example, a clip started from
                    // ghol_btn also stops when hamd or any other section is closed.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.soore_btn);
        // Mirrors the soore_open_close listener. When editing, keep both bodies identical, because
        // each one reads the flag state the other last wrote.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_soore)
                {
                    findViewById(R.id.soore).setVisibility(View.VISIBLE);
                    visible_gone_soore=true;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.soore).setVisibility(View.GONE);
                    visible_gone_soore=false;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.rokoo_open_close);
        // Toggle for R.id.rokoo, driven by visible_gone_rokoo. The icon change always targets
        // rokoo_open_close, whichever rokoo button fires.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_rokoo)
                {
                    findViewById(R.id.rokoo).setVisibility(View.VISIBLE);
                    visible_gone_rokoo=true;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.rokoo).setVisibility(View.GONE);
                    visible_gone_rokoo=false;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.close);
                    // Closing rokoo stops the shared player whatever it is playing; opening leaves
                    // playback untouched.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.rokoo_btn);
        // Second rokoo trigger with the same body. Two quick taps on either button open and then
        // close the section.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_rokoo)
                {
                    findViewById(R.id.rokoo).setVisibility(View.VISIBLE);
                    visible_gone_rokoo=true;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.rokoo).setVisibility(View.GONE);
                    visible_gone_rokoo=false;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.sajde_open_close);
        // Toggle for R.id.sajde using visible_gone_sajde. Opening only shows the view and changes
        // the icon; no audio is started by a toggle.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_sajde)
                {
                    findViewById(R.id.sajde).setVisibility(View.VISIBLE);
                    visible_gone_sajde=true;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.sajde).setVisibility(View.GONE);
                    visible_gone_sajde=false;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.close);
                    // The null guard matters here as well, since a user can open and close sajde
                    // before tapping any play button.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.sajde_btn);
        // sajde_btn shares visible_gone_sajde with sajde_open_close, so either button reverses
        // what the other did last.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_sajde)
                {
                    findViewById(R.id.sajde).setVisibility(View.VISIBLE);
                    visible_gone_sajde=true;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.sajde).setVisibility(View.GONE);
                    visible_gone_sajde=false;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.ghonoot_open_close);
        // Toggle for R.id.ghonoot with visible_gone_ghonoot; same open and close steps as the
        // sections above.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_ghonoot)
                {
                    findViewById(R.id.ghonoot).setVisibility(View.VISIBLE);
                    visible_gone_ghonoot=true;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.ghonoot).setVisibility(View.GONE);
                    visible_gone_ghonoot =false;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.close);
                    // Closing ghonoot halts the shared player, including a clip that was started
                    // from a different section.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                }
            }
        });
        open_close_btn=findViewById(R.id.ghonoot_btn);
        // Second ghonoot trigger with the same body and the same flag as ghonoot_open_close.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_ghonoot)
                {
                    findViewById(R.id.ghonoot).setVisibility(View.VISIBLE);
                    visible_gone_ghonoot=true;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.ghonoot).setVisibility(View.GONE);
                    visible_gone_ghonoot =false;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.tashahhod_open_close);
        // Toggle for R.id.tashahhod with visible_gone_tashahhod. Its background swap targets
        // tashahhod_open_close.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_tashahhod)
                {
                    findViewById(R.id.tashahhod).setVisibility(View.VISIBLE);
                    visible_gone_tashahhod=true;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.tashahhod).setVisibility(View.GONE);
                    visible_gone_tashahhod=false;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.close);
                    // Stops and resets the one shared player when tashahhod closes, if a clip has
                    // ever been created.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.tashahhod_btn);
        // tashahhod_btn mirrors the tashahhod_open_close listener, so both stay in step through
        // the shared flag.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_tashahhod)
                {
                    findViewById(R.id.tashahhod).setVisibility(View.VISIBLE);
                    visible_gone_tashahhod=true;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.tashahhod).setVisibility(View.GONE);
                    visible_gone_tashahhod=false;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.tasbihat_open_close);
        // Toggle for R.id.tasbihat with visible_gone_tasbihat; the open branch sets
        // R.drawable.open and the close branch sets R.drawable.close.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_tasbihat)
                {
                    findViewById(R.id.tasbihat).setVisibility(View.VISIBLE);
                    visible_gone_tasbihat=true;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.tasbihat).setVisibility(View.GONE);
                    visible_gone_tasbihat=false;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.close);
                    // Closing tasbihat stops audio from any section, because mediaPlayer is the
                    // only player.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.tasbihat_btn);
        // Second tasbihat trigger, reading and writing the same flag as tasbihat_open_close.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_tasbihat)
                {
                    findViewById(R.id.tasbihat).setVisibility(View.VISIBLE);
                    visible_gone_tasbihat=true;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.tasbihat).setVisibility(View.GONE);
                    visible_gone_tasbihat=false;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        open_close_btn=findViewById(R.id.salam_open_close);
        // Toggle for R.id.salam with visible_gone_salam, the last of the eight sections.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_salam)
                {
                    findViewById(R.id.salam).setVisibility(View.VISIBLE);
                    visible_gone_salam=true;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.salam).setVisibility(View.GONE);
                    visible_gone_salam=false;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.close);
                    // As with every section, closing salam stops and resets the shared player, but
                    // only after a first clip has been created.
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        open_close_btn=findViewById(R.id.salam_btn);
        // salam_btn repeats the salam_open_close body, so the two remain interchangeable.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible_gone_salam)
                {
                    findViewById(R.id.salam).setVisibility(View.VISIBLE);
                    visible_gone_salam=true;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.open);

                }
                else
                {
                    findViewById(R.id.salam).setVisibility(View.GONE);
                    visible_gone_salam=false;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer!= null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });


        /**
         * each item button stops any current recitation and plays its own audio
         */
        open_close_btn= findViewById(R.id.allahoakbar_btn);
        // Every clip button below follows this pattern. If a player exists, it is stopped, reset
        // and released to free its native resources; then a new player is created for this clip
        // and started. Because the field is replaced, tapping the same button again restarts the
        // clip from the beginning rather than resuming it.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    // release comes last because a released player can no longer be used. The next
                    // line overwrites the field, so the released instance is never touched again.
                    mediaPlayer.reset(); mediaPlayer.release();}
                // MediaPlayer.create returns a player already prepared with the raw resource, so
                // start can follow directly without a separate prepare call.
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.takbir);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.besmellah_btn);
        // Plays R.raw.besm, the same clip used by besmellah_soore_btn further down; the two
        // buttons differ only in their id.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.besm);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.alhamdolellah_btn);
        // The buttons from here through valazzallin_btn play R.raw.hamd_1 to hamd_5 and then
        // hamd_6_1, hamd_6_2 and hamd_6_3, in that order. Each tap interrupts the clip still
        // playing rather than queuing after it.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.arrahmanerrahim_btn);
        // Plays R.raw.hamd_2. Tapping it while hamd_1 is playing cuts hamd_1 off at once, because
        // the old player is released first.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.malek_btn);
        // Plays R.raw.hamd_3 through the same replace-and-start steps.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_3);
                mediaPlayer.start();
            }
        });

        open_close_btn=findViewById(R.id.eyyaka_btn);
        // Plays R.raw.hamd_4. Only the resource id differs from the neighbouring handlers.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_4);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.ehdena_btn);
        // Plays R.raw.hamd_5.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_5);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.seratallazina_btn);
        // Plays R.raw.hamd_6_1, the first of three clips split under one hamd_6 prefix.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_6_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.ghayrel_btn);
        // Plays R.raw.hamd_6_2, the middle of the hamd_6 clips.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_6_2);
                mediaPlayer.start();
            }
        });

        open_close_btn=findViewById(R.id.valazzallin_btn);
        // Plays R.raw.hamd_6_3, the last of the hamd_6 clips.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.hamd_6_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.besmellah_soore_btn);
        // Plays R.raw.besm again, like besmellah_btn, so both buttons produce identical audio.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.besm);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.ghol_btn);
        // From here through valamyakon_btn the buttons play R.raw.tohid_1 to tohid_4 in order.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tohid_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.allahossamad_btn);
        // Plays R.raw.tohid_2.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tohid_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.lamyaled_btn);
        // Plays R.raw.tohid_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tohid_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.valamyakon_btn);
        // Plays R.raw.tohid_4, the last of the tohid clips.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tohid_4);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.sobhana_rokoo_btn);
        // Plays R.raw.rokoo. The section toggles never start audio, so clips play only from taps
        // like this one.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.rokoo);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.sobhanallah_rokoo_btn);
        // Plays R.raw.sobhaanallaahe_3, the same clip as sobhanallah_sajde_btn.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.sobhaanallaahe_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.sobhana_sajde_btn);
        // Plays R.raw.sajde.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.sajde);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.sobhanallah_sajde_btn);
        // Reuses R.raw.sobhaanallaahe_3 from sobhanallah_rokoo_btn; each tap still creates its own
        // fresh player.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.sobhaanallaahe_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.rabbana_atena_btn);
        // From here through vaghena_btn the buttons play R.raw.ghonoot_1 to ghonoot_3 in order.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.ghonoot_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.vafel_akherate_btn);
        // Plays R.raw.ghonoot_2.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.ghonoot_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.vaghena_btn);
        // Plays R.raw.ghonoot_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.ghonoot_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tashahhod1_btn);
        // tashahhod1_btn to tashahhod3_btn play R.raw.tashahhod_1 to tashahhod_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tashahhod_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tashahhod2_btn);
        // Plays R.raw.tashahhod_2.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tashahhod_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tashahhod3_btn);
        // Plays R.raw.tashahhod_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tashahhod_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tashahhod4_btn);
        // Unlike the three buttons before it, this one plays R.raw.salavaat rather than a numbered
        // tashahhod clip.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.salavaat);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tasbihat1_btn);
        // tasbihat1_btn to tasbihat4_btn play R.raw.tasbihaat_arbae_1 to tasbihaat_arbae_4 in
        // order.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tasbihaat_arbae_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tasbihat2_btn);
        // Plays R.raw.tasbihaat_arbae_2.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tasbihaat_arbae_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tasbihat3_btn);
        // Plays R.raw.tasbihaat_arbae_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tasbihaat_arbae_3);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.tasbihat4_btn);
        // Plays R.raw.tasbihaat_arbae_4.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.tasbihaat_arbae_4);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.salam1_btn);
        // salam1_btn to salam3_btn play R.raw.salaam_1 to salaam_3.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.salaam_1);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.salam2_btn);
        // Plays R.raw.salaam_2.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.salaam_2);
                mediaPlayer.start();
            }
        });

        open_close_btn= findViewById(R.id.salam3_btn);
        // Plays R.raw.salaam_3, the last clip button wired in onCreate.
        open_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer= MediaPlayer.create(GharaatNamaz.this,R.raw.salaam_3);
                mediaPlayer.start();
            }
        });

    }

    /**
     * The player is stopped and reset but not released here; release is left to onDestroy. The
     * activity is closed with finish() instead of calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
    /**
     * When onBackPressed is called, any playing recitation is stopped before the activity finishes.
     */
        if (mediaPlayer!=null) {
            // The null check covers pressing Back before any clip has been played.
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // finish leads to onDestroy, which releases the instance that was just reset above.
        this.finish();
    }

    /**
     * Releasing before super.onDestroy frees the player's native resources during teardown.
     * Without this step, a player created by a clip button would remain allocated after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the shared player is released.
        if (mediaPlayer != null) {
            // release may be called from any player state, including the idle state left by a
            // toggle's reset or by onBackPressed.
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
