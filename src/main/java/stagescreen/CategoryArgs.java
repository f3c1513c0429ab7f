/*
 * NavArgs holder for the stage screen, read from the navigation Bundle by fromBundle.
 */
package stagescreen;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the stage screen: the id of the category whose stages it lists.
 */
public final class CategoryArgs implements NavArgs {
    public final int categoryId;

    public CategoryArgs(int categoryId) {
        this.categoryId = categoryId;
    }

    public static CategoryArgs fromBundle(Bundle bundle) {
        // getInt returns 0 for a missing key, which would look like a real id, so a bundle without
        // the key throws instead.
        if (!bundle.containsKey("categoryId")) {
            throw new IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue");
        }
        return new CategoryArgs(bundle.getInt("categoryId"));
    }
}
