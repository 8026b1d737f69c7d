/*
 * Lists magazines with a cover, a name and a details button. The whole cell and the button report
 * to separate listeners, each given the tapped view and the magazine. Covers load through one
 * lazily built Picasso instance and show the placeholder until they arrive.
 */
package x1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.models.Magazine;
import com.fiemmeinsieme.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A cell per magazine: cover, name and a details button.
 */
public class MagazineAdapter extends RecyclerView.Adapter<MagazineAdapter.MagazineViewHolder> {

    private final ArrayList<Magazine> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private DetailsListener detailsListener;
    private Picasso picasso;

    /**
     * No caller shows what the flag changes, so it changes nothing here.
     */
    public MagazineAdapter(boolean flag) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDetailsListener(DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    /**
     * Copies the given magazines into the adapter's own list in place of the old ones, then
     * redraws every cell.
     */
    public void setItems(ArrayList<Magazine> magazines) {
        items.clear();
        items.addAll(magazines);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MagazineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built once from the first parent's context and reused for every later cell.
        if (picasso == null) picasso = new Picasso.Builder(parent.getContext()).build();
        return new MagazineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magazine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MagazineViewHolder holder, int position) {
        final Magazine magazine = items.get(position);
        holder.titleView.setText(magazine.getName());
        picasso.load(magazine.getImageUrl()).placeholder(R.drawable.placeholder).into(holder.coverView);
        // Both listeners are read when tapped, so setting them after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, magazine);
        });
        holder.detailsButton.setOnClickListener(v -> {
            if (detailsListener != null) detailsListener.onShowDetails(v, magazine);
        });
    }

    /**
     * Finds the cover, title and details views once per cell, so binding need not search for them
     * again.
     */
    static class MagazineViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView titleView;
        final View detailsButton;

        MagazineViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.image_view_cover);
            titleView = itemView.findViewById(R.id.text_view_title);
            detailsButton = itemView.findViewById(R.id.button_details);
        }
    }
}
