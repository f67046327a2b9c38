/*
 * Lists strings in a ListView inside a bottom sheet and reports the string that was tapped. The
 * constructor builds the views, creates the sheet through DialogUtils.showBottomDialog and hides
 * it at once. Callers fill it with setData, may change the title and height, and show it through
 * getD(). A tap calls the listener and then closes the sheet.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.databinding.DialogItemTopicTypeBinding;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/** A bottom list of strings (topics, or actions); a tap reports the string and closes. */
public class DialogCircleTopicType {
    public interface IClickItemListener {
        void clickItem(String bean);
    }

    private final Dialog d;
    private final TextView title;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private IClickItemListener listener;

    public DialogCircleTopicType(Activity act) {
        LinearLayout root = new LinearLayout(act);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(act);
        title.setText("选择话题");
        listView = new ListView(act);
        // each row is dialog_item_topic_type, its title the string
        adapter = new ArrayAdapter<String>(act, 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again instead of being inflated again.
                DialogItemTopicTypeBinding row = convertView == null
                        ? DialogItemTopicTypeBinding.inflate(act.getLayoutInflater(), parent, false)
                        : DialogItemTopicTypeBinding.bind(convertView);
                row.tvTitle.setText(getItem(position));
                // a tap on the title is a tap on its row
                row.tvTitle.setOnClickListener(v -> listView.performItemClick(row.getRoot(), position, position));
                return row.getRoot();
            }
        };
        listView.setAdapter(adapter);
        root.addView(title);
        root.addView(listView);
        d = DialogUtils.showBottomDialog(root);
        // Hidden right after showBottomDialog shows it, so the sheet stays built until the caller
        // shows it.
        d.dismiss();
        listView.setOnItemClickListener((p, v, pos, id) -> {
            // The listener runs before the sheet closes, and with no listener a tap only closes
            // it.
            if (listener != null) listener.clickItem(adapter.getItem(pos));
            d.dismiss();
        });
    }

    public void setData(List<String> list) {
        // Clearing first makes setData replace the list instead of appending to it.
        adapter.clear();
        adapter.addAll(list);
    }

    /** Empty hides the title. */
    public void setTitle(String text) {
        title.setText(text);
        // Null or empty text sets the title to GONE, so the list moves up to the top.
        title.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }

    /** Lets the list take its own height (used for short action lists). */
    public void setBottomHeight() {
        // New LinearLayout params that match the parent's width and wrap the content's height.
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setIClickItemListener(IClickItemListener l) { listener = l; }

    public Dialog getD() { return d; }
}
