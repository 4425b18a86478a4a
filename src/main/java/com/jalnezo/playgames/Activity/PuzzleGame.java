/*
 * Lists puzzle games in a grid and, on a tap, launches ButtonActivity with that game's URL, title
 * and teaser image. onCreate sets up the back button, an adaptive banner and an interstitial,
 * reads the screen heading from the launching intent, and builds the title and URL lists from the
 * PuzzleGame_Title and PuzzleGame_Url arrays. The constructor fills game_list with drawable ids
 * before onCreate runs, and all three lists are indexed by the same grid position. A loaded
 * interstitial is shown first and delays navigation until it closes. The pause, resume and destroy
 * overrides keep the banner view in step with the activity lifecycle.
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

public class PuzzleGame extends AppCompatActivity {
    /**
     * Created and given its unit id in onCreate; load_interstitial and the click listener both
     * assume it is non-null by then.
     */
    private InterstitialAd mInterstitialAd;
    public GridView gridview;
    public String[] game_title;
    /**
     * Raw URL strings from resources; the list actually used on click is the one built from them
     * in onCreate.
     */
    public String[] puzzle_url;
    /**
     * Teaser drawable ids in grid order; position i here must describe the same game as position i
     * in the title and URL arrays.
     */
    public ArrayList<Integer> game_list;
    /**
     * Shared across onCreate and the click listener: first the launching intent, later the
     * outgoing intent to ButtonActivity. Because the ad callback reads this field on close, a
     * second tap before the ad closes would replace the intent it starts.
     */
    public Intent intent;
    public TextView txt_heading;

    private FrameLayout adContainerView;
    /**
     * Kept as a field so the lifecycle callbacks can reach the banner created in onCreate; stays
     * null until then, hence their null checks.
     */
    private AdView adView;

    /**
     * Builds a fresh AdRequest each time; an InterstitialAd is shown at most once per load, so
     * this runs again after every close.
     */
    private void load_interstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_game);
        // Tapping back ends only this activity.
        findViewById(R.id.back).setOnClickListener(new PuzzleCloseListener());


        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView.
        adView = new AdView(PuzzleGame.this);


        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        // The helper receives the container, the view and this activity as context, and loads the
        // banner into the container.
        adaptive_banner_ads.load_Adaptive_banner(adContainerView, adView, this);


        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id must be in place before load_interstitial issues its first request.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        load_interstitial();

        txt_heading = findViewById(R.id.textHeading);
        intent = getIntent();
        // Reads the lowercase "heading" extra, whereas the outgoing intent uses "Heading"; these
        // keys are matched case-sensitively.
        txt_heading.setText(intent.getStringExtra("heading"));

        game_title = getResources().getStringArray(R.array.PuzzleGame_Title);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < game_title.length; i++) {
            // Each title passes through TextHelper.addAndSum with its index and the list it should
            // go into, producing the labels shown in the grid.
            TextHelper.addAndSum(game_title[i], titles, i, 1);
        }
        puzzle_url = getResources().getStringArray(R.array.PuzzleGame_Url);
        ArrayList<String> urls = new ArrayList<>();

        for (int i = 0; i < puzzle_url.length; i++) {
            // The URLs go through the same helper, so the URL list is built the same way as the
            // title list.
            TextHelper.addAndSum(puzzle_url[i], urls, i, 1);
        }


        gridview = findViewById(R.id.listView);
        // ImageTextAdapter pairs titles with game_list by position to draw each cell.
        gridview.setAdapter(new ImageTextAdapter(this, titles, game_list));
        // The listener gets the prepared URL and title lists rather than the raw arrays.
        gridview.setOnItemClickListener(new PuzzleItemClickListener(urls, titles));

    }


    /**
     * Inner class, so it can reach the activity's interstitial, intent field, game_list and
     * startActivity.
     */
    public class PuzzleItemClickListener implements AdapterView.OnItemClickListener {

        public final ArrayList<String> urls;
        public final ArrayList<String> headings;

        public PuzzleItemClickListener(ArrayList<String> urls, ArrayList<String> headings) {
            this.urls = urls;
            this.headings = headings;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                                final int i, long id) {
            // getApplicationContext() serves only as the package context that names
            // ButtonActivity; the intent is started from this activity.
            intent = new Intent(getApplicationContext(), ButtonActivity.class);


            // Two paths lead to the same launch: after the interstitial closes, or immediately
            // when none is loaded.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                // Set after show() and replacing any earlier listener; the final parameter i is
                // captured so the game tapped is the one opened after the ad.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Reload happens before navigation, so the next tap can show another
                        // interstitial once loading finishes.
                        load_interstitial();
                        intent.putExtra("url", urls.get(i));
                        intent.putExtra("Heading", headings.get(i));
                        // Sends the drawable id as an Integer extra; for example, a tap on
                        // position 0 sends game_list.get(0), the first id in the constructor's
                        // list.
                        intent.putExtra("Image", game_list.get(i));
                        startActivity(intent);

                    }
                });

            } else {
                // Without a loaded ad, the same extras are attached and ButtonActivity starts
                // straight away.
                intent.putExtra("url", urls.get(i));
                intent.putExtra("Heading", headings.get(i));
                intent.putExtra("Image", game_list.get(i));
                // If position i is beyond the end of urls or game_list, the get calls above throw
                // IndexOutOfBoundsException before this line runs.
                startActivity(intent);
            }
        }
    }


    public class PuzzleCloseListener implements View.OnClickListener {
        public void onClick(View v) {
            // Qualified with PuzzleGame.this because finish() must target the outer activity.
            PuzzleGame.this.finish();
        }
    }

    public PuzzleGame() {
        // Position in this list is the game's index: adding, removing or reordering an id shifts
        // the image for every later title and URL.
        game_list = new ArrayList<>(Arrays.asList(
                R.drawable.onetconnectchristmasteaser,
                R.drawable.blockspuzzlezooteaser,
                R.drawable.elementblocksteaser,
                R.drawable.findinmind_teaser,
                R.drawable.mergejewelsteaser,
                R.drawable.mazeteaser,
                R.drawable.one000blocks_teaser,
                R.drawable.bunnyquestteaser,
                R.drawable.jigsaw_puzzle_deluxe_teaser,
                R.drawable.tapmywaterteaser,
                R.drawable.mahjongclassicteaser,
                R.drawable.dominoshadesteaser,
                R.drawable.kitchenmahjongclassicteaser,
                R.drawable.colorpixelartclassicteaser,
                R.drawable.mahjongconnectclassicteaser,
                R.drawable.wordsearchclassicteaser,
                R.drawable.squarestackerteaser,
                R.drawable.find500differencesteaser,
                R.drawable.yatzyclassicteaser,
                R.drawable.worddetectorteaserb,
                R.drawable.onetconnectchristmasteaser,
                R.drawable.solitaireclassiceaster_teaser,
                R.drawable.fruitcrushfrenzyteaser,
                R.drawable.hexzenteaser,
                R.drawable.junglerollerteaser,
                R.drawable.doctoracorn2teaser,
                R.drawable.onetconnectclassicteaser,
                R.drawable.baboorainbowpuzzleteaser,
                R.drawable.kidsblockpuzzleteaser,
                R.drawable.hex_blitz_teaser,
                R.drawable.sevenwordsteaser,
                R.drawable.wordbirdxmasteaser,
                R.drawable.jewelsmania_teaser,
                R.drawable.mandalacoloringbookteaser,
                R.drawable.jigsawpuzzlexmasteaser,
                R.drawable.fourxpuzzleteaser,
                R.drawable.theprincessandthepeateaser,
                R.drawable.bayouisiand_teaser,
                R.drawable.botsboombangteaser,
                R.drawable.mahjongmaster2teaser,
                R.drawable.fourxpuzzleteaser,
                R.drawable.kidscolorbook2teaser,
                R.drawable.jigsawpuzzleclassicteaser,
                R.drawable.hexpuzzleteaser,
                R.drawable.pipemaniateaser,
                R.drawable.mahjongclassicteaser,
                R.drawable.sushibackgammonteaser,
                R.drawable.kibakumbapuzzleteaser,
                R.drawable.match3squaredteaser,
                R.drawable.kidstangramteaser,
                R.drawable.fancyconstructorteaser,
                R.drawable.indicannonppteaser,
                R.drawable.matchtheanimalteaser,
                R.drawable.kidscolorbookteaser,
                R.drawable.gettheweightteaser,
                R.drawable.cataroundtheworldteaser,
                R.drawable.westernsolitaireteaser,
                R.drawable.get10teaser,
                R.drawable.vampirizerteaser,
                R.drawable.zopteaser,
                R.drawable.redgreen2teaser,
                R.drawable.mahjonggfortunateaser,
                R.drawable.aleorgoldteaser,
                R.drawable.solitaireclassiceaster_teaser,
                R.drawable.indiecannonteaser,
                R.drawable.eastercardmatchteaser,
                R.drawable.prismteaser,
                R.drawable.littleshopoftreasuresteaser,
                R.drawable.puzzletagteaser,
                R.drawable.strayknight2ndteaser,
                R.drawable.sudokuclassicteaser,
                R.drawable.dotsmaniateaser,
                R.drawable.texttwist2teaser,
                R.drawable.animalinesteaser,
                R.drawable.kidspuzzleadventureteaser,
                R.drawable.minerblock_teaser,
                R.drawable.playfulkittyteaser,
                R.drawable.solitaireclassiceaster_teaser,
                R.drawable.holdmyhandfriendteaser,
                R.drawable.chipfamilyteaser,
                R.drawable.webofloveteaser,
                R.drawable.ancientmahjongteaser,
                R.drawable.mahjongcollisionteaser,
                R.drawable.coffeemahjongteaser,
                R.drawable.one212teaser,
                R.drawable.snowballchristmasworldteaser,
                R.drawable.one010animalsteaser,
                R.drawable.magicmahjongteaser,
                R.drawable.fairycardsteaser,
                R.drawable.mahjongmaniateaser,
                R.drawable.tiledquestteaser,
                R.drawable.chainychisaimedievalteaser,
                R.drawable.ojelloteaser,
                R.drawable.jellybombteaser,
                R.drawable.pincrackerteaser,
                R.drawable.hiddentasticmansionteaser,
                R.drawable.snowballworldteaser,
                R.drawable.cutitteaser,
                R.drawable.purplemoleteaser,
                R.drawable.bravebullpiratesteaser,
                R.drawable.woodventureteaser,
                R.drawable.treasurelinkteaser,
                R.drawable.blueboxteaser,
                R.drawable.mixedworldteaser,
                R.drawable.mydolphinshow6teaser,
                R.drawable.ultimatesudokuteaser,
                R.drawable.firetruckteaser,
                R.drawable.monstersnacktimeteaser,
                R.drawable.howtofeedanimalsteaser,
                R.drawable.powermahjongteaser,
                R.drawable.kibakumbapuzzleteaser,
                R.drawable.powermahjongthejourneyteaser
                , R.drawable.snaptheshapejapanteaser,
                R.drawable.one23puzzleteaser,
                R.drawable.snailbob3teaser,
                R.drawable.pocketrpgteaser,
                R.drawable.dropmeteaser,
                R.drawable.snaptheshapespringteaser,
                R.drawable.animalsconnectteaser,
                R.drawable.blobsplopsteaser,
                R.drawable.zerohh1teaser,
                R.drawable.zerohn0teaser,
                R.drawable.dragonstrailteaser,
                R.drawable.wobloxteaser,
                R.drawable.animalinesteaser,
                R.drawable.connectmefactoryteaser,
                R.drawable.dontcrossthelineteaser,
                R.drawable.wakethesantateaser,
                R.drawable.sortbirdteaser,
                R.drawable.koutackteaser,
                R.drawable.fitzcolorteaser,
                R.drawable.letmegrow_teaser,
                R.drawable.monsterjong_teaser,
                R.drawable.freakingmathteaser,
                R.drawable.tinyrifles_teaser,
                R.drawable.beachsudoku_teaser,
                R.drawable.glowlinesteaser,
                R.drawable.two048teaser,
                R.drawable.mahjongteaser,
                R.drawable.fititquickteaser

        ));
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the activity pauses.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Frees the banner's resources ahead of super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }
        super.onResume();
    }

}
