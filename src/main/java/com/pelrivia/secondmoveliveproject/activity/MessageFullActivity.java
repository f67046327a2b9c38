package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.fragment.MessageConversationFragment;

/**
 * The special tab's message galaxy, full screen: the user's conversations as the messages tab lists them (its
 * conversation list), a row opening the chat. On leaving, the special tab reloads (SpecialCrowdHomeFragment.isReload).
 */
public class MessageFullActivity extends BaseActivityNew {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("消息");
        title.setTextSize(18);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(p, p, p, p);
        title.setOnClickListener(v -> finish());
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        root.addView(title);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(content.getId(), new MessageConversationFragment()).commitNow();
    }
}
