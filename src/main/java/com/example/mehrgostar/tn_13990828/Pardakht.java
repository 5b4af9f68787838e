/*
 * Offers one button that replaces this screen with PardakhtCode, and back simply finishes it.
 */
package com.example.mehrgostar.tn_13990828;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Pardakht extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pardakht);
        findViewById(R.id.pardakht_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Pardakht.this, PardakhtCode.class));
                // Finishing right after startActivity drops this screen from the back stack, so
                // leaving PardakhtCode does not return here.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

        finish();

    }
}
