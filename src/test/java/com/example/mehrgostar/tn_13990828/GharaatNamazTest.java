/*
 * Drives the prayer recitation screens, full and FREE, under Robolectric. Tests assert on section
 * visibility, the open/close image and the ShadowMediaPlayer state of the screen's mediaPlayer
 * field. setUp gives every clip 1500 ms so playback has a defined length. Screens are built either
 * directly or through the menu, where the purchase record picks the edition. In the shadow's
 * terms, STARTED means playing, IDLE means the player was reset, and END means it was released.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class GharaatNamazTest {

    @Before
    public void setUp() {
        Screens.clipsLast(1500);
    }

    /**
     * Compares the resource id the background drawable was created from, so the open and close
     * images are told apart without comparing pixels.
     */
    private static int imageOf(GharaatNamaz screen, int openCloseId) {
        return shadowOf(screen.findViewById(openCloseId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void boughtRecitationTogglesEverySectionAndPlaysItsLines() throws Exception {
        // mkdirs comes first because FileWriter does not create missing parent folders. An empty
        // file is enough, since the menu checks only that the record exists.
        Screens.purchaseRecord().getParentFile().mkdirs();
        new FileWriter(Screens.purchaseRecord()).close();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(menu, R.id.gharaat_namaz_btn);
        GharaatNamaz screen = Screens.opened(menu, GharaatNamaz.class);

        // Each row holds the section's line container, its header button, one line button inside
        // it and the clip that line must play. The loop needs the container GONE before the header
        // tap and VISIBLE after it, then the line must start that exact clip.
        int[][] sections = {
                {R.id.hamd, R.id.hamd_btn, R.id.valazzallin_btn, R.raw.hamd_6_3},
                {R.id.soore, R.id.soore_btn, R.id.ghol_btn, R.raw.tohid_1},
                {R.id.rokoo, R.id.rokoo_btn, R.id.sobhana_rokoo_btn, R.raw.rokoo},
                {R.id.sajde, R.id.sajde_btn, R.id.sobhanallah_sajde_btn, R.raw.sobhaanallaahe_3},
                {R.id.ghonoot, R.id.ghonoot_btn, R.id.vaghena_btn, R.raw.ghonoot_3},
                {R.id.tashahhod, R.id.tashahhod_btn, R.id.tashahhod4_btn, R.raw.salavaat},
                {R.id.tasbihat, R.id.tasbihat_btn, R.id.tasbihat2_btn, R.raw.tasbihaat_arbae_2},
                {R.id.salam, R.id.salam_btn, R.id.salam3_btn, R.raw.salaam_3}};
        for (int[] section : sections) {
            View lines = screen.findViewById(section[0]);
            assertEquals(View.GONE, lines.getVisibility());
            Screens.tap(screen, section[1]);
            assertEquals(View.VISIBLE, lines.getVisibility());
            Screens.tap(screen, section[2]);
            assertEquals(Screens.clip(section[3]), shadowOf(screen.mediaPlayer).getDataSource());
            assertEquals(State.STARTED, shadowOf(screen.mediaPlayer).getState());
        }
        // Tapped after the loop has opened all eight sections, so the same shared player field now
        // holds the takbir clip.
        Screens.tap(screen, R.id.allahoakbar_btn);
        assertEquals(Screens.clip(R.raw.takbir), shadowOf(screen.mediaPlayer).getDataSource());

        // Back resets the shared player to IDLE instead of releasing it, and finishes the screen.
        screen.onBackPressed();
        assertEquals(State.IDLE, shadowOf(screen.mediaPlayer).getState());
        assertTrue(screen.isFinishing());
    }

    /**
     * Each section has two toggles, its header button and its open_close image, and the asserts
     * show they flip one shared state. The image follows that state: close while the lines are
     * hidden, open while they are shown. The last line checks that opening ghonoot leaves another
     * section closed.
     */
    @Test
    public void bothButtonsOfASectionShareOneToggleAndTheImageFollowsIt() {
        GharaatNamaz screen = Robolectric.buildActivity(GharaatNamaz.class).setup().get();
        View lines = screen.findViewById(R.id.ghonoot);
        assertEquals(R.drawable.close, imageOf(screen, R.id.ghonoot_open_close));

        Screens.tap(screen, R.id.ghonoot_open_close);
        assertEquals(View.VISIBLE, lines.getVisibility());
        assertEquals(R.drawable.open, imageOf(screen, R.id.ghonoot_open_close));

        Screens.tap(screen, R.id.ghonoot_btn);
        assertEquals(View.GONE, lines.getVisibility());
        assertEquals(R.drawable.close, imageOf(screen, R.id.ghonoot_open_close));

        Screens.tap(screen, R.id.ghonoot_btn);
        assertEquals(View.VISIBLE, lines.getVisibility());
        assertEquals(R.drawable.open, imageOf(screen, R.id.ghonoot_open_close));
        assertEquals(View.GONE, screen.findViewById(R.id.salam).getVisibility());
    }

    /**
     * Two sections are open and a hamd line plays. Closing tasbihat still resets that player even
     * though the line belongs to hamd, and hamd stays open.
     */
    @Test
    public void closingAnySectionStopsTheSharedPlayer() {
        GharaatNamaz screen = Robolectric.buildActivity(GharaatNamaz.class).setup().get();
        Screens.tap(screen, R.id.hamd_btn);
        Screens.tap(screen, R.id.tasbihat_btn);
        Screens.tap(screen, R.id.malek_btn);
        MediaPlayer playing = screen.mediaPlayer;

        Screens.tap(screen, R.id.tasbihat_open_close);

        assertEquals(State.IDLE, shadowOf(playing).getState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hamd).getVisibility());
    }

    @Test
    public void aNewLineCutsOffThePlayingOne() {
        // The first player ends up released (END) and mediaPlayer points to a new one. A reference
        // kept across taps, like first here, therefore goes stale after the next line.
        GharaatNamaz screen = Robolectric.buildActivity(GharaatNamaz.class).setup().get();
        Screens.tap(screen, R.id.besmellah_btn);
        MediaPlayer first = screen.mediaPlayer;

        Screens.tap(screen, R.id.besmellah_soore_btn);

        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(screen.mediaPlayer).getState());
        assertEquals(Screens.clip(R.raw.besm), shadowOf(screen.mediaPlayer).getDataSource());
    }

    /**
     * Opened through the menu with no record, so the FREE edition starts. Free soore lines behave
     * as in the full screen. salam2 is a paid line: it resets the current player, keeps the same
     * instance in mediaPlayer and starts the Pardakht prompt instead of playing.
     */
    @Test
    public void freeRecitationPlaysTheFreeLinesAndSendsThePaidOnesToTheBuyPrompt() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(menu, R.id.gharaat_namaz_btn);
        GharaatNamazFREE screen = Screens.opened(menu, GharaatNamazFREE.class);

        Screens.tap(screen, R.id.soore_open_close);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.soore).getVisibility());
        Screens.tap(screen, R.id.allahossamad_btn);
        MediaPlayer first = screen.mediaPlayer;
        Screens.tap(screen, R.id.lamyaled_btn);
        MediaPlayer free = screen.mediaPlayer;
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(Screens.clip(R.raw.tohid_3), shadowOf(free).getDataSource());
        assertEquals(State.STARTED, shadowOf(free).getState());

        Screens.tap(screen, R.id.salam_btn);
        Screens.tap(screen, R.id.salam2_btn);
        assertEquals(State.IDLE, shadowOf(free).getState());
        assertEquals(free, screen.mediaPlayer);
        Pardakht prompt = Screens.opened(screen, Pardakht.class);

        // The prompt's buy button must start PardakhtCode and finish the prompt itself.
        Screens.tap(prompt, R.id.pardakht_btn);
        Screens.opened(prompt, PardakhtCode.class);
        assertTrue(prompt.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * destroy() runs onDestroy; in both editions the player of the last tapped line must be
     * released.
     */
    @Test
    public void leavingEitherRecitationReleasesItsPlayer() {
        ActivityController<GharaatNamaz> full = Robolectric.buildActivity(GharaatNamaz.class).setup();
        Screens.tap(full.get(), R.id.besmellah_btn);
        MediaPlayer playing = full.get().mediaPlayer;
        full.destroy();
        assertEquals(State.END, shadowOf(playing).getState());

        ActivityController<GharaatNamazFREE> free = Robolectric.buildActivity(GharaatNamazFREE.class).setup();
        Screens.tap(free.get(), R.id.besmellah_btn);
        playing = free.get().mediaPlayer;
        free.destroy();
        assertEquals(State.END, shadowOf(playing).getState());
    }
}
