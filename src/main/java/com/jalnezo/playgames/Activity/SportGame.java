/*
 * Presents sport games as a grid of titled teaser images and sends the tapped game's URL, title
 * and drawable id to ButtonActivity. onCreate wires the shared layout, back button and adaptive
 * banner, begins loading an interstitial, sets the heading from the launching intent and builds
 * title and URL lists from the SportGame string arrays. The item listener launches the game after
 * the interstitial closes when one is loaded, reloading the next ad, or immediately when none is
 * ready. The banner follows the activity's pause, resume and destroy calls.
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

public class SportGame extends AppCompatActivity {

    /**
     * Built in onCreate and handed to Adaptive_Banner_Ads; the lifecycle methods below drive this
     * same view.
     */
    private AdView adView;

    private FrameLayout adContainerView;

    /**
     * One interstitial for the whole screen; it needs a fresh load after every show before
     * isLoaded reports true again.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Holds getIntent() while onCreate reads the heading, then each tap replaces it with the
     * ButtonActivity intent.
     */
    public Intent intent;
    public TextView txt_heading;
    public GridView gridView;

    /**
     * Raw titles and URLs from resources; their processed copies, not these arrays, are what the
     * grid and listener use.
     */
    public String[] sport_title;
    public String[] sport_game_url;

    /**
     * Teaser drawable ids in grid order; position N selects entry N here, in the title list and in
     * the URL list, so additions must go to the same index in all three, and a tapped position
     * beyond this list's size makes get throw IndexOutOfBoundsException.
     */
    public ArrayList<Integer> sport_list = new ArrayList<>(Arrays.asList(R.drawable.eightballonlineteaser,
        R.drawable.dragracingclubteaser, R.drawable.threedbasketballteaser, R.drawable.threeddartsteaser,
        R.drawable.dunkbrushteaser, R.drawable.goalkeeperchampteaser, R.drawable.blazekickteaser,
        R.drawable.cheapgolfteaser, R.drawable.threedfreekickworldcup18teaser, R.drawable.threedairhockeyteaser,
        R.drawable.soccerchamp2018teaser, R.drawable.threedbowlingteaser, R.drawable.threedfreekickteaser,
        R.drawable.soccertasticworldcup18teaser,R.drawable.worldcuppenaltyteaser, R.drawable.eightballbilliardsclassicteaser,
        R.drawable.archeryworldtourteaser, R.drawable.streethoops3dteaser, R.drawable.slamdunkbasketbaiiteaserb,
        R.drawable.motofuryteaser, R.drawable.basketmonsterzteaser, R.drawable.tabletennis_worldtour_teaser,
        R.drawable.billiardblitzchallengeteaser, R.drawable.driftcupracingteaser, R.drawable.penaltyshootoutmultileagueteaser,
        R.drawable.soccerheadsteaser, R.drawable.penaltysuperstarteaser, R.drawable.threedpenaltyteaser,
        R.drawable.americanfootballkicksteaser, R.drawable.classicbowlingteaser, R.drawable.skeetchallengeteaser,
        R.drawable.baseballproteaser, R.drawable.footballheadzcup2teaser, R.drawable.goalkeeperchallengeteaser,
        R.drawable.euro2016goairushteaser, R.drawable.eurokeeper2016teaser, R.drawable.soccerbubblesteaser,
        R.drawable.europenalty2016teaser, R.drawable.penaltyshooters2teaser, R.drawable.eurosoccersprintteaser,
        R.drawable.arcadegoifneonteaser, R.drawable.crazyfreekickteaser, R.drawable.miniputtholidayteaser,
        R.drawable.streetracefuryteaser, R.drawable.basketandball_teaser, R.drawable.worldcuppenaltyteaser,
        R.drawable.ultimateboxingteaser, R.drawable.streetballstarteaser, R.drawable.soccertastic_teaser,
        R.drawable.homerunchampionteaser, R.drawable.tikitakarunteaser, R.drawable.goalchampionteaser,
        R.drawable.penalty2014teaser, R.drawable.footchinkoteaser, R.drawable.speedbilliardsteaser,
        R.drawable.footballtrickswm2014teaser, R.drawable.basketballteaser, R.drawable.miniputtforestteaser,
        R.drawable.miniputtgarden_teaser));

    /**
     * Requests an ad with default targeting; the load is asynchronous, so a tap made before it
     * finishes sees isLoaded false and skips the ad.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        // Back just finishes the activity, returning to its caller.
        findViewById(R.id.back).setOnClickListener(new SportGameFinishClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        // Create the adaptive banner.
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, SportGame.this);

        // The unit id has to be set before the first load_interstitial call that follows.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));

        // Loaded during onCreate so an ad can be ready by the first tap.
        load_interstitial();

        txt_heading=findViewById(R.id.textHeading);
        intent=getIntent();
        // The launcher passes this screen's title under the lowercase key "heading".
        txt_heading.setText(intent.getStringExtra("heading"));

        sport_title=getResources().getStringArray(R.array.SportGame_Title);
        ArrayList<String> text= new ArrayList<>();
        for (int i=0; i<sport_title.length; i++) {
            // Every title goes through TextHelper.addAndSum with its index and 1; the list built
            // here labels the grid and becomes the "Heading" extra.
            TextHelper.addAndSum(sport_title[i],text,i,1);
        }
        sport_game_url=getResources().getStringArray(R.array.SportGame_Url);
        ArrayList<String> url= new ArrayList<>();
        for (int j=0; j<sport_game_url.length; j++) {
            // URLs get the same treatment into a separate list consumed only on tap.
            TextHelper.addAndSum(sport_game_url[j],url,j,1);
        }

        gridView = findViewById(R.id.listView);
        // Grid cells pair text and sport_list entries by index.
        gridView.setAdapter(new ImageTextAdapter(this, text,sport_list ));
        // The listener holds the same lists, so the label shown and the URL launched share a
        // position.
        gridView.setOnItemClickListener(new SportGameItemClickListener( url,text));
    }

    public class SportGameFinishClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    public class SportGameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urls;
        public final ArrayList<String> headings;
        public SportGameItemClickListener(ArrayList<String> newurls, ArrayList<String> newheadings) {
            urls = newurls;
            headings = newheadings;
        }
        @Override
        public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
            // Each tap builds a new intent and stores it in the outer field.
            intent=new Intent(getApplicationContext(),ButtonActivity.class);
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Attached after show, replacing the listener from any previous tap; the callback
                // keeps this tap's position and reads the intent field when the ad closes.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Reloading before launching lets the next tap find a ready ad.
                        load_interstitial();
                        intent.putExtra("url", urls.get(position));
                        intent.putExtra("Heading", headings.get(position));
                        // Image is sent as the drawable's integer resource id.
                        intent.putExtra("Image", sport_list.get(position));
                        startActivity(intent);
                    }
                });
            }else{
                // Without a loaded ad the same extras are set and the game starts at once.
                intent.putExtra("url",urls.get(position));
                intent.putExtra("Heading", headings.get(position));
                intent.putExtra("Image", sport_list.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        // Pausing before the superclass call matches resuming before it in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroying the banner releases its resources before the activity goes away.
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
