package com.example.mehrgostar.tn_13990828;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Lozoom extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lozoom);
    }


    @Override
    public void onBackPressed() {

        // Back ends this screen directly, bypassing the default back handling.
        finish();

    }

}
