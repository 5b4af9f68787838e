/*
 * Runs a one-time Cafe Bazaar in-app purchase for a single product and shows the outcome on this
 * screen. onCreate hides the result views, checks connectivity, then starts IabHelper setup; the
 * setup callback queries inventory, and the inventory listener either shows the already-purchased
 * messages or launches the purchase flow. The purchase result comes back through onActivityResult,
 * which hands it to IabHelper and from there to mPurchaseFinishedListener. Both success paths
 * reveal the same message views and write the same marker file to external storage, and
 * mBazaarInstalled decides whether onDestroy disposes the helper.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class PardakhtCode extends AppCompatActivity {

    IabHelper mHelper;
    /**
     * Becomes true as soon as the setup callback runs, whether setup succeeded or not, and false
     * when startSetup throws; onDestroy disposes mHelper only when it is true.
     */
    private boolean mBazaarInstalled;

    //  کد  بررسی وصل بودن یا نبودن اینترنت
    public class NetworkState {
        /**
         * Returns true only when there is an active network and it is connected, so a device with
         * no default network (null info) counts as offline.
         */
        public boolean isNetworkConnected(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            // if no network is available networkInfo will be null, otherwise check
            // if we are connected
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
            return false;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pardakht_code);

        //<editor-fold desc="کد فانتزی برای پنهان کردن لایه ها در ابتدا ">
        findViewById(R.id.Not_buying).setVisibility(View.GONE);
        // Every outcome view starts hidden so that each callback later reveals only the views that
        // match its result.
        findViewById(R.id.Return_letters_btn).setVisibility(View.GONE);
        findViewById(R.id.PaymentMessage_1).setVisibility(View.GONE);
        findViewById(R.id.PaymentMessage_2).setVisibility(View.GONE);
        findViewById(R.id.PaymentMessage_3).setVisibility(View.GONE);
        findViewById(R.id.PaymentMessage_4).setVisibility(View.GONE);
        findViewById(R.id.ExitApp_btn).setVisibility(View.GONE);
        //</editor-fold>

        // <editor-fold desc="کد مربوط به OnClickListener دکمه">
        Button ExitApp_btn = (Button) findViewById(R.id.ExitApp_btn);
        ExitApp_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // استارت اکتیویتی، با پاک کردن کلیه اکتیویتی های موجود
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TASK takes effect only together with NEW_TASK; with both, the existing
                // task is wiped and MainActivity becomes its root, so Back cannot return to this
                // purchase screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // </editor-fold>

        // <editor-fold desc="کد مربوط به OnClickListener دکمه بازگشت">
        Button Return_letters_btn = (Button) findViewById(R.id.Return_letters_btn);
        Return_letters_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //</editor-fold>

        NetworkState cd = new NetworkState();
        boolean isConnected = cd.isNetworkConnected(getApplicationContext());

        // بررسی وصل بودن اینترنت
        if (!isConnected) {
            // When offline, billing setup is skipped entirely, so mBazaarInstalled stays false and
            // onDestroy disposes nothing; the dialog's only button closes the activity.
            AlertDialog alertDialog = new AlertDialog.Builder(PardakhtCode.this)
                    .setTitle("کاربر گرامی")
                    .setMessage("لطفا اتصال اینترنت خود را چک کنید.")
                    .setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();
            alertDialog.show();
        } else {

            // <editor-fold desc="کد مربوط به Progress Bar">
            mProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mProgressDialog.setTitleText("لطفاْ کمی صبر کنید.");
            mProgressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            // </editor-fold desc="کد مربوط به Progress Bar">

            // شروع IabHelper و اجرای آن
            mHelper = new IabHelper(this, "YOUR_BAZAAR_PUBLIC_KEY");
            try {
                // Setup runs asynchronously, so onCreate returns before the listener runs and the
                // rest of the flow continues from inside the callback.
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {

                        // Set on both success and failure so that onDestroy releases the helper
                        // whenever setup reached its callback.
                        mBazaarInstalled = true;

                        //بررسی مشکل در connect به کافه بازار
                        if (!result.isSuccess()) {
                            mProgressDialog.dismiss();
                            findViewById(R.id.Return_letters_btn).setVisibility(View.VISIBLE);
                        }
                        // The inventory query is started from within the setup callback because
                        // IabHelper needs setup to have finished first; its answer is delivered to
                        // mGotInventoryLisntener.
                        mHelper.queryInventoryAsync(mGotInventoryLisntener);
                    }

                });
            }

            // بررسی وصل بودن کافه بازار در آغاز
            catch (Exception e) {

                // Marks the helper as never set up so onDestroy skips dispose; the dialog then
                // offers the store's install page.
                mBazaarInstalled = false;

                // <editor-fold desc="مشخص کردن نداشتن دسترسی به کافه بازار و خروج از فرایند خرید">
                mProgressDialog.dismiss();
                findViewById(R.id.Return_letters_btn).setVisibility(View.VISIBLE);

                AlertDialog alertDialog = new AlertDialog.Builder(PardakhtCode.this)
                        .setTitle("کاربر گرامی")
                        .setMessage("لطفاً ابتدا برنامه کافه بازار را نصب کنید:")
                        .setPositiveButton("دانلود و نصب", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The activity is finished first and the install page is then
                                // opened with a view intent, so returning from the browser does
                                // not land back on this screen.
                                finish();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/install"));
                                startActivity(intent);

                            }
                        }).create();
                alertDialog.show();

                // </editor-fold>
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass on the activity result to the IabHelper for handling
        if (!mHelper.handleActivityResult(requestCode,
                resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // handleActivityResult returns true when the request code belongs to the purchase flow
            // started with RC_REQUEST; the helper then reports the outcome to
            // mPurchaseFinishedListener.
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }


    /********** Product List *************/

    // SKU for our product: Premium
    static final String SKU_PREMIUM = "tajvid_namaz_full";

    // Does the user have the premium upgrade?
    boolean mIsPremium = false;

    // App Debugging Tag => TAG
    private static final String TAG = "PardakhtCode" + "TAG";
    /**
     * Created only in the online branch of onCreate and dismissed by whichever of setup failure,
     * the catch block or the inventory callback happens first.
     */
    SweetAlertDialog mProgressDialog;

    // <editor-fold desc="IabHelper.QueryInventoryFinishedListener">
    IabHelper.QueryInventoryFinishedListener
            mGotInventoryLisntener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            // Dismissed before branching so that the failure dialog, the purchased messages or the
            // purchase screen is not hidden behind the progress dialog.
            mProgressDialog.dismiss();

            // توقف! بروز خطا: وارد کاربریتان شده و مجدداً اقدام کنید
            if (result.isFailure()) {

                findViewById(R.id.Return_letters_btn).setVisibility(View.VISIBLE);

                AlertDialog alertDialog = new AlertDialog.Builder(PardakhtCode.this)
                        .setTitle("کاربر گرامی")
                        .setMessage("جهت پرداخت، ابتدا باید وارد حساب کاربری خود در بازار شوید:")
                        .setPositiveButton("ورود به حساب کاربری", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                Intent bazaarIntent = new Intent(Intent.ACTION_VIEW);
                                // The login deep link is pinned to the Bazaar package, so the
                                // intent opens that app directly instead of offering a chooser.
                                bazaarIntent.setData(Uri.parse("bazaar://login"));
                                bazaarIntent.setPackage("com.farsitel.bazaar");
                                startActivity(bazaarIntent);
                            }
                        }).create();
                alertDialog.show();
                return;
            }

            // بررسی وجود خرید کاربر
            mIsPremium = (inventory.hasPurchase(SKU_PREMIUM));

            // اگر کاربر قبلا خریده باشد:
            if (mIsPremium) {

                findViewById(R.id.PaymentMessage_1).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_2).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_3).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_4).setVisibility(View.VISIBLE);
                findViewById(R.id.ExitApp_btn).setVisibility(View.VISIBLE);




                // فایلی با نام ".un_install.txt" و محتوای "un_install" در حافظه ایجاد می کند
                String FileName = ".Androidfd/.un_install.txt";

                // Resolves to a hidden folder and file under the external storage root; mkdirs
                // runs first because FileWriter cannot create missing parent directories and would
                // throw.
                File file = new File(Environment.getExternalStorageDirectory(), FileName);
                file.getParentFile().mkdirs();
                try {
                    // FileWriter without an append flag replaces any existing content, so repeated
                    // runs leave the file holding just the one marker word.
                    FileWriter fWriter = new FileWriter(file);
                    // The message views are revealed before the write, so they stay visible
                    // whether or not writing the marker succeeds.
                    fWriter.append("un_install");
                    fWriter.flush();
                    fWriter.close();
                } catch (IOException e) {
                }



                // اگر برنامه قبلا خریده نشده است:
            } else {
                try {
                    // Opens the Bazaar purchase screen for SKU_PREMIUM under request code
                    // RC_REQUEST with the fixed payload string; the result returns later through
                    // onActivityResult rather than from this call.
                    mHelper.launchPurchaseFlow(PardakhtCode.this, SKU_PREMIUM, RC_REQUEST, mPurchaseFinishedListener, "payload");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            // A failed result shows the not-bought view and Return button, and the dialog's button
            // closes the activity.
            if (result.isFailure()) {

                findViewById(R.id.Not_buying).setVisibility(View.VISIBLE);
                findViewById(R.id.Return_letters_btn).setVisibility(View.VISIBLE);

                AlertDialog alertDialog = new AlertDialog.Builder(PardakhtCode.this)
                        .setTitle("کاربر گرامی")
                        .setMessage("خرید شما هنوز انجام نگرفته است.")
                        .setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create();
                alertDialog.show();
                return;
            }

            // پس از انجام پرداخت، پیام موفقیت نمایش داده و فایل نشانگر خرید ایجاد می شود
            if (purchase.getSku().equals(SKU_PREMIUM)) {

                findViewById(R.id.PaymentMessage_1).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_2).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_3).setVisibility(View.VISIBLE);
                findViewById(R.id.PaymentMessage_4).setVisibility(View.VISIBLE);
                findViewById(R.id.ExitApp_btn).setVisibility(View.VISIBLE);




                // فایلی با نام ".un_install.txt" و محتوای "un_install" در حافظه ایجاد می کند
                String FileName = ".Androidfd/.un_install.txt";

                // Writes the same marker file as the already-purchased branch, so a fresh purchase
                // and an existing one leave identical state on storage.
                File file = new File(Environment.getExternalStorageDirectory(), FileName);
                file.getParentFile().mkdirs();
                try {
                    FileWriter fWriter = new FileWriter(file);
                    fWriter.append("un_install");
                    fWriter.flush();
                    fWriter.close();
                } catch (IOException e) {
                }

            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released only when the setup callback ran, then cleared so a second
        // onDestroy cannot dispose it twice.
        if (mHelper != null && mBazaarInstalled) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    /**
     * Request code shared by launchPurchaseFlow and handleActivityResult; the helper recognises
     * the purchase result by this value.
     */
    static final int RC_REQUEST = 1;

    // </editor-fold>

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, with the same effect as the Return button.
        finish();
    }

}
