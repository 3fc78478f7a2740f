/*
 * Prints the main screen of a launched app and asserts nothing. It starts the backend, sets a
 * fixed ANDROID_ID, and follows BackendJobsTest.launch into MainActivity. It then lists the tabs,
 * the points and the games of the selected tab, marking those whose lock icon is visible.
 */
package com.brasavo;

import android.app.ActionBar;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/**
 * Starts BrasaVo as a phone would, under Robolectric, against the backend stand-in, and prints what
 * its main screen shows. Outside the default test run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + Backend.start());
        // A fixed ID makes repeated launches in one JVM count as the same device on the backend.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f2a9c71b0d45e86");
        MainActivity main = BackendJobsTest.launch();

        ActionBar bar = main.getActionBar();
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getTabCount(); i++) {
            // Tabs are joined by " | ", with no separator before the first.
            tabs.append(i == 0 ? "" : " | ").append(bar.getTabAt(i).getText());
        }
        System.out.println("Tabs: " + tabs);
        System.out.println("Points: " + MainActivity.USER_POINT);
        System.out.println("Games in " + bar.getSelectedTab().getText() + ":");
        int shown = bar.getSelectedNavigationIndex();
        for (Map.Entry<String, View> card : ScreensTest.cards(ScreensTest.page(main, shown)).entrySet()) {
            // A game counts as locked only when its lock icon is visible.
            boolean locked = card.getValue().findViewById(R.id.lock).getVisibility() == View.VISIBLE;
            System.out.println("  " + card.getKey() + (locked ? "  [locked]" : ""));
        }
    }
}
