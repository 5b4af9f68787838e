/*
 * Builds the same ten-button menu as AmoozeshTalaffozHoroof, but over the
 * activity_amoozesh_talaffoz_horoof_free layout. onCreate wires each button id to an explicit
 * Intent for one target activity, from hLearn through vLearn. The button ids are identical, so
 * that layout has to declare all ten of them. Otherwise the matching findViewById returns null and
 * onCreate fails. Nothing is stored between clicks, and the menu remains underneath each activity
 * it starts.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class AmoozeshTalaffozHoroofFREE extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amoozesh_talaffoz_horoof_free);
        // Each listener is an anonymous class bound once here. The qualified
        // AmoozeshTalaffozHoroofFREE.this supplies the Context, because this inside onClick refers
        // to the listener itself.
        findViewById(R.id.h_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, hLearn.class));
            }
        });
        findViewById(R.id.th_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, thLearn.class));
            }
        });
        findViewById(R.id.zal_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, zalLearn.class));
            }
        });
        findViewById(R.id.ayn_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, aynLearn.class));
            }
        });
        findViewById(R.id.ghayn_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, ghaynLearn.class));
            }
        });
        findViewById(R.id.sad_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, sadLearn.class));
            }
        });
        findViewById(R.id.zad_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, zadLearn.class));
            }
        });

        // The targets are shared with AmoozeshTalaffozHoroof, so changing the classes wired here
        // changes what both menus open only if both files are edited together.
        findViewById(R.id.ta_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, taLearn.class));
            }
        });

        findViewById(R.id.za_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, zaLearn.class));
            }
        });

        findViewById(R.id.v_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroofFREE.this, vLearn.class));
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Back ends the activity through finish() without calling the superclass handler,
        // returning the user to whichever screen lies below on the back stack.
        finish();

    }

}
