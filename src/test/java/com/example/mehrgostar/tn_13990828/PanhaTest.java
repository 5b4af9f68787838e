/*
 * Checks the entry screen: its start button must start MainActivity and finish the entry screen
 * itself.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanhaTest {

    @Test
    public void startButtonOpensTheMainMenuAndClosesTheEntryScreen() {
        panha entry = Robolectric.buildActivity(panha.class).setup().get();

        Screens.tap(entry, R.id.start_btn);

        Screens.opened(entry, MainActivity.class);
        assertTrue(entry.isFinishing());
    }
}
