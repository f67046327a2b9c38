/*
 * Binds nearby users into item_homeuser rows through the project's BaseAdapter. Each row shows
 * city, nickname, age and avatar. An empty address shows "未知" in place of the city. The
 * FragmentActivity argument is accepted but not stored.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean;

import java.util.List;

public class HomeUserAdapter extends BaseAdapter<NearbyPeopleBean.DataBean> {
    public HomeUserAdapter(List<NearbyPeopleBean.DataBean> data, FragmentActivity context) {
        super(data);
    }

    @Override
    public void createHolder(ViewHolder holder, NearbyPeopleBean.DataBean entry, int position) {
        if (TextUtils.isEmpty(entry.getAddress())) {
            holder.setText(R.id.tv_city, "未知");
        } else {
            holder.setText(R.id.tv_city, entry.getAddress());
        }

        holder.setText(com.wuyuxx.xxul.R.id.tv_name, entry.getUsernick());
        // Age is appended to "岁" without a range check, so 0 shows as "0岁".
        holder.setText(R.id.tv_age, entry.getAge() + "岁");
        holder.setPic(R.id.roiund_image, entry.getUsericon());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_homeuser;
    }
}
