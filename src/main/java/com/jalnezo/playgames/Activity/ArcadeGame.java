/*
 * Shows a grid of arcade games and opens the chosen one in ButtonActivity, with an adaptive banner
 * ad in its container and an interstitial ad shown between the grid and the game. onCreate reads
 * the game titles and URLs from string-array resources into lists. It pairs them by position with
 * the drawable ids that the constructor puts in arcade_list, giving titles and images to the grid
 * adapter and titles and URLs to the click listener. A click shows the interstitial if one has
 * loaded and launches the game screen when that ad closes; otherwise it launches at once. The
 * lifecycle callbacks pass pause, resume and destroy on to the banner AdView.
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

public class ArcadeGame extends AppCompatActivity {

    public TextView txt_heading;
    /**
     * Created in onCreate before the grid listener is attached, because every item click calls
     * isLoaded on it.
     */
    private InterstitialAd mInterstitialAd;
    public String[] game_title;
    public String[] game_url;
    /**
     * Drawable ids indexed by grid position: entry n is the image for the n-th title and URL, so
     * its order must match the ArcadeGame_Title and ArcadeGame_Url arrays.
     */
    public ArrayList<Integer> arcade_list;
    public GridView gridView;
    /**
     * Shared by onCreate, which stores the launching intent here, and by each item click, which
     * replaces it with a new intent to ButtonActivity; the ad-closed callback reads this field
     * when the ad closes, not at click time.
     */
    public Intent in;
    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Maps a clicked grid position to the URL, title and image at that same index; every list must
     * have an entry for each position the grid shows, or get throws IndexOutOfBoundsException.
     */
    public class ArcadeGameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urlList;
        public final ArrayList<String> titleList;
        public ArcadeGameItemClickListener(ArrayList<String> urlList, ArrayList<String> titleList) {
            this.urlList = urlList;
            this.titleList = titleList;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {

            in = new Intent(getApplicationContext(),ButtonActivity.class);
            // With an ad ready, navigation waits for the ad to close. Without one, the game opens
            // straight away and no new load is started on this path; loads are started only in
            // onCreate and after a close.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                // Each click installs a new listener, replacing the one from the previous click,
                // so the position captured by the latest click is the one used when the ad closes.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A shown interstitial cannot be shown again, so a fresh one is requested
                        // before leaving for the game screen.
                        load_interstitial();
                        in.putExtra("url",urlList.get(position));
                        in.putExtra("Heading",titleList.get(position));
                        in.putExtra("Image",arcade_list.get(position));
                        startActivity(in);

                    }
                });
            } else {
                // Extras go under the keys url, Heading and Image, with Image carrying the
                // drawable id as an int. For example, clicking the third cell (position 2) sends
                // the third title and URL with R.drawable.slicerushteaser.
                in.putExtra("url",urlList.get(position));
                in.putExtra("Heading",titleList.get(position));
                in.putExtra("Image",arcade_list.get(position));
                startActivity(in);
            }
        }
    }

    /**
     * Ends this activity from the back view, returning to the screen that started it.
     */
    public class ArcadeGameBackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Builds a default request and starts an asynchronous load; isLoaded stays false until the
     * load completes, so a click made shortly after takes the no-ad path.
     */
    private void load_interstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the back, ad_view_container, textHeading and listView ids that
        // are looked up below.
        setContentView(R.layout.activity_best_game);
        findViewById(R.id.back).setOnClickListener(new ArcadeGameBackClickListener());

        //banner ads
        adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is kept in a field so that onPause, onResume and onDestroy can reach it.
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, this);

        //interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        // The unit id must be set before the first load request.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();

        txt_heading=findViewById(R.id.textHeading);
        in = getIntent();
        txt_heading.setText(in.getStringExtra("heading"));

        game_title = getResources().getStringArray(R.array.ArcadeGame_Title);
        ArrayList<String> title_array = new ArrayList<String>();
        // Each resource string is passed to TextHelper.addAndSum together with the target list,
        // its index i and 1. The loop itself never adds to the list, so title_array holds only
        // what that helper puts there.
        int i=0;
        for(String element: game_title)
        {
            TextHelper.addAndSum(element,title_array,i,1);
            i++;
        }

        game_url = getResources().getStringArray(R.array.ArcadeGame_Url);
        ArrayList<String> url_array = new ArrayList<String>();
        // The counter is reset so that URL indices start at 0, as the title indices do.
        i=0;
        for(String element: game_url)
        {
            TextHelper.addAndSum(element,url_array,i,1);
            i++;
        }

        gridView=findViewById(R.id.listView);
        // The adapter gets the titles and images but not the URLs; the URL list goes only to the
        // click listener.
        gridView.setAdapter(new ImageTextAdapter(ArcadeGame.this,title_array,arcade_list));
        gridView.setOnItemClickListener(new ArcadeGameItemClickListener(url_array,title_array));
    }

    public ArcadeGame() {
        // Filled in the constructor so that the list exists before onCreate builds the adapter.
        // The order matters because entries are matched to the string arrays by index.
        arcade_list= new ArrayList<>(Arrays.asList(
                new Integer[] {

                        R.drawable.monkey_bounce_teaser,
                        R.drawable.curveball3dteaser,
                        R.drawable.slicerushteaser,
                        R.drawable.hippopizzachefteaser,
                        R.drawable.dominofrenzyteaser,
                        R.drawable.cannonballs3dteaser,
                        R.drawable.petsrushteaser,
                        R.drawable.zoofeederteaser,
                        R.drawable.element_ballsteaser,
                        R.drawable.towercrash3dteaser,
                        R.drawable.sushirollsteaser,
                        R.drawable.eightballonlineteaser,
                        R.drawable.kniferainteaser,
                        R.drawable.dunkbrushteaser,
                        R.drawable.perfectpiano_teaser,
                        R.drawable.cheapgolfteaser,
                        R.drawable.threedfreekickworldcup18teaser,
                        R.drawable.kumbakoolteaser,
                        R.drawable.soccerchamp2018teaser,
                        R.drawable.threedfreekickteaser,
                        R.drawable.soccertasticworldcup18teaser,
                        R.drawable.racerightteaser,
                        R.drawable.eightballbilliardsclassicteaser,
                        R.drawable.squarestackerteaser,
                        R.drawable.thewaysteaser,
                        R.drawable.slamdunkbasketbaiiteaserb,
                        R.drawable.angryflappywingsteaserb,
                        R.drawable.citydunkteaser,
                        R.drawable.colorshapeteaser,
                        R.drawable.motofuryteaser,
                        R.drawable.allezhopteaser,
                        R.drawable.superplumberrunteaser,
                        R.drawable.boatbattlesteaser,
                        R.drawable.billiardblitzchallengeteaser,
                        R.drawable.jumpwithjustinteaser,
                        R.drawable.nine9ballsteaser,
                        R.drawable.fidgetspinner_highscoreteaser,
                        R.drawable.uitimatekenoteaser,
                        R.drawable.birdyrushteaser,
                        R.drawable.bottleflipchallengeteaser,
                        R.drawable.kenoteaser,
                        R.drawable.colorpinteaser,
                        R.drawable.petrouletteteaser,
                        R.drawable.slotarabiannightsteaser,
                        R.drawable.fishingfrenzyteaser,
                        R.drawable.towerrushteaser,
                        R.drawable.shardsteaser,
                        R.drawable.airportrushteaser,
                        R.drawable.circlerushteaser,
                        R.drawable.arcadegoifneonteaser,
                        R.drawable.groovyskiteaser,
                        R.drawable.goldmineteaser,
                        R.drawable.snowballchampionsteaser,
                        R.drawable.penguinskipteaser,
                        R.drawable.stickfreakteaser,
                        R.drawable.winteradventuresteaser,
                        R.drawable.piratesofisletsteaser,
                        R.drawable.pizzaninja3teaser,
                        R.drawable.basketbaiiteaser,
                        R.drawable.towermaniateaser,
                        R.drawable.mylittledragonteaser,
                        R.drawable.fruitbreakteaser,
                        R.drawable.fastfoodtakeawayteaser,
                        R.drawable.taptasticmonstersteaser,
                        R.drawable.paperplaneflightteaser,
                        R.drawable.rainforesthunterteaser,
                        R.drawable.medievallifeteaser,
                        R.drawable.wanderlustteaser,
                        R.drawable.bossleveishootoutteaser,
                        R.drawable.kuliteaser,
                        R.drawable.babeiteaser,
                        R.drawable.soccertastic_teaser,
                        R.drawable.bananamaniateaser,
                        R.drawable.miniracerushteaser,
                        R.drawable.burgermakerteaser,
                        R.drawable.zombieseatmystockingteaser,
                        R.drawable.angrynecromancerteaser,
                        R.drawable.spectteaser,
                        R.drawable.snailbob3teaser,
                        R.drawable.heavenlysweetdonutsteaser,
                        R.drawable.pocketrpgteaser,
                        R.drawable.rainbowstarpinbaliteaser,
                        R.drawable.knightowerteaser,
                        R.drawable.pianostepsteaser,
                        R.drawable.officeloveteaser,
                        R.drawable.rabbitpunchteaser,
                        R.drawable.springpandateaser,
                        R.drawable.pilotheroesteaser,
                        R.drawable.twinsteaser,
                        R.drawable.protecttheplanetteaser,
                        R.drawable.fastcirclesteaser,
                        R.drawable.shapesteaser,
                        R.drawable.minimaldotsteaser,
                        R.drawable.twocarsteaser,
                        R.drawable.roadsafetyteaser,
                        R.drawable.roadsafetybloodfreeteaser,
                        R.drawable.parkingpassionteaser,
                        R.drawable.sheepopteaser,
                        R.drawable.timbermanteaser,
                        R.drawable.dontcrashteaser,
                        R.drawable.katanafruitsteaser,
                        R.drawable.snowsmasherteaser,
                        R.drawable.cowboysvsmartiansteaser,
                        R.drawable.icecreamplease_teaser,
                        R.drawable.threemiceteaser,
                        R.drawable.burninrubber_teaser,
                        R.drawable.speedbilliardsteaser,
                        R.drawable.kittengameteaser,
                        R.drawable.cannonsandsoldiersteaser,
                        R.drawable.basketbaiiteaser,
                        R.drawable.farminvadersteaser,
                        R.drawable.cartoonflightteaser,
                        R.drawable.kumbakarate1teaser
                }
        ));
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in front; onResume undoes this.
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
            // Releases the banner once the activity ends; it is not used after this point.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Resumes the banner that onPause paused, each time the screen comes back to the front.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
