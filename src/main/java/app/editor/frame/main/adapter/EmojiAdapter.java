/*
 * Shows a fixed list of emoji drawables as small square image cells. Each bind attaches a
 * FrameAddClickListener that carries this adapter and the cell's position.
 */
package app.editor.frame.main.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FrameAddClickListener;

import holi.photo.frame.photoframe.R;

/**
 * The editor's row of emoji; a tap puts that emoji on the canvas as a sticker.
 */
public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int[] emojiIds = {R.drawable.emoji_1, R.drawable.emoji_2, R.drawable.emoji_3,
            R.drawable.emoji_4, R.drawable.emoji_5, R.drawable.emoji_6, R.drawable.emoji_7,
            R.drawable.emoji_8, R.drawable.emoji_9, R.drawable.emoji_10, R.drawable.emoji_11,
            R.drawable.emoji_12};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 56dp in pixels; at density 2.0 this is 112px, with 14px of padding on each side.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the plain
        // ImageView.
        return new RecyclerView.ViewHolder(imageView) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageResource(emojiIds[position]);
        // Set again on every bind because recycled cells move to new positions.
        imageView.setOnClickListener(new FrameAddClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return emojiIds.length;
    }
}
