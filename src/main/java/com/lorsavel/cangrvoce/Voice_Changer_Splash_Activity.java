/*
 * Shows a full-screen splash image for three seconds, then sets the "startOnce" preference to true
 * through the ad helper and opens the exit page. The wait runs on a background thread so the UI
 * thread is not blocked. The finally block closes the splash whether or not the launch succeeded.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Voice_Changer_Splash_Activity extends Activity
{
    ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.voice_activity_splash);

        imageView=new ImageView(this);
        imageView.setImageResource(R.drawable.splash);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The inflated layout is replaced by a single image; FIT_XY stretches it to the screen and
        // ignores its aspect ratio.
        setContentView(imageView);

        Thread timer = new Thread() {
            public void run () {
                try {
                    sleep (3000);
                    new Voice_Changer_New_AdClass().sharedPrefepenceAceptingBoolean(Voice_Changer_Splash_Activity.this,"startOnce",true);
                    startActivity(new Intent(Voice_Changer_Splash_Activity.this, Voice_Changer_ExitPage.class));
                } catch (Exception e) {
                    // The finally block still runs after this return, so the splash closes on an
                    // error too.
                    return;
                } finally {
                    finish();
                }
            }
        };
        timer.start();
    }

}
