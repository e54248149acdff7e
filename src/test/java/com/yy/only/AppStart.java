/*
 * Runs the app start as a smoke test. It starts the local StubServer on the sample data, then
 * builds and sets up the news feed activity. It waits until the weather temperature and a news
 * title are on screen, then prints the weather line and every news title. Last, it waits for the
 * gift image and prints the class of its drawable.
 */
package com.yy.only;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.only.xingshiwenzi.R;
import com.yy.only.activity.NewsFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the stand-in server on the sample data, then the launcher activity; prints
 * what the screen shows once the loads are done, the gift image last.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        final NewsFeedActivity activity = Robolectric.buildActivity(NewsFeedActivity.class).setup().get();
        // TestSupport.await idles the main looper between checks, so results posted by the
        // background weather and news loads get applied.
        TestSupport.await(() -> {
            TextView temp = (TextView) activity.findViewById(R.id.tv_temp);
            // A non-empty temperature shows that the weather result has been applied. findViewById
            // returns the first tv_title in the tree, so one bound news row is enough.
            return temp != null && temp.getText().length() > 0 && activity.findViewById(R.id.tv_title) != null;
        });
        System.out.println("Weather: " + text(activity, R.id.tv_city) + ", " + text(activity, R.id.tv_temp)
                + "°, " + text(activity, R.id.tv_weather));
        View root = activity.getWindow().getDecorView();
        printTitles(root);
        final ImageView gift = (ImageView) activity.findViewById(R.id.iv_gift);
        // The gift loads on its own path, so it gets a separate wait; the drawable's class name
        // shows what kind of drawable was set.
        TestSupport.await(() -> gift.getDrawable() != null);
        System.out.println("Gift: " + gift.getDrawable().getClass().getName());
    }

    private static String text(NewsFeedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth first and prints every view with the tv_title id, so titles from
     * all rendered rows appear in tree order.
     */
    private static void printTitles(View view) {
        if (view.getId() == R.id.tv_title) {
            System.out.println("News: " + ((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTitles(group.getChildAt(i));
            }
        }
    }
}
