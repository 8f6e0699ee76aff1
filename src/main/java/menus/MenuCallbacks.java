package menus;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** The options menu of a screen, which the screen hands its menu calls to. */
public interface MenuCallbacks {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    void onPrepareMenu(Menu menu);

    boolean onItemSelected(MenuItem menuItem);
}
