/*
 * Binds home menu entries, each with text and a drawable, into item_home_modle rows through the
 * project's BaseAdapter. That base calls createHolder per row and takes the layout from
 * getLayoutId. A row click is forwarded, by position, to the listener set through
 * setOnMusicClickListener.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.content.Context;
import android.view.View;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.HomeMenuBean;

import java.util.List;

public class HomeModleAdapter extends BaseAdapter<HomeMenuBean> {
    public final Context context;
    private OnClickListener mOnClickListener;

    public void setOnMusicClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public HomeModleAdapter(List<HomeMenuBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void createHolder(ViewHolder holder, HomeMenuBean bean, int position) {
        holder.setText(R.id.text_content, bean.content);
        holder.setPic(R.id.imangr, bean.draw);

        // The listener field is read at click time, not bind time, so it must be set before the
        // first tap; the reported position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClicked(position);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_modle;
    }


    public interface OnClickListener {
        public void onClicked(int position);
    }
}
