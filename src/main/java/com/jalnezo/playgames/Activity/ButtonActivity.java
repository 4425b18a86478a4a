/*
 * Shows one game's detail screen from the launching intent's "Heading", "url" and "Image" extras:
 * the title goes into both the heading and the name views, and the drawable becomes the poster.
 * onCreate also loads an adaptive banner, and the banner is paused, resumed and destroyed with the
 * activity. Tapping the start image opens WebViewActivity with the same title and URL, and the
 * back view closes the screen.
 */
package com.jalnezo.playgames.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.jalnezo.playgames.R;
import com.jalnezo.playgames.Utils.TextHelper;
import com.jalnezo.playgames.ads.Adaptive_Banner_Ads;

import java.util.ArrayList;

public class ButtonActivity extends AppCompatActivity{

    public ImageView img_start;
    public Intent intent;
    public ImageView img_poster;
    public TextView txt_name, txt_heading;
    public String[] game_title;

    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_button);
        findViewById(R.id.back).setOnClickListener(new CloseClickListener());

        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        Adaptive_Banner_Ads adaptive_banner_ads = new Adaptive_Banner_Ads();
        adaptive_banner_ads.load_Adaptive_banner(adContainerView,adView,this);

        img_start=findViewById(R.id.start);
        txt_name=findViewById(R.id.name);
        img_poster=findViewById(R.id.image);
        txt_heading=findViewById(R.id.textHeading);


        intent = getIntent();
        String name = intent.getStringExtra("Heading");
        // url is final and handed to StartClickListener, so a later click uses the value read
        // here.
        final String url = intent.getStringExtra("url");

        txt_heading.setText(name);
        txt_name.setText(name);
        // Reads the drawable ID that the grid screens put as an Integer under "Image"; getExtras()
        // returns null when the intent has no extras, which makes this line throw, and a missing
        // key gives 0.
        img_poster.setImageResource(getIntent().getExtras().getInt("Image"));
        game_title =getResources().getStringArray(R.array.BestGame_Title);
        ArrayList<String> game_name=new ArrayList<String>();
        for (int i = 0; i < game_title.length; i++) {
            TextHelper.addAndSum(game_title[i], game_name, i, 1);
        }

        // name and url are fixed when the listener is created; the click builds a new Intent into
        // the intent field instead of reusing the incoming one.
        img_start.setOnClickListener(new StartClickListener(name, url));
    }

    public class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Keeps the title and URL read in onCreate and forwards them under the same "Heading" and
     * "url" keys to WebViewActivity.
     */
    public class StartClickListener implements  View.OnClickListener {
        public final String  heading;
        public final  String url;

        public StartClickListener(String heading, String url){
            this.heading = heading;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("Heading", heading);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        // Forwards pause, and below destroy and resume, to the banner so it stops and restarts
        // with the screen.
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
