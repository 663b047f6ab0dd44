/*
 * Reads the distinct recipe categories from the database into a plain list and shows them in a
 * ListView that is built in code and fills the whole screen. A tap stores the chosen category in
 * Global.catname and then starts RecipesItem, which reads the category from there.
 */
package weldevan.kidshealthyrecipes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

// Start screen: the categories, a tap opens one
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MessagesAdapter dbAdp = new MessagesAdapter(this);
        dbAdp.open();
        ArrayList<String> catlist = new ArrayList<>();
        Cursor cursor = dbAdp.Catlist();
        while (cursor.moveToNext()) {
            catlist.add(cursor.getString(0));
        }
        cursor.close();
        // The names are copied into catlist first, so the cursor and the database can be closed
        // before the list is shown.
        dbAdp.close();

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, catlist));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must be set before startActivity, because the Intent carries no extras and the
                // category reaches the next screen only through Global.
                Global.catname = catlist.get(position);
                startActivity(new Intent(MainActivity.this, RecipesItem.class));
            }
        });
        setContentView(list);
    }
}
