/*
 * Shows a grid of quiz games, each with a title and teaser image, and opens the tapped one in
 * ButtonActivity with its URL, title and drawable id as extras. onCreate builds the shared
 * activity_best_game layout, attaches an adaptive banner, starts loading an interstitial, sets the
 * heading from the launching intent and fills title and URL lists from two string-array resources.
 * A grid tap shows the interstitial first when one is loaded and starts ButtonActivity only after
 * it closes; otherwise it starts ButtonActivity at once. The lifecycle callbacks forward pause,
 * resume and destroy to the banner.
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

public class QuizGame extends AppCompatActivity {

    /**
     * Banner created in onCreate; onPause, onResume and onDestroy act on this same instance.
     */
    private AdView adView;

    private FrameLayout adContainerView;

    /**
     * One interstitial reused for every tap; after it is shown, load_interstitial must request a
     * new ad before isLoaded can be true again.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Holds the launching intent during onCreate, then is replaced by a new ButtonActivity intent
     * on each grid tap.
     */
    public Intent intent;
    public TextView txt_heading;
    public GridView gridView;

    public String[] quiz_title;
    public String[] quiz_url;

    /**
     * Teaser drawables in grid order: tapping position N reads entry N here, in the title list and
     * in the URL list, so the three must stay in the same order, and a position beyond this list's
     * size makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<Integer> quiz_list = new ArrayList<>(Arrays.asList(
        R.drawable.sevenwordsteaser,
        R.drawable.alienquestteaser, 
        R.drawable.sweethangmanteaser, 
        R.drawable.mycareerquizteaser, 
        R.drawable.onesound1wordteaser, 
        R.drawable.flagquiz_teaser, 
        R.drawable.geoquizeuropeteaser, 
        R.drawable.whoamihalloweenteaser, 
        R.drawable.animalquizchristmasteaser, 
        R.drawable.fluffyeggteaser, 
        R.drawable.wordguess4imagesteaser, 
        R.drawable.whoamitrueageteaser, 
        R.drawable.whoaml2015teaser, 
        R.drawable.whatfamouscatareyouteaser, 
        R.drawable.wordguess2heavyteaser, 
        R.drawable.wordguess2easyteaser, 
        R.drawable.quickquizteaser
    ));

    /**
     * Starts an asynchronous load with a default request; until it completes, isLoaded is false
     * and a tap goes straight to the game.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        findViewById(R.id.back).setOnClickListener(new QuizGameFinishClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        // Create the adaptive banner.
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, QuizGame.this);

        // The ad unit id has to be set before the first load on the next line that calls
        // load_interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));

        // Loading here gives the ad time to be ready by the first grid tap.
        load_interstitial();

        txt_heading=findViewById(R.id.textHeading);
        intent=getIntent();
        // The launcher supplies this screen's title under the lowercase key "heading".
        txt_heading.setText(intent.getStringExtra("heading"));

        quiz_title=getResources().getStringArray(R.array.QuizGame_Title);
        // Each title passes through TextHelper.addAndSum with its index and 1; the resulting list
        // serves both as grid labels and as the headings sent on tap.
        ArrayList<String> text= new ArrayList<>();
        for (int i=0; i<quiz_title.length; i++) {
            TextHelper.addAndSum(quiz_title[i],text,i,1);
        }
        quiz_url=getResources().getStringArray(R.array.QuizGame_Url);
        ArrayList<String> url= new ArrayList<>();
        for (int j=0; j<quiz_url.length; j++) {
            TextHelper.addAndSum(quiz_url[j],url,j,1);
        }

        gridView = findViewById(R.id.listView);
        gridView.setAdapter(new ImageTextAdapter(this, text,quiz_list ));
        // The listener keeps the same url and text lists built above, so both stay indexed by grid
        // position.
        gridView.setOnItemClickListener(new QuizGameItemClickListener( url,text));
    }

    public class QuizGameFinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    public class QuizGameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urls;
        public final ArrayList<String> headings;
        public QuizGameItemClickListener(ArrayList<String> newurls, ArrayList<String> newheadings) {
            urls = newurls;
            headings = newheadings;
        }
        @Override
        public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
            intent=new Intent(getApplicationContext(),ButtonActivity.class);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Set after show and replacing any listener from an earlier tap; its callback
                // captures this tap's position and reads the intent field when the ad closes, then
                // reloads and starts the game.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        load_interstitial();
                        intent.putExtra("url", urls.get(position));
                        intent.putExtra("Heading", headings.get(position));
                        intent.putExtra("Image", quiz_list.get(position));
                        startActivity(intent);
                    }
                });
            }else{
                // No ad ready: the same three extras, launched immediately.
                intent.putExtra("url",urls.get(position));
                intent.putExtra("Heading", headings.get(position));
                intent.putExtra("Image", quiz_list.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed before it in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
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
