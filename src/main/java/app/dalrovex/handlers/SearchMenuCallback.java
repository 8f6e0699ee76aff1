/*
 * Builds the search activity's options menu by inflating the search menu, expanding the search
 * action view at once, restyling its parts with fixed colours and a hidden magnifier icon, and
 * attaching a query listener bound to the activity. Item selection only closes the activity on the
 * Up/home item.
 */
package app.dalrovex.handlers;

import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import listeners.QueryTextListener;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SearchActivity;
import menus.MenuCallbacks;

/**
 * 搜尋活動的搜尋選單初始處理
 */
public final class SearchMenuCallback implements MenuCallbacks {

    public final SearchActivity activity;

    public SearchMenuCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // 載入選單項目
        menuInflater.inflate(R.menu.search, menu);

        // 修改搜尋視圖
        final MenuItem item = menu.findItem(R.id.action_search);
        item.expandActionView();
        SearchView searchView = (SearchView) item.getActionView();
        LinearLayout.LayoutParams editFrameParams = (LinearLayout.LayoutParams) ((LinearLayout) searchView.findViewById(R.id.search_edit_frame)).getLayoutParams();
        // Margins are set in place on the edit frame's existing LinearLayout params; the negative
        // left margin shifts the text frame 10 pixels left, and 40 pixels stay free on the right.
        editFrameParams.setMargins(-10, 0, 40, 0);
        final ImageView imageView1 = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        // A 0 by 0 LinearLayout params collapses the magnifier icon so it takes no space while
        // staying in the hierarchy.
        imageView1.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        final ImageView imageView2 = (ImageView) searchView.findViewById(R.id.search_close_btn);
        final EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        imageView1.setColorFilter(Color.parseColor("#ffffff"));
        imageView2.setColorFilter(Color.parseColor("#ffffff"));
        editText.setTextColor(Color.parseColor("#EFEFF4"));
        editText.setHintTextColor(Color.parseColor("#EFEFF4"));
        searchView.setQueryHint("輸入關鍵字");
        searchView.requestFocus();
        searchView.setIconifiedByDefault(false);
        // Both calls keep the field open as a text box instead of collapsing it to an icon.
        searchView.setIconified(false);
        editText.setAlpha(0.80f);

        // 設置搜尋事件
        int marker = SearchActivity.initMarker;
        searchView.setOnQueryTextListener(new QueryTextListener(activity, 15));
    }

    @Override
    public final void onPrepareMenu(Menu menu) {}

    @Override
    public final boolean onItemSelected(MenuItem menuItem) {
        // 處理目前項目的被選動作
        if (menuItem.getItemId() == android.R.id.home) {
            this.activity.finish();
        }

        // Returns true for every item, so selections other than home are also reported as handled.
        return true;
    }
}
