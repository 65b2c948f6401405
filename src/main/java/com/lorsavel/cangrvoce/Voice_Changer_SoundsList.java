/*
 * Shows seven fixed voice effect names in a RecyclerView through Voice_Changer_Adapter, under an
 * ad banner. On entry it can show a non-cancelable rating dialog. Choosing yes stores RATEME as
 * false, which stops the dialog on later visits, while no only dismisses it, so it returns next
 * time. The back button and the system back key both lead to the select page.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Voice_Changer_SoundsList extends Activity {

    private List<String> list = new ArrayList<String>();
    Voice_Changer_Adapter soundsAdapter;

    /**
     * The default is replaced from preferences in onCreate before customDailog reads it.
     */
    boolean showRateDialog=true;
    Dialog ratingDialog;
    SharedPreferences prefs;
    Voice_Changer_New_AdClass adHelper=new Voice_Changer_New_AdClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.StartAppAds(this);

        setContentView(R.layout.voice_activity_download_files);
        LinearLayout adStrip=findViewById(R.id.Adban);
        adStrip.addView(adHelper.layout_strip(this));
        adHelper.AdMobBanner1(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(Voice_Changer_SoundsList.this);
        // A missing key reads as true, so a fresh install shows the dialog.
        showRateDialog=prefs.getBoolean("RATEME",true);

        if(showRateDialog){
            customDailog();
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(Voice_Changer_SoundsList.this));

        // The list is filled before the adapter is built, and the adapter gets this same list
        // instance.
        arrayList();

        soundsAdapter = new Voice_Changer_Adapter(list, this);
        recyclerView.setAdapter(soundsAdapter);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike system back, this does not finish the list, so it stays below the select
                // page on the stack.
                startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
    }

    public void customDailog()
    {
        ratingDialog = new Dialog(this,R.style.CustomDialog);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.setContentView(R.layout.yes_no_dialogfragment);
        // Checked again here although onCreate only calls this when the flag is true.
        if(showRateDialog){
            TextView subtitle_txt=ratingDialog.findViewById(R.id.text);
            subtitle_txt.setTextColor(Color.BLACK);
            TextView yes_btn = ratingDialog.findViewById(R.id.btnYes);
            TextView no_btn = ratingDialog.findViewById(R.id.btnNo);

            no_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ratingDialog.dismiss();
                }
            });

            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adHelper.rateMe(Voice_Changer_SoundsList.this);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Once false, every later onCreate skips the dialog; commit writes
                    // synchronously before the dismiss.
                    editor.putBoolean("RATEME", false); // value to store
                    editor.commit();
                    ratingDialog.dismiss();
                }
            });
            ratingDialog.show();
            // Back presses and outside taps no longer close the dialog, so only the two buttons
            // do.
            ratingDialog.setCancelable(false);
        }
    }

    public void arrayList(){
        // Rows appear in this order, positions 0 to 6.
        list.add("Rabbit");
        list.add("Robot");
        list.add("Normal");
        list.add("Cat");
        list.add("Chinchila");
        list.add("Parrot");
        list.add("Child");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Voice_Changer_SelectPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
