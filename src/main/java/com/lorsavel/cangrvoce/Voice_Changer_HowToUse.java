/*
 * How-to page whose two ways out both lead to the menu. The back button starts the menu with
 * CLEAR_TOP and SINGLE_TOP, so a menu already in the task is brought forward and the activities
 * above it are closed, rather than a new menu being stacked.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * How-to page: the steps of use; back returns to the menu.
 */
public class Voice_Changer_HowToUse extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_activity_how_to_use);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    /**
     * The system back finishes this page through super and also starts the menu with the same
     * flags, so the menu appears even if it was not underneath.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
