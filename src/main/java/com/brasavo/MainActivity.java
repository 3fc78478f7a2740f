/*
 * Shows the game catalogue as one swipeable page per category, with a matching action-bar tab for
 * each, and an options menu that leads to favourites, promotions and advertising. onCreate expects
 * a serialized JsonData under the "data" extra. It collects the category names in order and hands
 * the same list to both the TabsPagerAdapter and the tab bar, so tab i and page i always belong to
 * the same category. Choosing a tab moves the pager, and swiping the pager selects the tab, which
 * keeps the two in step. The user's points are kept in the static USER_POINT, and the promotions
 * screen receives them as a string.
 */
package com.brasavo;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.brasavo.drawer.fragments.AdvertiseFragment;
import com.lanrozo.modals.Categorydata;
import com.lanrozo.modals.JsonData;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

    public static String IMEI_NUMBER = "";
    public static int USER_POINT = 0;

    private static final int MENU_FAVOURITES = 1;
    private static final int MENU_PROMOTIONS = 2;
    private static final int MENU_ADVERTISE = 3;

    private ViewPager viewPager;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        JsonData jsonData = (JsonData) getIntent().getExtras().getSerializable("data");
        // Only the first user_profile entry counts. A missing "data" extra, an empty or missing
        // profile list, or a user_point that is not a number throws here and ends onCreate.
        USER_POINT = Integer.parseInt(jsonData.getUser_profile().get(0).getUser_point());

        List<String> cateName = new ArrayList<String>();
        for (Categorydata categorydata : jsonData.getCategorydata()) {
            cateName.add(categorydata.getCategory_name());
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), jsonData, cateName));

        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Tabs are added in the same order as the adapter's pages, so tab.getPosition() in
        // onTabSelected is also the page index.
        for (String name : cateName) {
            actionBar.addTab(actionBar.newTab().setText(name).setTabListener(this));
        }

        // Swiping selects the tab at the new position, which calls back onTabSelected with that
        // same position, so the pager is asked for the page it already shows.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
            }
        });
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVOURITES, Menu.NONE, "My Favourites");
        menu.add(Menu.NONE, MENU_PROMOTIONS, Menu.NONE, "Promotions");
        menu.add(Menu.NONE, MENU_ADVERTISE, Menu.NONE, "Advertise With Us");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_FAVOURITES:
                startActivity(new Intent(this, MyFavouratesActivity.class));
                return true;
            case MENU_PROMOTIONS:
                Intent intent = new Intent(this, PromotionsActivity.class);
                // The points go out as a string extra, so 5 becomes "5".
                intent.putExtra("userPoint", "" + USER_POINT);
                startActivity(intent);
                return true;
            case MENU_ADVERTISE:
                new AdvertiseFragment().show(getSupportFragmentManager(), "advertise");
                return true;
        }
        // Items this menu did not add are left to the platform's default handling.
        return super.onOptionsItemSelected(item);
    }
}
