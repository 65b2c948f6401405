/*
 * Hub screen with four buttons: one opens the sounds list, one opens recording, one opens the
 * how-to-use screen and one opens the about screen. Ads start through the helper on creation, and
 * the banner strip is built only when AppStatus reports the device online. Three of the buttons
 * and system back also finish this screen. The record button leaves it on the back stack under the
 * recorder.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belvinex.mobmatrixappwall.rest.AppStatus;

public class Voice_Changer_SelectPage extends Activity {


    Voice_Changer_New_AdClass adHelper=new Voice_Changer_New_AdClass();
    LinearLayout adStrip,adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.StartAppAds(this);
        setContentView(R.layout.voice_activity_select_page);

        // Offline, the Ad1 container keeps its XML contents and adContainer stays null.
        if (AppStatus.getInstance(Voice_Changer_SelectPage.this).isOnline()){
            adContainer=findViewById(R.id.Ad1);

            adStrip=adHelper.layout_strip(this);
            adContainer.addView(adStrip);
            adHelper.AdMobBanner2(this);
        }

        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_SoundsList.class));
                // The sounds list reopens this screen on back, so this instance can close now.
                finish();
            }
        });
        findViewById(R.id.record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_StartRecording.class));
            }
        });

        findViewById(R.id.use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already on the stack
                // instead of stacking a second copy.
                startActivity(new Intent(getApplicationContext(),Voice_Changer_HowToUse.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                // The full-page ad is requested after the next screen is launched and before this
                // one finishes.
                adHelper.StartAppFullPage(Voice_Changer_SelectPage.this);
                finish();
            }
        });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_About_Activity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The exit page is then launched, and finish makes
        // sure this screen closes either way.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Voice_Changer_ExitPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
