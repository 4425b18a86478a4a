/*
 * Robolectric tests that walk the app's flow: splash to home, home button to category screen, grid
 * cell to detail screen, and the Start button to the web view. They also check that every grid's
 * lists agree, that Back buttons finish their screens, and that ad containers hold a banner. The
 * SCREENS table drives most loops, and the small helpers start screens and read their fields and
 * texts. getNextStartedActivity removes the intent it returns, so each check sees only the
 * activity started by the step just before it.
 */
package com.jalnezo.playgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jalnezo.playgames.Activity.ArcadeGame;
import com.jalnezo.playgames.Activity.BestGame;
import com.jalnezo.playgames.Activity.BubbleshooterGame;
import com.jalnezo.playgames.Activity.ButtonActivity;
import com.jalnezo.playgames.Activity.GirlsGame;
import com.jalnezo.playgames.Activity.Home_Activity;
import com.jalnezo.playgames.Activity.Match3Game;
import com.jalnezo.playgames.Activity.PuzzleGame;
import com.jalnezo.playgames.Activity.QuizGame;
import com.jalnezo.playgames.Activity.RacingGame;
import com.jalnezo.playgames.Activity.SplashActivity;
import com.jalnezo.playgames.Activity.SportGame;
import com.jalnezo.playgames.Activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Each SCREENS row holds the activity class, the name of its public drawable-list field (read by
 * reflection), its title array id and its URL array id. Row i must match the home button at index
 * i, because the home test takes SCREENS[i][0] as the screen that button opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /** The nine category screens, their drawable list fields and their string arrays, home order. */
    private static final Object[][] SCREENS = {
            {BestGame.class, "best_list", R.array.BestGame_Title, R.array.BestGame_Url},
            {ArcadeGame.class, "arcade_list", R.array.ArcadeGame_Title, R.array.ArcadeGame_Url},
            {BubbleshooterGame.class, "img_list", R.array.BubbleShooter_Title, R.array.BubbleShooter_Url},
            {GirlsGame.class, "girls_game", R.array.GirlsGame_Title, R.array.GirlsGame_Url},
            {Match3Game.class, "match_list", R.array.Match3Game_Title, R.array.Match3Game_Url},
            {PuzzleGame.class, "game_list", R.array.PuzzleGame_Title, R.array.PuzzleGame_Url},
            {QuizGame.class, "quiz_list", R.array.QuizGame_Title, R.array.QuizGame_Url},
            {RacingGame.class, "racing_list", R.array.RacingGame_Title, R.array.RacingGame_Url},
            {SportGame.class, "sport_list", R.array.SportGame_Title, R.array.SportGame_Url},
    };

    /**
     * setup() takes the activity through create, start, resume and visible before returning it, so
     * its views and listeners are ready for clicks.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Every category start gets the same fixed "heading" value. Only the home test checks the real
     * headings.
     */
    private static Activity startCategory(Object[] screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0]);
        return start((Class<? extends Activity>) screen[0], intent.putExtra("heading", "Heading"));
    }

    /**
     * getField sees only public fields, so a misspelt or non-public name in SCREENS fails with
     * NoSuchFieldException.
     */
    private static List<Integer> drawables(Activity activity, Object[] screen) throws Exception {
        return (List<Integer>) activity.getClass().getField((String) screen[1]).get(activity);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashOpensHomeAfterThreeSecondsAndFinishes() {
        // Only create() is run, so the 3000 ms timer has to begin by the end of onCreate for this
        // test to pass.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // This is one millisecond short of the deadline, so nothing may start yet and the splash
        // must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The final millisecond reaches exactly 3000 ms, which starts Home and finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Left with Back before the 3000 ms: Home does not open later.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // This advances the clock a full 3000 ms past the moment the second splash was destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeOpensEachCategoryWithItsHeading() {
        Home_Activity home = start(Home_Activity.class, null);
        // Same order as Home_Activity.buttons and SCREENS.
        int[] buttons = {R.id.best, R.id.arcade, R.id.bubble_shooter, R.id.girls, R.id.match_3,
                R.id.puzzle, R.id.quiz, R.id.racing, R.id.sport};
        String[] names = {"Best Games", "Arcade", "Bubble Shooter", "Girls", "Match 3", "Puzzle",
                "Quiz", "Racing", "Sport"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(names[i], text(home, buttons[i]));
            // The click runs CategoryClickListener, which queues one started intent that the next
            // line removes.
            home.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            Class<? extends Activity> screen = (Class<? extends Activity>) SCREENS[i][0];
            assertEquals(screen.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("heading"));
            // Feeds the captured intent to the category screen and checks that it shows the
            // received heading.
            assertEquals(names[i], text(start(screen, next), R.id.textHeading));
        }
    }

    @Test
    public void eachCategoryGridShowsItsGamesInOrder() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = startCategory(screen);
            List<Integer> drawables = drawables(activity, screen);
            String[] titles = activity.getResources().getStringArray((Integer) screen[2]);
            String[] urls = activity.getResources().getStringArray((Integer) screen[3]);
            GridView grid = activity.findViewById(R.id.listView);
            ListAdapter adapter = grid.getAdapter();
            // These three equalities tie the grid count, titles, URLs and drawables to one length,
            // so no list can run past another.
            assertEquals(drawables.size(), adapter.getCount());
            assertEquals(drawables.size(), titles.length);
            assertEquals(drawables.size(), urls.length);
            for (int i = 0; i < titles.length; i++) {
                // A null convertView forces a fresh inflation for each position.
                View cell = adapter.getView(i, null, grid);
                assertEquals(titles[i], ((TextView) cell.findViewById(R.id.name)).getText().toString());
                ImageView image = cell.findViewById(R.id.image);
                // getCreatedFromResId gives the resource id that the drawable was loaded from, so
                // each cell must show drawables[i].
                assertEquals((int) drawables.get(i), shadowOf(image.getDrawable()).getCreatedFromResId());
                // Each URL is the fixed prefix plus the title in lower case with every space
                // turned into a hyphen; "Word One" becomes "word-one". Other characters stay as
                // they are.
                assertEquals("https://play.famobi.com/" + titles[i].toLowerCase().replace(' ', '-'), urls[i]);
            }
        }
    }

    @Test
    public void tappingACellOpensThatGamesDetailScreen() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = startCategory(screen);
            GridView grid = activity.findViewById(R.id.listView);
            // Using the last position checks the far end of all three lists at once.
            int last = grid.getAdapter().getCount() - 1;
            // performItemClick runs the grid's OnItemClickListener with no view, passing the
            // position as both position and id.
            grid.performItemClick(null, last, last);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ButtonActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(activity.getResources().getStringArray((Integer) screen[2])[last], next.getStringExtra("Heading"));
            assertEquals(activity.getResources().getStringArray((Integer) screen[3])[last], next.getStringExtra("url"));
            // The drawable id must arrive as the "Image" extra, with a value equal to the list's
            // entry.
            assertEquals(drawables(activity, screen).get(last), next.getExtras().get("Image"));
        }

        SportGame sport = start(SportGame.class, new Intent().putExtra("heading", "Sport"));
        ((GridView) sport.findViewById(R.id.listView)).performItemClick(null, 45, 45);
        // The intent captured from the Sport grid is passed straight to the detail screen, so the
        // full path from category to detail is exercised.
        ButtonActivity detail = start(ButtonActivity.class, shadowOf(sport).getNextStartedActivity());
        String title = sport.getResources().getStringArray(R.array.SportGame_Title)[45];
        assertEquals(title, text(detail, R.id.textHeading));
        assertEquals(title, text(detail, R.id.name));
        ImageView image = detail.findViewById(R.id.image);
        // This ties entry 45 of the Sport title array to a fixed drawable, so reordering either
        // list breaks this check.
        assertEquals(R.drawable.worldcuppenaltyteaser, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startPlaysTheGameInTheWebView() {
        // The intent is built by hand, so the detail screen is tested apart from the grids.
        Intent intent = new Intent().putExtra("Heading", "2048")
                .putExtra("url", "https://play.famobi.com/2048").putExtra("Image", R.drawable.two048teaser);
        ButtonActivity detail = start(ButtonActivity.class, intent);
        detail.findViewById(R.id.start).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity player = start(WebViewActivity.class, next);
        WebView webView = player.findViewById(R.id.webView);
        // getLastLoadedUrl proves that the "url" extra went unchanged into loadUrl.
        assertEquals("https://play.famobi.com/2048", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // WebViewActivity reads the capitalised "Heading" key, unlike the category screens.
        assertEquals("2048", text(player, R.id.textHeading));
    }

    @Test
    public void backControlsFinishTheirScreens() {
        for (Object[] screen : SCREENS) {
            Activity activity = startCategory(screen);
            assertEquals("Back", text(activity, R.id.back));
            activity.findViewById(R.id.back).performClick();
            assertTrue(activity.isFinishing());
        }
        // No "url" extra is given, so the detail screen must start and handle Back without one.
        Intent intent = new Intent().putExtra("Heading", "Zop").putExtra("Image", R.drawable.zopteaser);
        ButtonActivity detail = start(ButtonActivity.class, intent);
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void everyScreenWithAdsPutsItsBannerInTheContainer() {
        for (Object[] screen : SCREENS) {
            FrameLayout container = startCategory(screen).findViewById(R.id.ad_view_container);
            // Exactly one child is expected. Adaptive_Banner_Ads empties the container before
            // adding the AdView, so repeated loads do not stack up.
            assertEquals(1, container.getChildCount());
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        Intent intent = new Intent().putExtra("Heading", "Zop").putExtra("Image", R.drawable.zopteaser);
        FrameLayout container = start(ButtonActivity.class, intent).findViewById(R.id.ad_view_container);
        // On the detail screen, only the first child is checked.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
