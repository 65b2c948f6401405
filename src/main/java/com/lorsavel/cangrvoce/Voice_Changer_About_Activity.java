package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * About page: a few words on the app and a button on to the menu.
 */
public class Voice_Changer_About_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_activity_about);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() takes the about page off the back stack, so back from the menu does not
                // come here.
                startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class));
                finish();
            }
        });
    }
}
