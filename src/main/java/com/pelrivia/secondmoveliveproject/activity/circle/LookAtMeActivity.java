/*
 * Loads the visitors of one circle by its id through CircleVM.visitorCircle and shows them with a
 * CircleVisitorAdapter. Once a reply with code 0 arrives, the count is added to the title.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.adapter.circle.CircleVisitorAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.presenter.CircleVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

/** Who visited the owner's circle (extra "data": the CircleBean); a visitor opens their profile. */
public class LookAtMeActivity extends BaseActivityNew {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("谁看过我的圈子");
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        CircleVisitorAdapter adapter = new CircleVisitorAdapter(this, new java.util.ArrayList<>());
        rv.setAdapter(adapter);
        root.addView(title);
        // -1 is MATCH_PARENT, so the list fills the rest of the page below the title.
        root.addView(rv, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        // Without a bean the page stays with its bare title and an empty list.
        if (data == null) return;
        CircleVM vm = new CircleVM();
        vm.getVisitorResult().observe(this, w -> {
            // A nonzero code toasts the message and leaves the list and the title unchanged.
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            // The reply replaces the list; e.g. 3 visitors give the title 谁看过我的圈子（3）.
            adapter.setList(w.data);
            adapter.notifyDataSetChanged();
            title.setText("谁看过我的圈子（" + w.data.size() + "）");
        });
        // The circle id is sent as a string.
        vm.visitorCircle(String.valueOf(data.id));
    }
}
