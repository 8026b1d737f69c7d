/*
 * Shows news as cards and grows page by page: addItems appends and notifies only the inserted
 * range, and clear empties the list. Taps go to the listener with the card and its news item.
 * Images load through one Picasso instance built on first use.
 */
package x1;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.models.News;
import com.fiemmeinsieme.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A card per news item: image, title and short text. A tap hands the card and its item on.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private final ArrayList<News> items = new ArrayList<>();
    private ItemClickListener listener;
    private Picasso picasso;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<News> news) {
        // The old size is the first new position; 20 items plus 10 more notify an insert of 10
        // rows at position 20.
        int start = items.size();
        items.addAll(news);
        notifyItemRangeInserted(start, news.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built once from the first parent's context and shared by every card.
        if (picasso == null) picasso = new Picasso.Builder(parent.getContext()).build();
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        final News news = items.get(position);
        holder.titleView.setText(news.getTitle());
        holder.textView.setText(news.getShortText());
        // Only non-empty URLs are loaded, since Picasso's load rejects an empty path; a null URL
        // is skipped too.
        if (!TextUtils.isEmpty(news.getImageUrl())) {
            picasso.load(news.getImageUrl()).into(holder.imageView);
        }
        // The listener is read at tap time, so setting it later still works.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, news);
        });
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        final TextView textView;

        /**
         * Looks up the image, title and description views once per card.
         */
        NewsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_view_title);
            textView = itemView.findViewById(R.id.text_view_description);
        }
    }
}
