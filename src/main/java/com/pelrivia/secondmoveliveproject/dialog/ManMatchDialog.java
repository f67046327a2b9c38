package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import androidx.lifecycle.LifecycleOwner;

import com.by.im.utils.TRTCHelper;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.presenter.IMActVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

/**
 * Men's match in progress: when the dialog shows, a match room is created on the server and entered (TRTC) to wait
 * for a woman; "minimise" keeps matching in a small view, "cancel" disbands the room and leaves it.
 * Dormant (J72): opened only from ThreeFragmentCS.initMatchBottomLayout() (line 524), which nothing calls.
 */
public class ManMatchDialog {
    public interface IClickListener {
        void zoomMatch();

        void createRoom();

        void delRoom();
    }

    private final AlertDialog dialog;
    private IClickListener iClickListener;
    private boolean created;

    public ManMatchDialog(Activity act) {
        IMActVM vm = new IMActVM();
        dialog = new AlertDialog.Builder(act)
                .setMessage("正在为你匹配...")
                .setCancelable(false)
                .setNegativeButton("取消匹配", (d, w) -> {
                    if (iClickListener != null) iClickListener.delRoom();
                    TRTCHelper.getInstance().release();
                    created = false;
                })
                .setPositiveButton("最小化", (d, w) -> {
                    if (iClickListener != null) iClickListener.zoomMatch();
                })
                .create();
        vm.getCreateRoomResult().observe((LifecycleOwner) act, r -> {
            if (r == null || r.code != 0 || r.data == null) {
                ToastshowUtils.showToastSafe(r == null ? "创建房间失败" : r.msg);
                created = false;
                dialog.dismiss();
                return;
            }
            TRTCHelper h = TRTCHelper.getInstance();
            h.isMatching = true;
            h.joinRoom(String.valueOf(UserBeanHelper.getUserBean(act).getData().tengxuncode), r.data.roomSig, Integer.parseInt(r.data.roomId));
        });
        dialog.setOnShowListener(d -> {
            if (iClickListener != null) iClickListener.createRoom();
            // shown again after minimising: the room is still open
            if (created) return;
            created = true;
            MinePersonalBean.DataBean me = UserBeanHelper.getUserBean(act).getData();
            vm.imRoomCreate(me.id, me.tengxuncode);
        });
    }

    public void setIClickListener(IClickListener l) { iClickListener = l; }

    public AlertDialog getDialog() { return dialog; }
}
