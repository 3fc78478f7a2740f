/*
 * Runs the app end to end under Robolectric against the in-process Backend. Each test starts from
 * the launcher intent, follows SplashActivity into MainActivity, and checks what the screens show
 * and send after real HTTP round trips. Before each test a fresh ANDROID_ID is set, so the backend
 * sees a new device with its starting points and no favourites. Replies arrive on other threads
 * and are handed to the main looper, so the helpers poll with await, which sleeps and idles the
 * looper until a condition holds. The expected titles and numbers follow the games that the
 * backend serves.
 */
package com.brasavo;

import static com.brasavo.ScreensTest.cards;
import static com.brasavo.ScreensTest.idle;
import static com.brasavo.ScreensTest.page;
import static com.brasavo.ScreensTest.titles;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrozo.modals.JsonData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The jobs that reach the backend, through the app against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void startBackend() throws Exception {
        base = Backend.start();
        // System.nanoTime makes each ID new, so state that earlier tests left in the backend,
        // which serves the whole JVM, does not reach this test.
        device("device-" + System.nanoTime());
    }

    private void device(String androidId) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** Idles the main looper until the background work has handed on its result. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds, before the last check fails with "timed
        // out".
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the app from its launcher intent, as a phone does, and follows it into the main screen. */
    static MainActivity launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Waits until the splash screen has asked to start another activity, which it does only
        // after its background work has answered.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen is built from the intent that the splash screen started, extras
        // included, as the system would build it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs work posted to the main thread, such as page creation, before the tests read any
        // views.
        idle();
        return main;
    }

    private Intent next(Activity activity, Class<?> expected) {
        // getNextStartedActivity also removes the intent it returns, so each call sees a later
        // start; if nothing was started, the getComponent call below throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The menu index follows the order in which onCreateOptionsMenu adds items: 0 is My Favourites
     * and 1 is Promotions. The screen is then built from the intent the selection started.
     */
    private <T extends Activity> T open(MainActivity main, int menuItem, Class<T> screen) {
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(menuItem));
        return Robolectric.buildActivity(screen, next(main, screen)).setup().get();
    }

    private void tap(View card, int view) {
        card.findViewById(view).performClick();
        idle();
    }

    private MyFavouratesActivity favourites(String... titles) throws InterruptedException {
        MainActivity main = launch();
        // Each star waits for a toast that begins with that title before the next tap, so the
        // favourites are added in the order given.
        for (String title : titles) {
            tap(cards(page(main, 0)).get(title), R.id.btnStar);
            await(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith(title));
        }
        MyFavouratesActivity favourites = open(main, 0, MyFavouratesActivity.class);
        // The progress bar going to GONE is taken as the sign that the list has loaded.
        await(() -> favourites.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        idle();
        return favourites;
    }

    /** Activates a code and waits for the dialog that follows "Sending...". */
    private AlertDialog activate(PromotionsActivity promotions, String code) throws InterruptedException {
        ((EditText) promotions.findViewById(R.id.edittextPromoCode)).setText(code);
        promotions.findViewById(R.id.btnActivate).performClick();
        // The "Sending..." dialog is kept so that await can tell the reply's dialog apart from it
        // by identity.
        AlertDialog sending = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != sending);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Promotions", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void startLoadsTheCatalogueIntoTheMainScreen() throws Exception {
        MainActivity main = launch();
        // A new device sees five categories, the fifth being Match 3. Page 0 holds all six games
        // and page 2 holds two, with Poker Night locked.
        assertEquals(5, main.getActionBar().getTabCount());
        assertEquals("Match 3", main.getActionBar().getTabAt(4).getText());
        assertEquals(Arrays.asList("Turbo Rally", "Night Drift", "Solitaire Classic", "Poker Night", "Block Slide",
                "Gem Swap"), titles(page(main, 0)));
        assertEquals(Arrays.asList("Solitaire Classic", "Poker Night"), titles(page(main, 2)));
        assertEquals(View.VISIBLE, cards(page(main, 2)).get("Poker Night").findViewById(R.id.lock).getVisibility());
        // 5 is the backend's starting balance for a device it has not seen.
        assertEquals(5, MainActivity.USER_POINT);
    }

    @Test
    public void playingAGameUnlocksItWithPointsOrAsksForMore() throws Exception {
        MainActivity main = launch();
        // Poker Night costs more than the device's 5 points, so the unlock screen opens with the
        // current points as "promo" and the shortfall, 3, as "need_points".
        tap(cards(page(main, 0)).get("Poker Night"), R.id.imageLayout);
        Intent unlock = next(main, UnlockGamesActivity.class);
        assertEquals("5", unlock.getStringExtra("promo"));
        assertEquals("3", unlock.getStringExtra("need_points"));

        // Block Slide is affordable, so its game screen starts only after a backend reply, hence
        // the await.
        tap(cards(page(main, 0)).get("Block Slide"), R.id.imageLayout);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent game = next(main, WebViewActivity.class);
        assertEquals(base + "/games/block-slide/", game.getStringExtra("url"));
        assertEquals("portrait", game.getStringExtra("orientation"));
        // A fresh launch fetches the catalogue again, and there Block Slide now shows as unlocked.
        assertEquals(View.GONE, cards(page(launch(), 0)).get("Block Slide").findViewById(R.id.lock).getVisibility());

        // Turbo Rally's game screen is expected at once, with no await, and in landscape.
        tap(cards(page(main, 0)).get("Turbo Rally"), R.id.imageLayout);
        game = next(main, WebViewActivity.class);
        assertEquals(base + "/games/turbo-rally/", game.getStringExtra("url"));
        assertEquals("landscape", game.getStringExtra("orientation"));
    }

    @Test
    public void starAddsAFavouriteOnce() throws Exception {
        MainActivity main = launch();
        View turbo = cards(page(main, 0)).get("Turbo Rally");
        tap(turbo, R.id.btnStar);
        await(() -> "Turbo Rally is added to your favourites.".equals(ShadowToast.getTextOfLatestToast()));
        // The second star on the same game gets the "already" reply, so the game is stored only
        // once.
        tap(turbo, R.id.btnStar);
        await(() -> "Turbo Rally is already in your favourites.".equals(ShadowToast.getTextOfLatestToast()));
        // Starring Gem Swap, which the device cannot yet afford, opens the unlock screen instead,
        // asking for 10 more points.
        tap(cards(page(main, 0)).get("Gem Swap"), R.id.btnStar);
        assertEquals("10", next(main, UnlockGamesActivity.class).getStringExtra("need_points"));
    }

    @Test
    public void myFavouritesListsTheDevicesGames() throws Exception {
        MyFavouratesActivity favourites = favourites("Solitaire Classic", "Turbo Rally");
        assertEquals(Arrays.asList("Solitaire Classic", "Turbo Rally"), titles(favourites.getWindow().getDecorView()));
        assertEquals(View.GONE, favourites.findViewById(R.id.textViewEmptyFavoriates).getVisibility());

        // A new ID makes a new backend device, whose favourites list is empty.
        device("device-" + System.nanoTime());
        assertEquals(View.VISIBLE, favourites().findViewById(R.id.textViewEmptyFavoriates).getVisibility());
    }

    @Test
    public void minusRemovesAFavourite() throws Exception {
        MyFavouratesActivity favourites = favourites("Solitaire Classic", "Turbo Rally");
        View root = favourites.getWindow().getDecorView();
        // On this screen the star button removes the game, and the list reloads without it.
        tap(cards(root).get("Solitaire Classic"), R.id.btnStar);
        await(() -> titles(root).equals(Arrays.asList("Turbo Rally")));
        tap(cards(root).get("Turbo Rally"), R.id.btnStar);
        await(() -> favourites.findViewById(R.id.textViewEmptyFavoriates).getVisibility() == View.VISIBLE);
    }

    @Test
    public void promotionsActivatesAnotherDevicesCode() throws Exception {
        // Reads the first device's own promo code from the catalogue that its launch received.
        String code = ((JsonData) launch().getIntent().getSerializableExtra("data"))
                .getUser_profile().get(0).getPromo_code();
        // Switches to a second device so that the code is not its own.
        device("device-" + System.nanoTime());
        PromotionsActivity promotions = open(launch(), 1, PromotionsActivity.class);
        assertEquals("Your promo code is activated: you get 10 points.",
                shadowOf(activate(promotions, code)).getMessage().toString());
        launch();
        // The second device started with 5 and gains 10 from the code.
        assertEquals(15, MainActivity.USER_POINT);

        // a code that holds & and = reaches the stand-in whole, and is refused there
        assertEquals("The promo code " + code + "&promo_code=" + code + " is not valid.",
                shadowOf(activate(promotions, code + "&promo_code=" + code)).getMessage().toString());
    }
}
