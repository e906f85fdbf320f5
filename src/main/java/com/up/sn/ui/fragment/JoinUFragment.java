/*
 * Builds the join screen from five fixed rows and reacts to taps. A plan row opens a payment
 * method chooser; buyVip then creates an order, PaySdk takes the payment, and checkOrderStatus
 * asks the server whether the order is paid. The agency row opens a name and phone form that posts
 * through applyAgency, and the convert button redeems a typed code. Each request runs on the io
 * scheduler and delivers its result on the main thread, and any network error shows the same
 * toast. A confirmed payment or a redeemed code calls reloadJoinTab.
 */
package com.up.sn.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.up.sn.R;
import com.up.sn.adapter.JoinUFragmentAdapter;
import com.up.sn.base.BaseFragment;
import com.up.sn.data.ApplyAgency;
import com.up.sn.data.BuyVip;
import com.up.sn.data.CheckOrderStatus;
import com.up.sn.data.ConvertVip;
import com.up.sn.data.JoinFragmentBean;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.MainActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pay.PaySdk;

/**
 * The join tab for a non-member. Rows 0-2 are the plans, bought through buyVip with id type + 1
 * (pay_type 1 WeChat, 2 Alipay); row 3 applies to become an agency partner; row 4 is the
 * comparison picture. A code typed below redeems a membership through convertVip.
 */
public class JoinUFragment extends BaseFragment {
    /**
     * Filled by JoinUFragment_ViewBinding once the layout is inflated, and null again after
     * unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_convert)
    Button btnConvert;

    JoinUFragmentAdapter adapter;
    /**
     * Backs the adapter; initView appends the five rows to it.
     */
    List<JoinFragmentBean> list = new ArrayList<>();

    /**
     * Returns a new fragment with no arguments; nothing here reads arguments.
     */
    public static Fragment getInstance() {
        return new JoinUFragment();
    }

    /**
     * A mainland mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isCellphone(String str) {
        // matches needs the whole string to fit the pattern. null returns false before any
        // matching is done. 13812345678 passes, 12812345678 fails on its second digit, and a
        // ten-digit number fails on length.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_join_u;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < 5; i++) {
            list.add(new JoinFragmentBean(i));
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stops the list from taking part in nested scrolling with its parent, so its scrolling is
        // left to the enclosing container.
        rv.setNestedScrollingEnabled(false);
        adapter = new JoinUFragmentAdapter(R.layout.item_join_u, list);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // A row of type t buys plan t + 1, so type 0 asks for plan 1 and type 2 for plan
                // 3. Type 4, or any other value, falls through both branches, and the tap does
                // nothing.
                int type = adapter.getItem(position).getItemType();
                if (type <= 2) {
                    choosePayType(type + 1);
                } else if (type == 3) {
                    showApplyPop();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void showApplyPop() {
        // The cast requires the host activity to be an AppCompatActivity. The dialog inflates
        // pop_apply and hands the inflated view to onBind.
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.pop_apply, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final EditText edName = v.findViewById(R.id.ed_name);
                final EditText edPhone = v.findViewById(R.id.ed_phone);
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = edName.getText().toString().trim();
                        String phone = edPhone.getText().toString().trim();
                        // Both inputs are trimmed before checking, so " 13812345678 " counts as
                        // valid. An empty name or a bad number only shows a toast and leaves the
                        // dialog open with what was typed.
                        if (TextUtils.isEmpty(name) || !isCellphone(phone)) {
                            ToastUtil.show(mActivity, getString(R.string.sa_toast_apply));
                            return;
                        }
                        // The dialog closes before the request starts, so the reply reaches the
                        // user only as a toast.
                        dialog.doDismiss();
                        applyAgency(name, phone);
                    }
                });
            }
        });
    }

    private void applyAgency(String name, String phone) {
        ApiStore.createApi(ApiService.class).applyAgency(ConstantUtil.TOKEN, name, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyAgency>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApplyAgency applyAgency) {
                        // The server's message is shown whatever its code, so success and refusal
                        // are both reported the same way.
                        ToastUtil.show(mActivity, applyAgency.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mActivity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void choosePayType(final int id) {
        // The array order sets the which index: tapping the second entry gives which 1, and so
        // payType 2.
        String[] types = {getString(R.string.sa_pay_wechat), getString(R.string.sa_pay_alipay)};
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.sa_pay_title)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buyVip(id, which + 1);
                    }
                })
                .show();
    }

    private void buyVip(int id, final int payType) {
        ApiStore.createApi(ApiService.class).buyVip(ConstantUtil.TOKEN, id, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BuyVip>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BuyVip buyVip) {
                        // Code 1 means an order was created. The activity check covers a reply
                        // that arrives after the fragment was detached; that case falls to the
                        // else branch and shows the message instead of starting payment.
                        if (buyVip.getCode() == 1 && getActivity() != null) {
                            PaySdk.pay(getActivity(), payType, buyVip.getData().getOut_trade_no(), new PaySdk.Callback() {
                                @Override
                                public void onResult(String outTradeNo, boolean paid) {
                                    // Runs whether or not paid is true, and passes on the trade
                                    // number that the SDK returns.
                                    checkOrderStatus(payType, outTradeNo);
                                }
                            });
                        } else {
                            ToastUtil.show(mActivity, buyVip.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mActivity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The server's word on the order decides, whatever the payment SDK answered.
     */
    private void checkOrderStatus(int payType, String outTradeNo) {
        ApiStore.createApi(ApiService.class).checkOrderStatus(ConstantUtil.TOKEN, payType, outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckOrderStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckOrderStatus status) {
                        // There are three outcomes. A code other than 1 shows the server's
                        // message. Code 1 with data present and status 1 means paid, and the tab
                        // reloads. Code 1 with no data, or with any other status, counts as
                        // unpaid.
                        if (status.getCode() != 1) {
                            ToastUtil.show(mActivity, status.getMsg());
                        } else if (status.getData() != null && status.getData().getStatus() == 1) {
                            ToastUtil.show(mActivity, getString(R.string.sa_toast_paid));
                            reloadJoinTab();
                        } else {
                            ToastUtil.show(mActivity, getString(R.string.sa_toast_unpaid));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mActivity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void convertVip() {
        // A code that is empty after trimming never reaches the server.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(mActivity, getString(R.string.sa_toast_vip_code));
            return;
        }
        ApiStore.createApi(ApiService.class).convertVip(ConstantUtil.TOKEN, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConvertVip>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConvertVip convertVip) {
                        // The message is shown for every reply. Only code 1 clears the field and
                        // reloads, so a rejected code stays in the box for editing.
                        ToastUtil.show(mActivity, convertVip.getMsg());
                        if (convertVip.getCode() == 1) {
                            etCode.setText("");
                            reloadJoinTab();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(mActivity, getString(R.string.sa_toast_network));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A new member sees the VIP card instead of this screen.
     */
    private void reloadJoinTab() {
        // instanceof is also false for a null activity, so a detached fragment skips the reload.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).loadJoinTab();
        }
    }

    /**
     * Bound to btn_convert only, so the view argument is not needed to tell click sources apart.
     */
    @OnClick(R.id.btn_convert)
    public void onViewClicked(View view) {
        convertVip();
    }
}
