/*
 * Shows team and children counts for four periods (all time, this month, last month, this week)
 * plus a curve chart of the selected series and period. initData makes one request and stores the
 * whole result in data. Two number buttons pick the series through btnSelected, which records it
 * in type and rewrites the four period counts; four period buttons pick the period through
 * btnItemSelected and redraw the chart through newData. initView selects the team series and the
 * all-time period first, matching what the response handler draws, and since every use of data is
 * behind a null check, taps made before the response only change highlighting.
 */
package com.up.sn.ui.my;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.up.sn.R;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseResp;
import com.up.sn.data.PersonNum;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;
import com.up.sn.view.CurveView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NumberStatisticsActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_number1)
    RelativeLayout btnNumber1;
    @BindView(R.id.btn_number2)
    RelativeLayout btnNumber2;
    @BindView(R.id.number1)
    TextView number1;
    @BindView(R.id.number2)
    TextView number2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvs_this_week)
    TextView tvsThisWeek;
    @BindView(R.id.tvs_last_month)
    TextView tvsLastMonth;
    @BindView(R.id.tvs_this_month)
    TextView tvsThisMonth;
    @BindView(R.id.tvs_whole)
    TextView tvsWhole;
    @BindView(R.id.tv_this_week)
    TextView tvThisWeek;
    @BindView(R.id.tv_last_month)
    TextView tvLastMonth;
    @BindView(R.id.tv_this_month)
    TextView tvThisMonth;
    @BindView(R.id.tv_whole)
    TextView tvWhole;
    @BindView(R.id.btn_this_week)
    RelativeLayout btnThisWeek;
    @BindView(R.id.btn_last_month)
    RelativeLayout btnLastMonth;
    @BindView(R.id.btn_this_month)
    RelativeLayout btnThisMonth;
    @BindView(R.id.btn_whole)
    RelativeLayout btnWhole;
    @BindView(R.id.curveView)
    CurveView curveView;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.iv_code_login1)
    ImageView ivCodeLogin1;
    @BindView(R.id.iv_code_login2)
    ImageView ivCodeLogin2;
    @BindView(R.id.iv_code_login3)
    ImageView ivCodeLogin3;
    @BindView(R.id.iv_code_login4)
    ImageView ivCodeLogin4;
    /**
     * Whole response; null until the request succeeds.
     */
    PersonNum data;
    /**
     * Selected series, 1 for team and 2 for children; set only by btnSelected.
     */
    int type;
    ArrayList<PersonNum.ListPop> lists1 = new ArrayList<>();
    ArrayList<PersonNum.ListPop> lists2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_number_statistics;
    }


    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        // Highlights the defaults before any data exists; the null guard in btnSelected leaves the
        // count labels untouched until the response fills them.
        btnSelected(1);
        btnItemSelected(1);

    }

    @Override
    protected void initData() {
        ApiStore.createApi(ApiService.class)
                .personNum(ConstantUtil.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<PersonNum>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<PersonNum> resp) {
                        // Only a code of 1 is handled; on success the period labels and chart are
                        // filled from team figures, the same series and period initView selected.
                        if (resp.getCode() == 1) {
                            data = resp.getData();
                            lists1.add(data.getTeam_total());
                            lists1.add(data.getTeam_current_month());
                            lists1.add(data.getTeam_last_month());
                            lists1.add(data.getTeam_current_week());
                            number1.setText(String.valueOf(data.getTeam_total().getNum()));
                            tvWhole.setText(String.valueOf(data.getTeam_total().getNum()));
                            tvThisMonth.setText(String.valueOf(data.getTeam_current_month().getNum()));
                            tvLastMonth.setText(String.valueOf(data.getTeam_last_month().getNum()));
                            tvThisWeek.setText(String.valueOf(data.getTeam_current_week().getNum()));

                            lists2.add(data.getChildren_total());
                            lists2.add(data.getChildren_current_month());
                            lists2.add(data.getChildren_last_month());
                            lists2.add(data.getChildren_current_week());
                            number2.setText(String.valueOf(data.getChildren_total().getNum()));
                            // Builds parallel lists from the team all-time points, so index i of
                            // xArray labels the value at index i of yArray. Example: points (a, 3)
                            // and (b, 5) give xArray [a, b] and yArray [3.0, 5.0].
                            ArrayList<String> xArray = new ArrayList<String>();
                            ArrayList<Float> yArray = new ArrayList<Float>();
                            for (int i = 0; i < data.getTeam_total().getData().length; i++) {
                                xArray.add(data.getTeam_total().getData()[i].getX());
                                yArray.add(data.getTeam_total().getData()[i].getY());
                            }
                            // The chart receives the series' max value together with the points;
                            // both leading string arguments are passed empty.
                            curveView.setupCoordinatorAndWave("", "", data.getTeam_total().getMax(), yArray, xArray);

                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        ToastUtil.show(activity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void setEvent() {

    }

    /**
     * Series buttons switch only the four count labels, while period buttons also redraw the
     * chart, so after a series switch the chart keeps showing the earlier series until a period is
     * tapped.
     */
    @OnClick({R.id.btn_back, R.id.btn_number1, R.id.btn_number2, R.id.btn_whole, R.id.btn_this_month, R.id.btn_last_month, R.id.btn_this_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_number1:
                btnSelected(1);
                break;
            case R.id.btn_number2:
                btnSelected(2);
                break;
            case R.id.btn_whole:
                btnItemSelected(1);
                if (data != null) {
                    newData(data.getTeam_total(), data.getChildren_total());
                }
                break;
            case R.id.btn_this_month:
                btnItemSelected(2);
                if (data != null) {
                    newData(data.getTeam_current_month(), data.getChildren_current_month());
                }
                break;
            case R.id.btn_last_month:
                btnItemSelected(3);
                if (data != null) {
                    newData(data.getTeam_last_month(), data.getChildren_last_month());
                }
                break;
            case R.id.btn_this_week:
                btnItemSelected(4);
                if (data != null) {
                    newData(data.getTeam_current_week(), data.getChildren_current_week());
                }
                break;
        }
    }

    /**
     * pop1 is the team series and pop2 the children series for one period; type decides which is
     * drawn, and any value other than 1 draws pop2. Example: with type 2, tapping this month draws
     * the children_current_month points.
     */
    private void newData(PersonNum.ListPop pop1, PersonNum.ListPop pop2) {
        ArrayList<String> xArray = new ArrayList<String>();
        ArrayList<Float> yArray = new ArrayList<Float>();
        if (type == 1) {
            for (int i = 0; i < pop1.getData().length; i++) {
                xArray.add(pop1.getData()[i].getX());
                yArray.add(pop1.getData()[i].getY());
            }
            curveView.setupCoordinatorAndWave("", "", pop1.getMax(), yArray, xArray);
        } else {
            for (int i = 0; i < pop2.getData().length; i++) {
                xArray.add(pop2.getData()[i].getX());
                yArray.add(pop2.getData()[i].getY());
            }
            curveView.setupCoordinatorAndWave("", "", pop2.getMax(), yArray, xArray);
        }
    }

    /**
     * Stores the series in type before touching views, so the next newData draws the same series;
     * a value other than 1 or 2 sets type but changes no view.
     */
    public void btnSelected(int i) {
        type = i;
        switch (i) {
            case 1:
                btn1(true);
                btn2(false);
                if (data != null) {
                    tvWhole.setText(String.valueOf(data.getTeam_total().getNum()));
                    tvThisMonth.setText(String.valueOf(data.getTeam_current_month().getNum()));
                    tvLastMonth.setText(String.valueOf(data.getTeam_last_month().getNum()));
                    tvThisWeek.setText(String.valueOf(data.getTeam_current_week().getNum()));
                }
                break;
            case 2:
                btn2(true);
                btn1(false);
                if (data != null) {
                    tvWhole.setText(String.valueOf(data.getChildren_total().getNum()));
                    tvThisMonth.setText(String.valueOf(data.getChildren_current_month().getNum()));
                    tvLastMonth.setText(String.valueOf(data.getChildren_last_month().getNum()));
                    tvThisWeek.setText(String.valueOf(data.getChildren_current_week().getNum()));
                }
                break;


        }

    }

    /**
     * Keeps exactly one period highlighted: the chosen item is marked and its indicator image
     * shown, while the other three are unmarked and their images gone. A value outside 1 to 4
     * changes nothing.
     */
    public void btnItemSelected(int i) {
        switch (i) {
            case 1:
                btnItem1(true);
                btnItem2(false);
                btnItem3(false);
                btnItem4(false);
                break;
            case 2:
                btnItem2(true);
                btnItem1(false);
                btnItem3(false);
                btnItem4(false);
                break;
            case 3:
                btnItem3(true);
                btnItem1(false);
                btnItem2(false);
                btnItem4(false);
                break;
            case 4:
                btnItem4(true);
                btnItem1(false);
                btnItem2(false);
                btnItem3(false);
                break;


        }
    }

    /**
     * Marks or unmarks the team block; the container, its count and its label always share one
     * selected state.
     */
    public void btn1(boolean ischeck) {
        btnNumber1.setSelected(ischeck);
        number1.setSelected(ischeck);
        tv1.setSelected(ischeck);
    }
    /**
     * Same as btn1 for the children block; btnSelected always calls one of the pair with true and
     * the other with false.
     */
    public void btn2(boolean ischeck){
        btnNumber2.setSelected(ischeck);
        number2.setSelected(ischeck);
        tv2.setSelected(ischeck);
    }
    /**
     * The all-time count and caption share the selected state; when unselected the indicator image
     * is set to GONE, so it also gives up its space in the layout.
     */
    public void btnItem1(boolean ischeck){
        tvWhole.setSelected(ischeck);
        tvsWhole.setSelected(ischeck);
        ivCodeLogin1.setVisibility(ischeck?View.VISIBLE:View.GONE);
    }
    /**
     * Same pattern as btnItem1 for this month; btnItem3 and btnItem4 do likewise for last month
     * and this week.
     */
    public void btnItem2(boolean ischeck){
        tvThisMonth.setSelected(ischeck);
        tvsThisMonth.setSelected(ischeck);
        ivCodeLogin2.setVisibility(ischeck?View.VISIBLE:View.GONE);
    }
    public void btnItem3(boolean ischeck){
        tvLastMonth.setSelected(ischeck);
        tvsLastMonth.setSelected(ischeck);
        ivCodeLogin3.setVisibility(ischeck?View.VISIBLE:View.GONE);
    }
    public void btnItem4(boolean ischeck){
        tvThisWeek.setSelected(ischeck);
        tvsThisWeek.setSelected(ischeck);
        ivCodeLogin4.setVisibility(ischeck?View.VISIBLE:View.GONE);
    }
}
