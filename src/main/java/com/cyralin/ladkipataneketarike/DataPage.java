/*
 * Shows the flat list of entries for one top-level section picked on the header screen. onCreate
 * runs init first: it reads the section index from the launching intent, loads that section's
 * string array, sets the toolbar title from the matching main_list_array entry and attaches a
 * banner. It then runs process, which starts the banner load and hands the list to a
 * MessageAdapter. init must run first because process uses the adView, listview and dataList it
 * sets. Each section here is a single array of strings with no second level.
 */
package com.cyralin.ladkipataneketarike;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.ladkipataneketarike.adapter.MessageAdapter;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataPage extends AppCompatActivity {
    MessageAdapter adapter;
    /**
     * Replaced in init by a fixed-size list view of the resource array, so items cannot be added
     * to it or removed from it.
     */
    List dataList = new ArrayList();
    private ListView listview;
    int globposition;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        init();
        process();
    }

    public void init() {
        // Slides this screen in from the right as it opens; onPause plays the reverse pair.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
        listview = findViewById(R.id.listview);
        // Must be one of the positions handled by getSectionTexts and lie within main_list_array. 0
        // is used when the extra is absent.
        globposition = getIntent().getIntExtra("position", 0);
        dataList = Arrays.asList(getSectionTexts(globposition));
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvHeader = findViewById(R.id.tvHeader);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Uses the same index into main_list_array as the header screen's list, so position 3
        // shows the fourth header row's text as the title.
        tvHeader.setText(getResources().getStringArray(R.array.main_list_array)[globposition]);
        Utility.setCustomFont(this, tvHeader);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.subheader_banner_ad_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
    }

    public void process() {
        adView.loadAd();
        adapter = new MessageAdapter(this);
        adapter.setNamearray(dataList);
        listview.setAdapter(adapter);
    }

    /**
     * Maps a header row index to its text array. Any index outside the eight listed cases returns
     * null.
     */
    public String[] getSectionTexts(int pos) {
        String[] mainPageList = null;
        switch (pos) {
            case 1:
                mainPageList = getResources().getStringArray(R.array.list2_titledesc_array);
                break;
            case 3:
                mainPageList = getResources().getStringArray(R.array.list4_titledesc_array);
                break;
            case 7:
                mainPageList = getResources().getStringArray(R.array.list8_titledesc_array);
                break;
            case 8:
                mainPageList = getResources().getStringArray(R.array.list9_titledesc_array);
                break;
            case 10:
                mainPageList = getResources().getStringArray(R.array.list11_titledesc_array);
                break;
            case 12:
                mainPageList = getResources().getStringArray(R.array.list13_titledesc_array);
                break;
            case 13:
                mainPageList = getResources().getStringArray(R.array.list14_titledesc_array);
                break;
            case 14:
                mainPageList = getResources().getStringArray(R.array.list15_titledesc_array);
                break;
        }

        return mainPageList;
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
    protected void onPause() {
        super.onPause();
        // Plays the slide-out-right pair whenever the screen pauses, including when it is left by
        // back or by the up arrow.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity goes away. The null check covers a destroy that
        // comes before init has created it.
        if(adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
