/*
 * Binds job position rows: company and position names, a salary range, the work area, return-fee
 * details, a logo loaded with Glide, a recommend badge and up to three labels. The context
 * supplies the resource strings and owns the Glide requests. Every bind writes each view except
 * money, ivss and ivs, which convert only sets under the conditions below. setType switches on the
 * extra ivss icon for rows bound after it is called.
 */
package com.up.sn.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.up.sn.R;
import com.up.sn.data.PositionList;
import com.up.sn.util.StringUtil;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<PositionList.Data, BaseViewHolder> {

    /**
     * Used both to read string resources and as the owner of each Glide request.
     */
    Context context;
    public HomeListAdapter(@LayoutRes int layoutResId, @Nullable List<PositionList.Data> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Set through setType. The ivss icon is set from is_high_return_fee only when this is 1, so
     * the type must be set before rows are bound.
     */
    int type = 0;
    @Override
    protected void convert(BaseViewHolder helper, PositionList.Data item) {
        helper.setText(R.id.title_name,item.getCompany_name());
        helper.setText(R.id.type,item.getPosition_name());


        // Rows outside 中国 append the item's own settlement unit after the range. For 中国,
        // settlement_type 1, 2 and 3 append a per-month, per-day or per-hour suffix, and any other
        // type leaves the money view as it was.
        if (!item.getCountry().equals("中国")){
            helper.setText(R.id.money,item.getStart_price()+"-"+item.getEnd_price()+"/"+item.getSettlement_unit());
        }else {
            switch (item.getSettlement_type()){
                case 1:
                    helper.setText(R.id.money,item.getStart_price()+"-"+item.getEnd_price()+"/月");
                    break;
                case 2:
                    helper.setText(R.id.money,item.getStart_price()+"-"+item.getEnd_price()+"/天");
                    break;
                case 3:
                    helper.setText(R.id.money,item.getStart_price()+"-"+item.getEnd_price()+"/小时");
                    break;
            }
        }

        if (type == 1){
            helper.setImageResource(R.id.ivss,item.getIs_high_return_fee() == 1 ? R.mipmap.dicon_01 : R.mipmap.dicon_02);
        }
        helper.setText(R.id.address, item.getWork_area());
        String str = context.getResources().getString(R.string.home2);
        // Requires at least one return_more entry. Its first entry gives the day count placed
        // between the home2 and home8 strings, and also the score shown below.
        helper.setText(R.id.days, StringUtil.replaceBlank(str + item.getReturn_more()[0].getDay() + context.getResources().getString(R.string.home8)));
        helper.setText(R.id.types, item.getReturn_fee_type() == 1 ? context.getResources().getString(R.string.home10) : context.getResources().getString(R.string.home11));
        helper.setText(R.id.item_home_qz, item.getPerson_back());
        helper.setText(R.id.item_home_tg, item.getReturn_more()[0].getScore());
        Glide.with(context).load(item.getLogo_image()).into((ImageView) helper.getView(R.id.iv));
        helper.setVisible(R.id.ivs,item.getRecommend().equals("1"));
        String[] labels = item.getLabel();
        // A recycled row first drops the labels of the item it showed before.
        PercentLinearLayout tab = helper.getView(R.id.tab);
        for (int i = 0; i < tab.getChildCount(); i++) {
            ((TextView) tab.getChildAt(i)).setText("");
        }
        // With null or empty labels, every child stays blank from the clearing loop above.
        if (labels != null && labels.length != 0){
            // at most three labels are shown
            int length = 3;
            // The tab layout needs at least three TextView children. With two labels, children 0
            // and 1 are filled and child 2 stays empty.
            if (labels.length < 3){
              length = labels.length;
            }
            // Each label is padded with one space on either side.
            for (int i=0;i<length; i++){
                ((TextView)tab.getChildAt(i)).setText(" " + labels[i] + " ");
            }


        }

    }

    public void setType(int type) {
        this.type = type;
    }
}
