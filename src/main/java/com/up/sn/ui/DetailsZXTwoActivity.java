/*
 * Shows one comment with its replies and lets the user like it or reply to it. initView builds a
 * RecyclerView whose adapter carries a header view for the comment itself. initData reads the two
 * ids and calls getCommentDetail, which fills that header and replaces the reply list. Sending a
 * reply or toggling the like goes to the API on the IO scheduler and updates the screen on the
 * main thread, and a successful reply reloads the whole detail. id, idTwo and likeNum are state
 * shared by these requests.
 */
package com.up.sn.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.up.sn.R;
import com.up.sn.adapter.PLTwoAdapter;
import com.up.sn.base.BaseActivity;
import com.up.sn.data.BaseData;
import com.up.sn.data.BaseResp;
import com.up.sn.data.GetCommentDetail;
import com.up.sn.data.SetLike;
import com.up.sn.model.ApiService;
import com.up.sn.model.ApiStore;
import com.up.sn.util.ConstantUtil;
import com.up.sn.util.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 评论详情：头部是评论本身（可点赞），列表是它的回复，底部输入框回复这条评论。"id" 是资讯 id，"idTwo" 是评论 id。
 */
public class DetailsZXTwoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_data)
    EditText tvData;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * list is only the starting, empty data; after the first load the adapter holds the list from
     * the response instead.
     */
    PLTwoAdapter plTwoAdapter;
    ArrayList<GetCommentDetail.Childlist> list = new ArrayList<>();
    /**
     * Header view for the comment itself. Its children are looked up by id on each update because
     * they are not bound fields.
     */
    View inflate;

    /**
     * id is sent with replies; idTwo targets the comment for the detail, reply and like calls;
     * likeNum is the count shown in the header.
     */
    int id, idTwo, likeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_zx_two;
    }

    @Override
    protected void initView() {
        screenManager.setStatusBar2(activity);
        rv.setLayoutManager(new LinearLayoutManager(this));
        plTwoAdapter = new PLTwoAdapter(R.layout.item_pl_two, list, activity);
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        // It must exist before setEvent, which attaches the like listener to it.
        inflate = LayoutInflater.from(activity).inflate(R.layout.item_title_pl_two, null);
        plTwoAdapter.addHeaderView(inflate);
        rv.setAdapter(plTwoAdapter);
    }

    @Override
    protected void initData() {
        id = getIntent().getExtras().getInt("id");
        idTwo = getIntent().getExtras().getInt("idTwo");
        // This is the first load, and the header stays empty until it returns.
        getCommentDetail();
    }

    @Override
    protected void setEvent() {
        // The like button lives in the header, not in the bound layout, so its listener is set by
        // hand here.
        inflate.findViewById(R.id.btn_fabulous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLike();
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                // The text is not trimmed, so input of only spaces passes this check and is sent.
                if (TextUtils.isEmpty(tvData.getText().toString())) {
                    ToastUtil.show(activity, getResources().getString(R.string.toast10));
                } else {
                    setComment();
                }
                break;
        }
    }

    private void getCommentDetail() {
        ApiStore.createApi(ApiService.class)
                .getCommentDetail(ConstantUtil.TOKEN, idTwo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<GetCommentDetail>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<GetCommentDetail> resp) {
                        if (resp.getCode() == 1) {
                            GetCommentDetail detail = resp.getData();
                            // A reply's id answers with its top comment, so likes and replies go
                            // to that comment from here on.
                            idTwo = detail.getId();
                            // Cached so that setLike can adjust the shown count without reloading.
                            likeNum = detail.getLike_num();
                            Glide.with(activity).load(detail.getAvatar()).apply(new RequestOptions().circleCrop())
                                    .into((ImageView) inflate.findViewById(R.id.iv));
                            ((TextView) inflate.findViewById(R.id.name)).setText(detail.getNickname());
                            ((TextView) inflate.findViewById(R.id.time)).setText(detail.getCreate_time());
                            ((TextView) inflate.findViewById(R.id.data)).setText(detail.getContent());
                            ((TextView) inflate.findViewById(R.id.tv_fabulous)).setText(String.valueOf(likeNum));
                            // The icon shows as selected only when is_like is exactly 1.
                            inflate.findViewById(R.id.iv_fabulous).setSelected(detail.getIs_like() == 1);
                            // A missing reply list becomes an empty one, so the count shows 0 and
                            // the adapter is cleared instead of keeping the old replies.
                            ArrayList<GetCommentDetail.Childlist> childlist = detail.getChildlist() == null
                                    ? new ArrayList<GetCommentDetail.Childlist>() : detail.getChildlist();
                            ((TextView) inflate.findViewById(R.id.number)).setText(getString(R.string.sb_comment_reply_count, childlist.size()));
                            plTwoAdapter.setNewData(childlist);
                        } else {
                            ToastUtil.show(activity, resp.getMsg());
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

    private void setComment() {
        // Sends the reply under news id and comment idTwo. After a load, idTwo holds the id set by
        // getCommentDetail.
        ApiStore.createApi(ApiService.class)
                .setComment(ConstantUtil.TOKEN, id, idTwo, tvData.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseData data) {
                        // The server message is shown whether or not the reply succeeded.
                        ToastUtil.show(activity, data.getMsg());
                        if (data.getCode() == 1) {
                            // On success the box is cleared and the keyboard hidden, then the
                            // detail is fetched again to show the updated replies.
                            tvData.setText("");
                            hideInput();
                            getCommentDetail();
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

    /*
     *
     * 评论点赞（type 2）
     *
     * */
    private void setLike() {
        ApiStore.createApi(ApiService.class)
                .setLike(ConstantUtil.TOKEN, 2, idTwo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResp<SetLike>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResp<SetLike> data) {
                        if (data.getCode() == 1) {
                            ToastUtil.show(activity, data.getMsg());
                            // The server's is_like decides the direction, and the count is
                            // adjusted locally. For example, 5 becomes 6 when it returns 1, and 4
                            // when it returns anything else.
                            boolean liked = data.getData().getIs_like() == 1;
                            likeNum = liked ? likeNum + 1 : likeNum - 1;
                            ((TextView) inflate.findViewById(R.id.tv_fabulous)).setText(String.valueOf(likeNum));
                            inflate.findViewById(R.id.iv_fabulous).setSelected(liked);
                        } else {
                            ToastUtil.show(activity, data.getMsg());
                        }
                    }

                    // Failures here leave the header unchanged and show no message.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and in that case nothing
        // is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
