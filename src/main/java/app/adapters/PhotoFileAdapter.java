/*
 * Lists image files in a RecyclerView and opens SharePhotoActivity for the tapped one. Each row is
 * inflated from album_item and wrapped in a PhotoViewHolder that registers itself as the click
 * listener; binding loads the file at that position into the row's image with Glide. The holder
 * reads the adapter's files array and context, so the same array backs getItemCount, binding and
 * the click handler, and replacing it without notifying the adapter would make positions point at
 * other files.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import holi.photo.frame.photoframe.Activity.SharePhotoActivity;
import holi.photo.frame.photoframe.R;

import java.io.File;

public class PhotoFileAdapter extends RecyclerView.Adapter
{
    /**
     * Starts empty, but the constructor overwrites it with its argument, so a null argument makes
     * getItemCount throw.
     */
    public File[] files = new File[0];
    public LayoutInflater inflater;
    public Context context;

    public PhotoFileAdapter(Context context, File[] files)
    {
        inflater = LayoutInflater.from(context);
        this.files = files;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View rowView = inflater.inflate(R.layout.album_item, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(rowView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        try
        {
            // The File is loaded as given; any exception, such as a position outside files, is
            // caught so only this row goes without an image.
            RequestManager requestManager = Glide.with(context);
            File file = files[position];
            RequestBuilder<Drawable> requestBuilder = requestManager.load(file);
            requestBuilder.into(viewHolder.imageView);
        }
        catch (Exception e) { }
    }

    @Override
    public int getItemCount()
    {
        return files.length;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView imageView;

        public PhotoViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(context, SharePhotoActivity.class);
            // Only the name is passed, without its directory, under the key fileName.
            intent.putExtra("fileName", files[getAdapterPosition()].getName());
            context.startActivity(intent);
        }
    }
}
