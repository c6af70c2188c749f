/*
 * Shows one notification that arrives as the serialized "item" intent extra: its title, its
 * description and a header image. Picasso loads the header from the image base URL plus the item's
 * image name. Tapping the header opens FullImageActivity with that same URL, passed both in its
 * static url field and as the "url" extra. The toolbar's up arrow just finishes the activity.
 */
package com.selbevex.olxit.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selbevex.olxit.Global;
import com.selbevex.olxit.R;
import com.selbevex.olxit.models.Notification;

public class NotificationDetailsActivity extends AppCompatActivity {
    public TextView titleTextView;
    public TextView detailsTextView;
    public ImageView icon;
    /**
     * Static, so the last shown item outlives this instance; every onCreate reassigns it.
     */
    public static Notification item;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.notification);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        // The caller must put a Notification under the "item" key; the list screen does this when
        // a row is tapped.
        item=(Notification)getIntent().getSerializableExtra("item");
        icon=findViewById(R.id.header);
        // An item with an empty image name gets no header: the view is hidden, though the load
        // below still runs.
        if(item.getImg().equalsIgnoreCase("")){
            icon.setVisibility(View.GONE);
        }
        Picasso.with(this)
                .load(Global. imagesBaseUrl+item.getImg())
                .into(icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is stored statically and also sent as an extra, so FullImageActivity can
                // read either one.
                FullImageActivity.url=Global. imagesBaseUrl+item.getImg();
                Intent intent=new Intent(NotificationDetailsActivity.this,FullImageActivity.class);
                intent.putExtra("url",FullImageActivity.url);
                startActivity(intent);
            }
        });
        titleTextView=findViewById(R.id.notification_title);
        detailsTextView=findViewById(R.id.notification_details);

        titleTextView.setText(item.getTitle());
        detailsTextView.setText(item.getDescription()+"\n");
    }
}
