/*
 * Lets a newly signed-in user finish their profile by choosing sex, birthday, a tag from a shared
 * list, an optional avatar and an invite code, then posts the form and routes onward. initData
 * reads invite data attached to the app install and fills the invite field. initView sets up the
 * layout, makes male the default, and asks UserInfoVM for the tag list. Tapping confirm validates
 * the form and uploads the avatar through OssUtils if one was picked in onActivityResult; then
 * upWanShanData posts everything. On success it updates the local user row and the cached user
 * bean, then opens either real-person verification or MainActivity; sexType is the shared state
 * that drives both the layout and the request.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.SqlitUtils.DbOpenHelper;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.dialog.DatePickerDialog;
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.DateUtil;
import com.pelrivia.secondmoveliveproject.utils.HelperGlide;
import com.pelrivia.secondmoveliveproject.utils.Md5Util;
import com.pelrivia.secondmoveliveproject.utils.NewGlideEngine;
import com.pelrivia.secondmoveliveproject.utils.NicknameRandom;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields bound through ButterKnife are valid only after the base activity binds the layout from
 * getLayoutId, so initView and the click handlers rely on that binding already being done.
 */
public class PerfecttheinformationActivity extends BaseActivity {


    @BindView(R.id.ll_man_btn)
    LinearLayout         ll_man_btn;
    @BindView(R.id.ll_girl_btn)
    LinearLayout         ll_girl_btn;
    @BindView(R.id.image_heard)
    SimpleDraweeView     image_heard;
    @BindView(R.id.iv_manBtn)
    ImageView            iv_manBtn;
    @BindView(R.id.iv_girlBtn)
    ImageView            iv_girlBtn;
    @BindView(R.id.tv_manText)
    TextView             tv_manText;
    @BindView(R.id.tv_girlText)
    TextView             tv_girlText;
    @BindView(R.id.et_password)
    EditText             etPassword;
    @BindView(R.id.et_Name)
    EditText             et_Name;
    @BindView(R.id.tv_head_tip)
    TextView             tv_head_tip;
    @BindView(R.id.tv_head)
    TextView             tv_head;
    @BindView(R.id.rlPassword)
    RelativeLayout       rlPassword;
    @BindView(R.id.rl_name)
    RelativeLayout       rl_name;
    @BindView(R.id.rl_head)
    RelativeLayout       rl_head;
    @BindView(R.id.tv_sm)
    TextView             tvSM;
    /**
     * 0 means no sex chosen yet, 1 is set by the male button and 2 by the female button;
     * tv_queding refuses to submit while it is 0.
     */
    private int          sexType            = 0;
    /**
     * Request code passed to Matisse and matched again in onActivityResult to recognise the avatar
     * pick.
     */
    private final int    REQUEST_CODE_CHOOSE_Head = 0x11;
    /**
     * Replaced on each pick with the path list Matisse returns; only its last entry is kept, in
     * headPath.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();
    //登录类型
    private String       type;
    @BindView(R.id.tv_birthday)
    TextView             tv_birthday;
    /**
     * Holds the most recently created birthday picker; a new one is built on every tap.
     */
    private Dialog       dateDialog;
    /**
     * 图片路径url
     */
    private String headPath;
    /**
     * 邀请码
     */
    @BindView(R.id.et_yaoqingma)
    EditText et_yaoqingma;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;
    /**
     * 邀请人uid
     */
    private String inviteUid = "";

