/*
 * Binds each string as a single-line label in item_userinfo, resetting colour, padding and width
 * on every bind. Strings starting with "在线状态" are coloured by whether they contain "离线"; all
 * others use main_text_color.
 */
package com.pelrivia.secondmoveliveproject.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;

import java.util.List;

public class UserinfoAdapter extends BaseAdapter<String> {
    public UserinfoAdapter(List<String> data) {
        super(data);
    }

    @Override
    public void createHolder(ViewHolder holder, String s, int position) {
        final TextView textView = holder.get(R.id.TextView);
        if (s.startsWith("在线状态")) {
            if (s.contains("离线")) {
                textView.setTextColor(Color.parseColor("#B0B4B0"));
            } else {
                textView.setTextColor(Color.parseColor("#3FE33F"));
            }
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.main_text_color));
        }
        // setPadding takes raw pixels, so the on-screen size changes with screen density.
        textView.setPadding(28, 10, 28, 10);
        textView.setText(s);
        textView.setMaxEms(10);
        textView.setSingleLine();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_userinfo;
    }
}
