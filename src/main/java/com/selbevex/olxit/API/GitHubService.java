/*
 * Declares two HTTP GET endpoints that Retrofit turns into calls; every query value, including the
 * numeric paging ones, is sent as a string.
 */
package com.selbevex.olxit.API;

import com.selbevex.olxit.models.Notification;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GitHubService {
    @GET("api/data/GetAllNotifications")
    Call<List<Notification>> GetAllNotifications(@Query("fromItem") String fromItem, @Query("limit") String limit);

    @GET("api/data/addUser")
    Call<String> addUser(@Query("token") String token, @Query("platform") String platform);
}
