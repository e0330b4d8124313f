/*
 * Shows the entry titles of one two-level section and opens DataPageSubHeader for the tapped
 * entry. init reads the section index from the intent, loads its title array with getSectionTitles
 * and binds the views and the banner. process then sets up the toolbar, title and HeaderAdapter. A
 * row tap passes on both the section index and the row index. Views are bound in init but used in
 * process, so onCreate must keep that order.
 */
package com.cyralin.ladkipataneketarike;

import android.content.Intent;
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubHeaderActivity extends AppCompatActivity {
    ListView listview;
    HeaderAdapter adapter;
    /**
     * Replaced in init by a fixed-size view of the title array.
     */
    List<String> headerList = new ArrayList<>();
    private Toolbar toolbar;
    private TextView tvHeader;
    int globposition;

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
        // Must be a position handled by getSectionTitles and lie within main_list_array. 0 is used
        // when the extra is absent.
        globposition = getIntent().getIntExtra("position", 0);
        // For a position outside the cases of getSectionTitles the array is null, so this screen
        // relies on HeaderActivity sending only those positions.
        headerList = Arrays.asList(getSectionTitles(globposition));
        listview = findViewById(R.id.listview);
        toolbar = findViewById(R.id.toolbar);
        tvHeader = findViewById(R.id.tvHeader);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.subheader_banner_ad_id), AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
    }

    public void listener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statusItemClick(position);
            }
        });
    }

    public void process() {
        // The toolbar becomes the action bar here, before the up arrow is enabled on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView.loadAd();
        // The title comes from the header list, so position 5 shows the sixth main_list_array
        // item.
        tvHeader.setText(getResources().getStringArray(R.array.main_list_array)[globposition]);
        Utility.setCustomFont(this, tvHeader);
        adapter = new HeaderAdapter(this);
        adapter.setNamearray(headerList);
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

    /**
     * Sends globposition so DataPageSubHeader reloads the same section's arrays, and position so
     * it picks the matching title and description.
     */
    public void statusItemClick(int position) {
        Intent intent = new Intent(SubHeaderActivity.this, DataPageSubHeader.class);
        intent.putExtra("globposition", globposition);
        intent.putExtra("position", position);
        startActivity(intent);
        // Replaces the default transition for the launch just started.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right);
    }

    /**
     * Handles 0, 2, 4, 5, 6, 9, 11, 15, 16 and 17, the positions HeaderActivity routes here.
     * Others return null. Must use the same title arrays as
     * DataPageSubHeader.setHeaderMessageData.
     */
    private String[] getSectionTitles(int pos) {
        String[] headerPageList = null;
        switch (pos) {
            case 0:
                headerPageList = getResources().getStringArray(R.array.list1_title_array);
                break;
            case 2:
                headerPageList = getResources().getStringArray(R.array.list3_title_header_array);
                break;
            case 4:
                headerPageList = getResources().getStringArray(R.array.list5_title_array);
                break;
            case 5:
                headerPageList = getResources().getStringArray(R.array.list6_title_header);
                break;
            case 6:
                headerPageList = getResources().getStringArray(R.array.list7_title_array);
                break;
            case 9:
                headerPageList = getResources().getStringArray(R.array.list10_title_array);
                break;
            case 11:
                headerPageList = getResources().getStringArray(R.array.list12_title_array);
                break;
            case 15:
                headerPageList = getResources().getStringArray(R.array.list16_title_array);
                break;
            case 16:
                headerPageList = getResources().getStringArray(R.array.list17_title_array);
                break;
            case 17:
                headerPageList = getResources().getStringArray(R.array.list18_title_array);
                break;

        }
        return headerPageList;

    }

    @Override
    protected void onDestroy() {
        // Frees the banner. The null check covers a destroy that comes before init.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
