/*
 * Shows gallery items, received as a Serializable intent extra, in a three-column grid and opens
 * the full-screen slider on the item that was tapped. GalleryAdapter draws the items and reports
 * taps back through onItemClick. That handler passes the whole list plus the tapped position, so
 * the slider can page through every item.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.models.Button;
import com.fiemmeinsieme.R;

import java.util.ArrayList;

import x1.GalleryAdapter;
import x1.ItemClickListener;

public class GalleryActivity extends AppCompatActivity implements ItemClickListener {

    private GalleryAdapter adapter;
    private ArrayList<Button.Item> items;
    private RecyclerView recyclerView;

    public static Intent createIntent(Context context, ArrayList<Button.Item> items) {
        Intent intent = new Intent(context, GalleryActivity.class);
        // The list is stored under the ITEMS key that onCreate reads back, so each Button.Item in
        // it must be serializable.
        intent.putExtra("ITEMS", items);
        return intent;
    }

    @Override
    public void onItemClick(View view, Object item) {
        // Taps are ignored when the extra was missing or the list is empty.
        if (items == null || items.size() == 0) {
            return;
        }

        if (item instanceof Button.Item) {
            // The position is the first index whose element equals the tapped item. For example,
            // the fifth cell, at row 1 and column 1 of the 3-column grid, opens the slider at
            // index 4.
            startActivity(GallerySliderActivity.createIntent(this, items, items.indexOf(item)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);

        recyclerView = findViewById(R.id.recycler_view);
        // Unchecked cast back to the list type written by createIntent; the result is null if the
        // extra was not set.
        items = (ArrayList<Button.Item>) getIntent().getSerializableExtra("ITEMS");
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new GalleryAdapter();
        adapter.setClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // With no item animator, adapter updates are drawn without the default change animations.
        recyclerView.setItemAnimator(null);

        adapter.setItems(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
