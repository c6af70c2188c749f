/*
 * Shows one image over the whole screen. onCreate makes a bare ImageView the entire content and
 * has Picasso load into it the address given in the intent's "url" extra.
 */
package com.selbevex.olxit.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class FullImageActivity extends Activity {
    public static String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        Picasso.with(this).load(getIntent().getStringExtra("url")).into(image);
    }
}
