/*
 * First menu screen. Share and rate delegate to the ad helper, policy swaps the main layout for an
 * in-page WebView showing the privacy policy, and next opens the about screen. When online, it
 * builds the BelviNexAppWall list into its container and reveals the online-only section. Back
 * closes the policy view if it is showing; otherwise it opens the exit page and finishes.
 */
package com.lorsavel.cangrvoce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvinex.mobmatrixappwall.AppWall.BelviNexAppWall;
import com.belvinex.mobmatrixappwall.rest.AppStatus;

public class Voice_Changer_StartPage extends Activity {

    Voice_Changer_New_AdClass adHelper=new Voice_Changer_New_AdClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.voice_activity_start_page);

        // Offline, this section keeps its XML visibility; only the online branch makes it visible.
        internetLayout= findViewById(R.id.withinternetcc);
        if (AppStatus.getInstance(Voice_Changer_StartPage.this).isOnline()){
            BelviNexAppWall mmAppWall = new BelviNexAppWall();
            // The wall is set up with this activity before layout_recycle builds its view.
            mmAppWall.BelviNexAppWall(Voice_Changer_StartPage.this,"MFI");
            wallContainer= findViewById(R.id.recyclerView_layoutcc);
            appWallView = mmAppWall.layout_recycle(Voice_Changer_StartPage.this);
            wallContainer.addView(appWallView);
            internetLayout.setVisibility(View.VISIBLE);
        }

        mainLayout=findViewById(R.id.main_layout);
        webLayout= findViewById(R.id.web_layoutcc);
        policyView= findViewById(R.id.policy_viewcc);
        // Hidden at start, so onBackPressed first sees the main layout as the current view.
        webLayout.setVisibility(View.INVISIBLE);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.share(Voice_Changer_StartPage.this);
            }
        });

        findViewById(R.id.like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.rateMe(Voice_Changer_StartPage.this);
            }
        });

        findViewById(R.id.policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed reverses exactly this pair of visibility changes.
                webLayout.setVisibility(View.VISIBLE);mainLayout.setVisibility(View.INVISIBLE);
                // Each tap loads the page again, even when it is already loaded.
                policyView.loadUrl("https://privacy-policy.example/view/policy");
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Voice_Changer_About_Activity.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

    }

    /**
     * All views are looked up in onCreate. wallContainer and appWallView are set only when online,
     * while webLayout and mainLayout, which onBackPressed reads, are always set.
     */
    LinearLayout internetLayout,wallContainer;
    RelativeLayout mainLayout;

    RelativeLayout webLayout;
    WebView policyView;
    LinearLayout appWallView;

    @Override
    public void onBackPressed() {
        // Back first leaves the policy view and stays on this screen.
        if(webLayout.getVisibility() == View.VISIBLE){
            webLayout.setVisibility(View.INVISIBLE);mainLayout.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
            startActivity(new Intent(getApplicationContext(),Voice_Changer_ExitPage.class).
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        }

    }
}
