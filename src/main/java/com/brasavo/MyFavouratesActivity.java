/*
 * Loads and lists the favourites tied to MainActivity.IMEI_NUMBER. onCreate sets up a linear
 * RecyclerView, hides the empty-state text, then starts GetMyFavouratesDataAsync with a
 * DataListener. The listener casts the result to FavouriteData. It then either shows the empty
 * text or attaches a CategoriesDataFragmentAdapter over the returned list, and in every case it
 * then hides the progress bar.
 */
package com.brasavo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brasavo.asynctasks.GetMyFavouratesDataAsync;
import com.brasavo.listeners.DataListener;
import com.lanrozo.modals.CategoriesData;
import com.lanrozo.modals.FavouriteData;

import come.brasavo.adapters.CategoriesDataFragmentAdapter;

import java.util.List;

public class MyFavouratesActivity extends Activity {
    private Context ctx;

    private boolean checkInternet = false;

    public String deviceId = "";


    /**
     * Static, so all instances share it. Each onCreate overwrites it with the view from the newest
     * layout.
     */
    public static TextView txtViewEmpty;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private List<CategoriesData> listCategoriesDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myfavorates_activity);

        ((TextView) findViewById(R.id.title_text)).setText("My Favourites");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        txtViewEmpty = (TextView) findViewById(R.id.textViewEmptyFavoriates);
        // Hidden up front so the empty message appears only once the callback finds no entries or
        // gets no result.
        txtViewEmpty.setVisibility(View.GONE);

        DataListener dataListener = new DataListener() {

            @Override
            public void getCallback(Object result) {
                // A null result is handled like an empty list: the empty text is shown and no
                // adapter is attached.
                if (result != null) {
                    FavouriteData favouriteData = (FavouriteData) result;
                    listCategoriesDatas = favouriteData.getFavorite();
                    // For example, zero favourites shows the empty text and leaves the
                    // RecyclerView with no adapter at all.
                    if (listCategoriesDatas.isEmpty()) {
                        txtViewEmpty.setVisibility(View.VISIBLE);
                    } else {
                        txtViewEmpty.setVisibility(View.GONE);
                        // The adapter is rebuilt from scratch on each callback. The activity is
                        // passed for both of its first two arguments, together with the
                        // "MyFavourites" string.
                        mAdapter = new CategoriesDataFragmentAdapter(
                                MyFavouratesActivity.this,
                                MyFavouratesActivity.this, listCategoriesDatas,
                                "MyFavourites");

                        // Set the adapter for the RecyclerView.
                        mRecyclerView.setAdapter(mAdapter);
                    }

                } else {
                    txtViewEmpty.setVisibility(View.VISIBLE);
                }

                // Runs after every branch, so the spinner is hidden on success, on an empty list
                // and on a null result alike.
                findViewById(R.id.progressBar).setVisibility(View.GONE);
            }
        };

        // Started last, after the views and the listener exist, because the callback writes to
        // mRecyclerView and txtViewEmpty.
        new GetMyFavouratesDataAsync(MyFavouratesActivity.this, dataListener,
                MainActivity.IMEI_NUMBER).execute();

    }
}
