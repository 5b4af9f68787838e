/*
 * Runs the purchase screen PardakhtCode under each outcome of the billing helper.
 * instrumentedPackages lets Robolectric shadow the helper classes, and each test chooses its
 * shadows in @Config. With no shadows the helper reports no purchase. The shadows instead report
 * ownership, a completed purchase, a failed setup, a throwing setup or a failed inventory query.
 * Tests then check which views show, which dialog appears and whether the record MainActivity
 * looks for is written.
 */
package com.example.mehrgostar.tn_13990828;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;

/** The billing stand-in answers unpaid; the shadows below, test code only, make it answer otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.android.trivialdrivesample.util")
public class PardakhtCodeTest {

    /**
     * Views for a completed purchase: every paid outcome must show all of them, and the unpaid
     * outcome must hide them.
     */
    private static final int[] PAID_VIEWS = {R.id.PaymentMessage_1, R.id.PaymentMessage_2,
            R.id.PaymentMessage_3, R.id.PaymentMessage_4, R.id.ExitApp_btn};

    /**
     * Answers true for every sku, so the inventory query reports the item as already owned.
     */
    @Implements(Inventory.class)
    public static class ShadowOwnedInventory {
        @Implementation
        protected boolean hasPurchase(String sku) {
            return true;
        }
    }

    /**
     * Skips the store flow and reports the purchase as finished at once with an empty Purchase.
     * That Purchase gets its sku from ShadowPremiumPurchase, so the two shadows are used together.
     */
    @Implements(IabHelper.class)
    public static class ShadowPayingHelper {
        @Implementation
        protected void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                          IabHelper.OnIabPurchaseFinishedListener listener, String extraData) {
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase());
        }
    }

    @Implements(Purchase.class)
    public static class ShadowPremiumPurchase {
        @Implementation
        protected String getSku() {
            return PardakhtCode.SKU_PREMIUM;
        }
    }

    /**
     * Setup reports failure through its listener instead of throwing.
     */
    @Implements(IabHelper.class)
    public static class ShadowFailingSetupHelper {
        @Implementation
        protected void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
            listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable"));
        }
    }

    /**
     * Setup throws, and the test expects the screen to catch this and show the install dialog.
     */
    @Implements(IabHelper.class)
    public static class ShadowMissingBillingAppHelper {
        @Implementation
        protected void startSetup(IabHelper.OnIabSetupFinishedListener listener) {
            throw new IllegalStateException("no billing app");
        }
    }

    /**
     * The inventory query fails and passes a null Inventory, and the test expects the sign-in
     * dialog.
     */
    @Implements(IabHelper.class)
    public static class ShadowFailingInventoryHelper {
        @Implementation
        protected void queryInventoryAsync(IabHelper.QueryInventoryFinishedListener listener) {
            listener.onQueryInventoryFinished(new IabResult(6, "Error refreshing inventory"), null);
        }
    }

    private static PardakhtCode open() {
        return Robolectric.buildActivity(PardakhtCode.class).setup().get();
    }

    /**
     * Returns the latest dialog after checking that it is showing and that its message text
     * matches exactly.
     */
    private static AlertDialog latestDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** The dialog hands its button's click to the main looper. */
    private static void pressPositive(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Reached through the Pardakht prompt's buy button. With no shadows the flow ends unpaid: the
     * progress dialog is hidden, the not-bought view and return button show, every paid view is
     * GONE and no record is written.
     */
    @Test
    public void unboughtPurchaseShowsTheNotBuyingViewAndReturnCloses() {
        Pardakht prompt = Robolectric.buildActivity(Pardakht.class).setup().get();
        Screens.tap(prompt, R.id.pardakht_btn);
        PardakhtCode screen = Screens.opened(prompt, PardakhtCode.class);

        assertEquals(View.VISIBLE, visibility(screen, R.id.Not_buying));
        assertEquals(View.VISIBLE, visibility(screen, R.id.Return_letters_btn));
        for (int id : PAID_VIEWS) {
            assertEquals(View.GONE, visibility(screen, id));
        }
        assertFalse(screen.mProgressDialog.isShowing());
        latestDialog("خرید شما هنوز انجام نگرفته است.");
        assertFalse(Screens.purchaseRecord().exists());

        Screens.tap(screen, R.id.Return_letters_btn);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutNetworkADialogShowsAndItsButtonCloses() {
        // With no active network the screen stops before billing. The return button stays GONE,
        // and the dialog's button finishes the screen.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PardakhtCode screen = open();

        AlertDialog dialog = latestDialog("لطفا اتصال اینترنت خود را چک کنید.");
        assertEquals(View.GONE, visibility(screen, R.id.Return_letters_btn));
        pressPositive(dialog);
        assertTrue(screen.isFinishing());
    }

    /**
     * The record must hold exactly the text un_install in UTF-8. The menu checks only existence,
     * but this assertion fixes the content as well.
     */
    private static void assertBoughtAndRecorded(PardakhtCode screen) throws Exception {
        for (int id : PAID_VIEWS) {
            assertEquals(View.VISIBLE, visibility(screen, id));
        }
        assertEquals(View.GONE, visibility(screen, R.id.Not_buying));
        assertEquals("un_install", new String(Files.readAllBytes(Screens.purchaseRecord().toPath()), "UTF-8"));
    }

    @Test
    @Config(shadows = ShadowOwnedInventory.class)
    public void alreadyOwnedShowsThePaymentMessagesWritesTheRecordAndExitOpensTheFullMenu() throws Exception {
        PardakhtCode screen = open();
        assertBoughtAndRecorded(screen);

        // The exit intent must carry both NEW_TASK and CLEAR_TASK, and the mask ignores any other
        // flags. The menu built from that intent must then open the full editions, because the
        // record now exists.
        Screens.tap(screen, R.id.ExitApp_btn);
        Intent exit = shadowOf(screen).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                exit.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        MainActivity menu = Screens.opened(screen, MainActivity.class);
        Screens.tap(menu, R.id.gharaat_namaz_btn);
        Screens.opened(menu, GharaatNamaz.class);
        Screens.tap(menu, R.id.amoozesh_talaffoz_horoof_btn);
        Screens.opened(menu, AmoozeshTalaffozHoroof.class);
    }

    @Test
    @Config(shadows = {ShadowPayingHelper.class, ShadowPremiumPurchase.class})
    public void aPurchaseJustMadeShowsThePaymentMessagesAndWritesTheRecord() throws Exception {
        assertBoughtAndRecorded(open());
    }

    /**
     * A failed setup ends without a dialog being checked: only the hidden progress dialog, the
     * visible return button and the absent record are asserted.
     */
    @Test
    @Config(shadows = ShadowFailingSetupHelper.class)
    public void aSetupFailureShowsTheReturnButton() {
        PardakhtCode screen = open();

        assertFalse(screen.mProgressDialog.isShowing());
        assertEquals(View.VISIBLE, visibility(screen, R.id.Return_letters_btn));
        assertFalse(Screens.purchaseRecord().exists());
    }

    @Test
    @Config(shadows = ShadowMissingBillingAppHelper.class)
    public void aBillingHelperThatThrowsAtSetupShowsTheInstallDialog() {
        PardakhtCode screen = open();

        assertEquals(View.VISIBLE, visibility(screen, R.id.Return_letters_btn));
        AlertDialog dialog = latestDialog("لطفاً ابتدا برنامه کافه بازار را نصب کنید:");
        // The install dialog's button must finish the screen and start an ACTION_VIEW intent.
        pressPositive(dialog);
        assertTrue(screen.isFinishing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    @Config(shadows = ShadowFailingInventoryHelper.class)
    public void aFailedInventoryShowsTheSignInDialog() {
        PardakhtCode screen = open();

        assertEquals(View.VISIBLE, visibility(screen, R.id.Return_letters_btn));
        AlertDialog dialog = latestDialog("جهت پرداخت، ابتدا باید وارد حساب کاربری خود در بازار شوید:");
        // The sign-in dialog's button must finish the screen and start an intent for the store's
        // login URI.
        pressPositive(dialog);
        assertTrue(screen.isFinishing());
        assertEquals("bazaar://login", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
