/*
 * Lists the top-level sections and routes a tapped row to the next screen after an interstitial
 * ad. A tap stores the row index in SharedPreferences and starts loading the interstitial, which
 * is shown as soon as it loads. When the ad is dismissed or fails to load, the stored index is
 * read back and sent as the position extra. Flat sections go to DataPage and the rest go to
 * SubHeaderActivity. The preference is the only link between the tap and the later ad callbacks.
 * onCreate needs init before listener and process, because both use the views and ads created
 * there.
 */
package com.cyralin.ladkipataneketarike;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.ladkipataneketarike.adapter.HeaderAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Arrays;

public class HeaderActivity extends AppCompatActivity {
    private ListView listview;
    HeaderAdapter adapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        init();
        listener();
        process();
    }

    public void init() {
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvHeader = findViewById(R.id.tvHeader);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvHeader.setText(getString(R.string.header));
        Utility.setCustomFont(this, tvHeader);

        listview = findViewById(R.id.listview);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.header_banner_ad_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);

        // Created once and reused, so every row tap calls loadAd on this same object.
        interstitialAd = new InterstitialAd(this, getString(R.string.header_interestial_ad_id));
    }

    public void listener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the ad load starts, because the ad callbacks run later and receive
                // no row index of their own.
                setPrefData(position);
                loadInterstitialAd();
            }
        });

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed ad load still navigates, and it opens the same screen that dismissing
                // the ad would.
                int pos = getPrefData();
                // These positions have a flat list and open DataPage. Every other position opens
                // SubHeaderActivity. Keep this set equal to the one in onInterstitialDismissed and
                // in DataPage.getSectionTexts, and disjoint from SubHeaderActivity.getSectionTitles.
                switch (pos) {
                    case 1:
                    case 3:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                        Intent intent = new Intent(HeaderActivity.this, DataPage.class);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                        break;
                    default:
                        Intent intent1 = new Intent(HeaderActivity.this, SubHeaderActivity.class);
                        intent1.putExtra("position", pos);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                        break;

                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad at once; navigation waits for onInterstitialDismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                int pos = getPrefData();
                // Same routing as onError. For example, a stored 7 opens DataPage with position 7,
                // and a stored 2 opens SubHeaderActivity with position 2.
                switch (pos) {
                    case 1:
                    case 3:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                        Intent intent = new Intent(HeaderActivity.this, DataPage.class);
                        intent.putExtra("position", pos);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                        break;
                    default:
                        Intent intent1 = new Intent(HeaderActivity.this, SubHeaderActivity.class);
                        intent1.putExtra("position", pos);
                        startActivity(intent1);
                        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
                        break;
                }

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    public void process() {
        adView.loadAd();
        adapter = new HeaderAdapter(this);
        // The row index passed on is the position in this array, which DataPage and
        // SubHeaderActivity use again to read their title.
        adapter.setNamearray(Arrays.asList(getResources().getStringArray(R.array.main_list_array)));
        listview.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

        // Frees the interstitial as well as the banner, since both are created in init.
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd();
    }

    public void setPrefData (int position) {
        // Uses a preferences file named after the app_name string, which setPrefData and
        // getPrefData share.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("position", position);
        // apply writes to disk in the background but updates the in-memory value at once, so
        // getPrefData sees the new index when an ad callback fires.
        editor.apply();
    }

    public int getPrefData() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        // With nothing stored the index is 0 and takes the default branch.
        return prefs.getInt("position", 0);
    }

}
