/*
 * Shows six collapsible panels in activity_nazar_maraje, each with an open button and a close
 * button. onCreate first hides all six panels with GONE. It then registers twelve listeners: a
 * panel's _btn view sets that panel VISIBLE, and its _close view sets it GONE again. The panels
 * are independent, so several can be open at once, and opening one never closes another.
 */
package com.example.mehrgostar.tn_13990828;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class NazarMaraje extends AppCompatActivity {

    boolean visible_gone_1;
    boolean visible_gone_2;
    boolean visible_gone_3;
    boolean visible_gone_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nazar_maraje);
        // Hiding the panels in code overrides whatever visibility the layout declares, so every
        // panel starts collapsed. GONE, unlike INVISIBLE, also removes a panel from layout
        // measurement, so collapsed panels take no space.
        findViewById(R.id.emam_nazar).setVisibility(View.GONE);
        findViewById(R.id.khamenei_nazar).setVisibility(View.GONE);
        findViewById(R.id.bahjat_nazar).setVisibility(View.GONE);
        findViewById(R.id.sistani_nazar).setVisibility(View.GONE);
        findViewById(R.id.makarem_nazar).setVisibility(View.GONE);
        findViewById(R.id.noorihamedani_nazar).setVisibility(View.GONE);

        // Each open listener looks the panel up by id again on every click rather than holding a
        // reference. Showing a panel that is already visible has no further effect.
        findViewById(R.id.emam_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.emam_nazar).setVisibility(View.VISIBLE);

            }
        });

        // The close listener mirrors the open one with GONE and acts on the same id. Pressing
        // close twice, or before open, leaves the panel collapsed.
        findViewById(R.id.emam_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.emam_nazar).setVisibility(View.GONE);

            }
        });

        findViewById(R.id.khamenei_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.khamenei_nazar).setVisibility(View.VISIBLE);

            }
        });

        findViewById(R.id.khamenei_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.khamenei_nazar).setVisibility(View.GONE);

            }
        });

        findViewById(R.id.bahjat_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.bahjat_nazar).setVisibility(View.VISIBLE);

            }
        });

        findViewById(R.id.bahjat_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.bahjat_nazar).setVisibility(View.GONE);

            }
        });

        findViewById(R.id.sistani_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.sistani_nazar).setVisibility(View.VISIBLE);

            }
        });

        findViewById(R.id.sistani_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.sistani_nazar).setVisibility(View.GONE);

            }
        });

        findViewById(R.id.makarem_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.makarem_nazar).setVisibility(View.VISIBLE);

            }
        });

        findViewById(R.id.makarem_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.makarem_nazar).setVisibility(View.GONE);

            }
        });

        // The last pair follows the same pattern. Adding a panel needs its panel, _btn and _close
        // ids in the layout, plus one more hide call at the top of onCreate and two listeners
        // here.
        findViewById(R.id.noorihamedani_nazar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.noorihamedani_nazar).setVisibility(View.VISIBLE);

            }
        });

        findViewById(R.id.noorihamedani_nazar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                findViewById(R.id.noorihamedani_nazar).setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back finishes the activity outright, so open panels are not collapsed first and their
        // visibility is lost with the activity.
        finish();

    }

}
