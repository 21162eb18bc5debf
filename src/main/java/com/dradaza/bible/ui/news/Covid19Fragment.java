/*
 * Shows six COVID-19 figures in labelled tiles of a data-bound layout, with pull-to-refresh and a
 * click handler that opens PrayActivity. onViewCreated sets each tile's title and colors. onResume
 * either sends a TypedConfigRequest of type 4, whose answer goes to Covid19ResponseCallback, or,
 * when covidData is already held, fills the tiles from it with bindData. A swipe sends the same
 * request again.
 */
package com.dradaza.bible.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bible.offline.lite.kjvbible.R;

import app.api.request.TypedConfigRequest;
import app.databinding.ButtonGridBinding;

import com.dradaza.bible.entity.news.CovidBean;
import com.dradaza.bible.ui.base.BaseFragment;

public class Covid19Fragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public ButtonGridBinding binding;
    /**
     * Figures last held; null makes onResume send a request instead of calling bindData.
     */
    public CovidBean covidData;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new_covid_layout, null, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.tabThree.titleText.setText(R.string.newsfeed_covid_confirm_now);
        binding.tabFive.titleText.setText(R.string.newsfeed_covid_total_confirm);
        binding.tabSix.titleText.setText(R.string.newsfeed_covid_total_recovered);
        // Only the recovered tile also colors its title, not just its value.
        binding.tabSix.titleText.setTextColor(getResources().getColor(R.color.color_2dbe60));
        binding.tabFour.titleText.setText(R.string.newsfeed_covid_total_death);
        binding.tabTwo.titleText.setText(R.string.newsfeed_covid_new_confirm);
        binding.tabOne.titleText.setText(R.string.newsfeed_covid_death_percent);

        binding.tabThree.valueText.setTextColor(getResources().getColor(R.color.color_f35f71));
        binding.tabFive.valueText.setTextColor(getResources().getColor(R.color.color_f5b637));
        binding.tabSix.valueText.setTextColor(getResources().getColor(R.color.color_2dbe60));
        binding.tabFour.valueText.setTextColor(getResources().getColor(R.color.color_675860));
        binding.tabTwo.valueText.setTextColor(getResources().getColor(R.color.color_f5b637));
        binding.tabOne.valueText.setTextColor(getResources().getColor(R.color.color_675860));

    }

    public final void bindData() {
        // String concatenation turns each number into its plain text, so 1234 shows as 1234;
        // bindData needs covidData to be non-null.
        binding.tabThree.valueText.setText(covidData.getTotalCases() + "");
        binding.tabFive.valueText.setText(covidData.getTotalConfirmed() + "");
        binding.tabSix.valueText.setText(covidData.getTotalRecovered() + "");

        binding.tabFour.valueText.setText(covidData.getTotalDeaths() + "");
        binding.tabTwo.valueText.setText(covidData.getAddConfirmed() + "");
        binding.tabOne.valueText.setText(covidData.getDeathRate() + "");
        // The datetime text is shown as held, without formatting.
        binding.statusText.setText(covidData.getDatetime());
    }

    @Override
    public void onClick(View v) {
        // Only a view with id pray_btn opens PrayActivity; a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.pray_btn:
                startActivity(new Intent(getContext(), PrayActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // With no figures yet a request is sent and the spinner shown; otherwise the held figures
        // are drawn again without a request.
        if (covidData == null) {
            TypedConfigRequest typedConfigRequest = new TypedConfigRequest(4);
            fragmentHelper.requestAsync(typedConfigRequest, new Covid19ResponseCallback(this));
            binding.refreshLayout.setRefreshing(true);
        } else {
            bindData();
        }

    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so unlike onResume this only sends the
        // request.
        TypedConfigRequest typedConfigRequest = new TypedConfigRequest(4);
        fragmentHelper.requestAsync(typedConfigRequest, new Covid19ResponseCallback(this));
    }
}
