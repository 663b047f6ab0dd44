/*
 * Robolectric tests that run the screens against the real recipes database and the ad stubs,
 * passing state through Global the same way the screens do. The expected values depend on the
 * recipes.sql asset: two categories with Snacks second, two Snacks recipes with Veggie Sticks
 * second, and Berry Yogurt as the second Breakfast recipe.
 */
package weldevan.kidshealthyrecipes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean imageLoaded(View view) {
        // An image counts as loaded when the ImageView holds a BitmapDrawable, the type a decoded
        // bitmap asset gives.
        return ((ImageView) view.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void mainActivityOpensTheTappedCategory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // MainActivity sets the ListView itself as its content, so the list is the only child of
        // android.R.id.content.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        // Position 1 is the second category, which is Snacks.
        list.performItemClick(null, 1, 0);
        assertEquals("Snacks", Global.catname);
        assertEquals(RecipesItem.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recipesItemShowsOnlyItsCategoryAndTheBanner() {
        Global.catname = "Snacks";
        RecipesItem activity = Robolectric.setupActivity(RecipesItem.class);
        assertEquals("Snacks", activity.getSupportActionBar().getTitle());
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(2, grid.getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Veggie Sticks", text(cell, R.id.text));
        assertTrue(imageLoaded(cell));
        // The banner container is expected to hold the stub AdView as its first child.
        assertTrue(activity.adContainerView.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tapOpensRecipesDetailsAndEveryThirdTapShowsTheInterstitial() {
        Global.catname = "Breakfast";
        RecipesItem activity = Robolectric.setupActivity(RecipesItem.class);
        GridView grid = activity.findViewById(R.id.grid);
        Intent intent = null;
        for (int tap = 0; tap < 3; tap++) {
            grid.performItemClick(null, 1, 0);
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
            // The stub's show writes one line under the InterstitialAd tag, so tap == 2, the third
            // tap, is the only one expected to leave a log line.
            assertEquals(tap == 2 ? 1 : 0, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        // After the third tap, the counter is expected to be back at 1.
        assertEquals(1, Global.count);
        assertEquals(RecipesDetails.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the last Intent, but its text and image come from the
        // Global fields that the tap filled.
        RecipesDetails details = Robolectric.buildActivity(RecipesDetails.class, intent).setup().get();
        assertEquals("Berry Yogurt", details.getSupportActionBar().getTitle());
        View content = details.findViewById(android.R.id.content);
        assertEquals("Yogurt, berries, granola", text(content, R.id.ingredients));
        assertEquals("Layer it all in a cup.", text(content, R.id.steps));
        assertTrue(imageLoaded(content));
    }

    @Test
    public void recipesDetailsKeepsThePlaceholderWhenTheImageCannotBeOpened() {
        Global.image = "missing.png";
        // missing.png is not among the assets, so opening it fails and no bitmap is set.
        assertFalse(imageLoaded(Robolectric.setupActivity(RecipesDetails.class).findViewById(android.R.id.content)));
    }
}
