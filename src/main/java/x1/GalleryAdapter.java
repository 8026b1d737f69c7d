/*
 * Shows gallery items as a grid of images loaded by Picasso, and forwards a tap on a cell, with
 * its item, to the listener set by setClickListener.
 */
package x1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solreto.models.Button;
import com.fiemmeinsieme.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * A cell per gallery item with its image. A tap hands the cell and its item on.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy, so later changes to the caller's list don't reach the grid.
     */
    private final ArrayList<Button.Item> items = new ArrayList<>();
    private ItemClickListener clickListener;
    private Picasso picasso;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * null leaves the grid empty.
     */
    public void setItems(ArrayList<Button.Item> galleryItems) {
        items.clear();
        if (galleryItems != null) {
            items.addAll(galleryItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One Picasso instance, built from the first parent's context, serves every cell.
        if (picasso == null) picasso = new Picasso.Builder(parent.getContext()).build();
        // The inflated root itself is the holder's view; binding casts it to ImageView, so the
        // layout's root must be one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Button.Item item = items.get(position);
        picasso.load(item.getUrl()).placeholder(R.drawable.placeholder).into((ImageView) holder.itemView);
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onItemClick(v, item);
        });
    }
}
