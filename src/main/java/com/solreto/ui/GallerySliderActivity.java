/*
 * Pages full-screen through gallery images, starting at a chosen index, with pinch zoom and an
 * optional caption under each image. createIntent writes the list and the start index as extras,
 * and onCreate reads them back, builds one Picasso instance and hands the list to
 * GallerySliderPagerAdapter. The adapter inflates a page for each position on demand, loads that
 * page's image through the shared Picasso and removes the view again when the pager discards it.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solreto.models.Gallery;
import com.solreto.widget.ZoomableViewPager;
import com.fiemmeinsieme.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GallerySliderActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * One image loader for all pages, shut down with the screen.
     */
    private Picasso picasso;

    /**
     * Takes a list of any Gallery subtype, which is what lets GalleryActivity pass its Button.Item
     * list; INDEX is the page to show first.
     */
    public static Intent createIntent(Context context, ArrayList<? extends Gallery> items, int index) {
        Intent intent = new Intent(context, GallerySliderActivity.class);
        intent.putExtra("ITEMS", items);
        intent.putExtra("INDEX", index);
        return intent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_slider);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        // A one-space title replaces the activity label, so the toolbar shows no text.
        setTitle(" ");

        ArrayList<Gallery> items = (ArrayList<Gallery>) getIntent().getSerializableExtra("ITEMS");
        // Defaults to the first page when no index was passed.
        int index = getIntent().getIntExtra("INDEX", 0);

        // Built before the adapter is attached, because instantiateItem reads this field for every
        // page.
        picasso = new Picasso.Builder(this).build();
        ZoomableViewPager viewPager = findViewById(R.id.view_pager);
        GallerySliderPagerAdapter adapter = new GallerySliderPagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        // Jumps straight to the tapped image instead of page 0.
        viewPager.setCurrentItem(index);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picasso.shutdown();
    }

    /**
     * Pages are plain Views used as their own keys: instantiateItem adds and returns the view,
     * isViewFromObject compares by identity, and destroyItem removes it from the container.
     */
    private class GallerySliderPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private ArrayList<? extends Gallery> items;

        public GallerySliderPagerAdapter(Context context, ArrayList<? extends Gallery> items) {
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching to the container, so it can be added to the container
            // explicitly further down.
            View view = inflater.inflate(R.layout.item_gallery_slider, container, false);
            PhotoView imageView = view.findViewById(R.id.image_view);
            TextView descriptionView = view.findViewById(R.id.text_view_description);
            imageView.setZoomable(true);
            // The placeholder is shown until Picasso finishes loading the item's URL.
            picasso.load(items.get(position).getUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(imageView);
            // The caption is shown only for a non-null, non-empty description; otherwise the view
            // keeps the visibility its layout gives it.
            if (items.get(position).getDescription() != null && !items.get(position).getDescription().isEmpty()) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(items.get(position).getDescription());
            }
            container.addView(view);
            return view;
        }
    }
}
