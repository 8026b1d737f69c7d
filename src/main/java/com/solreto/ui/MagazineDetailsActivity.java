/*
 * Shows one magazine's cover, name, publication date and description, which arrive as a
 * Serializable intent extra, and lets the user open the magazine for reading. onCreate finds the
 * views, logs a select_content analytics event with the magazine's name and id, and fills the
 * views through bindMagazine. The read button hands the magazine id to PrepareMagazineActivity and
 * closes this screen.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solreto.models.Magazine;
import com.fiemmeinsieme.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MagazineDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView coverImage;
    private TextView titleView;
    private TextView publishedOnView;
    private TextView descriptionView;

    /**
     * The cover's image loader, shut down with the screen.
     */
    private Picasso picasso;

    /**
     * Kept from the extra so that the read button needs no other data; openMagazine does nothing
     * while it is null.
     */
    private Integer magazineId;

    public static Intent createIntent(Context context, Magazine magazine) {
        Intent intent = new Intent(context, MagazineDetailsActivity.class);
        intent.putExtra("MAGAZINE", magazine);
        return intent;
    }

    private void openMagazine() {
        if (magazineId == null) {
            return;
        }
        startActivity(PrepareMagazineActivity.createIntent(this, magazineId));
        // Closing here means going back from the next screen skips this details screen.
        finish();
    }

    private void bindMagazine(Magazine magazine) {
        titleView.setText(magazine.getName());
        // A missing or empty description is replaced by a fallback text set in italics.
        if (magazine.getDescription() != null && !magazine.getDescription().isEmpty()) {
            descriptionView.setText(magazine.getDescription());
        } else {
            descriptionView.setText(R.string.magazine_details_no_description);
            descriptionView.setTypeface(descriptionView.getTypeface(), Typeface.ITALIC);
        }
        // Created in bindMagazine, which onCreate always calls, so onDestroy finds it set.
        picasso = new Picasso.Builder(coverImage.getContext())
                .build();
        picasso.load(magazine.getImageUrl())
                .into(coverImage);
        // The whole resource string is the SimpleDateFormat pattern, so any literal words in it
        // must be quoted; it is formatted in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.magazine_details_published_on), Locale.getDefault());
        publishedOnView.setText(sdf.format(magazine.getPublishedOn()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        coverImage = findViewById(R.id.image_view_cover);
        titleView = findViewById(R.id.text_view_title);
        publishedOnView = findViewById(R.id.text_view_published_on);
        descriptionView = findViewById(R.id.text_view_description);
        findViewById(R.id.button_read).setOnClickListener(this);
        Magazine magazine = (Magazine) getIntent().getSerializableExtra("MAGAZINE");
        magazineId = magazine.getId();
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "Magazine preview");
        bundle.putString("item_name", magazine.getName());
        // The id is sent as text under item_id, next to the name under item_name.
        bundle.putString("item_id", String.valueOf(magazine.getId()));
        FirebaseAnalytics.getInstance(this).logEvent("select_content", bundle);
        bindMagazine(magazine);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen but still returns the superclass's result.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picasso.shutdown();
    }

    @Override
    public void onClick(View v) {
        // The read button is the only view wired to this listener.
        if (v.getId() == R.id.button_read) {
            openMagazine();
        }
    }
}
