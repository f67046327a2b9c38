/*
 * Shows a bottom-sheet gift picker for a one-to-one chat and sends the chosen gift to one
 * receiver. On creation it asks the server for three lists (gift quantities, the user's backpack
 * and the gift catalog), then splits the chosen tab's items into pages of eight, each shown as a
 * four-column grid in a ViewPager. Picking a tab, an item and a quantity sets shared index fields
 * (PageGiftPosstion, GiftPosstion, gifsNumPosition, isBeibao, typeOfPayment), and tv_sendGift
 * reads them all. It checks the selection and the balance, then either sends a backpack item as a
 * raw IM custom message or posts a paid gift to the server. On a success code it builds a gift
 * message and delivers it through a listener, a presenter or the IM manager. Callers set the
 * receiver with setUserid before the send button is used, since sendUserid and tengxuncode feed
 * every request and message.
 */
package com.pelrivia.secondmoveliveproject;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.by.im.message.ImGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipActivity;
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter;
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder;
import com.pelrivia.secondmoveliveproject.bean.BaseWrapperBean;
import com.pelrivia.secondmoveliveproject.bean.GifsListNumBean;
import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean;
import com.pelrivia.secondmoveliveproject.bean.ImMessageMoney;
import com.pelrivia.secondmoveliveproject.bean.MyBeiBaoBean;
import com.pelrivia.secondmoveliveproject.bean.SendGiftEvent;
import com.pelrivia.secondmoveliveproject.dialog.DialogNormal;
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;
import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.NumUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftBottomDialog extends BottomSheetDialogFragment {

    /**
     * Values stored in typeOfPayment; tv_sendGift and sendGifs compare against them to choose the
     * balance to check and the endpoint to call.
     */
    public static final int type_diamond = 1;
    public static final int type_glamour = 2;

    protected ChatProvider mCurrentProvider;
    /**
     * Second delivery route in sendGifs, used only when no iSelectListener is set.
     */
    public C2CChatPresenter presenter;
    /**
     * Used as the fragment tag in show(FragmentManager).
     */
    private String TAG = "IMRoomGiftFragment";
    /**
     * When set, sendGifs hands the built gift message and its svga address to this listener and
     * does not send the message itself.
     */
    private ISelectListener iSelectListener;

    /**
     * Result of ButterKnife.bind in onCreateDialog.
     */
    Unbinder unbinder;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;//ViewPager
    @BindView(R.id.ll_page_indicator)
    LinearLayout llPageIndicator;//指示器
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    /**
     * Holds the diamond balance as text; tv_sendGift and the success path of sendGifs parse it
     * back with Double.parseDouble, so it must only ever contain a plain number.
     */
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    /**
     * Anchor the quantity popup is positioned against in dialogPopupGiftNum; tapping it toggles
     * that popup.
     */
    @BindView(R.id.ll_SendGiftNum)
    LinearLayout ll_SendGiftNum;
    /**
     * Shows the quantity that will be sent, taken from gifsListNumListBean.
     */
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    /**
     * Toggled between "∨" and "∧" to match whether the quantity popup is open.
     */
    @BindView(R.id.tv_more_arrow)
    TextView tvMoreArrow;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    /**
     * Empty-state image; instantiateItem shows it when the page being built has no items.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.iv_diamond)
    ImageView ivDiamond;
    @BindView(R.id.iv_glamour)
    ImageView ivGlamour;
    /**
     * The glamour label and both payment rows are only made visible in initView for users whose
     * sex value is 2.
     */
    @BindView(R.id.tv_glamour)
    TextView tvGlamnour;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.ll_glamour)
    LinearLayout llGlamour;


    /**
     * For users whose sex value is not 2 this stays 0, which tv_sendGift treats like the diamond
     * path, and sendGifs then uses the diamond endpoint.
     */
    private int typeOfPayment;//0:未选择支付方式 1:魔钻 2:魅力值

    /**
     * Sets the presenter that sendGifs uses when no iSelectListener is present.
     */
    public void setPer(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setiSelectListener(ISelectListener iSelectListener) {
        this.iSelectListener = iSelectListener;
    }

    /**
     * Receiver id sent as the "userid" request parameter and written into the message as
     * receiveId.
     */
    private String sendUserid;
    /**
     * IM account of the receiver: the target of sendC2CCustomMessage, the id put into
     * Message1V1SendGiftsEven, and the value compared with ChatActivity.chatTXID.
     */
    private String tengxuncode;
    private RecyclerView recyclerView;
    private HorizontalScrollAdapter scrollAdapter;
    /**
     * baseViewPageAdapterGift is replaced every time the pager builds a page, so it points at the
     * grid adapter of the page built most recently.
     */
    private BaseRVAdapter baseViewPageAdapterGift, baseRVAdapterGiftNum;
    /**
     * initData cuts item lists into pages of this size; with the four-column grid in
     * instantiateItem a full page is two rows.
     */
    private int pageSize = 8;//一页显示多少个
    //所有的礼物列表
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans
            = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans
            = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans
            = new ArrayList<>();
    /**
     * Reassigned to the lists from the catalog response in GetGifListList; viewPageSetData copies
     * from giftListBeans for tab 1 and guizuListBeans for tab 2.
     */
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans
            = new ArrayList<>();
    //礼物数量列表
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    //背包礼物列表
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by the parsed catalog response; the glamour check in
     * tv_sendGift reads getMeili from it.
     */
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * A new PopupWindow is created on every open in dialogPopupGiftNum, all wrapping the same
     * popupGiftNum view.
     */
    private PopupWindow popupWindowGiftNum;
    /**
     * Inflated once in initView and reused by every popup, so the quantity list's adapter and
     * listeners survive between openings.
     */
    private View popupGiftNum;
    /**
     * Only forwarded into Message1V1SendGiftsEven after a send; only the four-argument setUserid
     * changes it, so an earlier true stays set.
     */
    private boolean isVideoSend;
    /**
     * 选择礼物的数量位置，-1则是默认最大的数
     */
    private int gifsNumPosition = -1;
    /**
     * Chooses the send path in tv_sendGift and makes grid items show an owned count instead of a
     * price.
     */
    private boolean isBeibao = false;
    /**
     * When non-empty it is written into the message as the receiver's user name.
     */
    private String receiverName;

    /**
     * Without an activity it returns the default dialog, and the views are neither bound nor
     * initialized. Otherwise the sheet is inflated, bound and initialized, and initView with its
     * three network requests runs each time the dialog is created.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.fragment_im_1v1_sendgifs);
        unbinder = ButterKnife.bind(this, bottomSheetDialog);
        initView();
        return bottomSheetDialog;
    }

    /**
     * Optional display name added to the gift message in sendGifs.
     */
    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Resets the backpack flag and the quantity choice so a dialog reused for a new receiver
     * starts on the paid path with the default quantity.
     */
    public void setUserid(String sendUserid, String tengxuncode, String identity) {
        //每次调用头部标签数量按钮标识
        isBeibao = false;
        gifsNumPosition = -1;
        this.sendUserid = sendUserid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
    }

    /**
     * Same as the three-argument version, and also records whether the send happens during a video
     * call.
     */
    public void setUserid(String sendUserid, String tengxuncode, String identity, boolean isVideoSend) {
        //每次调用头部标签数量按钮标识
        isBeibao = false;
        gifsNumPosition = -1;
        this.sendUserid = sendUserid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
        this.isVideoSend = isVideoSend;
    }

    /**
     * Index of the page the selected item is on; set by a grid item click and reset to 0 whenever
     * the tab content is rebuilt.
     */
    private int PageGiftPosstion = 0;//礼物viewpage翻页的位置
    /**
     * Index of the selected item within its page; -1 means nothing is selected, and tv_sendGift
     * refuses to send in that case.
     */
    private int GiftPosstion = -1;//点击某一页礼物的位置position

    /**
     * Forwarded as the "identity" extra when opening the recharge screen.
     */
    private String identity;

    /**
     * Resets the selection, builds the quantity popup's list and the empty pager, then starts
     * three independent requests whose replies may arrive in any order. Only the catalog reply
     * fills the pager, through viewPageSetData(1). The quantity reply fills the popup list, and
     * the backpack reply only stores data.
     */
    public void initView() {
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        //礼物数量
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recyGiftsNum = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyGiftsNum.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Bound to gifsListNumListBean itself, which the quantity request fills later.
        baseRVAdapterGiftNum = new BaseRVAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                holder.getTextView(R.id.tv_giftNumItem).setText("" + gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText("" + gifsListNumListBean.get(position).getName());
                // Every bind writes the last entry's number, the default quantity, into the
                // quantity label.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row's index into the reversed quantity list;
                        // tv_sendGift and both send methods read the entry at this index.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
        };

        recyGiftsNum.setAdapter(baseRVAdapterGiftNum);

        // The pager is set up while publicGiftBeans is still empty, so its count is 0 and the
        // indicator starts hidden.
        setGiftViewpage();

        GetGifNumListList();
        getBeiBaoData();//背包列表
        GetGifListList();
        // The payment choice is only offered to users whose sex value is 2; for them tv_sendGift
        // requires one of the two rows to have been tapped.
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex()==2) {
            tvGlamnour.setVisibility(View.VISIBLE);
            llDiamond.setVisibility(View.VISIBLE);
            llGlamour.setVisibility(View.VISIBLE);
            // Each row sets typeOfPayment and swaps the two check icons so only one shows as
            // selected.
            llDiamond.setOnClickListener(v-> {
                typeOfPayment=type_diamond;
                ivDiamond.setImageResource(R.drawable.ic_select_on);
                ivGlamour.setImageResource(R.drawable.ic_select_off);
            });
            llGlamour.setOnClickListener(v -> {
                typeOfPayment=type_glamour;
                ivDiamond.setImageResource(R.drawable.ic_select_off);
                ivGlamour.setImageResource(R.drawable.ic_select_on);
            });
        }
    }


    /**
     * Opens the recharge screen and closes the gift sheet.
     */
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        startActivity(new Intent(getActivity(), RechargeActivity.class)
                .putExtra("identity", "" + identity));
        close(false);
    }

    /**
     * Opens the quantity popup, or closes it when it is already showing.
     */
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    /**
     * 礼物
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        // isBeibao is cleared before the rebuild so that the new grid items bind with prices
        // instead of counts.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text3));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));

        viewPageSetData(1);
    }

    /**
     * 贵族
     */
    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text3));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));

        viewPageSetData(2);
    }

    //背包
    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() {
        // Backpack tab: grid items show owned counts, and tv_sendGift routes to sendBeibapGifs.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text3));

        viewPageSetData(3);
    }


    private boolean isGetAccostGifts = false;

    /**
     * Checks run in this order: the payment type (for sex 2 users), then the item selection, then
     * the quantity default, then the backpack shortcut. After that the total is priced and
     * compared with a balance. Example: a quantity entry of 10 and a price of 5.0 give 50.0; with
     * "100.0" in tv_UserYE the diamond path calls sendGifs(50.0), while a balance of 30.0 opens
     * the charge dialog instead.
     */
    @OnClick(R.id.tv_sendGift)
    public void tv_sendGift() {
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2 && typeOfPayment == 0) {
            ToastshowUtils.showToastSafe("请选择购买礼物方式");
            return;
        }
        if (GiftPosstion < 0) {
            ToastUtils.showLong("请选择礼物");
            return;
        }
        // With no quantity chosen the last index of the reversed list is used; for five entries
        // that is index 4.
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;//-1则是默认最大的数
        }
        // Backpack sends return before any price or balance check.
        if (isBeibao) {
            sendBeibapGifs();
            return;
        }
        // The total is the quantity's number times the unit price of the item at the selected page
        // and index.
        double giftMoneyAll = gifsListNumListBean.get(gifsNumPosition).getNum() *
                (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
        double tv_userYe = Double.parseDouble(tv_UserYE.getText().toString());
        // The glamour path compares the total with the catalog response's meili value, parsed as a
        // double, instead of with the diamond label.
        if (typeOfPayment == type_glamour) {
            if (imGifsListDataBean == null) {
                return;
            }
            if (Double.parseDouble(imGifsListDataBean.getData().getMeili()) >= giftMoneyAll) {
                sendGifs(giftMoneyAll);
            } else {
                // When vipstate equals 6 only a short message is shown; any other value opens the
                // VIP prompt instead.
                if (UserBeanHelper.getUserBean(requireActivity()).getData().vipstate==6) {
                    ToastshowUtils.showToastSafe("魅力值不够");
                } else {
                    showVipTip();
                }
            }
        } else {
            if (tv_userYe >= giftMoneyAll) {
                sendGifs(giftMoneyAll);
            } else {
                // Not enough diamonds: a charge dialog is shown, and a successful payment there
                // closes this sheet.
                DialogChargeDiamond dialogChargeDiamond = new DialogChargeDiamond(getActivity());
                dialogChargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                    @Override
                    public void paySuccess() {
                        close(false);
                    }
                });
                dialogChargeDiamond.getD().show();
            }
        }
    }

    /**
     * The confirm button opens the VIP screen and dismisses both the prompt and this sheet.
     */
    private void showVipTip() {
        DialogNormal dialogNormal=new DialogNormal((AppCompatActivity) requireActivity());
        dialogNormal.getBinding().tvContent.setText(R.string.unlock_super_vip_tip);
        dialogNormal.getBinding().tvConfirm.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), VipActivity.class));
            dialogNormal.getDialog().dismiss();
            close(false);
        });
        dialogNormal.getDialog().show();
    }

    /**
     * Created lazily on first use and reused for every later loading dialog.
     */
    private LoadingUtils mLoading;

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    /**
     * Same as showLoading() but sets the title first; both share the one lazily created
     * LoadingUtils.
     */
    public void showLoading(String msg) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.setTitle(msg);
        mLoading.showLoadingDialog();
    }

    /**
     * Safe to call before any loading dialog exists, because it does nothing while mLoading is
     * null.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    /**
     * Sends a backpack item. It builds an ImGiftMessage from the selected entry, serializes it
     * with Gson and sends the bytes as a C2C custom message to tengxuncode. The sheet is closed
     * right after the call, without waiting for the send callback.
     */
    private void sendBeibapGifs() {
        mCurrentProvider = new ChatProvider();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + sendUserid);
        // The id here is the backpack entry's own id, copied into the page item by viewPageSetData
        // case 3.
        httpParams.put("beibaoid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;//-1则是默认最大的数
        }
        httpParams.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);

        showLoading("发送中");
        ImGiftMessage sendGifts1v1Bean = new ImGiftMessage();
        sendGifts1v1Bean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
        // The same type string is set in sendGifs, so messages from both send paths carry one
        // marker type.
        sendGifts1v1Bean.setType("@@@@@***");
        sendGifts1v1Bean.setText("");
        sendGifts1v1Bean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
        sendGifts1v1Bean.setUuid("");
        sendGifts1v1Bean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
        sendGifts1v1Bean.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        sendGifts1v1Bean.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());

        Gson gson1 = new Gson();//
        String string1 = gson1.toJson(sendGifts1v1Bean);

        // A successful send needs no follow-up here; failures are only logged with their code and
        // text.
        V2TIMManager.getInstance().sendC2CCustomMessage(string1.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }

            @Override
            public void onError(int i, String s) {
                Log.i("====1v1送礼===", "" + i + "==" + s);
            }
        });

        close(false);
    }

    /**
     * Posts the paid gift to the server and, on code 0, builds the chat message and delivers it.
     * giftMoneyAll is the total already checked in tv_sendGift and is used to lower the shown
     * diamond balance.
     */
    private void sendGifs(double giftMoneyAll) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + sendUserid);
        httpParams.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;//-1则是默认最大的数
        }
        httpParams.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);

        //==调用送礼物的接口
        showLoading("发送中");
        // The glamour payment type switches to the glamour endpoint; every other value, 0
        // included, uses the diamond endpoint.
        String giftUrl = BaseNetWorkAllApi.APP_1v1songli;
        if (typeOfPayment == type_glamour) {
            giftUrl = BaseNetWorkAllApi.APP_mlsongli;
        }
        EasyHttp.post(giftUrl)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The loading dialog is hidden on failure too, but the sheet stays open.
                        hideLoading();
                        Log.i("=====送礼=onError==", "" + e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + response);
                        // Stays null on the glamour path, so the money field below is only filled
                        // for diamond sends.
                        BaseWrapperBean<ImMessageMoney> baseWrapperBean = null;
                        try {
                            int code;
                            if (typeOfPayment == type_glamour) {
                                // For glamour only the code is read, via a generic Object payload,
                                // because the ImMessageMoney data is not needed there.
                                code = ((BaseWrapperBean<?>) new Gson().fromJson(response, new TypeToken<BaseWrapperBean<Object>>() {
                                }.getType())).code;
                            } else {
                                baseWrapperBean = new Gson().fromJson(response, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                                }.getType());
                                code = baseWrapperBean.code;
                            }

                            if (code == 0) {

                                // The balance update is posted to the UI thread; the message
                                // building below does not wait for it.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On a diamond success the displayed balance is reduced locally
                                        // instead of being reloaded. For example, 100.0 minus 50.0
                                        // shows "50.0", since String.valueOf always keeps the
                                        // decimal part.
                                        if (typeOfPayment == type_glamour) {
                                            return;
                                        }
                                        double tv_userYe = Double.parseDouble(tv_UserYE.getText().toString());
                                        double sub = tv_userYe - giftMoneyAll;
                                        Log.i("====送礼=onSuccess==", "=====聊天送礼=余额=====" + sub);
                                        tv_UserYE.setText(String.valueOf(sub));
                                    }
                                });
                                // The message carries the image, name, count, price, svga address,
                                // sender nick and receiver, so the other side can render and
                                // animate the gift.
                                ImGiftMessage sendGifts1v1Bean = new ImGiftMessage();
                                sendGifts1v1Bean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                sendGifts1v1Bean.setType("@@@@@***");
                                sendGifts1v1Bean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
                                sendGifts1v1Bean.setText("");
                                sendGifts1v1Bean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                                sendGifts1v1Bean.setUuid("");
                                sendGifts1v1Bean.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
                                sendGifts1v1Bean.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
                                sendGifts1v1Bean.setSvgaUrl("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
                                sendGifts1v1Bean.setSendUserName(UserBeanHelper.getUserBean(requireActivity()).getData().getNick());
                                sendGifts1v1Bean.setReceiveId(sendUserid);
                                if (!TextUtils.isEmpty(receiverName)) {
                                    sendGifts1v1Bean.setReceiveUserName(receiverName);
                                }

                                // The money value is only attached for senders whose sex value is
                                // 1 and only when the diamond response was parsed.
                                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                                    if (baseWrapperBean != null) {
                                        sendGifts1v1Bean.setMoney(baseWrapperBean.data.money);
                                    }
                                }

                                Gson gson1 = new Gson();
                                String string1 = gson1.toJson(sendGifts1v1Bean);
                                // Wraps the same JSON as a custom TUI message labelled
                                // "chat-gift", for the presenter routes below.
                                TUIMessageBean giftMessage = ChatMessageBuilder.buildCustomMessage(string1, "chat-gift", string1.getBytes());


                                // Delivery order: the listener if set, then this dialog's
                                // presenter, then ChatActivity's static presenter when its chat id
                                // equals tengxuncode, and as a last resort a raw C2C custom
                                // message through V2TIMManager.
                                if (iSelectListener != null) {
                                    iSelectListener.selectGift(giftMessage, sendGifts1v1Bean.getSvgaUrl());
                                } else if (presenter != null) {
                                    presenter.sendMessage(giftMessage, false, new IUIKitCallback<TUIMessageBean>() {
                                        @Override
                                        public void onSuccess(TUIMessageBean data) {
                                            // On this route only the 1v1 gift event is posted; the
                                            // SendGiftEvent "refresh" event is posted on the two
                                            // later routes only.
                                            EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifts1v1Bean.getSvgaUrl(), isVideoSend));
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                        }

                                        @Override
                                        public void onProgress(Object data) {
                                        }
                                    });
                                } else {
                                    // Reuses the open chat screen's presenter only when that
                                    // screen is talking to this same receiver, so the message
                                    // appears in its list.
                                    if (ChatActivity.presenter != null
                                            && TextUtils.equals(ChatActivity.chatTXID, tengxuncode)) {
                                        ChatActivity.presenter.sendMessage(giftMessage, false, new IUIKitCallback<TUIMessageBean>() {
                                            @Override
                                            public void onSuccess(TUIMessageBean data) {
                                                EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifts1v1Bean.getSvgaUrl(), isVideoSend));
                                                // The svga address and effects are read again from
                                                // publicGiftBeans when the callback runs, so a tab
                                                // switch before then would read a different or
                                                // missing item.
                                                String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                                                String gifteffects = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGifteffects();
                                                SendGiftEvent sendGiftEvent = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                                EventBus.getDefault().post(sendGiftEvent);
                                            }

                                            @Override
                                            public void onError(String module, int errCode, String errMsg) {
                                            }

                                            @Override
                                            public void onProgress(Object data) {
                                            }
                                        });
                                    } else {
                                        // Fallback when no chat screen for this receiver is open:
                                        // the JSON bytes are sent straight to tengxuncode.
                                        V2TIMManager.getInstance().sendC2CCustomMessage(string1.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                                            @Override
                                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                                                EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifts1v1Bean.getSvgaUrl(), isVideoSend));

                                                String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                                                String gifteffects = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGifteffects();
                                                SendGiftEvent sendGiftEvent = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                                EventBus.getDefault().post(sendGiftEvent);
                                            }

                                            @Override
                                            public void onError(int i, String s) {
                                                Log.i("====1v1送礼===", "" + i + "==" + s);
                                            }
                                        });
                                    }
                                }
                                // The sheet closes as soon as delivery has been started; the
                                // callbacks above run after it is dismissed.
                                close(false);

                            } else {
                                // the glamour response is not kept in baseWrapperBean, so read the message from the raw response
                                ToastshowUtils.showToastSafe(new Gson().fromJson(response, BaseWrapperBean.class).msg);
                                close(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Saves the file under BaseConstants.Save_gift_path with the name FileUtils.getFileName
     * derives from the url. The grid click checks that same path first, so a file already on disk
     * is not fetched again. Progress is logged as bytesRead * 100 / contentLength, for example 512
     * of 2048 bytes logs 25%.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)//保存路径 本地
                .saveName(FileUtils.getFileName(url))//保存名称
                .execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        Log.i("=====礼物下载===", "" + (int) (bytesRead * 100 / contentLength) + "% ");

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===", "=" + path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }
                });
    }


    /**
     * Binds the adapter to the shared publicGiftBeans list and keeps the dot indicator in step
     * with the selected page; an offscreen limit of 3 keeps up to three pages on each side built.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);       // 设置ViewPager的适配器
        mGiftPanelViewPager.setCurrentItem(0);       // 设置当前选中的页面
        mGiftPanelViewPager.setOffscreenPageLimit(3);    //设置缓存的页数
        updatePageIndicator(0, scrollAdapter.getCount());//要启动第一页的指示器

        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                updatePageIndicator(position, scrollAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Rebuilds the pager for tab 1 (catalog), 2 (the guizu list) or 3 (backpack). Each source bean
     * is copied field by field into a PublicGiftBean so the grid handles one item type. The
     * selection is cleared first, because old page and item indices would point into the new
     * lists.
     */
    private void viewPageSetData(int i) {

        //移除所有的数据
        publicGiftBeans.clear();
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> giftBeanList = new ArrayList<>();
        giftBeanList.clear();
        switch (i) {
            case 1:  //礼物
                for (int j = 0; j < giftListBeans.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(giftListBeans.get(j).getId());
                    giftBean.setCreatetime(giftListBeans.get(j).getCreatetime());
                    giftBean.setGifteffects(giftListBeans.get(j).getGifteffects());
                    // giftgrade is filled from the id on all three tabs.
                    giftBean.setGiftgrade(giftListBeans.get(j).getId());
                    giftBean.setGiftname(giftListBeans.get(j).getGiftname());
                    giftBean.setPicture(giftListBeans.get(j).getPicture());
                    giftBean.setGoldmoney(giftListBeans.get(j).getGoldmoney());
                    giftBean.setGoumaifangshi(giftListBeans.get(j).getGoumaifangshi());
                    giftBean.setLiwuguishu(giftListBeans.get(j).getLiwuguishu());
                    giftBean.setShifouguizu(giftListBeans.get(j).getShifouguizu());
                    giftBean.setShifouquanfu(giftListBeans.get(j).getShifouquanfu());
                    giftBean.setStatus(giftListBeans.get(j).getStatus());
                    giftBean.setSvgaaddress(giftListBeans.get(j).getSvgaaddress());
                    giftBean.setVersion(giftListBeans.get(j).getVersion());
                    giftBeanList.add(giftBean);
                }
                break;

            case 2://贵族
                for (int j = 0; j < guizuListBeans.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(guizuListBeans.get(j).getId());
                    giftBean.setCreatetime(guizuListBeans.get(j).getCreatetime());
                    giftBean.setGifteffects(guizuListBeans.get(j).getGifteffects());
                    giftBean.setGiftgrade(guizuListBeans.get(j).getId());
                    giftBean.setGiftname(guizuListBeans.get(j).getGiftname());
                    giftBean.setPicture(guizuListBeans.get(j).getPicture());
                    giftBean.setGoldmoney(guizuListBeans.get(j).getGoldmoney());
                    giftBean.setGoumaifangshi(guizuListBeans.get(j).getGoumaifangshi());
                    giftBean.setLiwuguishu(guizuListBeans.get(j).getLiwuguishu());
                    giftBean.setShifouguizu(guizuListBeans.get(j).getShifouguizu());
                    giftBean.setShifouquanfu(guizuListBeans.get(j).getShifouquanfu());
                    giftBean.setStatus(guizuListBeans.get(j).getStatus());
                    giftBean.setSvgaaddress(guizuListBeans.get(j).getSvgaaddress());
                    giftBean.setVersion(guizuListBeans.get(j).getVersion());
                    giftBeanList.add(giftBean);
                }
                break;

            case 3://背包
                for (int j = 0; j < beiBaodataBeanList.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    giftBean.setId(beiBaodataBeanList.get(j).getId());
                    giftBean.setCreatetime(beiBaodataBeanList.get(j).getCreatetime());
                    giftBean.setGifteffects(beiBaodataBeanList.get(j).getGifteffects());
                    giftBean.setGiftgrade(beiBaodataBeanList.get(j).getId());
                    giftBean.setGiftname(beiBaodataBeanList.get(j).getGiftname());
                    giftBean.setPicture(beiBaodataBeanList.get(j).getPicture());
                    giftBean.setGoldmoney(beiBaodataBeanList.get(j).getGoldmoney());
                    // Backpack entries put their owned count into liwuguishu, which the grid shows
                    // as "x N" while isBeibao is true; goumaifangshi is not set for them.
                    giftBean.setLiwuguishu(beiBaodataBeanList.get(j).getLiwushuliang());
                    giftBean.setShifouquanfu(beiBaodataBeanList.get(j).getShifouquanfu());
                    giftBean.setStatus(beiBaodataBeanList.get(j).getStatus());
                    giftBean.setSvgaaddress(beiBaodataBeanList.get(j).getSvgaaddress());
                    giftBean.setVersion(beiBaodataBeanList.get(j).getVersion());
                    giftBeanList.add(giftBean);
                }
                break;

        }

        // Pages are built from giftBeanList; an empty source still yields one empty page.
        publicGiftBeans.addAll(initData(giftBeanList));
        // Because getItemPosition returns POSITION_NONE, this destroys and rebuilds every page
        // instead of keeping stale grids.
        scrollAdapter.notifyDataSetChanged();
        // Jumps to the first page without animation, to match the reset PageGiftPosstion.
        mGiftPanelViewPager.setCurrentItem(0, false);
        updatePageIndicator(0, scrollAdapter.getCount());//要启动第一页的指示器
    }


    /**
     * 更新指示器状态
     *
     * @param position   当前页
     * @param totalCount 总页数
     */
    private void updatePageIndicator(int position, int totalCount) {
        if (llPageIndicator == null) {
            return;
        }
        int selectedSize = SizeUtils.dp2px(10);//选中状态大小
        int normalSize = SizeUtils.dp2px(8);//正常状态大小
        int margin = SizeUtils.dp2px(8);//小圆点间距
        //小于等于1个时隐藏指示器
        if (totalCount <= 1) {
            llPageIndicator.setVisibility(View.GONE);
            return;
        }

        llPageIndicator.setVisibility(View.VISIBLE);
        //如果指示器数量不匹配，重新创建小圆点
        if (llPageIndicator.getChildCount() != totalCount) {
            llPageIndicator.removeAllViews();
            for (int i = 0; i < totalCount; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(normalSize, normalSize);
                params.leftMargin = i == 0 ? 0 : margin;
                dot.setLayoutParams(params);
                dot.setBackgroundResource(R.drawable.bg_gift_page_dot_normal);
                llPageIndicator.addView(dot);
            }
        }

        // 更新所有小圆点状态
        int n = Math.max(0, Math.min(position, llPageIndicator.getChildCount() - 1));
        for (int i = 0; i < llPageIndicator.getChildCount(); i++) {
            View dot = llPageIndicator.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
            boolean isSelected = (i == n);

            // 设置大小
            int w = isSelected ? selectedSize : normalSize;
            int h = isSelected ? selectedSize : normalSize;
            params.width = w;
            params.height = h;
            params.leftMargin = i == 0 ? 0 : margin;
            dot.setLayoutParams(params);

            // 设置背景
            int bg = isSelected ? R.drawable.bg_gift_page_dot_selected : R.drawable.bg_gift_page_dot_normal;
            dot.setBackgroundResource(bg);
        }
    }


    /**
     * 数据分页
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> listName) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> giftBeanList = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> returnDataList = new ArrayList<>();
        //初始化数据
        giftBeanList.clear();
        giftBeanList.addAll(listName);
        if (giftBeanList.size() > pageSize) {
            int pageNumber = giftBeanList.size() / pageSize;
            for (int n = 0; n < pageNumber; n++) {
                int startIndex = n * pageSize;
                int endIndex = pageSize * (n + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> mapArrayList = new ArrayList<>();
                mapArrayList.clear();
                if (n == 0) {
                    // n is 0 in this branch, so the start equals startIndex and the first page
                    // begins at index 0 as well.
                    mapArrayList = giftBeanList.subList(n, endIndex);
                } else {
                    mapArrayList = giftBeanList.subList(startIndex, endIndex);
                }
                returnDataList.add(mapArrayList);
            }
            if (giftBeanList.size() % pageSize > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> mapArrayList = new ArrayList<>();
                mapArrayList.clear();
                mapArrayList = giftBeanList.subList((giftBeanList.size() - (giftBeanList.size() % pageSize)), giftBeanList.size());
                returnDataList.add(mapArrayList);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> mapArrayList = new ArrayList<>();
            mapArrayList.clear();
            mapArrayList = giftBeanList.subList(0, giftBeanList.size());
            returnDataList.add(mapArrayList);
        }

        return returnDataList;
    }


    /**
     * 获取礼物列表
     */

    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)//礼物列表
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====礼物列表=onSuccess==", "" + response + "==");
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                IMGifsListDataBean imGifsListDataBean = gson.fromJson(response, IMGifsListDataBean.class);
                                GiftBottomDialog.this.imGifsListDataBean = imGifsListDataBean;
                                // The old lists are emptied before the fields are pointed at the
                                // lists from the new response.
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                guizuListBeans.clear();
                                giftListBeans = GiftBottomDialog.this.imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = GiftBottomDialog.this.imGifsListDataBean.getData().getFensiList();
                                guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                                // The diamond label is later parsed as a number by tv_sendGift and
                                // sendGifs.
                                tv_UserYE.setText("" + GiftBottomDialog.this.imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText("" + GiftBottomDialog.this.imGifsListDataBean.getData().getJinbi());
                                if (UserBeanHelper.getUserBean(requireContext()).getData().getSex()==2) {
                                    tvGlamnour.setText("魅力值："+imGifsListDataBean.getData().getMeili());
                                }
                                // Tab 1 is rebuilt here so the pager fills as soon as the catalog
                                // arrives, whatever tab was tapped before.
                                viewPageSetData(1);//获取列表

                            } else {

                                ToastshowUtils.showToastSafe("" + jsonObject1.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    //获取背包列表
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                MyBeiBaoBean SendGiftsList = gson.fromJson(response, MyBeiBaoBean.class);
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(SendGiftsList.getData());
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject1.getString("msg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * 获取礼物数量列表
     */
    private void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)//礼物数量
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====礼物数量列表=onError==", "" + e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GifsListNumBean SendGiftsList = gson.fromJson(response, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(SendGiftsList.getData().getList());
                                Collections.reverse(gifsListNumListBean);
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject1.getString("msg"));

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }


    /**
     * Adding a fragment that is already added would fail, so show is skipped while it is attached.
     */
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    /**
     * The body dismisses regardless of autoOpen.
     */
    public void close(boolean autoOpen) {
        dismiss();
    }

    /**
     * Inner class, so its pages read and write the outer dialog's fields (selection indices,
     * isBeibao, the empty image and the current grid adapter). setMaps must be called before the
     * pager asks for getCount, because the list field starts null.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> data) {
            this.publicGifItemBean = data;
        }

        /**
         * Builds one page as a four-column vertical grid over that page's item list. The empty
         * image follows the size of whichever page was built last.
         */
        public Object instantiateItem(ViewGroup paramView, final int position) {
            recyclerView = new RecyclerView(context);

            GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mGridLayoutManager);//
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRVAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public void onBind(BaseViewHolder holder, int position2) {
                    // position is the page from instantiateItem and position2 the item within it;
                    // both are captured for the click handler below.
                    IMGifsListDataBean.DataBean.PublicGiftBean giftBean = publicGifItemBean.get(position).get(position2);
                    ImageView img = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(), "" + giftBean.getPicture(), img);
                    holder.getTextView(R.id.verticalText).setText("" + giftBean.getGiftname());//
                    TextView gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);//线
                    // The highlight comes from the item's own flag, which the click handler sets
                    // for the chosen id and clears for all other items.
                    if (giftBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuaniIcon = holder.getImageView(R.id.iv_zuanshiIcon);//钻
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);//金币
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);//全服
                    // A shifouquanfu value of 1 shows the label; any other value hides it.
                    if (giftBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    // Backpack items hide both currency icons and show the owned count instead of
                    // a price.
                    if (isBeibao) {
                        iv_zuaniIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        gifsgoldmoney.setText("x " + giftBean.getLiwuguishu());
                    } else {
                        // A goumaifangshi of 1 shows the diamond icon and 2 the coin icon; other
                        // values leave both icons as they were last bound.
                        if (giftBean.getGoumaifangshi() == 1) {
                            iv_zuaniIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (giftBean.getGoumaifangshi() == 2) {
                            iv_zuaniIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }

                        gifsgoldmoney.setText(NumUtils.remorePointUnuseZero("" + giftBean.getGoldmoney()));//
                    }
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Records the clicked page and item; tv_sendGift and both send methods
                            // read the selection through these two indices.
                            PageGiftPosstion = position;
                            GiftPosstion = position2;

                            // gifsglodmoney here holds the selected item's svga address, which is
                            // checked against the local gift folder.
                            String gifsgoldmoney = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String gifsgoldmoney1 = "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture();
                            String gifsgoldmoney2 = "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            String gifsgoldmoney3 = "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();

                            //当本地没文件的时候，下载一份

                            //礼物下载
                            boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(gifsgoldmoney));
                            Log.i("===下载地址==", "===" + fileIsExists + "==" + gifsgoldmoney);
                            if (!fileIsExists) {
                                onDownloadGifsFile("" + gifsgoldmoney);
                            }

                            // Selection is matched by id across every page, so each item sharing
                            // the clicked id is highlighted and all others are cleared.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == giftBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }

                            //更新选中状态
                            notifyDataSetChanged();//当前页面
                            if (scrollAdapter != null) {
                                scrollAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            paramView.addView(recyclerView);
            return recyclerView;
        }

        public void destroyItem(ViewGroup paramView, int paramInt, Object paramObject) {
            paramView.removeView((View) paramObject);
        }

        /**
         * Always reporting POSITION_NONE makes notifyDataSetChanged destroy and recreate every
         * page, which this adapter relies on because its lists are changed in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        public boolean isViewFromObject(View paramView, Object paramObject) {
            return paramView == paramObject;
        }
    }

    /**
     * Toggles the quantity popup. When opening, it measures the shared view and places it above
     * the anchor, right-aligned. Example: popup 120 by 300 px and anchor 200 by 40 px give xOffset
     * 80 and yOffset -346, lifting it from below the anchor to 6 px above it.
     */
    private void dialogPopupGiftNum() {
        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
            popupWindowGiftNum.dismiss();
            if (tvMoreArrow != null) {
                tvMoreArrow.setText("∨");
            }
        } else {
            popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowGiftNum.setFocusable(true);
            popupWindowGiftNum.setOutsideTouchable(true);
            popupWindowGiftNum.setAnimationStyle(R.style.anim_gift_num_popup);//动画样式  进场动画，退场动画
            // A non-null background is set together with outside-touch, since PopupWindow on older
            // platform versions only closes on outside touches when it has a background.
            popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
            // 设置弹窗关闭监听器
            popupWindowGiftNum.setOnDismissListener(() -> {
                if (tvMoreArrow != null) {
                    tvMoreArrow.setText("∨");
                }
            });


            // Measuring with no limits gives the popup's natural size before it is shown, which
            // the offsets below need.
            popupGiftNum.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//指定不限制宽高
            int popWindowWidth = popupGiftNum.getMeasuredWidth();//测量后获取popupView的宽度
            int popHeight = popupGiftNum.getMeasuredHeight();

            int xOffset = ll_SendGiftNum.getWidth() - popWindowWidth;//右对齐
            int yOffset = -(popHeight + ll_SendGiftNum.getHeight() + 6);

            popupWindowGiftNum.showAsDropDown(ll_SendGiftNum, xOffset, yOffset); // 使用相对于anchorView的偏移量进行位置调整
            if (tvMoreArrow != null) {
                tvMoreArrow.setText("∧");
            }

        }
    }

    /**
     * Lets the host take over delivery of a built gift message and its svga address instead of
     * this dialog sending it.
     */
    public interface ISelectListener {
        void selectGift(TUIMessageBean giftMsgBean, String svgaUrl);
    }

    public interface SendMessageHandlerCallBack {
        void sendMessage(String message);
    }

}
