/*
 * Shows the activity_about_us layout as a static screen with no listeners, and pressing back
 * simply finishes the activity.
 */
package com.example.mehrgostar.tn_13990828;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void onBackPressed() {

        finish();

    }


}
