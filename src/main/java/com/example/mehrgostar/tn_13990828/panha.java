/*
 * A start screen whose button opens MainActivity and closes this screen. Back from MainActivity
 * therefore does not return here.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class panha extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panha);

        Button start_btn = findViewById(R.id.start_btn);
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(panha.this,MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }
}