    /**
     * Read-only display of the invite code when it came from install data, shown in place of the
     * hidden editable field.
     */
    @BindView(R.id.tv_yaoqingma)
    TextView           tv_yaoqingma;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfecttheinformation;
    }

    @Override
    protected void initData() {
        // Clipboard reading is switched on and the SDK initialised before getInstall is called, so
        // the install query runs on an initialised SDK.
        OpenInstall.clipBoardEnabled(true);
        OpenInstall.init(this);

        // The callback arrives asynchronously and may fire after the user has started filling in
        // the form.
        OpenInstall.getInstall(new AppInstallAdapter() {
            /**
             *    data.getChannel() - 获取渠道编号
             *    data.getData() - 获取自定义数据
             */
            @Override
            public void onInstall(AppData data) {
                data.getChannel();
                String routeData = data.getData();
                // optString returns an empty string when "inviteCode" is absent, so the field is
                // filled and locked only when a code is present; otherwise the editable field
                // stays as it was.
                if (!TextUtils.isEmpty(routeData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(routeData);
                        inviteUid = jsonObject.optString("inviteCode");
                        if (!TextUtils.isEmpty(inviteUid)) {
                            et_yaoqingma.setText(inviteUid);
                            tv_yaoqingma.setText(inviteUid);
                            et_yaoqingma.setVisibility(View.GONE);
                            tv_yaoqingma.setVisibility(View.VISIBLE);
                        }
                        Log.d("OpenInstall", "inviteUid" + inviteUid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("OpenInstall", "getInstall : = " + data.toString());
            }
        });

    }


    @Override
    protected void initView() {
        // A non-empty type first shows the password row, but the ll_man_btn call below runs
        // setSexLayout with sexType 1, which makes the row invisible again until female is chosen.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            rlPassword.setVisibility(View.VISIBLE);
        } else {
            rlPassword.setVisibility(View.GONE);
        }
        // With sexType still 0 this takes the non-female branch; ll_man_btn then switches to male,
        // so the screen always opens with sexType 1.
        setSexLayout();
        ll_man_btn();
        // In CS_SJ_MODE the whole invite row is hidden, so the request carries whatever text the
        // hidden field holds.
        if (QyCommon.CS_SJ_MODE) {
            rl_invite.setVisibility(View.GONE);
        }

        initVM();
    }

    private UserInfoVM userInfoVM;

    private void initVM() {
        userInfoVM = new UserInfoVM();

        // The observer is registered before getDefinitionList is called, so the result is seen. It
        // ignores the emitted bean and picks a random entry from the static
        // BaseAppLication.definitionList; with 5 entries, nextInt(5) yields an index from 0 to 4.
        userInfoVM.getGetFriendResult().observe(this, bean -> {
            if (!BaseAppLication.definitionList.isEmpty()) {
                Random random = new Random();
                int index = random.nextInt(BaseAppLication.definitionList.size());
                if (index >= BaseAppLication.definitionList.size()) {
                    tvSM.setText(BaseAppLication.definitionList.get(0));
                } else {
                    tvSM.setText(BaseAppLication.definitionList.get(index));
                }
            }
        });

        userInfoVM.getDefinitionList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView and after returning from other screens. For a cached female user it
        // restores the saved tag over the random pick and shows the saved birthday, or
        // "2000-10-10" when none is stored.
        MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(this);
        if (minePersonalBean.getData() != null && minePersonalBean.getData().getSex() == 2) {
            if (!TextUtils.isEmpty(minePersonalBean.getData().definition)) {
                tvSM.setText(minePersonalBean.getData().definition);
            }
            tv_birthday.setText(TextUtils.isEmpty(minePersonalBean.getData().getBirthday()) ? "2000-10-10" : minePersonalBean.getData().getBirthday());
        }
    }

    /**
     * 设置性别布局
     */
    private void setSexLayout() {
        // Female shows and enables the name and password rows. Any other value makes them
        // INVISIBLE, which keeps their space in the layout, disables them and hides the keyboard
        // so no typing goes to a hidden field.
        if (sexType == 2) {
            tv_head.setVisibility(View.GONE);
            tv_head_tip.setVisibility(View.GONE);
            rl_name.setVisibility(View.VISIBLE);
            rlPassword.setVisibility(View.VISIBLE);

            rl_head.setEnabled(true);
            tv_head.setEnabled(true);
            rl_name.setEnabled(true);
            rlPassword.setEnabled(true);

        } else {
            tv_head.setVisibility(View.VISIBLE);
            tv_head_tip.setVisibility(View.GONE);
            rl_name.setVisibility(View.INVISIBLE);
            rlPassword.setVisibility(View.INVISIBLE);

            rl_head.setEnabled(false);
            tv_head.setEnabled(false);
            rl_name.setEnabled(false);
            rlPassword.setEnabled(false);
            SoftKeyBoardUtil.hideKeyBoard(et_Name.getWindowToken());
        }
        if (QyCommon.qd_huawei) {
            tv_head_tip.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.image_heard)
    public void image_heard() {
        // The picker opens only when requestPermission returns true. It allows a single image and
        // returns through onActivityResult under REQUEST_CODE_CHOOSE_Head.
        if (requestPermission()) {
            Matisse.from(PerfecttheinformationActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(false)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.asiacircle.yqapp.provider"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(REQUEST_CODE_CHOOSE_Head);
        }
    }

    @OnClick(R.id.ll_man_btn)
    public void ll_man_btn() {
        // Switching to male clears the nickname and resets the preview to the default male image,
        // but headPath is kept, so an image picked earlier is still uploaded.
        et_Name.setText("");
        sexType = 1;
        setSexLayout();
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_manBtn.setSelected(true);
        tv_manText.setTextColor(getResources().getColor(R.color.white));
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_girlBtn.setSelected(false);
        tv_girlText.setTextColor(getResources().getColor(R.color.black));
        image_heard.setImageResource(R.mipmap.ic_head_man);

    }

    @OnClick(R.id.ll_girl_btn)
    public void ll_girl_btn() {
        // Switching to female fills a random nickname; upWanShanData still sends an empty nickname
        // for both sexes.
        et_Name.setText(NicknameRandom.getNickname());
        sexType = 2;
        setSexLayout();
        ll_girl_btn.setBackground(getResources().getDrawable(R.drawable.nanshen_bg_text));
        iv_girlBtn.setSelected(true);
        tv_girlText.setTextColor(getResources().getColor(R.color.white));
        ll_man_btn.setBackground(getResources().getDrawable(R.drawable.wanshan_ziliao_bg));
        iv_manBtn.setSelected(false);
        tv_manText.setTextColor(getResources().getColor(R.color.black));
        image_heard.setImageResource(R.mipmap.ic_head_girl);
    }

    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {
        // The picker always opens at this fixed date, whatever birthday is already shown.
        String data = "1994-01-01";
        //初始化默认值
        List<Integer> defaultDate = DateUtil.getDateForString(data);
        showDateDialog(defaultDate);
    }

    @OnClick(R.id.tv_sm)
    public void tvSM() {
        // The dialog lists the same shared definitionList used for the random pick; choosing an
        // item sets the tag and closes the dialog.
        DialogStringItemType dialog = new DialogStringItemType(this);
        dialog.getBinding().tvTitle.setText("选择类型");
        dialog.setData(BaseAppLication.definitionList);
        dialog.setIClickItemListener(new DialogStringItemType.IClickItemListener() {
            @Override
            public void clickItem(String item) {
                tvSM.setText(item);
                dialog.getD().dismiss();
            }
        });
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Checks run in order: sex, then birthday. An empty tag does not block submission; it
        // falls back to a fixed default tag instead.
        if (sexType == 0) {
            ToastUtil.toastLongMessage("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
            ToastUtil.toastLongMessage("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(tvSM.getText().toString())) {
            tvSM.setText("聊搭子");
        }
        // With a picked image, loading is shown and OssUtils is initialised before uploading. If
        // init fails, loading is hidden with no message and nothing is posted.
        if (!TextUtils.isEmpty(headPath)) {
            showLoading();
            OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
                @Override
                public void initSucess() {
                    super.initSucess();
                    ossUploadAvatar(headPath);
                }

                @Override
                public void initFail() {
                    super.initFail();
                    hideLoading();
                }
            });
        } else {
            // Without an image the form is posted at once with an empty path, which upWanShanData
            // replaces with the default avatar for the chosen sex.
            showLoading();
            upWanShanData("");

        }
    }

    private void ossUploadAvatar(String localAvatar) {
        // Uploads under the "image/" prefix. On success the remote path is passed on and loading
        // stays visible until the profile request finishes; on failure a toast is shown and
        // loading is hidden.
        OssUtils.Companion.getInstance().uploadByPath("image/", localAvatar, new OssUtils.IOssCallBack() {
            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }

            @Override
            public void success(String remotePath) {
                System.out.println("-----> " + remotePath);
                upWanShanData(remotePath);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_Head) {
            // A cancelled picker returns no data, so the previous headPath and preview are kept.
            if (data == null) {
                return;
            }
            // The loop leaves headPath at the last returned path; since maxSelectable is 1 there
            // is at most one. An empty list leaves headPath unchanged.
            mCurrentSelectedPath = Matisse.obtainPathResult(data);
            for (String mCurrentSelectedPath : mCurrentSelectedPath) {
                headPath = mCurrentSelectedPath;
            }
            HelperGlide.loadHead(this, headPath, image_heard);
        }
    }


    /**
     * 上传完善资料信息
     */
    private void upWanShanData(String paths) {
        // Example: male with no picked image gives ossImage DEFAULT_MAN_AVATAR, sex "1", an empty
        // nicheng and the invite field's text.
        HttpParams params = new HttpParams();
        if (TextUtils.isEmpty(paths)) {
            if (sexType == 2) {
                params.put("ossImage", QyCommon.DEFAULT_WOMAN_AVATAR);
            } else {
                params.put("ossImage", QyCommon.DEFAULT_MAN_AVATAR);
            }
        } else {
            params.put("ossImage", paths);
        }
        params.put("shengri", tv_birthday.getText().toString());

        if (sexType == 2) {
            params.put("nicheng", "");
            params.put("yaoqingma", et_yaoqingma.getText().toString());
            // The password is sent only for females on the "quickLogin" path, as the MD5 of the
            // field's text, even if that text is empty.
            if ("quickLogin".equals(type)) {
                params.put("password", Md5Util.toMD5(etPassword.getText().toString()));
            }
        } else {
            params.put("nicheng", "");
            params.put("yaoqingma", et_yaoqingma.getText().toString());
        }
        params.put("sex", sexType + "");
        params.put("comeFrom", QyCommon.comeFrom + "");
        params.put("definition", tvSM.getText().toString());
        params.put("appName", "com.wuyuxx.xxul");

        // The device's ANDROID_ID is sent both as a form parameter and as a header.
        String android_id = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("equipmentId", android_id);
        String url = BaseNetWorkAllApi.APP_completeMaterial;
        // The endpoint is chosen from the cached user's sex, not the sex just selected; a cached
        // female who picks male still posts to APP_COMPLETEMATERIAL_TWO.
        MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(this);
        if (minePersonalBean.getData() != null && minePersonalBean.getData().getSex() == 2) {
            url = BaseNetWorkAllApi.APP_COMPLETEMATERIAL_TWO;
        }
        // The accessToken and timeStamp flags ask EasyHttp to attach its token and timestamp to
        // the request.
        EasyHttp.post(url)
                .params(params)
                .headers("equipmentId",android_id).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Loading is hidden first, so it clears on success, server error and parse
                        // failure alike.
                        hideLoading();
                        try {
                            //解析json数据
                            JSONObject jb = new JSONObject(data);
                            // getInt and getString throw JSONException when a key is missing,
                            // which lands in the parse-failure toast; any code other than 0 shows
                            // the server's msg.
                            int code = jb.getInt("code");
                            String msg = jb.getString("msg");
                            if (code == 0) {
                                // Opens the local user database and updates the sex, stored as a
                                // string, on the first row whose States equals 1; if no row
                                // matches, the local row is left as it was.
                                DbOpenHelper           dbOpenHelper = new DbOpenHelper(PerfecttheinformationActivity.this, "USER_DATA_BEAN");
                                SQLiteDatabase         database     = dbOpenHelper.getWritableDatabase();
                                DaoMaster              daoMaster    = new DaoMaster(database);
                                DaoSession             daoSession   = daoMaster.newSession();
                                UserDataBeanDao        userBeanDao  = daoSession.getUserDataBeanDao();
                                List<UserDataBean>     list         = userBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                                if (list != null && !list.isEmpty()) {
                                    list.get(0).setSex(sexType + "");
                                    userBeanDao.update(list.get(0));
                                }

                                // The cached bean is updated and saved before routing, so the next
                                // screen reads the new sex.
                                MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(PerfecttheinformationActivity.this);
                                if (minePersonalBean.getData() != null) {
                                    minePersonalBean.getData().setSex(sexType);
                                }
                                UserBeanHelper.saveUserBean(PerfecttheinformationActivity.this, minePersonalBean);
                                // A female with no real-person verification and
                                // isConstraintRealByTanPu equal to 1 is sent to forced
                                // verification. This activity is not finished on that path, so it
                                // stays underneath; every other case opens MainActivity and closes
                                // this screen.
                                if (minePersonalBean.getData() != null && minePersonalBean.getData().getSex() == 2 && minePersonalBean.getData().getIsReal() == 0 && minePersonalBean.getData().isConstraintRealByTanPu == 1) { //如果是女生 并且实人认证状态是未认证 并且后台配置了探谱的需要实人认证
                                    Intent intent = new Intent(PerfecttheinformationActivity.this, RealPersonAuthActivity.class);
                                    intent.putExtra("intent_is_force", true);
                                    intent.putExtra("intent_is_from_register", true);
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(PerfecttheinformationActivity.this, MainActivity.class));
                                    finish();
                                }
                            } else {
                                //展示错误信息
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            //解析异常
                            e.printStackTrace();
                            ToastshowUtils.showToastSafe("数据解析失败");
                        }
                    }
                });
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses are consumed, so the screen cannot be left with the back button; other
        // keys and key-up events go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void showDateDialog(List<Integer> defaultDate) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {

                // Month and day are zero-padded and dates[1] is used as a 1-based month: a picked
                // year 1994, month 3 and day 7 shows "1994-03-07".
                tv_birthday.setText(dates[0] + "-"
                        + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-"
                        + (dates[2] > 9 ? dates[2] : "0" + dates[2]));
            }


            // Cancelling the picker leaves the birthday text unchanged.
            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(defaultDate.get(0) - 1)
                .setSelectMonth(defaultDate.get(1) - 1)
                .setSelectDay(defaultDate.get(2) - 1);
        // 最大年份
        builder.setMaxYear(DateUtil.getYear());
        // 最大月份
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        // 最大日期
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // Each parsed part is passed as one less than its value, so the default "1994-01-01" gives
        // 1993, 0 and 0; the upper limits come from today's year, month and day.
        dateDialog = builder.create();
        dateDialog.show();
    }
}
