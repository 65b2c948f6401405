/*
 * Exit page with two buttons. Start opens the start page and finishes this one, so back from the
 * start page does not come back here. Close calls finishAffinity, which finishes this activity and
 * the ones below it in its task that share its affinity.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Exit page: start opens the start page, exit closes the app.
 */
public class Voice_Changer_ExitPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_activity_exit_page);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_StartPage.class));
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }
}
