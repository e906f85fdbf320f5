/*
 * Shows one category of messages. initData reads the category number from the launching Intent,
 * picks a title from it and loads that category's rows, which replace the list on code 1. A row
 * tap, or a tap on its tv_data view, calls open. A long press asks for confirmation before delete
 * removes the message on the server and then the row on screen. Network replies are handled on the
 * main thread.
 */
package com.up.sn.ui.news;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.up.sn.R;
import com.up.sn.adapter.NewsListsAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.GetList;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.ui.my.ExplainActivity;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.JumpUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 某一类消息的列表（"type" 即 msg_type）。点开一条进入 ExplainActivity（type 1）看详情并标为已读，长按删除。
 */
public class NewsListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;

    NewsListsAdapter newsListsAdapter;
    ArrayList<GetList.Data> list = new ArrayList<>();
    /**
     * Set in initData before getList runs, since both the list and delete requests send it.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        newsListsAdapter = new NewsListsAdapter(R.layout.item_news_list, list);
        newsListsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, null));
        rv.setAdapter(newsListsAdapter);
    }

    @Override
    protected void initData() {
        // getExtras is used without a check, so the activity must be started with a Bundle, and a
        // missing type key reads as 0.
        type = getIntent().getExtras().getInt("type");
        // Only 2, 3 and 4 have their own titles. Any other number, for example 0 or 1, falls to
        // the default sb_news_type1 title.
        switch (type) {
            case 2:
                titleName.setText(getString(R.string.sb_news_type2));
                break;
            case 3:
                titleName.setText(getString(R.string.sb_news_type3));
                break;
            case 4:
                titleName.setText(getString(R.string.sb_news_type4));
                break;
            default:
                titleName.setText(getString(R.string.sb_news_type1));
                break;
        }
        // Called after type is set, because the request sends it.
        getList();
    }

    @Override
    protected void setEvent() {
        newsListsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                open(position);
            }
        });
        newsListsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_data) {
                    open(position);
                }
            }
        });
        newsListsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Deletion happens only from the dialog's positive button, and cancel just closes
                // the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.sb_news_delete)
                        .setNegativeButton(R.string.sb_cancel, null)
                        .setPositiveButton(R.string.item_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(position);
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the row's click listener does not
                // also open the message.
                return true;
            }
        });
    }

    /**
     * ExplainActivity's detail call marks the message read on the server; the row's dot is
     * cleared here at the same time.
     */
    private void open(int position) {
        GetList.Data item = newsListsAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("id", item.getId());
        JumpUtil.overlay(activity, ExplainActivity.class, bundle);
        // Only unread rows (is_read 0) are changed, so reopening a read message redraws nothing.
        // The change is made locally without waiting for any reply.
        if (item.getIs_read() == 0) {
            item.setIs_read(1);
            // The header count is added because adapter positions include header rows, while
            // getItem positions do not.
            newsListsAdapter.notifyItemChanged(position + newsListsAdapter.getHeaderLayoutCount());
        }
    }

    private void getList() {
        ApiStore.createApi(ApiService.class).getList(ConstantUtil.TOKEN, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GetList data) {
                        // On any code other than 1 the rows stay as they were and the server's
                        // message is shown.
                        if (data.getCode() == 1) {
                            newsListsAdapter.setNewData(data.getData());
                        } else {
                            ToastUtil.show(activity, data.getMsg());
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

    private void delete(final int position) {
        // The message is looked up by its list position when the dialog is confirmed, and its id
        // is sent together with the category.
        ApiStore.createApi(ApiService.class).delete(ConstantUtil.TOKEN, newsListsAdapter.getItem(position).getId(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData data) {
                        ToastUtil.show(activity, data.getMsg());
                        // The row is removed only after the server reports code 1, while the toast
                        // shows in every case.
                        if (data.getCode() == 1) {
                            newsListsAdapter.remove(position);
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

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Back only closes the screen, and the list is not reloaded.
        finish();
    }
}
