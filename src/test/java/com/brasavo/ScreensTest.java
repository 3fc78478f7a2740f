/*
 * Checks single screens under Robolectric without any backend, building each activity from
 * hand-made intents and extras. Its static helpers are shared with BackendJobsTest and StartApp.
 * page selects a tab and returns the view of the pager's fragment at that position. cards maps
 * each laid-out card by its title, and titles keeps that order. MainActivity is fed a small
 * JsonData parsed with Gson, so tabs, pages and lock icons can be checked against known input.
 */
package com.brasavo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasavo.utils.VWebView;
import com.google.gson.Gson;
import com.lanrozo.modals.JsonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The screens and jobs that need no backend. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    static void idle() {
        // Runs the tasks already queued on the main looper, so posted UI work happens before the
        // test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cards that a page of games shows, by title. */
    static Map<String, View> cards(View page) {
        // Only the children the RecyclerView has laid out are read, keyed by their name text. Two
        // cards with the same title keep only the later one, and LinkedHashMap keeps screen order.
        ViewGroup list = (ViewGroup) page.findViewById(R.id.my_recycler_view);
        Map<String, View> cards = new LinkedHashMap<String, View>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.put(((TextView) card.findViewById(R.id.nametextView)).getText().toString(), card);
        }
        return cards;
    }

    static List<String> titles(View page) {
        return new ArrayList<String>(cards(page).keySet());
    }

    static View page(MainActivity main, int position) {
        // Selecting the tab moves the pager through onTabSelected, and idling lets the page be
        // created.
        main.getActionBar().setSelectedNavigationItem(position);
        idle();
        // The fragment is found by the tag "android:switcher:" + pager id + ":" + position. A page
        // that was never created gives null, and the getView call then throws.
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    private ActivityController<MainActivity> main() {
        // Three categories and 4 points. Turbo is free and unlocked, and Poker costs 9 and is
        // locked. Each is listed under Newly Added and under its genre, and page 0 (All) is
        // expected to show the Newly Added list.
        String racer = "{gameid:'1',game_title:'Turbo',points:'0',game_lock:'unlocked'}";
        String cards = "{gameid:'2',game_title:'Poker',points:'9',game_lock:'locked'}";
        JsonData data = new Gson().fromJson("{user_profile:[{user_point:'4'}],"
                + "categorydata:[{category_name:'All'},{category_name:'Racing'},{category_name:'Cards'}],"
                + "gamedata:{'Newly Added':[" + racer + "," + cards + "],Racing:[" + racer + "],Cards:[" + cards + "]}}",
                JsonData.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("data", data)).setup();
        idle();
        return main;
    }

    @Test
    public void offlineStartAsksForSettings() {
        // With no active network, NetworkUtils.isNetworkAvailable is false. The splash screen is
        // expected to answer with a dialog whose positive button opens the system settings.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Active internet connection is required"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void mainScreenShowsATabACategoryAndItsGames() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        ActionBar bar = main.getActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals("Cards", bar.getTabAt(2).getText());
        assertEquals(4, MainActivity.USER_POINT);
        assertEquals(Arrays.asList("Turbo", "Poker"), titles(page(main, 0)));
        assertEquals(Arrays.asList("Turbo"), titles(page(main, 1)));
        View cards = page(main, 2);
        assertEquals(Arrays.asList("Poker"), titles(cards));
        // Selecting tab 2 in page() also moved the pager to item 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.VISIBLE, cards(cards).get("Poker").findViewById(R.id.lock).getVisibility());
        // Turbo is marked unlocked, so its lock icon is hidden.
        assertEquals(View.GONE, cards(page(main, 1)).get("Turbo").findViewById(R.id.lock).getVisibility());

        // rotated, the system makes the pages again from their saved state
        main = controller.recreate().get();
        assertEquals(Arrays.asList("Poker"), titles(page(main, 2)));
    }

    @Test
    public void unlockGameShowsPointsNeededAndInvites() {
        // The points arrive as "promo" and the shortfall as "need_points", both strings. The share
        // text fills in the points and the package name.
        UnlockGamesActivity unlock = Robolectric.buildActivity(UnlockGamesActivity.class,
                new Intent(context, UnlockGamesActivity.class).putExtra("promo", "4").putExtra("need_points", "5"))
                .setup().get();
        assertEquals("Your current point = 4", ((TextView) unlock.findViewById(R.id.promoTitle)).getText().toString());
        assertEquals(unlock.getString(R.string.unlock_game, "5"),
                ((TextView) unlock.findViewById(R.id.description)).getText().toString());
        unlock.findViewById(R.id.invite).performClick();
        Intent chooser = shadowOf(unlock).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(unlock.getString(R.string.share_prom_code, "4", "com.brasavo"),
                share.getStringExtra(Intent.EXTRA_TEXT));
        unlock.findViewById(R.id.btn_back).performClick();
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void promotionsWantsACode() {
        PromotionsActivity promotions = Robolectric.buildActivity(PromotionsActivity.class,
                new Intent(context, PromotionsActivity.class).putExtra("userPoint", "7")).setup().get();
        assertEquals("Your current point = 7", ((TextView) promotions.findViewById(R.id.promoTitle)).getText().toString());
        // With the code field empty, Activate only shows a toast and opens no dialog.
        promotions.findViewById(R.id.btnActivate).performClick();
        assertEquals("Please enter promo code.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void advertiseWithUsOpensAnEmailToSupport() {
        MainActivity main = main().get();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // Index 2 is the third item added, Advertise With Us. Choosing it shows AdvertiseFragment
        // under the tag "advertise". Tapping its message, which ends with the support address,
        // starts a chooser that wraps an ACTION_SENDTO email intent to that address.
        MenuItem advertise = menu.getItem(2);
        assertEquals("Advertise With Us", advertise.getTitle());
        main.onOptionsItemSelected(advertise);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertSame(dialog, ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("advertise")).getDialog());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(main.getString(R.string.advertise_text).trim()));
        assertTrue(message.getText().toString().endsWith("support@contact.example"));
        message.performClick();
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@contact.example", email.getData().getSchemeSpecificPart());
    }

    @Test
    public void gameViewLoadsTheGameLandscapeInAVWebView() {
        // Both orientations load the URL with JavaScript on. Only landscape is expected to put a
        // VWebView as the first child of the content view.
        for (String orientation : new String[] {"landscape", "portrait"}) {
            WebViewActivity game = Robolectric.buildActivity(WebViewActivity.class, new Intent(context, WebViewActivity.class)
                    .putExtra("url", "http://games.example/1.html").putExtra("orientation", orientation)).setup().get();
            WebView view = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(orientation.equals("landscape"), view instanceof VWebView);
            assertTrue(view.getSettings().getJavaScriptEnabled());
            assertEquals("http://games.example/1.html", shadowOf(view).getLastLoadedUrl());
        }
    }
}
