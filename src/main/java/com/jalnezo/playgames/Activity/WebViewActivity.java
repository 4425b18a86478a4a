package com.jalnezo.playgames.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnezo.playgames.R;

/**
 * Plays a game: shows its "Heading" and loads its "url" inside the app, with JavaScript on for
 * the HTML5 games.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public TextView txt_heading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        txt_heading = findViewById(R.id.textHeading);
        txt_heading.setText(intent.getStringExtra("Heading"));

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
