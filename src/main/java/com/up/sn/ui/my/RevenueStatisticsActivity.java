/*
 * Loads a revenue summary once when the screen starts and shows it in three areas: a headline
 * figure for the user's own earnings, and two matching panels, one filled from the children part
 * of the response and one from the team part. The request runs on an io thread and its result is
 * handled on the main thread, where onNext stores mine, team and children in fields. Each panel
 * shows three predicted figures, three bar charts and three income labels. The btn1–btn4 tabs then
 * switch the headline between the total, current week, current month and last month figures of the
 * stored mine, without another request.
 */
package com.up.sn.ui.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.PriceNum;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.view.BarChartView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RevenueStatisticsActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.btn3)
    TextView btn3;
    @BindView(R.id.btn4)
    TextView btn4;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.predict_total)
    TextView predictTotal;
    @BindView(R.id.predict_month)
    TextView predictMonth;
    @BindView(R.id.predictWeek)
    TextView predictWeek;
    @BindView(R.id.income_total)
    BarChartView incomeTotal;

    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.income_month)
    BarChartView incomeMonth;

    @BindView(R.id.tv_income_month)
    TextView tvIncomeMonth;
    @BindView(R.id.income_week)
    BarChartView incomeWeek;

    @BindView(R.id.tv_income_week)
    TextView tvIncomeWeek;
    @BindView(R.id.predict_total2)
    TextView predictTotal2;
    @BindView(R.id.predict_month2)
    TextView predictMonth2;
    @BindView(R.id.predictWeek2)
    TextView predictWeek2;
    @BindView(R.id.income_total2)
    BarChartView incomeTotal2;

    @BindView(R.id.tv_income_total2)
    TextView tvIncomeTotal2;
    @BindView(R.id.income_month2)
    BarChartView incomeMonth2;
    @BindView(R.id.tv_income_month2)
    TextView tvIncomeMonth2;
    @BindView(R.id.income_week2)
    BarChartView incomeWeek2;
    @BindView(R.id.tv_income_week2)
    TextView tvIncomeWeek2;


    /**
     * Set only when a response with code 1 arrives and null until then. The btn1–btn4 handlers
     * read mine from here, do nothing while it is null, and never request it again.
     */
    PriceNum.Mine mine;
    /**
     * Team figures for the second panel; only read inside onNext, right after being set.
     */
    PriceNum.Team team;
    /**
     * Figures for the first panel; also only read inside onNext.
     */
    PriceNum.Children children;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_statistics;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        // Starts with the first tab highlighted, matching the total that onNext writes into number
        // when the data arrives.
        btn1.setSelected(true);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {
        // One request per screen start, with the token held in ConstantUtil; onSubscribe, onError
        // and onComplete do nothing, so a failed request leaves every view as laid out and the
        // tabs without effect.
        ApiStore.createApi(ApiService.class).priceNum(ConstantUtil.TOKEN).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResp<PriceNum>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseResp<PriceNum> data) {
                // Only a response with code 1 is shown; any other code leaves all three fields
                // null and the views unchanged.
                if (data.getCode() == 1) {
                    team = data.getData().getTeam();
                    mine = data.getData().getMine();
                    children = data.getData().getChildren();

                    // The headline starts at the total figure, the same value the btn1 tab shows.
                    number.setText(String.valueOf(mine.getTotal()));

                    predictMonth.setText(String.valueOf(children.getPredictMonth()));
                    predictTotal.setText(String.valueOf(children.getPredictTotal()));
                    predictWeek.setText(String.valueOf(children.getPredictWeek()));

                    // Each chart receives its own income figure and, as second argument, the
                    // panel's income total, so the total chart gets the same value twice; with an
                    // income total of 500, month 120 and week 30, the calls are (500, 500), (120,
                    // 500) and (30, 500).
                    incomeTotal.setData(children.getIncomeTotal(), children.getIncomeTotal());
                    incomeMonth.setData(children.getIncomeMonth(), children.getIncomeTotal());
                    incomeWeek.setData(children.getIncomeWeek(), children.getIncomeTotal());


                    // Labels append the string resource my22 to the figure, so an income total of
                    // 500 shows as "500" followed by that text.
                    tvIncomeTotal.setText(String.valueOf(children.getIncomeTotal()) + getString(R.string.my22));

                    tvIncomeWeek.setText(String.valueOf(children.getIncomeWeek()) + getString(R.string.my22));
                    tvIncomeMonth.setText(String.valueOf(children.getIncomeMonth()) + getString(R.string.my22));


                    // The team panel repeats the same three steps with the team figures and the
                    // views whose ids end in 2.
                    predictMonth2.setText(String.valueOf(team.getPredictMonth()));
                    predictTotal2.setText(String.valueOf(team.getPredictTotal()));
                    predictWeek2.setText(String.valueOf(team.getPredictWeek()));

                    incomeTotal2.setData(team.getIncomeTotal(), team.getIncomeTotal());
                    incomeMonth2.setData(team.getIncomeMonth(), team.getIncomeTotal());
                    incomeWeek2.setData(team.getIncomeWeek(), team.getIncomeTotal());


                    tvIncomeTotal2.setText(String.valueOf(team.getIncomeTotal()) + getString(R.string.my22));

                    tvIncomeWeek2.setText(String.valueOf(team.getIncomeWeek()) + getString(R.string.my22));
                    tvIncomeMonth2.setText(String.valueOf(team.getIncomeMonth()) + getString(R.string.my22));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4})
    public void onViewClicked(View view) {
        // Back is let through, so the screen can be closed before or without a successful
        // response.
        if (mine == null && view.getId() != R.id.btn_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn1:
                // Each tab branch selects its own button and clears the other three, so exactly
                // one tab stays highlighted.
                btn1.setSelected(true);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);

                number.setText(String.valueOf(mine.getTotal()));


                break;
            case R.id.btn2:
                btn1.setSelected(false);
                btn2.setSelected(true);
                btn3.setSelected(false);
                btn4.setSelected(false);
                number.setText(String.valueOf(mine.getCurrent_week()));

                break;
            case R.id.btn3:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(true);
                btn4.setSelected(false);
                number.setText(String.valueOf(mine.getCurrent_month()));


                break;
            case R.id.btn4:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(true);
                number.setText(String.valueOf(mine.getLast_month()));
                break;
        }
    }
}
