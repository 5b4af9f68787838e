/*
 * Builds a screen of eight collapsible sections (hamd, soore, rokoo, sajde, ghonoot, tashahhod,
 * tasbihat, salam) and a set of buttons that either play short clips from R.raw or open Pardakht.
 * Each section has a boolean flag and two buttons that both flip it, showing or hiding the section
 * and swapping the open/close drawable on its *_open_close button. One MediaPlayer field is shared
 * by every click handler. Play buttons release the old player and create a fresh one. Collapsing a
 * section, pressing a Pardakht button or pressing Back only stops and resets the player. The
 * player is released in onDestroy, and everything else is wired once in onCreate through anonymous
 * listeners that read and write the fields.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The listeners below change the eight flags and the player, so these must be instance fields; a
 * local variable captured by an anonymous listener must be effectively final and could not be
 * reassigned there.
 */
public class GharaatNamazFREE extends AppCompatActivity {

    /**
     * True while the hamd section is shown. It is set false in onCreate and flipped by both hamd
     * buttons, so it also decides which drawable the hamd_open_close button shows.
     */
    boolean visible_gone_hamd;
    /**
     * The one player for the whole screen. It is null until the first play button is pressed.
     * After that it refers to the latest created player, which may be playing, or may have been
     * stopped and reset by a collapse, a Pardakht button or Back.
     */
    MediaPlayer mediaPlayer;
    /**
     * The other seven flags follow the same rule as visible_gone_hamd: false means hidden and true
     * means shown. Each is written only by its own section's setup line in onCreate and its two
     * listeners.
     */
    boolean visible_gone_soore;
    boolean visible_gone_rokoo;
    boolean visible_gone_sajde;
    boolean visible_gone_ghonoot;
    boolean visible_gone_tashahhod;
    boolean visible_gone_tasbihat;
    boolean visible_gone_salam;


