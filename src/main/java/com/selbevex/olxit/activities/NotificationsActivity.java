/*
 * Lists notifications from the web service in a RecyclerView, fetching them six at a time. The
 * field start is the paging cursor sent as fromItem. A value of -1 asks for the first page and
 * replaces the list. The More button sets start to the id of the last loaded item and appends the
 * next page, and swipe-to-refresh resets it to -1. canLoadMore allows one request at a time, and
 * tapping a row opens NotificationDetailsActivity with that item.
 */
package com.selbevex.olxit.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.selbevex.olxit.API.GitHubService;
import com.selbevex.olxit.API.ItemClickSupport;
import com.selbevex.olxit.Global;
import com.selbevex.olxit.R;
import com.selbevex.olxit.adapters.NotificationsAdapter;
import com.selbevex.olxit.models.Notification;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

public class NotificationsActivity extends AppCompatActivity {

    SwipeRefreshLayout swipeLayout;
    Retrofit retrofit;
    GitHubService git;
    RecyclerView mRecyclerView;
    NotificationsAdapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    List<Notification> items;
    /**
     * -1 means first page; otherwise it holds the id of the last item shown.
     */
    int start=-1;
    /**
     * Any loadMoreItems call made while a request is pending is dropped; both callbacks set this
     * back to true.
     */
    Boolean canLoadMore=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        Toolbar toolbar = findViewById(R.id.toolbar);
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

        // Gson converts the JSON reply into a List of Notification, and the endpoint paths are
        // appended to the service root.
        retrofit=new Retrofit.Builder().baseUrl(Global.webService).addConverterFactory(GsonConverterFactory.create()).build();
        git=  retrofit.create(GitHubService.class);

        swipeLayout= findViewById(R.id.refresh_view);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start=-1;
                loadMoreItems();
            }
        });

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        Intent intent=new Intent(NotificationsActivity.this,NotificationDetailsActivity.class);
                        intent.putExtra("item",items.get(position));
                        startActivity(intent);
                    }
                }
        );
        mRecyclerView.setLayoutManager(mLayoutManager);
        items=new ArrayList<>();
        mAdapter = new NotificationsAdapter(items,this);
        mRecyclerView.setAdapter(mAdapter);
        loadMoreItems();

        Button btn=findViewById(R.id.button_more);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list start keeps its value, so the request repeats the current
                // cursor, which is -1 after creation or a refresh.
                if(items.size()>0)
                    start=items.get(items.size()-1).getId();
                loadMoreItems();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    void loadMoreItems(){
        // The spinner is set even when the guard drops the call; the pending request's callback
        // hides it again.
        swipeLayout.setRefreshing(true);
        if(canLoadMore) {
            canLoadMore=false;
            // from keeps the cursor as it was at send time, so the callback chooses replace or
            // append correctly even if start changes meanwhile.
            final int from=start;
            // Example: if the last loaded item has id 40, More sends fromItem=40 and limit=6.
            Call<List<Notification>> call=git.GetAllNotifications(start+"","6");
            call.enqueue(new Callback<List<Notification>>() {
                @Override
                public void onResponse(Response<List<Notification>> response, Retrofit retrofit) {
                    swipeLayout.setRefreshing(false);
                    // A null body leaves the list untouched, but loading is still re-enabled
                    // below.
                    if(response.body()!=null){
                        if(from==-1)
                            items.clear();
                        items.addAll(response.body());
                        if(items!=null && items.size()>0){
                            mAdapter.updateList(items);
                            // After an append the list scrolls to the new last row; a refresh does
                            // not scroll.
                            if(from!=-1)
                                mRecyclerView.smoothScrollToPosition(items.size() - 1);
                        }
                    }
                    canLoadMore=true;
                }

                @Override
                public void onFailure(Throwable t) {
                    canLoadMore=true;
                    swipeLayout.setRefreshing(false);
                }
            });
        }
    }
}
