/*
 * Wraps an SQLite file named recipes.db at schema version 1. The first time the file is opened,
 * onCreate builds and fills it by running each statement from the recipes.sql asset. Callers must
 * call open before either query and close afterwards, as MainActivity does, because the queries
 * use the db field that open sets.
 */
package weldevan.kidshealthyrecipes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

// The recipe database, built at first from assets/recipes.sql
public class MessagesAdapter extends SQLiteOpenHelper {

    private final Context context;
    private SQLiteDatabase db;

    public MessagesAdapter(Context context) {
        super(context, "recipes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // A statement ends only where a semicolon is followed by optional whitespace and then
            // a newline, so a semicolon in the middle of a line does not split it.
            Scanner statements = new Scanner(context.getAssets().open("recipes.sql"), "UTF-8").useDelimiter(";\\s*\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so a missing or unreadable asset is rethrown as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        db = getReadableDatabase();
    }

    public Cursor Catlist() {
        return db.rawQuery("SELECT DISTINCT category FROM recipes", null);
    }

    public Cursor Catitemlist(String catname) {
        // The category is bound as a parameter, so a quote in its name needs no escaping.
        return db.rawQuery("SELECT * FROM recipes WHERE category = ?", new String[]{catname});
    }
}
