/*
 * Shows the body text of one entry inside a two-level section. It reads two extras from the
 * launching intent: globposition picks the section and position picks the entry in it.
 * setHeaderMessageData loads that section's title and description arrays. The toolbar then shows
 * the entry's title, and a MessageAdapter gets the single description string through setNameData,
 * where DataPage passes a whole list. onCreate must run init before process, since process reads
 * the descriptionList, position and adView set there.
 */
package com.cyralin.ladkipataneketarike;

import android.content.Intent;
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

import java.util.Arrays;
import java.util.List;

public class DataPageSubHeader extends AppCompatActivity {
    MessageAdapter adapter;
    /**
     * Set only by setHeaderMessageData, and stays null if globposition is not one of its cases.
     */
    List<String> descriptionList;
    List<String> subPageList;
    private ListView listview;
    /**
     * position is the entry row tapped in SubHeaderActivity and globposition is the header row
     * from HeaderActivity. Both are 0 when the extra is missing.
     */
    int position, globposition;

    private AdView adView;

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
        listview = findViewById(R.id.listview);
        Intent intent = getIntent();
        // Indexes both subPageList and descriptionList. The title and description arrays of a
        // section must therefore share order and hold at least position + 1 items.
        position = intent.getIntExtra("position", 0);
        globposition = intent.getIntExtra("globposition", 0);
        // Must run before the title is set below, because the title is read from the subPageList
        // filled here.
        setHeaderMessageData(globposition);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvHeader = findViewById(R.id.tvHeader);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // For example, globposition 4 and position 2 show the third item of list5_title_array.
        tvHeader.setText(subPageList.get(position));
        Utility.setCustomFont(this, tvHeader);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // Uses the same banner ad id string as DataPage and SubHeaderActivity.
        adView = new AdView(this, getString(R.string.subheader_banner_ad_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
    }

    /**
     * Registers no listeners. The only interaction on this screen is the up arrow, handled in
     * onOptionsItemSelected.
     */
    public void listener() {

    }

    public void process() {
        adView.loadAd();
        adapter = new MessageAdapter(this);
        // Picks one description by the same index as the title, so position 2 shows the third item
        // of the section's description array.
        adapter.setNameData(descriptionList.get(position));
        listview.setAdapter(adapter);
    }

    /**
     * Each case loads a title array together with its matching description array. The cases are 0,
     * 2, 4, 5, 6, 9, 11, 15, 16 and 17, the same set as SubHeaderActivity.getSectionTitles. Its
     * title arrays must be the same ones, so a row index means the same entry on both screens.
     */
    private void setHeaderMessageData(int pos) {
        switch (pos) {
            case 0:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list1_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list1_desc_array));
                break;
            case 2:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list3_title_header_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list3_desc_header_array));
                break;
            case 4:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list5_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list5_desc_array));
                break;
            case 5:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list6_title_header));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list6_desc_header));
                break;
            case 6:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list7_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list7_desc_array));
                break;
            case 9:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list10_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list10_desc_array));
                break;
            case 11:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list12_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list12_desc_array));
                break;
            case 15:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list16_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list16_desc_array));
                break;
            case 16:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list17_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list17_desc_array));
                break;
            case 17:
                subPageList = Arrays.asList(getResources().getStringArray(R.array.list18_title_array));
                descriptionList = Arrays.asList(getResources().getStringArray(R.array.list18_desc_array));
                break;
        }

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
    public void onPause() {
        super.onPause();
        // Plays the reverse slide pair when the screen pauses, matching the pair used on entry in
        // init.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner. The null check covers a destroy that comes before init has run.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
