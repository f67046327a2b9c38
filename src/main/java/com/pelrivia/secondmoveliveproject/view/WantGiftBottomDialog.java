/*
 * A bottom sheet built in code, with a wish field over a list of gifts fetched from
 * APP_giftnum_gift. The gifts field and the adapter rows are filled together, so a tapped position
 * picks the matching gift. Tapping a row with a non-empty wish builds an ImCrazyAdventureMessage
 * for that gift with count 1, hands it to iWantGiftSend and closes the sheet. isCamera and
 * iWantGiftSend are read only at tap time, so setting them before the sheet is shown is enough.
 */
package com.pelrivia.secondmoveliveproject.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.im.message.ImCrazyAdventureMessage;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * "I want a gift": the user writes a wish and taps a gift of the gift list; the wish (type 1 = text, 2 = with a photo
 * when isCamera) goes to iWantGiftSend, which records and sends it.
 */
public class WantGiftBottomDialog extends BottomSheetDialogFragment {
    public interface IWantGiftSend {
        void sendWant(ImCrazyAdventureMessage message);
    }

    public boolean isCamera;
    public IWantGiftSend iWantGiftSend;
    private String userId, chatId, from;
    private C2CChatPresenter presenter;
    /**
     * Kept parallel to the adapter: index i here is row i of the list.
     */
    private final List<IMGifsListDataBean.DataBean.GiftListBean> gifts = new ArrayList<>();

    public void setUserid(String userId, String chatId, String from) {
        this.userId = userId;
        this.chatId = chatId;
        this.from = from;
    }

    public void setPer(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(requireContext());
        text.setHint("写下你的心愿");
        ListView list = new ListView(requireContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(text);
        root.addView(list);
        list.setOnItemClickListener((p, v, pos, id) -> {
            // A wish of only whitespace counts as empty; a toast is shown and the sheet stays
            // open.
            if (TextUtils.isEmpty(text.getText().toString().trim())) {
                ToastshowUtils.showToastSafe("请输入心愿");
                return;
            }
            IMGifsListDataBean.DataBean.GiftListBean g = gifts.get(pos);
            ImCrazyAdventureMessage m = new ImCrazyAdventureMessage();
            // Read at tap time, so isCamera may still be changed after the view is built.
            m.setType(isCamera ? 2 : 1);
            m.setText(text.getText().toString().trim());
            // The gift id and price are sent as strings of the bean's values.
            m.setGiftsId(String.valueOf(g.getId()));
            m.setGiftsName(g.getGiftname());
            m.setGiftImg(g.getPicture());
            m.setGiftsPrice(String.valueOf(g.getGoldmoney()));
            m.setSvgaUrl(g.getSvgaaddress());
            m.setGiftsNum("1");
            if (iWantGiftSend != null) iWantGiftSend.sendWant(m);
            dismiss();
        });
        // Fetched each time the view is created; until the reply arrives the list is empty and
        // nothing can be tapped.
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On error the list stays empty and only the server message is shown.
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                IMGifsListDataBean b = new Gson().fromJson(s, IMGifsListDataBean.class);
                // A reply without data or without a gift list leaves the current rows as they are.
                if (b == null || b.getData() == null || b.getData().getGiftList() == null) return;
                gifts.clear();
                gifts.addAll(b.getData().getGiftList());
                // Refilled in the same order as gifts, so positions stay in step.
                adapter.clear();
                for (IMGifsListDataBean.DataBean.GiftListBean g : gifts) adapter.add(g.getGiftname() + "  " + g.getGoldmoney() + "钻石");
            }
        });
        return root;
    }
}
