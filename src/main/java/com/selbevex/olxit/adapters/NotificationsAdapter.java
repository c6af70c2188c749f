/*
 * Binds a list of notifications to rows of the row_notification layout. Each row gets the title,
 * the description and a thumbnail that Picasso loads from the image base URL plus the item's image
 * name. The adapter reads whatever list it holds, so the caller can change that list and call
 * updateList to redraw every row.
 */
package com.selbevex.olxit.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selbevex.olxit.Global;
import com.selbevex.olxit.R;
import com.selbevex.olxit.models.Notification;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    List<Notification> mItems;
    /**
     * Used as the Picasso context for thumbnail loads.
     */
    Activity activity;
    public NotificationsAdapter(List<Notification> items, Activity activity) {
        mItems = items;
        this.activity=activity;
    }
    /**
     * Replaces the list reference and redraws every row; passing the same list only triggers the
     * redraw.
     */
    public void updateList(List<Notification> items) {
        mItems = items;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_notification, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Notification item = mItems.get(i);
        viewHolder.title.setText(item.getTitle());
        viewHolder.details.setText(item.getDescription());
        // Each bind starts a load into the recycled ImageView; Picasso cancels any earlier request
        // for the same view.
        Picasso.with(activity)
                .load(Global.imagesBaseUrl+item.getImg())
                .into(viewHolder.icon);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Caches the three row views so that binding skips repeated findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title,details;
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.img_thumbnail);
            title=itemView.findViewById(R.id.notification_title);
            details=itemView.findViewById(R.id.notification_details);
        }
    }
}
