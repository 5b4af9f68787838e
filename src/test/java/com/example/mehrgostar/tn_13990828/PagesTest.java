/*
 * Checks the rulings screen and the two plain pages, all reached from the main menu, and that back
 * finishes each of them.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void eachRulingOpensOnlyItsOwnPanelAndClosesIt() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(menu, R.id.nazar_maraje_btn);
        NazarMaraje screen = Screens.opened(menu, NazarMaraje.class);
        // Each row holds a panel, its open button and its close button. Opening a panel must leave
        // it the only VISIBLE one of the six. Its close button must then hide it, so every round
        // starts with all panels closed.
        int[][] panels = {
                {R.id.emam_nazar, R.id.emam_nazar_btn, R.id.emam_nazar_close},
                {R.id.khamenei_nazar, R.id.khamenei_nazar_btn, R.id.khamenei_nazar_close},
                {R.id.bahjat_nazar, R.id.bahjat_nazar_btn, R.id.bahjat_nazar_close},
                {R.id.sistani_nazar, R.id.sistani_nazar_btn, R.id.sistani_nazar_close},
                {R.id.makarem_nazar, R.id.makarem_nazar_btn, R.id.makarem_nazar_close},
                {R.id.noorihamedani_nazar, R.id.noorihamedani_nazar_btn, R.id.noorihamedani_nazar_close}};
        for (int[] panel : panels) {
            Screens.tap(screen, panel[1]);
            for (int[] other : panels) {
                // other == panel compares array references, which picks out the row currently
                // being opened.
                assertEquals(other == panel ? View.VISIBLE : View.GONE,
                        screen.findViewById(other[0]).getVisibility());
            }
            Screens.tap(screen, panel[2]);
            assertEquals(View.GONE, screen.findViewById(panel[0]).getVisibility());
        }
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void necessityAndAboutUsOpenFromTheMenuAndBackClosesThem() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(menu, R.id.lozoom_btn);
        Lozoom necessity = Screens.opened(menu, Lozoom.class);
        necessity.onBackPressed();
        assertTrue(necessity.isFinishing());

        Screens.tap(menu, R.id.about_us_btn);
        AboutUs aboutUs = Screens.opened(menu, AboutUs.class);
        aboutUs.onBackPressed();
        assertTrue(aboutUs.isFinishing());
    }
}
