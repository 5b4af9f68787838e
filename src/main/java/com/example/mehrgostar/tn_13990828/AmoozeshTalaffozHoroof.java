/*
 * Acts as a menu screen. onCreate inflates activity_amoozesh_talaffoz_horoof and attaches one
 * click listener to each of ten buttons. Each listener starts its own target activity (hLearn,
 * thLearn, zalLearn and so on) with an explicit Intent. No state is kept, and every button maps to
 * exactly one target class. This screen stays on the back stack beneath the started activity, so
 * returning from a target brings the user back here.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class AmoozeshTalaffozHoroof extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below. If a button id is missing
        // from this layout, findViewById returns null and the chained setOnClickListener call
        // throws, ending onCreate.
        setContentView(R.layout.activity_amoozesh_talaffoz_horoof);
        findViewById(R.id.h_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AmoozeshTalaffozHoroof.this is needed because a plain this here would be the
                // anonymous listener, not a Context.
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, hLearn.class));
            }
        });
        findViewById(R.id.th_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, thLearn.class));
            }
        });
        findViewById(R.id.zal_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, zalLearn.class));
            }
        });
        findViewById(R.id.ayn_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, aynLearn.class));
            }
        });
        findViewById(R.id.ghayn_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, ghaynLearn.class));
            }
        });
        findViewById(R.id.sad_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, sadLearn.class));
            }
        });
        findViewById(R.id.zad_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, zadLearn.class));
            }
        });

        findViewById(R.id.ta_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, taLearn.class));
            }
        });

        findViewById(R.id.za_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, zaLearn.class));
            }
        });

        findViewById(R.id.v_learn_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AmoozeshTalaffozHoroof.this, vLearn.class));
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Calls finish() directly instead of super.onBackPressed(), so back closes this menu and
        // drops it from the back stack.
        finish();

    }

}
