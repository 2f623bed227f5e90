/*
 * Lets the user pick a city and returns it to the caller as the "city" extra with RESULT_OK.
 * initViewsAndEvents fills a hot-city grid with fixed names and a local grid with
 * MyApplication.localCity; tapping either grid puts the name into the search box. Every text
 * change in the box starts a SearchListTask and cancels any unfinished one. The task filters
 * contactList in the background, then on the main thread sets filterList and inSearchMode and
 * swaps in a new CityAdapter. The list click handler picks filterList or contactList by
 * inSearchMode, so those two fields must change together.
 */
package com.rennovia.plainclothesnet.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.rennovia.plainclothesnet.MyApplication;
import com.rennovia.plainclothesnet.R;
import com.rennovia.plainclothesnet.bean.CityItem;
import com.rennovia.plainclothesnet.bean.SearchBean;
import com.rennovia.plainclothesnet.ui.adapter.CityAdapter;
import com.rennovia.plainclothesnet.ui.adapter.SearchAdapter;
import com.rennovia.plainclothesnet.view.Utils;
import com.rennovia.plainclothesnet.widgets.others.ContactItemInterface;
import com.rennovia.plainclothesnet.widgets.others.ContactListViewImpl;
import com.rennovia.plainclothesnet.widgets.others.data.CityData;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 搜索城市页面
 */
public class SearchCityActivity extends BaseActivity {

    @BindView(R.id.tv_searchbox)
    EditText searchbox;//输入框
    @BindView(R.id.ll_city)
    LinearLayout city;//本地城市ll
    @BindView(R.id.ll_hotcity)
    LinearLayout hotcity;//热门城市ll
    @BindView(R.id.tv_cancel_search)
    TextView cancelsearch;//取消按钮
    /**
     * Holds the last box text, trimmed and uppercased, so it can be compared with the uppercased
     * full names in SearchListTask.
     */
    private String searchString;
    private Subscription sbscription;
    @BindView(R.id.gridView_local_city)
    GridView localGridView;
    @BindView(R.id.gridView_hot_search)
    GridView hotGridView;
    private SearchAdapter adapter, adapter2;
    @BindView(R.id.listview)
    ContactListViewImpl listView;
    @BindView(R.id.local_city)
    TextView localCity;
    @BindView(R.id.list_city)
    ListView listCity;
    private CityFragment mCityFragment;

    /**
     * The full city list from CityData. It is shown when the box is empty and scanned by every
     * search.
     */
    List<ContactItemInterface> contactList;
    /**
     * Matches of the latest displayed search. Each SearchListTask replaces it with its own list, and
     * the list click handler reads it while inSearchMode is true.
     */
    List<ContactItemInterface> filterList;
    /**
     * True while filterList is the list on screen. It decides which list a clicked position
     * indexes into.
     */
    boolean inSearchMode = false;
    /**
     * The most recently started search. It is cancelled before the next one starts, so an older
     * key's results cannot overwrite a newer key's.
     */
    private SearchListTask curSearchTask = null;
    private final String TAG = SearchCityActivity.class.getSimpleName();
    /**
     * Guards the paired update of filterList and inSearchMode in onPostExecute.
     */
    private Object searchLock = new Object();

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_city;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        //本地城市和热门城市GridView
        String name[] = {"北京", "杭州", "武汉", "西安", "重庆", "南京", "深圳"};
        List<SearchBean> list = new ArrayList<>();
        List<SearchBean> list2 = new ArrayList<>();
        // Builds one SearchBean per fixed name for the hot grid, in array order.
        for (int i = 0; i < name.length; i++) {
            SearchBean bean = new SearchBean();
            bean.setSearchName(name[i]);
            list.add(bean);
        }
        // The loop runs once, so the local grid holds a single entry: the current
        // MyApplication.localCity.
        for (int i = 0; i < 1; i++) {
            SearchBean bean2 = new SearchBean();
            bean2.setSearchName(MyApplication.localCity);
            list2.add(bean2);
        }
        adapter = new SearchAdapter(mContext, list);
        adapter2 = new SearchAdapter(mContext, list2);
        hotGridView.setAdapter(adapter);
        localGridView.setAdapter(adapter2);