    /**
     * Inflates the layout, collapses all eight sections and attaches every click listener. Nothing
     * here plays audio; the player is first created by a play button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because the views are looked up in this
        // layout. Without it the lookups would return null and the setOnClickListener calls would
        // throw.
        setContentView(R.layout.activity_gharaat_namaz_free);


        ////////////////////////ITEM1/////////////////////////
        findViewById(R.id.hamd).setVisibility(View.GONE);
        // Kept in step with the GONE just above. If the flag said shown while the view was hidden,
        // the first tap would take the collapse branch and appear to do nothing.
        visible_gone_hamd = false;

        // Toggle button for the section. Both hamd listeners set its background to R.drawable.open
        // or R.drawable.close to match the flag.
        Button hamd_open_close = findViewById(R.id.hamd_open_close);
        hamd_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false flag means hidden, so this branch expands. Trace: on the first tap the
                // flag is false, so the section becomes VISIBLE, the flag becomes true and the
                // icon becomes open. The second tap takes the else branch, so the section is GONE,
                // the flag is false and the icon is close.
                if (!visible_gone_hamd) {
                    findViewById(R.id.hamd).setVisibility(View.VISIBLE);
                    visible_gone_hamd = true;
                    // Looked up again by id rather than through the captured local, but it is the
                    // same hamd_open_close button, so the icon follows the flag.
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.hamd).setVisibility(View.GONE);
                    visible_gone_hamd = false;
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.close);
                    // Collapsing any section silences the current clip, whichever section started
                    // it, because all play buttons share this player. It is only stopped and reset
                    // here, not released, so the field stays non-null until a play button releases
                    // it.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        // A second control for the same section. Its listener has the same body as the one above
        // and shares visible_gone_hamd, so tapping either button flips the section and the two
        // stay in step.
        Button hamd_btn = findViewById(R.id.hamd_btn);
        hamd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_hamd) {
                    findViewById(R.id.hamd).setVisibility(View.VISIBLE);
                    visible_gone_hamd = true;
                    // This changes the icon of hamd_open_close, not of hamd_btn itself, so the
                    // open/close drawable appears only on the toggle button whichever of the two
                    // was tapped.
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.hamd).setVisibility(View.GONE);
                    visible_gone_hamd = false;
                    findViewById(R.id.hamd_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM2/////////////////////////
        findViewById(R.id.soore).setVisibility(View.GONE);
        // Sections two to eight repeat the hamd pattern with their own flag, view id and button
        // ids. A change to the toggle behaviour has to be made in all sixteen toggle listeners.
        visible_gone_soore = false;

        Button soore_open_close = findViewById(R.id.soore_open_close);
        soore_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_soore) {
                    findViewById(R.id.soore).setVisibility(View.VISIBLE);
                    visible_gone_soore = true;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.soore).setVisibility(View.GONE);
                    visible_gone_soore = false;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.close);
                    // Same shared-player stop as in the hamd listeners; a clip started from any
                    // play button ends here when soore is collapsed.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        // Mirror of soore_open_close. If the section is opened with one button and closed with
        // this one, the flag still ends false and the icon close, since both listeners read and
        // write visible_gone_soore.
        Button soore_btn = findViewById(R.id.soore_btn);
        soore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_soore) {
                    findViewById(R.id.soore).setVisibility(View.VISIBLE);
                    visible_gone_soore = true;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.soore).setVisibility(View.GONE);
                    visible_gone_soore = false;
                    findViewById(R.id.soore_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM3/////////////////////////
        findViewById(R.id.rokoo).setVisibility(View.GONE);
        // Section three starts collapsed like the others. Its collapse branch stops playback even
        // when the clip came from another section; for example, a clip started from the tohid
        // buttons stops when rokoo is closed.
        visible_gone_rokoo = false;

        Button rokoo_open_close = findViewById(R.id.rokoo_open_close);
        rokoo_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_rokoo) {
                    findViewById(R.id.rokoo).setVisibility(View.VISIBLE);
                    visible_gone_rokoo = true;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.rokoo).setVisibility(View.GONE);
                    visible_gone_rokoo = false;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button rokoo_btn = findViewById(R.id.rokoo_btn);
        rokoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the same visible_gone_rokoo as rokoo_open_close's listener. Two quick
                // taps, one on each button, open and then close the section.
                if (!visible_gone_rokoo) {
                    findViewById(R.id.rokoo).setVisibility(View.VISIBLE);
                    visible_gone_rokoo = true;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.rokoo).setVisibility(View.GONE);
                    visible_gone_rokoo = false;
                    findViewById(R.id.rokoo_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM4/////////////////////////
        findViewById(R.id.sajde).setVisibility(View.GONE);
        visible_gone_sajde = false;

        Button sajde_open_close = findViewById(R.id.sajde_open_close);
        sajde_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_sajde) {
                    findViewById(R.id.sajde).setVisibility(View.VISIBLE);
                    visible_gone_sajde = true;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.sajde).setVisibility(View.GONE);
                    visible_gone_sajde = false;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.close);
                    // The null check matters only before the first play button. Until then
                    // mediaPlayer is still null, and collapsing a section leaves audio untouched.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button sajde_btn = findViewById(R.id.sajde_btn);
        sajde_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_sajde) {
                    findViewById(R.id.sajde).setVisibility(View.VISIBLE);
                    visible_gone_sajde = true;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.sajde).setVisibility(View.GONE);
                    visible_gone_sajde = false;
                    findViewById(R.id.sajde_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM5/////////////////////////
        findViewById(R.id.ghonoot).setVisibility(View.GONE);
        // Section five has no play or Pardakht buttons wired in this activity. Its two listeners
        // only toggle visibility and stop any playing clip.
        visible_gone_ghonoot = false;

        Button ghonoot_open_close = findViewById(R.id.ghonoot_open_close);
        ghonoot_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_ghonoot) {
                    findViewById(R.id.ghonoot).setVisibility(View.VISIBLE);
                    visible_gone_ghonoot = true;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.ghonoot).setVisibility(View.GONE);
                    visible_gone_ghonoot = false;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button ghonoot_btn = findViewById(R.id.ghonoot_btn);
        ghonoot_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_ghonoot) {
                    findViewById(R.id.ghonoot).setVisibility(View.VISIBLE);
                    visible_gone_ghonoot = true;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.ghonoot).setVisibility(View.GONE);
                    visible_gone_ghonoot = false;
                    findViewById(R.id.ghonoot_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM6/////////////////////////
        findViewById(R.id.tashahhod).setVisibility(View.GONE);
        // Section six. The tashahhod1_btn to tashahhod4_btn handlers further down open Pardakht
        // instead of playing audio.
        visible_gone_tashahhod = false;

        Button tashahhod_open_close = findViewById(R.id.tashahhod_open_close);
        tashahhod_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_tashahhod) {
                    findViewById(R.id.tashahhod).setVisibility(View.VISIBLE);
                    visible_gone_tashahhod = true;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.tashahhod).setVisibility(View.GONE);
                    visible_gone_tashahhod = false;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button tashahhod_btn = findViewById(R.id.tashahhod_btn);
        tashahhod_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_tashahhod) {
                    findViewById(R.id.tashahhod).setVisibility(View.VISIBLE);
                    visible_gone_tashahhod = true;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.tashahhod).setVisibility(View.GONE);
                    visible_gone_tashahhod = false;
                    findViewById(R.id.tashahhod_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM7/////////////////////////
        findViewById(R.id.tasbihat).setVisibility(View.GONE);
        // Section seven. It uses the same expand and collapse trace as hamd, keyed on
        // visible_gone_tasbihat.
        visible_gone_tasbihat = false;

        Button tasbihat_open_close = findViewById(R.id.tasbihat_open_close);
        tasbihat_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_tasbihat) {
                    findViewById(R.id.tasbihat).setVisibility(View.VISIBLE);
                    visible_gone_tasbihat = true;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.tasbihat).setVisibility(View.GONE);
                    visible_gone_tasbihat = false;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button tasbihat_btn = findViewById(R.id.tasbihat_btn);
        tasbihat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_tasbihat) {
                    findViewById(R.id.tasbihat).setVisibility(View.VISIBLE);
                    visible_gone_tasbihat = true;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.tasbihat).setVisibility(View.GONE);
                    visible_gone_tasbihat = false;
                    findViewById(R.id.tasbihat_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });
        ////////////////////////ITEM8/////////////////////////
        findViewById(R.id.salam).setVisibility(View.GONE);
        // Last of the eight sections. After this block every flag is false and every section is
        // GONE, which matches the starting state the listeners expect.
        visible_gone_salam = false;

        Button salam_open_close = findViewById(R.id.salam_open_close);
        salam_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_salam) {
                    findViewById(R.id.salam).setVisibility(View.VISIBLE);
                    visible_gone_salam = true;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    findViewById(R.id.salam).setVisibility(View.GONE);
                    visible_gone_salam = false;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        Button salam_btn = findViewById(R.id.salam_btn);
        salam_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible_gone_salam) {
                    findViewById(R.id.salam).setVisibility(View.VISIBLE);
                    visible_gone_salam = true;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.open);

                } else {
                    // Collapsing salam stops a clip the same way the other sections do. Opening a
                    // section never starts or restarts audio.
                    findViewById(R.id.salam).setVisibility(View.GONE);
                    visible_gone_salam = false;
                    findViewById(R.id.salam_open_close).setBackgroundResource(R.drawable.close);
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }

                }
            }
        });

        // First of the play buttons. Each play handler stops, resets and releases the previous
        // player, then creates and starts a new one from a raw resource. Releasing before the
        // field is overwritten frees the old native player, which could no longer be reached once
        // the reference is replaced.
        Button allahoakbar_btn = findViewById(R.id.allahoakbar_btn);
        allahoakbar_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    // release comes after stop and reset, so the player is halted before its
                    // resources are freed. After release that object must not be used again, which
                    // is why the field is reassigned on the next line.
                    mediaPlayer.release();
                }
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow at once without a prepare call. The field now holds this new player for
                // the other handlers, Back and onDestroy.
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.takbir);
                // Playback starts without expanding a section or changing any flag. The clip runs
                // until another button replaces or stops it, a section is collapsed, or Back is
                // pressed.
                mediaPlayer.start();
            }
        });

        Button besmellah_btn = findViewById(R.id.besmellah_btn);
        besmellah_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                // Plays R.raw.besm; besmellah_soore_btn further down plays the same resource.
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.besm);
                mediaPlayer.start();
            }
        });

        Button alhamdolellah_btn = findViewById(R.id.alhamdolellah_btn);
        alhamdolellah_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                // The hamd clips are spread over eight buttons, one resource each: hamd_1 to
                // hamd_5 here and below, then hamd_6_1 to hamd_6_3.
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_1);
                mediaPlayer.start();
            }
        });

        Button arrahmanerrahim_btn = findViewById(R.id.arrahmanerrahim_btn);
        arrahmanerrahim_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_2);
                mediaPlayer.start();
            }
        });

        Button malek_btn = findViewById(R.id.malek_btn);
        malek_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_3);
                mediaPlayer.start();
            }
        });

        Button eyyaka_btn = findViewById(R.id.eyyaka_btn);
        eyyaka_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_4);
                mediaPlayer.start();
            }
        });

        Button ehdena_btn = findViewById(R.id.ehdena_btn);
        ehdena_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_5);
                mediaPlayer.start();
            }
        });

        Button seratallazina_btn = findViewById(R.id.seratallazina_btn);
        seratallazina_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                // hamd_6 is split into three resources, hamd_6_1 to hamd_6_3, played by
                // seratallazina_btn, ghayrel_btn and valazzallin_btn.
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_6_1);
                mediaPlayer.start();
            }
        });

        Button ghayrel_btn = findViewById(R.id.ghayrel_btn);
        ghayrel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_6_2);
                mediaPlayer.start();
            }
        });

        Button valazzallin_btn = findViewById(R.id.valazzallin_btn);
        valazzallin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.hamd_6_3);
                mediaPlayer.start();
            }
        });

        // A second button bound to R.raw.besm. Pressing it while besmellah_btn's clip plays
        // restarts the same sound from the beginning, because the old player is released and a new
        // one is created.
        Button besmellah_soore_btn = findViewById(R.id.besmellah_soore_btn);
        besmellah_soore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.besm);
                mediaPlayer.start();
            }
        });

        Button ghol_btn = findViewById(R.id.ghol_btn);
        ghol_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                // The tohid_1 to tohid_4 clips are played by ghol_btn, allahossamad_btn,
                // lamyaled_btn and valamyakon_btn in that order. These are the last buttons in
                // onCreate that play audio.
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.tohid_1);
                mediaPlayer.start();
            }
        });

        Button allahossamad_btn = findViewById(R.id.allahossamad_btn);
        allahossamad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.tohid_2);
                mediaPlayer.start();
            }
        });

        Button lamyaled_btn = findViewById(R.id.lamyaled_btn);
        lamyaled_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.tohid_3);
                mediaPlayer.start();
            }
        });

        Button valamyakon_btn = findViewById(R.id.valamyakon_btn);
        valamyakon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = MediaPlayer.create(GharaatNamazFREE.this, R.raw.tohid_4);
                mediaPlayer.start();
            }
        });

        // The remaining recitations are only available after payment
        Button sobhana_rokoo_btn = findViewById(R.id.sobhana_rokoo_btn);
        // Pardakht handler. Unlike the play buttons, it stops and resets the player but neither
        // releases it nor creates a new one, so mediaPlayer stays non-null until the next play
        // button or onDestroy releases it.
        sobhana_rokoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                // Opens Pardakht on top of this activity. This handler does not call finish, so
                // this screen normally stays beneath Pardakht on the back stack.
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));

            }
        });

        Button sobhanallah_rokoo_btn = findViewById(R.id.sobhanallah_rokoo_btn);
        sobhanallah_rokoo_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // sajde has two Pardakht buttons, like rokoo. None of these Intents carry extras, so
        // Pardakht receives nothing telling it which button opened it.
        Button sobhana_sajde_btn = findViewById(R.id.sobhana_sajde_btn);
        sobhana_sajde_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button sobhanallah_sajde_btn = findViewById(R.id.sobhanallah_sajde_btn);
        sobhanallah_sajde_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // rabbana_atena_btn, vafel_akherate_btn and vaghena_btn are wired exactly like the rokoo
        // and sajde Pardakht buttons above.
        Button rabbana_atena_btn = findViewById(R.id.rabbana_atena_btn);
        rabbana_atena_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button vafel_akherate_btn = findViewById(R.id.vafel_akherate_btn);
        vafel_akherate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button vaghena_btn = findViewById(R.id.vaghena_btn);
        vaghena_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // Four tashahhod, four tasbihat and three salam buttons follow, each with the same stop,
        // reset, then Pardakht body. Together with the seven above, that makes eighteen such
        // handlers.
        Button tashahhod1_btn = findViewById(R.id.tashahhod1_btn);
        tashahhod1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tashahhod2_btn = findViewById(R.id.tashahhod2_btn);
        tashahhod2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tashahhod3_btn = findViewById(R.id.tashahhod3_btn);
        tashahhod3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tashahhod4_btn = findViewById(R.id.tashahhod4_btn);
        tashahhod4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // Any clip already playing is stopped before the new screen opens, so it does not keep
        // sounding over Pardakht.
        Button tasbihat1_btn = findViewById(R.id.tasbihat1_btn);
        tasbihat1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tasbihat2_btn = findViewById(R.id.tasbihat2_btn);
        tasbihat2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tasbihat3_btn = findViewById(R.id.tasbihat3_btn);
        tasbihat3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button tasbihat4_btn = findViewById(R.id.tasbihat4_btn);
        tasbihat4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // The salam1_btn to salam3_btn handlers behave like the tashahhod and tasbihat ones. None
        // of them change a section flag.
        Button salam1_btn = findViewById(R.id.salam1_btn);
        salam1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        Button salam2_btn = findViewById(R.id.salam2_btn);
        salam2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

        // Last Pardakht handler; onCreate ends after this with every button in the layout that
        // this code uses wired.
        Button salam3_btn = findViewById(R.id.salam3_btn);
        salam3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                }
                startActivity(new Intent(GharaatNamazFREE.this,Pardakht.class));
            }
        });

    }

    /**
     * Overrides Back without calling super. It stops and resets any clip, then finishes the
     * activity itself. Release is left to onDestroy, which finish leads to, so the player is
     * released in one place only.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // Ends this activity; onDestroy then releases the player that was stopped just above.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Whichever way the screen goes (Back, rotation, the system), the shared player is released.
        if (mediaPlayer != null) {
            // Runs whether the player is still playing or was already stopped and reset, since no
            // stop is called here first.
            mediaPlayer.release();
        }
        // Called after the release, so the player is freed before the activity's own teardown
        // runs.
        super.onDestroy();
    }
}
