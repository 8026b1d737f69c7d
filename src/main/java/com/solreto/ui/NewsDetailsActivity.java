/*
 * Receives a serialized News from createIntent and fills the layout's views from it in onCreate;
 * the up arrow just finishes. The date view is set only when a publication date exists. An image
 * loader is built only for a non-empty image URL and is shut down in onDestroy.
 */
package com.solreto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solreto.models.News;
import com.fiemmeinsieme.R;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;

/**
 * A news item: its image (transition name "image"), title, author, date and text.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    /**
     * The image's loader, shut down with the screen; null for news without an image.
     */
    private Picasso picasso;

    public static Intent createIntent(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        // The News goes in as a Serializable and is read back with getSerializableExtra under the
        // same key.
        intent.putExtra("NEWS", news);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // createIntent supplies this extra; a screen started without it gets null here.
        News news = (News) getIntent().getSerializableExtra("NEWS");
        ((TextView) findViewById(R.id.text_view_title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.text_view_author)).setText(news.getAuthor());
        // Without a date the view keeps the text that the layout gives it.
        if (news.getPublishedOn() != null) {
            ((TextView) findViewById(R.id.text_view_published_on)).setText(DateFormat.getDateInstance().format(news.getPublishedOn()));
        }
        ((TextView) findViewById(R.id.text_view_text)).setText(news.getText());
        if (!TextUtils.isEmpty(news.getImageUrl())) {
            // A new instance of its own, so shutting it down in onDestroy touches no other
            // screen's loads.
            picasso = new Picasso.Builder(this).build();
            picasso.load(news.getImageUrl()).into((ImageView) findViewById(R.id.image_view));
        }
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
        if (picasso != null) picasso.shutdown();
    }
}
