/*
 * Shows category images, given as an array of drawable resource ids, in a RecyclerView and opens
 * FrameView for the tapped one. onCreateViewHolder inflates a category_data_item row and wraps it
 * in a CategoryViewHolder, which attaches its click listener once. onBindViewHolder loads the id
 * at that position into the row's image with Glide. The inner holder reads the adapter's
 * categoryIds and context, so one array backs counting, binding and clicks, and its order decides
 * which id each row passes on.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import holi.photo.frame.photoframe.Activity.FrameView;
import holi.photo.frame.photoframe.R;

public class CategoryAdapter extends RecyclerView.Adapter
{
    /**
     * Resource ids, one per row; getItemCount returns its length, so a null array would throw
     * there.
     */
    public Integer[] categoryIds;
    public LayoutInflater inflater;
    public Context context;

    public CategoryAdapter(Context context, Integer[] categoryIds)
    {
        inflater = LayoutInflater.from(context);
        this.categoryIds = categoryIds;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View rowView = inflater.inflate(R.layout.category_data_item, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(rowView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        try
        {
            // Glide decodes the resource at a requested 110 by 170 pixels; any exception is
            // caught, so that row simply gets no new image.
            Glide.with(context)
                    .load(categoryIds[position])
                    .override(110, 170)
                    .into(viewHolder.imageView);
        }
        catch (Exception e) { }
    }

    @Override
    public int getItemCount()
    {
        return categoryIds.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView imageView;

        public CategoryViewHolder(View itemView)
        {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_image);
            // The holder is its own click listener, so one listener is attached per created view
            // and kept across rebinds.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            Log.e("Categery_Data_Activity", "possion: " + getAdapterPosition());
            Intent intent = new Intent(context, FrameView.class);
            // getAdapterPosition gives the row's current position, so the extra is the resource id
            // bound there, passed under the key catDataRes.
            intent.putExtra("catDataRes",categoryIds[getAdapterPosition()]);
            context.startActivity(intent);

        }
    }
}
