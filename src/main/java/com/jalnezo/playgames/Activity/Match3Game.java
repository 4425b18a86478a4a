/*
 * Shows a grid of match-3 game entries built from two string-array resources and a drawable list,
 * and opens ButtonActivity with the chosen entry's URL, title and image. onCreate wires the back
 * button, a banner ad and an interstitial ad, then fills the grid. The click listener reads the
 * titles, URLs and drawable list at the same position, so the two arrays and the list built in the
 * constructor must stay in the same order. When an interstitial is loaded, it is shown before
 * navigation and reloaded once it closes, and the lifecycle overrides forward pause, resume and
 * destroy to the banner view.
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
import com.jalnezo.playgames.Utils.TextHelper;
import com.jalnezo.playgames.Utils.ImageTextAdapter;
import com.jalnezo.playgames.ads.Adaptive_Banner_Ads;

import java.util.ArrayList;
import java.util.Arrays;

public class Match3Game extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    public GridView gridview;
    public String[] game_title;
    public String[] game_url;
    /**
     * Filled in the constructor, so the list already exists when onCreate hands it to the adapter;
     * entry i is the image for title i and URL i.
     */
    public ArrayList<Integer> match_list;
    /**
     * Holds the launching intent during onCreate, then each click replaces it with the intent for
     * ButtonActivity; the ad-close callback reads this field when it fires rather than a local
     * copy.
     */
    public Intent intent;
    public TextView txt_heading;

    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Needs mInterstitialAd already created with its unit id, so it is called only after those
     * steps in onCreate and again after an ad closes.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        // The back button only finishes this activity, returning to whatever launched it.
        findViewById(R.id.back).setOnClickListener(new Match3CloseListener());


        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView.
        adView = new AdView(Match3Game.this);


        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        // The container and the freshly created AdView are passed together; adView is also kept in
        // a field so the lifecycle methods below can pause, resume and destroy the same view.
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, this);


        mInterstitialAd = new InterstitialAd(this);
        // The unit id is set before the first loadAd call, which load_interstitial makes on the
        // next line.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();

        txt_heading = findViewById(R.id.textHeading);
        intent = getIntent();
        // The caller passes the screen title under the lowercase key "heading"; if that extra is
        // absent, the view gets null text.
        txt_heading.setText(intent.getStringExtra("heading"));

        game_title = getResources().getStringArray(R.array.Match3Game_Title);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < game_title.length; i++) {
            // Each title goes through TextHelper.addAndSum with its index into titles, which later
            // serves both as the grid labels and as the Heading extra.
            TextHelper.addAndSum(game_title[i], titles, i, 1);
        }
        game_url = getResources().getStringArray(R.array.Match3Game_Url);
        ArrayList<String> urls = new ArrayList<>();

        for (int i = 0; i < game_url.length; i++) {
            TextHelper.addAndSum(game_url[i], urls, i, 1);
        }


        gridview = findViewById(R.id.listView);
        // Grid position i maps to titles entry i and match_list entry i through this adapter.
        gridview.setAdapter(new ImageTextAdapter(this, titles, match_list));
        // The URL and title lists built above are handed to the listener, which keeps its own
        // references to them.
        gridview.setOnItemClickListener(new Match3ItemClickListener(urls, titles));

    }


    public class Match3ItemClickListener implements AdapterView.OnItemClickListener {

        public final ArrayList<String> urls;
        public final ArrayList<String> headings;

        public Match3ItemClickListener(ArrayList<String> urls, ArrayList<String> headings) {
            this.urls = urls;
            this.headings = headings;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                                final int i, long id) {
            // A new intent per click, so extras from an earlier tap do not carry over.
            intent = new Intent(getApplicationContext(), ButtonActivity.class);


            // If an interstitial is ready, navigation waits until it is closed; otherwise the game
            // opens at once.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                // Attached after show() and replacing any earlier listener; it captures position
                // i, so closing the ad opens the item that was tapped.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Starts loading the next interstitial before leaving for ButtonActivity.
                        load_interstitial();
                        intent.putExtra("url", urls.get(i));
                        intent.putExtra("Heading", headings.get(i));
                        // ArrayList.get throws IndexOutOfBoundsException if the grid position is
                        // past the end of match_list or urls.
                        intent.putExtra("Image", match_list.get(i));
                        startActivity(intent);

                    }
                });

            } else {
                // Same three extras as the ad path: "url", "Heading" with a capital H, and "Image"
                // as a drawable resource id.
                intent.putExtra("url", urls.get(i));
                intent.putExtra("Heading", headings.get(i));
                intent.putExtra("Image", match_list.get(i));
                startActivity(intent);
            }
        }
    }


    public class Match3CloseListener implements View.OnClickListener {
        public void onClick(View v) {
            Match3Game.this.finish();
        }
    }

    public Match3Game() {
        // The i-th id is shown beside the i-th title of Match3Game_Title and sent with the i-th
        // URL, so inserting or removing an id shifts every later pairing.
        match_list = new ArrayList<>(Arrays.asList(R.drawable.zooboomteaser,
                R.drawable.bubblewoodsteaser,
                R.drawable.totemiacursedmarblesteaser,
                R.drawable.jewelaquariumteaser,
                R.drawable.jewelchristmasteaser,
                R.drawable.dragonfireandfuryteaser,
                R.drawable.fruitacrushteaser,
                R.drawable.jewelduelteaser,
                R.drawable.piratesthematch3teaser,
                R.drawable.momopopteaser,
                R.drawable.magicjewelsteaser,
                R.drawable.hex_blitz_teaser,
                R.drawable.jewelishblitzteaser,
                R.drawable.fruitpulpteaser,
                R.drawable.sailorpop_teaser,
                R.drawable.jewelsmania_teaser,
                R.drawable.eleveneleventeaser,
                R.drawable.sparkle2teaser,
                R.drawable.jeweljungleteaser,
                R.drawable.colorpopteaser,
                R.drawable.sheepsadventureteaser,
                R.drawable.jewelexplodeteaser,
                R.drawable.match3squaredteaser,
                R.drawable.goldrushteaser,
                R.drawable.finderscrittersteaser,
                R.drawable.unfreezepenguinsteaser,
                R.drawable.multisquareteaser,
                R.drawable.treasuresofmontezuma2teaser,
                R.drawable.goldmineteaser,
                R.drawable.jewelbubbles3teaser,
                R.drawable.fruitacrushteaser,
                R.drawable.clockworkbeetlesteaser,
                R.drawable.tabbyislandteaser,
                R.drawable.treasurehuntteaser,
                R.drawable.juicydashteaser,
                R.drawable.backtocandyland4teaser,
                R.drawable.backtocandyland3teaser,
                R.drawable.fruitswipeteaser,
                R.drawable.backtocandyland2teaser,
                R.drawable.sweetcandiesteaser,
                R.drawable.backtocandyland1teaser,
                R.drawable.blockbusterteaser,
                R.drawable.dominoshadesteaser,
                R.drawable.hextristeaser,
                R.drawable.fruitswipeteaser,
                R.drawable.fancydiverteaser,
                R.drawable.poppoprushteaser,
                R.drawable.jewelish_teaser,
                R.drawable.stoneofpharaohteaser,
                R.drawable.jellycollapseteaser
        ));
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the activity itself pauses; onResume does the reverse
            // before super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity is torn down.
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
