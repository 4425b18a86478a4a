/*
 * Lists a set of featured games in a grid built from the BestGame_Title and BestGame_Url string
 * arrays and the drawable ids in best_list, matched by index. Titles and images fill the grid. A
 * click opens ButtonActivity with the matching URL, title and image, after an interstitial if one
 * has loaded. onCreate sets up the banner and interstitial before the grid, and the lifecycle
 * methods pass pause, resume and destroy on to the banner.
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

public class BestGame extends AppCompatActivity {
    public TextView txt_heading;
    private InterstitialAd mInterstitialAd;
    public String[] game_title;
    public String[] game_url;
    /**
     * Initialised with the field, so it exists before onCreate runs. Its 18 entries are matched by
     * index to titles and URLs; for example, position 4 is R.drawable.perfectpiano_teaser.
     */
    public ArrayList<Integer> best_list= new ArrayList<>(Arrays.asList(
            new Integer[] {
                    R.drawable.elementblocksteaser,
                    R.drawable.piratecardsteaser,
                    R.drawable.zooboomteaser,
                    R.drawable.motox3mpooipartyteaser,
                    R.drawable.perfectpiano_teaser,
                    R.drawable.bubblewoodsteaser,
                    R.drawable.threedfreekickteaser,
                    R.drawable.eightballbilliardsclassicteaser,
                    R.drawable.colorpixelartclassicteaser,
                    R.drawable.archeryworldtourteaser,
                    R.drawable.totemiacursedmarblesteaser,
                    R.drawable.tabletennis_worldtour_teaser,
                    R.drawable.onetconnectclassicteaser,
                    R.drawable.jewelishblitzteaser,
                    R.drawable.trucktrialsteaser,
                    R.drawable.endlesstruckteaser,
                    R.drawable.candybubble_teaser,
                    R.drawable.goldmineteaser
            }
    ));
    public GridView gridview;
    /**
     * Holds the launching intent after onCreate; each item click then replaces it with a new
     * intent to ButtonActivity, which the ad-closed callback reads later.
     */
    public Intent intent;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        findViewById(R.id.back).setOnClickListener(new BestGameBackClickListener());

        //banner ads
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, this);

        //interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before load_interstitial calls loadAd.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();

        txt_heading=findViewById(R.id.textHeading);
        intent = getIntent();
        // Shows whatever the caller stored under the lowercase key heading.
        txt_heading.setText(intent.getStringExtra("heading"));

        game_title = getResources().getStringArray(R.array.BestGame_Title);
        ArrayList<String> title_array = new ArrayList<String>();
        int i=0;
        // The list is filled only through TextHelper.addAndSum, which gets each string, the target
        // list, its index and 1.
        for(String element: game_title)
        {
            TextHelper.addAndSum(element,title_array,i,1);
            i++;
        }

        game_url = getResources().getStringArray(R.array.BestGame_Url);
        ArrayList<String> url_array = new ArrayList<String>();
        // Reset so that URL indices line up with the title indices from 0.
        i=0;
        for(String element: game_url)
        {
            TextHelper.addAndSum(element,url_array,i,1);
            i++;
        }

        gridview=findViewById(R.id.listView);
        gridview.setAdapter(new ImageTextAdapter(BestGame.this,title_array,best_list));
        gridview.setOnItemClickListener(new BestGameItemClickListener(url_array,title_array));
    }

    /**
     * Looks up the URL, title and image at the clicked position; all three lists need an entry
     * there.
     */
    public class BestGameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urlList;
        public final ArrayList<String> titleList;
        public BestGameItemClickListener(ArrayList<String> urlList, ArrayList<String> titleList) {
            this.urlList = urlList;
            this.titleList = titleList;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {

            intent = new Intent(getApplicationContext(),ButtonActivity.class);
            // An ad that has not finished loading sends the user straight to the game without
            // waiting.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Replaces the listener set by any earlier click, so the latest position is used
                // when the ad closes.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests a new interstitial first, because the one just shown cannot be
                        // shown again.
                        load_interstitial();
                        intent.putExtra("url",urlList.get(position));
                        intent.putExtra("Heading",titleList.get(position));
                        intent.putExtra("Image",best_list.get(position));
                        startActivity(intent);

                    }
                });
            } else {
                // Sends the same three extras as the ad-closed path, with the image as a drawable
                // id.
                intent.putExtra("url",urlList.get(position));
                intent.putExtra("Heading",titleList.get(position));
                intent.putExtra("Image",best_list.get(position));
                startActivity(intent);
            }
        }
    }

    public class BestGameBackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Starts an asynchronous load; isLoaded reports true only after it succeeds.
     */
    private void load_interstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }
    @Override
    public void onPause() {
        // Stops banner activity while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Frees the banner when the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        if (adView != null) {
            // Restarts the banner paused in onPause.
            adView.resume();
        }
        super.onResume();
    }
}
