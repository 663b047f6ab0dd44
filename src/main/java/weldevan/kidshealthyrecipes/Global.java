package weldevan.kidshealthyrecipes;

import java.util.ArrayList;

// Values shared between the screens
public class Global {

    // Starts where getAds resets it, so the interstitial shows on every third tap.
    public static int count = 1;

    /**
     * Set before starting the next screen, which reads them in onCreate.
     */
    public static String catname, name, image, ingredients, step;

    public static ArrayList<Message> catitemlist;
}
