/*
 * Checks which screens the main menu starts with and without the purchase record. Each test gets
 * fresh external storage, so the first sees no record and the second writes one before building
 * the menu.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void withoutThePurchaseRecordEachButtonOpensItsScreenInTheFreeEdition() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        Screens.tap(menu, R.id.gharaat_namaz_btn);
        Screens.opened(menu, GharaatNamazFREE.class);
        Screens.tap(menu, R.id.amoozesh_talaffoz_horoof_btn);
        Screens.opened(menu, AmoozeshTalaffozHoroofFREE.class);
        Screens.tap(menu, R.id.nazar_maraje_btn);
        Screens.opened(menu, NazarMaraje.class);
        Screens.tap(menu, R.id.lozoom_btn);
        Screens.opened(menu, Lozoom.class);
        Screens.tap(menu, R.id.about_us_btn);
        Screens.opened(menu, AboutUs.class);

        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void thePurchaseRecordSwitchesBothEditionsToTheFullScreens() throws Exception {
        // mkdirs must return true, which holds only because the folder does not exist yet in fresh
        // storage. The written text does not matter to the menu, which checks existence only.
        assertTrue(Screens.purchaseRecord().getParentFile().mkdirs());
        try (FileWriter record = new FileWriter(Screens.purchaseRecord())) {
            record.append("un_install");
        }
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        Screens.tap(menu, R.id.gharaat_namaz_btn);
        Screens.opened(menu, GharaatNamaz.class);
        Screens.tap(menu, R.id.amoozesh_talaffoz_horoof_btn);
        Screens.opened(menu, AmoozeshTalaffozHoroof.class);
    }
}