        // A tap only copies the name into the box. The TextWatcher added in allCityList then runs
        // the search and hides both grid sections.
        hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchBean bean = (SearchBean) adapter.getItem(position);
                String name = bean.getSearchName();
                searchbox.setText(name);
            }
        });

        localGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchBean bean = (SearchBean) adapter2.getItem(position);
                String name = bean.getSearchName();
                searchbox.setText(name);
            }
        });

        // allCityList installs the list and the TextWatcher that drives searching; editSearch adds
        // the keyboard action handler.
        allCityList();//加载所有城市列表
        editSearch();

    }

    //搜索框为空，显示热门城市和本地城市
    private void hideHotCity() {
        // Runs after each text change: any non-empty text hides the local and hot sections so only
        // the list remains.
        if (searchbox.getText().toString().equals("")) {
            city.setVisibility(View.VISIBLE);
            hotcity.setVisibility(View.VISIBLE);
        } else {
            city.setVisibility(View.GONE);
            hotcity.setVisibility(View.GONE);
        }

    }

    private void editSearch() {
        searchbox.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Accepts either the IME send action or a hardware Enter key. keyEvent is null for
                // soft-keyboard actions, hence the null check. Filtering already happens in the
                // TextWatcher, so this only shows a message and consumes the event.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    showMessage("搜索");
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * 加载所有城市列表
     */
    private void allCityList() {

        filterList = new ArrayList<>();
        contactList = CityData.getSampleContactList();
        CityAdapter adapter = new CityAdapter(mContext, R.layout.item_city, contactList);
        // This first adapter shows the full contactList until a search result replaces it.
        listView.setFastScrollEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // The position refers to whichever adapter is shown. For example, after a key that
                // matches three cities, position 2 is the third match in filterList, not the third
                // city overall.
                List<ContactItemInterface> rawList = (inSearchMode) ? filterList : contactList;

                Intent intent = new Intent();
                // The chosen city's display text goes back to the caller under "city". The
                // keyboard is hidden before the activity finishes.
                intent.putExtra("city", rawList.get(position).getDisplayInfo());
                setResult(RESULT_OK, intent);
                Utils.hideKeyBoard(SearchCityActivity.this);
                finish();
            }
        });

        searchbox = (EditText) findViewById(R.id.tv_searchbox);
        searchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "  han " gives "HAN", which is then matched as a substring.
                searchString = searchbox.getText().toString().trim().toUpperCase();

                // Only an unfinished task is cancelled. cancel(true) may interrupt doInBackground
                // and keeps onPostExecute from running, so only the newest key's matches reach the
                // list.
                if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
                    try {
                        curSearchTask.cancel(true);
                    } catch (Exception e) {
                        Log.i(TAG, "Fail to cancel running search task");
                    }

                }

                // An AsyncTask instance can execute only once, so each text change needs a new
                // task.
                curSearchTask = new SearchListTask();
                curSearchTask.execute(searchString);
                // hideHotCity reads the box directly and runs at once, not after the task, so the
                // sections hide while the list is still updating.
                hideHotCity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Finishes without setting a result, so the caller gets RESULT_CANCELED and no city.
     */
    @OnClick(R.id.tv_cancel_search)
    public void cancel(View v) {
        finish();
    }


    /**
     * Filters contactList off the main thread and publishes the result on it. Each instance keeps
     * its own matches and mode, which replace the activity's fields only in onPostExecute.
     */
    private class SearchListTask extends AsyncTask<String, Void, String> {

        /**
         * Each task gets its own list, so handing it to filterList never shares it with a later
         * search.
         */
        private final List<ContactItemInterface> matches = new ArrayList<>();
        private boolean searchMode = false;

        @Override
        protected String doInBackground(String... params) {
            matches.clear();
            String keyString = params[0];

            // An empty key means no filtering: the matches stay empty and onPostExecute shows
            // contactList.
            searchMode = (keyString.length() > 0);

            // A city matches when its uppercased full name or its nickname, taken as is, contains
            // the key. Either field matching is enough.
            if (searchMode) {
                for (ContactItemInterface contactItem : contactList) {
                    boolean matchFlag = false;

                    // The cast requires every entry of contactList to be a CityItem.
                    CityItem cityItem = (CityItem) contactItem;

                    String pinyin = cityItem.getFullName().toUpperCase();
                    matchFlag = (pinyin.indexOf(keyString) > -1);

                    String nickNames = cityItem.getNickName();
                    matchFlag |= (nickNames.indexOf(keyString) > -1);

                    if (matchFlag) {
                        matches.add(contactItem);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // filterList and inSearchMode are set together, then an adapter built for that mode
            // replaces the list's adapter. This keeps the shown rows and clicked positions in
            // step.
            synchronized (searchLock) {
                filterList = matches;
                inSearchMode = searchMode;
                // A non-empty key shows its matches even when there are none, giving an empty
                // list. An empty key restores the full list.
                if (inSearchMode) {

                    CityAdapter adapter = new CityAdapter(mContext, R.layout.item_city, filterList);
                    adapter.setInSearchMode(true);
                    listView.setInSearchMode(true);
                    listView.setAdapter(adapter);
                } else {
                    CityAdapter adapter = new CityAdapter(mContext, R.layout.item_city, contactList);
                    adapter.setInSearchMode(false);
                    listView.setInSearchMode(false);
                    listView.setAdapter(adapter);
                }
            }
        }
    }
}
