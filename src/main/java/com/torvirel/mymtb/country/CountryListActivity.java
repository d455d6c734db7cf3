/*
 * Shows a searchable list of countries loaded from a bundled JSON asset and returns the chosen
 * dial code to the calling activity. onCreate reads the asset, parses it into countriesList and
 * keeps a full copy in tempCountryList. The adapter is built over countriesList itself, so each
 * search refills that list in place and then refreshes the adapter. The empty-state text replaces
 * the list whenever the shown list has no entries, and picking a row ends the activity with the
 * dial code as its result.
 */
package com.torvirel.mymtb.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityCountryListBinding;
import com.torvirel.mymtb.utility.CustomEditText;
import com.torvirel.mymtb.utility.LogMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListActivity extends BaseActivity<CountryListViewModel, ActivityCountryListBinding> implements CountryListAdapter.OnClickListner {

    private ActivityCountryListBinding activityCountryListBinding;
    /**
     * The list the adapter displays; filterDate clears and refills it on every search.
     */
    private List<CountryModel> countriesList = new ArrayList<>();
    private CountryListAdapter countryListAdapter;
    /**
     * Full, unfiltered copy made once after loading; it stays null until insertData runs.
     */
    private List<CountryModel> tempCountryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCountryListBinding = getViewDataBinding();
        ImageView notificationIcon = findViewById(R.id.ic_notification);
        ImageView backIcon = findViewById(R.id.iv_back);
        notificationIcon.setVisibility(View.GONE);
        TextView txt_toolbar = findViewById(R.id.txt_tool);
        txt_toolbar.setText("Select Country Code");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activityCountryListBinding.countryList.setLayoutManager(linearLayoutManager);
        // Must run before any search, because filtering reads the tempCountryList and
        // countryListAdapter that this load creates.
        getCountryData();

        backIcon.setOnClickListener(v -> onBackPressed());
        //Search Country
        activityCountryListBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again from the full list, so deleting characters widens
                // the results again.
                filterDate(s.toString(), s.length());
                countryListAdapter.notifyDataSetChanged();

                // The close icon appears only when the trimmed text is non-empty, but filtering
                // uses the untrimmed text, so a query of spaces matches nothing yet shows no close
                // icon.
                if (activityCountryListBinding.etSearch.getText().toString().trim().length() == 0) {
                    activityCountryListBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, null, null);
                } else {
                    activityCountryListBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, getDrawable(R.drawable.ic_close), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Tapping the right (close) drawable clears the text, which fires onTextChanged with an
        // empty query and restores the whole list.
        activityCountryListBinding.etSearch.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                activityCountryListBinding.etSearch.getText().clear();
            }
        });
    }

    /**
     * override method to get the ViewModel class
     *
     * @return Current class's viewModel
     */
    @Override
    public CountryListViewModel getViewModel() {
        return ViewModelProviders.of(this).get(CountryListViewModel.class);
    }

    /**
     * override method to get layout Id
     *
     * @return current class's layout Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_country_list;
    }

    /**
     * override method to get view model's binding variable
     *
     * @return current class's binding variable
     */
    @Override
    public int getBindingVariable() {
        // No layout variable is bound; the binding's setVariable ignores whatever id it receives.
        return 0;
    }

    /**
     * method to get the country list
     */
    private void getCountryData() {

        try {
            // Reads the whole asset in one read into a buffer sized by available() and decodes it
            // with the platform default charset; a read of zero bytes shows the empty state
            // instead of parsing.
            InputStream is = getAssets().open("country_code_list.txt");
            byte[] buffer = null;
            buffer = new byte[is.available()];
            int size = is.read(buffer);
            if (size > 0) {
                is.close();
                String jsonResultTxt = new String(buffer);
                insertData(jsonResultTxt);
            } else {
                activityCountryListBinding.tvEmpty.setVisibility(View.VISIBLE);
                activityCountryListBinding.countryList.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogMessage.e(e);
        }

    }

    /**
     * Case-insensitive prefix match: the first n characters of each name, where n is the query
     * length, are compared with the query. For "in", "India" gives "in" and matches, while "Spain"
     * gives "sp" and does not; names shorter than the query are skipped.
     */
    private void filterDate(String s, int cursorPoss) {
        countriesList.clear();
        if (TextUtils.isEmpty(s)) {
            /* clear the search query */
            countriesList.addAll(tempCountryList);
            handelEmptyView();

        } else {
            for (CountryModel countryModel : tempCountryList) {
                if (countryModel.getCountryName().length() >= cursorPoss && countryModel.getCountryName().substring(0, cursorPoss).toLowerCase().contains(s.toLowerCase())) {
                    countriesList.add(countryModel);
                    handelEmptyView();
                } else {
                    handelEmptyView();
                }
            }

        }
    }


    private void insertData(String jsonResultTxt) {
        try {
            CountryModel countryModelBean;
            JSONArray jsonArray = new JSONArray(jsonResultTxt);
            int size1 = jsonArray.length();
            for (int i = 0; i < size1; i++) {
                // Each entry needs "code", "name" and "dial_code" strings; a missing key or
                // malformed JSON stops the loop, and the entries read so far are kept. The id is
                // the entry's index in the array.
                JSONObject object = jsonArray.getJSONObject(i);
                countryModelBean = new CountryModel();
                countryModelBean.setId(i);
                countryModelBean.setCountryCode(object.getString("code"));
                countryModelBean.setCountryName(object.getString("name"));
                countryModelBean.setDialCode(object.getString("dial_code"));
                countriesList.add(countryModelBean);
            }

        } catch (Exception e) {
            LogMessage.e(e);
        }
        // Runs even after a parse error, so the copy and the adapter hold whatever was loaded
        // before it.
        tempCountryList = new ArrayList<>();
        tempCountryList.addAll(countriesList);
        setAdapter();
    }

    /**
     * When entries remain, hands the same list back to the adapter and redraws it; otherwise swaps
     * the list for the empty text.
     */
    private void handelEmptyView() {
        if (countriesList.isEmpty()) {

            activityCountryListBinding.tvEmpty.setVisibility(View.VISIBLE);
            activityCountryListBinding.countryList.setVisibility(View.GONE);

        } else {

            activityCountryListBinding.tvEmpty.setVisibility(View.GONE);
            activityCountryListBinding.countryList.setVisibility(View.VISIBLE);

            countryListAdapter.setCountryList(countriesList);
            countryListAdapter.notifyDataSetChanged();
        }

    }

    private void setAdapter() {
        // The adapter gets a reference to countriesList, not a copy, so later in-place changes
        // show once notifyDataSetChanged is called.
        countryListAdapter = new CountryListAdapter(this, countriesList, this);
        activityCountryListBinding.countryList.setAdapter(countryListAdapter);
    }

    @Override
    public void onClick(String dailerCode) {
        Intent intent = new Intent();
        intent.putExtra("dialerCode", dailerCode);
        // The result code is 100, not RESULT_OK, and the dial code travels in the "dialerCode"
        // extra; the caller must check for both.
        setResult(100, intent);
        finish();
    }
}
