/*
 * Shows a grid of bubble-shooter game tiles under a heading taken from the launching intent, each
 * tile pairing a title from a string resource with a drawable from img_list. onCreate loads an
 * adaptive banner and an interstitial, builds the title and URL lists from resource arrays, and
 * hands them with img_list to the adapter and the click listener. A tap opens ButtonActivity with
 * the tapped game's URL, title and drawable. When an interstitial has loaded it is shown first,
 * and the launch waits until the ad closes. The banner follows the activity's pause, resume and
 * destroy callbacks.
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

public class BubbleshooterGame extends AppCompatActivity {

    public Intent intent;
    public TextView txt_heading;

    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd mInterstitialAd;

    public GridView gridView;

    public String[] title_list;
    public String[] url_list;

    /**
     * Drawable IDs in grid order; index i must match entry i of the title and URL lists, because
     * the click listener reads all three at the same position.
     */
    public ArrayList<Integer> img_list = new ArrayList<>(Arrays.asList(R.drawable.bubblewoodsteaser, R.drawable.candybubble_teaser,
            R.drawable.bubblespirit_teaser, R.drawable.kittybubblesteaser, R.drawable.seabubbleshooterteaser, R.drawable.soccerbubblesteaser,
            R.drawable.bubblegemsteaser, R.drawable.bubblesshooterteaser, R.drawable.savebutterfliesteaser, R.drawable.bubblehamstersteaser,
            R.drawable.smartybubblesxmasteaser, R.drawable.orangeranchteaser, R.drawable.orangebubblesteaser, R.drawable.smartybubbles20160620teaser));


    /**
     * Requests a new interstitial; it is called once from onCreate and again after each close, so
     * a later tap can show another ad.
     */
    private void load_interstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_best_game);
        findViewById(R.id.back).setOnClickListener(new CloseClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView,adView,this);

        // The ad unit ID is set before the first load, which needs it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();

        txt_heading = findViewById(R.id.textHeading);
        intent = getIntent();
        // Reads the "heading" extra; if the extra is missing this gives null, and the TextView
        // shows empty text.
        txt_heading.setText(intent.getStringExtra("heading"));

        title_list = getResources().getStringArray(R.array.BubbleShooter_Title);
        ArrayList<String> bubble_title = new ArrayList<String>();
        // Each title is passed with its index and the target list to TextHelper.addAndSum; the URL
        // loop below builds bubble_url the same way, so the listener can index both with one
        // position.
        for (int i = 0; i < title_list.length; i++) {
            TextHelper.addAndSum(title_list[i], bubble_title, i, 1);
        }

        url_list = getResources().getStringArray(R.array.BubbleShooter_Url);
        ArrayList<String> bubble_url = new ArrayList<String>();
        for (int i = 0; i < url_list.length; i++) {
            TextHelper.addAndSum(url_list[i], bubble_url, i, 1);
        }

        gridView = findViewById(R.id.listView);
        ImageTextAdapter adapter = new ImageTextAdapter(this, bubble_title, img_list);
        gridView.setAdapter(adapter);

        // The listener gets the same bubble_title list the adapter shows, so a tapped tile and its
        // outgoing heading come from the same entry.
        gridView.setOnItemClickListener(new GameItemClickListener(bubble_url, bubble_title));


    }

    public class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    public class GameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList <String> urlList;
        public final ArrayList<String> headingList;

        public GameItemClickListener(ArrayList<String> urls, ArrayList<String> headings) {
            urlList = urls;
            headingList = headings;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
            // Replaces the activity's intent field with a fresh Intent on each tap; onAdClosed
            // below reads this field when the ad closes, not when the tap happened.
            intent = new Intent(getApplicationContext(), ButtonActivity.class);
            // With no interstitial ready, the else branch launches at once; otherwise the launch
            // is deferred to onAdClosed, so the game screen opens only after the ad is dismissed.
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        // Reloads first so a fresh ad can be ready for the next tap.
                        load_interstitial();

                        // position is final so the anonymous listener can capture it; tapping the
                        // third tile, for example, sends entry 2 of urlList, headingList and
                        // img_list. The "Heading" and "Image" keys are the ones ButtonActivity
                        // reads.
                        intent.putExtra("url", urlList.get(position));
                        intent.putExtra("Heading", headingList.get(position));
                        intent.putExtra("Image", img_list.get(position));
                        startActivity(intent);
                    }

                });

            } else {

                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Image", img_list.get(position));
                startActivity(intent);
            }
        }

    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onDestroy and onResume forward the other
        // lifecycle steps the same way.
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
