/*
 * Lists girls' games in a grid built from the GirlsGame_Title and GirlsGame_Url string arrays plus
 * the girls_game drawable list. It reuses the activity_best_game layout, with a heading from the
 * "heading" extra. onCreate sets up the back button, an adaptive banner and an interstitial, then
 * builds the title and URL lists and wires them to ImageTextAdapter and GameItemClickListener.
 * Tapping a tile opens ButtonActivity with that tile's URL, title and drawable: after an
 * interstitial when one has loaded, and at once otherwise. The banner is paused, resumed and
 * destroyed with the activity.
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

public class GirlsGame extends AppCompatActivity {
    /**
     * Grid found by the layout's listView ID; its tiles come from ImageTextAdapter.
     */
    public GridView gridview;
    /**
     * Holds the launching intent after onCreate, then each tap's outgoing Intent; onAdClosed reads
     * whatever it holds when the ad closes.
     */
    public Intent intent;
    /**
     * Raw title array from resources, used only to build game_name.
     */
    public String[] g_title;
    /**
     * Raw URL array from resources, used only to build girls_url.
     */
    public String[] g_url;

    public TextView txt_heading;

    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Created in onCreate and reloaded after each close; the click listener checks it before
     * navigating.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Drawable for each tile in grid order; GameItemClickListener picks the "Image" extra from
     * here by the tapped position, so entry i must be the art for title i and URL i. If this list
     * is shorter than the grid, tapping a later tile throws IndexOutOfBoundsException.
     */
    public ArrayList<Integer> girls_game= new ArrayList<>(Arrays.asList(
            R.drawable.emergencysurgeryteaser, R.drawable.kawaiichibicreator_teaser, R.drawable.babylilycare_teaser, R.drawable.babylilybirthday_teaser,
            R.drawable.babylilysickdayteaser, R.drawable.myfairytaledeerteaser, R.drawable.myfairytalewaterhorseteaser, R.drawable.happypandateaser,
            R.drawable.happykoala_teaser, R.drawable.sailorgirlsavatarmaker_teaser, R.drawable.threed_animefantasyteaser, R.drawable.cuteunicorncareteaser,
            R.drawable.myfairytaletigerteaser, R.drawable.happylemur_teaser, R.drawable.pierealifecookingteaser, R.drawable.pizzarealifecookingteaser,
            R.drawable.ninadetectiveteaser, R.drawable.tinadetectiveteaser, R.drawable.cutekittycareteaser, R.drawable.cutepuppycareteaser,
            R.drawable.tinapopstarteaser, R.drawable.ninapopstarteaser, R.drawable.colorpixelartclassicteaser, R.drawable.myfairytaleunicornteaser,
            R.drawable.myfairytalegriffinteaser, R.drawable.happyelephantteaser, R.drawable.myfairytalewolfteaser, R.drawable.myfairytaledragonteaser,
            R.drawable.happychipmunkteaser, R.drawable.happybunnyteaser, R.drawable.happyfoxteaser, R.drawable.ninacostumepartyttaser,
            R.drawable.tinacostumepartyteaser, R.drawable.ninagreatsummerdayteaser, R.drawable.tinagreatsummerdayteaser, R.drawable.bffshousepartyteaser,
            R.drawable.tinaairlinesteaser, R.drawable.wintermakeupteaser, R.drawable.ninaairlinesteaser, R.drawable.happydogteaser,
            R.drawable.ninaballetstarteaser, R.drawable.tinaballetstarteaser, R.drawable.tinalearntoballetteaser, R.drawable.tinasurfergirlteaser, R.drawable.happycatteaser,
            R.drawable.ninasurfergirlteaser, R.drawable.happyponyteaser, R.drawable.tinabacktoschoolteaser, R.drawable.fidgetspinnerdesignerteaser,
            R.drawable.ninabacktoschoolteaser, R.drawable.tinaweddingteaser, R.drawable.ninaweddingteaser, R.drawable.magicjewelsteaser, R.drawable.gymmaniateaser,
            R.drawable.carolstempjobteaser, R.drawable.theprincessandthepeateaser, R.drawable.mycareerquizteaser, R.drawable.kidscolorbook2teaser,
            R.drawable.secretbffteaser, R.drawable.catfashiondesignerteaser, R.drawable.casualdressfashionteaser, R.drawable.kucengthetreasurehunterteaser,
            R.drawable.emilyshopesandfearsteaser, R.drawable.emilyshomesweethometeaser, R.drawable.kidspuzzleseateaser, R.drawable.kittybubblesteaser,
            R.drawable.doctorteethteaser, R.drawable.kidstangramteaser, R.drawable.seryrunwaydollyteaser, R.drawable.summerfiestateaser,
            R.drawable.matchtheanimalteaser, R.drawable.kidscolorbookteaser, R.drawable.trisfashionistadollyteaser, R.drawable.weddinglily2_teaser,
            R.drawable.littleshopoftreasuresteaser, R.drawable.emilysnewbeginningteaser, R.drawable.mommywashingchristmastoysteaser,
            R.drawable.christmascostumeteaser, R.drawable.fashionistamaldivesteaser, R.drawable.wifiinloveteaser, R.drawable.monsterpetteaser,
            R.drawable.fashionyoteaser, R.drawable.cutieskittyrescueteaser, R.drawable.amazingmeteaser, R.drawable.fluffyeggteaser, R.drawable.puppymakerteaser,
            R.drawable.superloomdragonscaleteaser, R.drawable.slackinggymteaser, R.drawable.superloomstarburstteaser, R.drawable.slackinggymteaser, R.drawable.slackinglibraryteaser,
            R.drawable.slackingschoolteaser, R.drawable.sushirollsteaser, R.drawable.teatreatmentteaser, R.drawable.shoppinglilyteaser, R.drawable.beautycatsalonteaser,
            R.drawable.petrouletteteaser, R.drawable.whatdoesyourbflookliketeaser, R.drawable.summerlily_teaser, R.drawable.easterlilynnewteaser,
            R.drawable.halloweenlily_teaser, R.drawable.mangalilyteaser, R.drawable.savethedateteaser, R.drawable.weddinglilyteaser,
            R.drawable.butterflychocolatecaketeaser, R.drawable.zucchinispaghettibologneseteaser, R.drawable.superloomtriplesingleteaser, R.drawable.bakedapplesteaser,
            R.drawable.winterlily_teaser, R.drawable.pizzamargheritateaser, R.drawable.potatosaladteaser, R.drawable.kittenmakerteaser, R.drawable.cookingsupergirlsteaser,
            R.drawable.cutesalonteaser, R.drawable.superloomsfishtailteaser, R.drawable.italiantiramisuteaser, R.drawable.frenchapplepieveganteaser,
            R.drawable.vegetablelasagnateaser, R.drawable.whatfamouscatareyouteaser, R.drawable.tomatoquicheteaser, R.drawable.fairyprincessteaser, R.drawable.gardenprincessteaser,
            R.drawable.myweddingteaser, R.drawable.beachbeauty_teaser, R.drawable.tmroxelaneteaser, R.drawable.tmrosieteaser, R.drawable.tmninateaser,
            R.drawable.tmvanessateaser, R.drawable.tmtaylorteaser, R.drawable.tmselenateaser, R.drawable.tmlanateaser, R.drawable.tmkristenteaser,
            R.drawable.tmkellyteaser, R.drawable.tmdemiteaser, R.drawable.tmdakotateaser, R.drawable.tmchristinateaser, R.drawable.tmamandateaser,
            R.drawable.chocolatebiscuitsteaser, R.drawable.peanutbuttercookiesteaser, R.drawable.lilyteaser, R.drawable.lovetester_teaser));


    /**
     * Builds a default AdRequest and starts an asynchronous load; isLoaded() stays false until the
     * load completes, so a tap before then skips the ad.
     */
    private void load_interstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Reuses the layout of the bubble-shooter grid, so it relies on the back,
        // ad_view_container, textHeading and listView IDs.
        setContentView(R.layout.activity_best_game);
        findViewById(R.id.back).setOnClickListener(new CloseClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        // The banner view is created here and handed, with its container, to Adaptive_Banner_Ads;
        // the lifecycle overrides below rely on this field being set.
        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView,adView,this);


        // The unit ID comes from the admob_Interstitial string and must be set before the first
        // loadAd.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();


        txt_heading = findViewById(R.id.textHeading);
        intent = getIntent();
        // The incoming key is lowercase "heading"; the extras sent onward below use "Heading".
        txt_heading.setText(intent.getStringExtra("heading"));
        g_title = getResources().getStringArray(R.array.GirlsGame_Title);
        ArrayList<String> game_name = new ArrayList<String>();
        // Each title, its index and the target list go to TextHelper.addAndSum; the URL loop below
        // mirrors this, so the click listener indexes game_name and girls_url alike.
        for (int i = 0; i < g_title.length; i++) {
            TextHelper.addAndSum(g_title[i], game_name, i, 1);
        }

        g_url = getResources().getStringArray(R.array.GirlsGame_Url);
        ArrayList<String> girls_url = new ArrayList<String>();
        for (int i = 0; i < g_url.length; i++) {
            TextHelper.addAndSum(g_url[i], girls_url, i, 1);
        }

        gridview = findViewById(R.id.listView);
        // The adapter gets the same game_name list the listener uses, along with girls_game, so a
        // shown tile and its click read the same title.
        ImageTextAdapter adapter = new ImageTextAdapter(this, game_name, girls_game);
        gridview.setAdapter(adapter);

        // Both lists are passed by reference, and the listener keeps them in final fields.
        gridview.setOnItemClickListener(new GameItemClickListener(girls_url, game_name));

    }

    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Maps a tapped grid position to one game and starts ButtonActivity for it, showing an
     * interstitial first when one is available.
     */
    public class GameItemClickListener implements AdapterView.OnItemClickListener {
        public final ArrayList<String> urlList;
        public final ArrayList<String> headingList;

        public GameItemClickListener(ArrayList<String> urls,
                               ArrayList<String> headings ) {
            urlList = urls;
            headingList = headings;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
            // A fresh Intent per tap targets ButtonActivity through the application context; it is
            // stored in the shared field so the ad callback can fill it.
            intent = new Intent(getApplicationContext(), ButtonActivity.class);
            // A loaded ad is shown and the launch is deferred to onAdClosed; if no ad is loaded,
            // the else branch launches now.
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                // setAdListener replaces any earlier listener; in this branch, closing the ad is
                // the only path that opens the game.
                mInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        // Starts loading the next ad before navigating, so one may be ready when
                        // the user returns to the grid.
                        load_interstitial();

                        // Example: tapping the fifth tile gives position 4, so urlList.get(4),
                        // headingList.get(4) and girls_game.get(4) fill "url", "Heading" and
                        // "Image".
                        intent.putExtra("url", urlList.get(position));
                        intent.putExtra("Heading", headingList.get(position));
                        intent.putExtra("Image", girls_game.get(position));
                        startActivity(intent);
                    }

                });

            } else {

                // The same extras as the ad path, sent at once when no ad is ready.
                intent.putExtra("url", urlList.get(position));
                intent.putExtra("Heading", headingList.get(position));
                intent.putExtra("Image", girls_game.get(position));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and below it is resumed before
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed.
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
