/*
 * Shows one recipe from the values that the previous screen left in Global. The name becomes the
 * action bar title, with an up arrow, and the ingredients and steps fill two text views. The image
 * is read from assets/images/, and if it can't be opened, the stack trace is printed and the
 * ImageView keeps whatever the layout gave it.
 */
package weldevan.kidshealthyrecipes;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

// Shows the recipe that RecipesItem put in Global
public class RecipesDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);
        getSupportActionBar().setTitle(Global.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView imageView = findViewById(R.id.image);
        // try-with-resources closes the asset stream once the drawable has been decoded.
        try (InputStream istr = getAssets().open("images/" + Global.image)) {
            imageView.setImageDrawable(Drawable.createFromStream(istr, null));
        } catch (IOException e) {
            e.printStackTrace();
        }

        ((TextView) findViewById(R.id.ingredients)).setText(Global.ingredients);
        ((TextView) findViewById(R.id.steps)).setText(Global.step);
    }
}
