/*
 * Runs four requests in a chain. groupInfo with the short id from the intent gives the group, and
 * preview with its id fills the text and enables the button. join adds the user and then reads the
 * profile through UserInfoVM, and that profile reply opens the group chat via TUICore. info, set
 * by the first step, is shared by every later step.
 */
package com.pelrivia.secondmoveliveproject.activity.group;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean;
import com.pelrivia.secondmoveliveproject.bean.group.GroupPreviewBean;
import com.pelrivia.secondmoveliveproject.presenter.GroupVM;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

/**
 * Joining a society group found by its code in the special tab (extra "circle_id" = the group's short id): the group's
 * name, members, jackpot and sign-ins, and a join button. Once joined, the profile is read again (it now carries the
 * society) and the group chat opens with the bundle the special tab builds.
 */
public class GroupJoinActivity extends BaseActivityNew {
    private GroupVM vm;
    private UserInfoVM userInfoVM;
    /**
     * Set by the group-info reply; join and open both read its id.
     */
    private GroupInfoBean info;
    private TextView tvName, tvInfo;
    private Button btJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        tvName = new TextView(this);
        tvName.setTextSize(18);
        tvInfo = new TextView(this);
        btJoin = new Button(this);
        btJoin.setText("加入群聊");
        // Stays off until a preview arrives, so a tap can never run before info is set.
        btJoin.setEnabled(false);
        root.addView(tvName);
        root.addView(tvInfo);
        root.addView(btJoin);
        setContentView(root);

        vm = new GroupVM();
        userInfoVM = new UserInfoVM();
        vm.getGroupInfoResult().observe(this, w -> {
            // Each step in the chain toasts and stops on a nonzero code, so the later steps never
            // run.
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            info = w.data;
            tvName.setText(info.minGroupName);
            // Preview uses the full group id from the info reply, not the short id the page opened
            // with.
            vm.preview(info.id);
        });
        vm.getPreviewResult().observe(this, w -> {
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            GroupPreviewBean b = w.data;
            // Built line by line. E.g. 12 members and a jackpot of 300 with 5 sign-ins give 成员 12
            // 人 and then 奖池 300 钻石 · 今日签到 5 人. The jackpot, the members and the sign-ins each show
            // only when present.
            StringBuilder s = new StringBuilder("成员 " + b.userNum + " 人");
            if (b.rongMinGroupJackpot != null)
                s.append("\n奖池 ").append(b.rongMinGroupJackpot.surplusDia).append(" 钻石 · 今日签到 ").append(b.rongMinGroupJackpot.signinNum).append(" 人");
            if (b.allGroupUser != null && !b.allGroupUser.isEmpty()) {
                s.append("\n");
                for (GroupPreviewBean.AllGroupUserDTO u : b.allGroupUser) s.append(u.nick).append("  ");
            }
            if (b.signInList != null)
                for (GroupPreviewBean.SignInListDTO x : b.signInList) s.append("\n").append(x.nick).append(" ").append(x.title);
            // trim drops the two spaces after the last nick.
            tvInfo.setText(s.toString().trim());
            btJoin.setEnabled(true);
        });
        vm.getJoinResult().observe(this, w -> {
            if (w.code != 0) {
                ToastshowUtils.showToastSafe(w.msg);
                return;
            }
            // Also joins the IM group with an empty message and no callback, then fetches the
            // profile without waiting for that join.
            V2TIMManager.getInstance().joinGroup(info.id, "", null);
            userInfoVM.getUserInfo();
        });
        // Any profile reply opens the chat; its content is not read.
        userInfoVM.getUserInfoResult().observe(this, bean -> open());
        btJoin.setOnClickListener(v -> vm.join(info.id));
        vm.groupInfo(getIntent().getStringExtra("circle_id"));
    }

    /**
     * Puts the group chat type, the full id, the name and the head url into the bundle and starts
     * GroupChatActivity. The page then closes, so back does not return here.
     */
    private void open() {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP);
        bundle.putString("chatId", info.id);
        bundle.putString("chatName", info.minGroupName);
        bundle.putString("faceUrl", info.groupHeads);
        TUICore.startActivity("GroupChatActivity", bundle);
        finish();
    }
}
