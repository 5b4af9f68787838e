/*
 * Shows the app's main menu of five buttons, each starting another screen with an explicit intent.
 * The recitation and letter-pronunciation buttons call isBought() at the moment of each tap rather
 * than once in onCreate. A purchase record written while the menu is open therefore takes effect
 * on the next tap without rebuilding the menu. The other three buttons always open the same
 * screen.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;

/**
 * Main menu. The prayer recitation and the letter pronunciation open their full screens once
 * PardakhtCode has written the purchase record, and their FREE screens until then.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.gharaat_namaz_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, isBought() ? GharaatNamaz.class : GharaatNamazFREE.class));
            }
        });
        findViewById(R.id.amoozesh_talaffoz_horoof_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, isBought() ? AmoozeshTalaffozHoroof.class : AmoozeshTalaffozHoroofFREE.class));
            }
        });
        findViewById(R.id.nazar_maraje_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NazarMaraje.class));
            }
        });
        findViewById(R.id.lozoom_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Lozoom.class));
            }
        });
        findViewById(R.id.about_us_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AboutUs.class));
            }
        });
    }

    // The record that PardakhtCode writes after a purchase.
    boolean isBought() {
        // Only existence is checked, so an empty file counts as a purchase; GharaatNamazTest
        // relies on this by writing a zero-length record.
        return new File(Environment.getExternalStorageDirectory(), ".Androidfd/.un_install.txt").exists();
    }

    @Override
    public void onBackPressed() {
        // Back ends the menu with finish(), which MainActivityTest checks through isFinishing().
        finish();
    }
}
