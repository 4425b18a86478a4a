/*
 * Lists racing games in a grid built from a drawable list and two string arrays, and opens the
 * selected game in ButtonActivity with its URL, title and teaser drawable id. onCreate sets up the
 * layout, back button, adaptive banner and a first interstitial load, then shows the heading
 * passed by the launcher. A tap with a loaded interstitial shows the ad and defers the launch to
 * its close callback, which also requests the next ad; without one, the game opens at once. Pause,
 * resume and destroy are passed on to the banner view.
 */
package com.jalnezo.playgames.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalnezo.playgames.R;
import com.jalnezo.playgames.Utils.ImageTextAdapter;
import com.jalnezo.playgames.Utils.TextHelper;
import com.jalnezo.playgames.ads.Adaptive_Banner_Ads;

import java.util.ArrayList;
import java.util.Arrays;

public class RacingGame extends AppCompatActivity {

    /**
     * Kept as a field so the lifecycle callbacks can pause, resume and destroy the banner built in
     * onCreate.
     */
    private AdView adView;

    private FrameLayout adContainerView;

    /**
     * Shared across taps; each close callback reloads it so a later tap can show another ad.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Starts as the launching intent in onCreate; each tap overwrites it with the ButtonActivity
     * intent that the close callback later reads.
     */
    public Intent intent;
    public TextView txt_heading;
    public GridView gridView;

    public String[] game_title;
    public String[] game_url;

    /**
     * Drawables in grid order; entry N must match title N and URL N from the RacingGame arrays,
     * since all three are read with the same tap position.
     */
    public ArrayList<Integer> racing_list = new ArrayList<>(Arrays.asList(R.drawable.motox3mpooipartyteaser,
        R.drawable.adventuredriversteaser, R.drawable.motox3mteaser, R.drawable.highhillsteaser,
        R.drawable.dragracingclubteaser, R.drawable.racerightteaser, R.drawable.bikerstreetteaser,
        R.drawable.hhighwayriderextremeteaser, R.drawable.motofuryteaser, R.drawable.driftcupracingteaser,
        R.drawable.racingmonstertrucksteaser, R.drawable.racingcarsteaser, R.drawable.trucktrialsteaser,
        R.drawable.thugracerteaser, R.drawable.endlesstruckteaser, R.drawable.rivalrushteaser,
        R.drawable.streetpursuit_teaser, R.drawable.streetracefuryteaser, R.drawable.twocarsteaser,
        R.drawable.dontcrashteaser, R.drawable.speedmaniacteaser, R.drawable.turbotasticteaser,
        R.drawable.burninrubber_teaser, R.drawable.sprintclubnitroteaser));

    /**
     * Issues a default AdRequest; isLoaded turns true only once this asynchronous load finishes.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        // The back control in the layout finishes this activity and returns to its caller.
        findViewById(R.id.back).setOnClickListener(new RacingGameFinishClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        // Create the adaptive banner.
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, RacingGame.this);

        // The unit id must be in place before load_interstitial runs below.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));

        load_interstitial();

        txt_heading=findViewById(R.id.textHeading);
        intent=getIntent();
        // Title comes from the caller's "heading" extra.
        txt_heading.setText(intent.getStringExtra("heading"));

        game_title=getResources().getStringArray(R.array.RacingGame_Title);
        ArrayList<String> text= new ArrayList<>();
        // Titles are collected via TextHelper.addAndSum with index i and 1; the list labels the
        // grid and supplies the "Heading" extra.
        for (int i=0; i<game_title.length; i++) {
            TextHelper.addAndSum(game_title[i],text,i,1);
        }
        game_url=getResources().getStringArray(R.array.RacingGame_Url);
        // URLs go through the same helper into their own list, used only by the tap listener.
        ArrayList<String> url= new ArrayList<>();
        for (int j=0; j<game_url.length; j++) {
            TextHelper.addAndSum(game_url[j],url,j,1);
        }

        gridView = findViewById(R.id.listView);
        // The adapter draws each cell from text and racing_list at the same index.
        gridView.setAdapter(new ImageTextAdapter(this, text,racing_list ));
        gridView.setOnItemClickListener(new RacingGameItemClickListener( url,text));
    }

    public class RacingGameFinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    public class RacingGameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urls;
        public final ArrayList<String> headings;
        public RacingGameItemClickListener(ArrayList<String> newurls, ArrayList<String> newheadings) {
            urls = newurls;
            headings = newheadings;
        }
        @Override
        public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
            // New intent per tap, stored in the outer field rather than a local.
            intent=new Intent(getApplicationContext(),ButtonActivity.class);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Registered after show; replaces the previous tap's listener. On close it loads
                // the next ad first, then starts the game, so the game opens only after the ad is
                // dismissed.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        load_interstitial();
                        intent.putExtra("url", urls.get(position));
                        intent.putExtra("Heading", headings.get(position));
                        // The drawable is passed as its integer resource id under "Image".
                        intent.putExtra("Image", racing_list.get(position));
                        startActivity(intent);
                    }
                });
            }else{
                // Ad not ready: extras are set and the game starts with no delay.
                intent.putExtra("url",urls.get(position));
                intent.putExtra("Heading", headings.get(position));
                intent.putExtra("Image", racing_list.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
