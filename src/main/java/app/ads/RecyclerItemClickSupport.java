/*
 * Turns taps on RecyclerView children into position-based callbacks. The constructor tags the
 * RecyclerView with this instance and registers an attach listener. Each child that attaches while
 * itemClickListener is set gets the shared click listener. That listener maps the tapped view back
 * to its holder's adapter position and passes the position to the callback.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.R;

public class RecyclerItemClickSupport {

    public final RecyclerView recyclerView;
    public RecyclerItemClickSupport.ItemClickCallback itemClickListener;


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value reaches the callback unchanged.
                itemClickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Children that attach before itemClickListener is assigned get no click listener, so
            // assign the callback before items appear.
            if (itemClickListener != null) {
                view.setOnClickListener(clickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {

        }
    };

    public RecyclerItemClickSupport(RecyclerView r) {
        recyclerView = r;
        // The instance is stored under the item_click_support key so it can be fetched back from
        // the RecyclerView.
        recyclerView.setTag(R.id.item_click_support, this);
        // Register the child attach listener on the recycler view
        r.addOnChildAttachStateChangeListener(attachListener);
    }

    public interface ItemClickCallback {
        void onItemClick(RecyclerView recyclerView, int position, View view);
    }


}
