/*
 * Shows the recipes of the category held in Global.catname as a grid, with an adaptive banner ad
 * along the bottom and an interstitial ad between screens. onCreate sets up both ads, then builds
 * the recipe list from the database through getCatitemlist. It stores that list in
 * Global.catitemlist and hands the same list to GridAdapter, so grid positions and list indexes
 * match. A tap copies that recipe's fields into Global before opening RecipesDetails, which is how
 * the next screen gets its data.
 */
package weldevan.kidshealthyrecipes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class RecipesItem extends AppCompatActivity {

    MessagesAdapter dbAdp;
    GridView grid;


    private AdView adView;
    public FrameLayout adContainerView;
    private InterstitialAd mInterstitialAd;
    /**
     * Kept so getAds can reuse the same callback to load the next interstitial after one is shown.
     */
    private InterstitialAdLoadCallback mAdLoadCallback;

    // Shows the interstitial ad on every third call
    private void getAds() {

        // The shared counter runs 1, 2, 3; at 3 it resets to 1 and an ad is tried. The counter is
        // reset even when no interstitial has loaded, so that call is skipped without retrying.
        if (Global.count % 3 == 0) {
            Global.count = 1;

            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
                // A shown interstitial can't be shown again, so a fresh one is requested right
                // away for the next turn.
                InterstitialAd.load(this, getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(), mAdLoadCallback);
            }
        } else {
            Global.count++;
        }
    }


    // ******* Start ADS**********
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent pixels, which the adaptive size call
        // expects; for example, 1080 px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_item);
        try {
            // requireNonNull turns a missing action bar into an exception, which the catch below
            // logs so the screen still opens.
            Objects.requireNonNull(getSupportActionBar()).setTitle(Global.catname);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adContainerView = findViewById(R.id.adContainerView);

        adView = new AdView(this);
        adView.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_bannerid));
        adContainerView.addView(adView);

        loadBanner();

        // The callback is assigned while being passed, so getAds reloads with the same handler; a
        // failed load sets the field to null, and getAds then skips showing.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interid), new AdRequest.Builder().build(), mAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

            dbAdp = new MessagesAdapter(this);
            grid = findViewById(R.id.grid);

            // The list is published globally because the click handler and the details screen read
            // recipes from it by position.
            Global.catitemlist = getCatitemlist();

            grid.setAdapter(new GridAdapter(this, Global.catitemlist));

            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Global.name = Global.catitemlist.get(position).getRecipe_name();

                    Global.image = Global.catitemlist.get(position).getRecipe_image();

                    Global.ingredients = Global.catitemlist.get(position).getIngredients();

                    Global.step = Global.catitemlist.get(position).getDirections();
                    Intent myIntent = new Intent(RecipesItem.this, RecipesDetails.class);
                    // CLEAR_TOP reuses a RecipesDetails already in the back stack, clearing
                    // anything above it, instead of stacking another copy.
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(myIntent);
                    // The ad check runs after the details screen has been started, so an
                    // interstitial appears over it.
                    getAds();
                    Runtime.getRuntime().gc();
                }
            });

    }

    // ArrayList for GridView
    public ArrayList<Message> getCatitemlist() {
        ArrayList<Message> catitemlist = new ArrayList<>();
        dbAdp.open();
        // Rows come only from the category in Global.catname; an empty result skips the loop and
        // yields an empty list.
        Cursor cursor = dbAdp.Catitemlist(Global.catname);
        cursor.moveToFirst();

        // The loop is bounded by getCount, with moveToNext at the end of each pass, so every row
        // is read once, starting from the row moveToFirst selected.
        for (int i = 0; i < cursor.getCount(); i++) {
            Message m = new Message();
            // Columns are looked up by name, so the query must return recipe_name, ingredients,
            // steps and image.
            String name = cursor.getString(cursor.getColumnIndex("recipe_name"));
            String ingredients = cursor.getString(cursor.getColumnIndex("ingredients"));
            String steps = cursor.getString(cursor.getColumnIndex("steps"));

            String image = cursor.getString(cursor.getColumnIndex("image"));

            m.setRecipe_name(name);
            m.setIngredients(ingredients);
            m.setDirections(steps);

            m.setRecipe_image(image);
            catitemlist.add(m);
            cursor.moveToNext();
        }
        // Both the cursor and the database connection are closed once all rows are copied into
        // plain objects.
        cursor.close();
        dbAdp.close();

        return catitemlist;
    }


// GridView adapter
    public class GridAdapter extends BaseAdapter {
        private final Context context;
        private final ArrayList<Message> objlist;

        public GridAdapter(Context context,
                           ArrayList<Message> catitemlist) {

            super();
            this.context = context;
            objlist = catitemlist;
        }

        @Override
        public int getCount() {
            return objlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Row data is read straight from the list by position, as the click handler does,
            // rather than through getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // A new cell view is inflated for every call; the recycled view passed in is not used.
            View gridView = inflater.inflate(R.layout.grid_item, null);

            TextView textView = gridView.findViewById(R.id.text);
            textView.setText(objlist.get(position).getRecipe_name());


            ImageView imageView = gridView.findViewById(R.id.image);

            InputStream istr;
            try {
                // The stored image value is a file name under the assets images folder. If opening
                // fails, the error is only logged and the cell shows no picture.
                istr = getAssets().open("images/" + objlist.get(position).getRecipe_image());
                Drawable d = Drawable.createFromStream(istr, null);
                imageView.setImageDrawable(d);
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return gridView;
        }
    }
}
