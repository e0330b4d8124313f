/*
 * Start screen with a read button and a banner. Pressing the button loads an interstitial ad,
 * which is shown once it loads. HeaderActivity opens when that ad is dismissed or fails to load,
 * so the button leads on whether or not an ad appears. onCreate calls init before process and
 * listener, which use the button and ads it creates.
 */
package com.cyralin.ladkipataneketarike;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnread = null;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);
        init();
        process();
        // Listeners are attached after the banner load begins. The interstitial loads only on a
        // button press, so its listener is always in place before any load.
        listener();
    }

    public void init() {
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        btnread = findViewById(R.id.btnread);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.menu_banner_ad_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        interstitialAd = new InterstitialAd(this, getString(R.string.menu_interestial_ad_id));
    }

    public void process() {
        adView.loadAd();
    }

    public void listener() {
        btnread.setOnClickListener(this);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Intent intent = new Intent(MenuActivity.this, HeaderActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent intent = new Intent(MenuActivity.this, HeaderActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compares by reference, since this activity is the click listener and btnread is the only
        // view registered with it.
        if (v == btnread) {
            loadInterstitialAd();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        // Frees the interstitial alongside the banner, because both are created in init.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd();
    }
}
