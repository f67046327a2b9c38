/*
 * Turns each chat action into one HTTP call. VMHttp.post builds the request from a path plus
 * key/value pairs or a map. VMHttp.object or VMHttp.wrapper then takes that request, the type to
 * read the data as, and the LiveData to fill. Screens call a method and observe the matching
 * getter, and each method fills its own LiveData. redPackTaskModifyStatus is the one call that
 * sends the reply through a LiveData of its own and reshapes it before publishing.
 */
package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean;
import com.pelrivia.secondmoveliveproject.bean.CustomImageBean;
import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean;
import com.pelrivia.secondmoveliveproject.bean.RedPackInfoBean;
import com.pelrivia.secondmoveliveproject.bean.RedPackTaskBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One-to-one chat: relation gift and gift sending (status 1002 = not enough diamonds), pick-up lines, custom images,
 * red-pack tasks, intimacy tasks, wish gifts. BaseObjectBean status = the server code (0 = ok).
 */
public class ChatVM extends ViewModel {
    /**
     * Package-visible aliases of the BaseNetWorkAllApi paths; the red-pack calls below use
     * BaseNetWorkAllApi directly.
     */
    static final String RELATION_GIFT = BaseNetWorkAllApi.CHAT_RELATION_GIFT, GIVE_GIFT = BaseNetWorkAllApi.CHAT_GIVE_GIFT,
            PICK_UP = BaseNetWorkAllApi.CHAT_PICK_UP_LIST, CUSTOM_IMAGE_LIST = BaseNetWorkAllApi.CHAT_CUSTOM_IMAGE_LIST,
            CUSTOM_IMAGE_ADD = BaseNetWorkAllApi.CHAT_CUSTOM_IMAGE_ADD, CUSTOM_IMAGE_DEL = BaseNetWorkAllApi.CHAT_CUSTOM_IMAGE_DEL,
            TASK_COMPLETE = BaseNetWorkAllApi.CHAT_TASK_COMPLETE, WANT_GIFT_RECORD = BaseNetWorkAllApi.CHAT_WANT_GIFT_RECORD;

    /**
     * Holds the relation gift as one GiftListBean, the data type passed in getRelationGiftId.
     */
    private final MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>> relationResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<Object>> giveGiftResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<List<String>>> getPickUpResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<ArrayList<CustomImageBean>>> customImageListResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> customImageAddResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> customImageDelResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<RedPackInfoBean>> redPackInfoResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<RedPackTaskBean>> redPackTaskResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<HashMap<String, Object>>> redPackTaskModifyStatusResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<Object>> imTaskCompleteResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> wantGiftRecordResult = new MutableLiveData<>();

    public MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>> getRelationResult() { return relationResult; }
    public MutableLiveData<BaseObjectBean<Object>> getGiveGiftResult() { return giveGiftResult; }
    /** data = the pick-up lines, inserted in the chat as local messages. */
    public MutableLiveData<BaseObjectBean<List<String>>> getGetPickUpResult() { return getPickUpResult; }
    public MutableLiveData<WrapperBean<ArrayList<CustomImageBean>>> getCustomImageListResult() { return customImageListResult; }
    public MutableLiveData<WrapperBean<Object>> getCustomImageAddResult() { return customImageAddResult; }
    public MutableLiveData<WrapperBean<Object>> getCustomImageDelResult() { return customImageDelResult; }
    public MutableLiveData<BaseObjectBean<RedPackInfoBean>> getRedPackInfoResult() { return redPackInfoResult; }
    public MutableLiveData<BaseObjectBean<RedPackTaskBean>> getRedPackTaskResult() { return redPackTaskResult; }
    /** data = the params sent plus "eventBean" (the event that asked for the change). */
    public MutableLiveData<BaseObjectBean<HashMap<String, Object>>> getRedPackTaskModifyStatusResult() { return redPackTaskModifyStatusResult; }
    public MutableLiveData<BaseObjectBean<Object>> getImTaskCompleteResult() { return imTaskCompleteResult; }
    public MutableLiveData<WrapperBean<Object>> getWantGiftRecordResult() { return wantGiftRecordResult; }

    public void getRelationGiftId(String otherUserId, int myId) {
        // The arguments after the path alternate key and value: here otherUserId, then userId.
        VMHttp.object(VMHttp.post(RELATION_GIFT, "otherUserId", otherUserId, "userId", myId),
                IMGifsListDataBean.DataBean.GiftListBean.class, 0, relationResult);
    }

    public void giveGift(String otherUserId, int myId, int giftId) {
        // Sends the same otherUserId and userId keys as getRelationGiftId, plus giftId; the reply
        // data is read as a plain Object.
        VMHttp.object(VMHttp.post(GIVE_GIFT, "otherUserId", otherUserId, "userId", myId, "giftId", giftId), Object.class, 0, giveGiftResult);
    }

    public void getPickUpList() {
        // An anonymous TypeToken subclass keeps the List<String> element type, which a Class
        // object cannot carry.
        VMHttp.object(VMHttp.post(PICK_UP), new TypeToken<List<String>>() { }.getType(), 0, getPickUpResult);
    }

    public void getCustomImageList(int userId) {
        // The wrapper path fills a WrapperBean rather than a BaseObjectBean and takes no 0
        // argument.
        VMHttp.wrapper(VMHttp.post(CUSTOM_IMAGE_LIST, "userId", userId), new TypeToken<ArrayList<CustomImageBean>>() { }.getType(), customImageListResult);
    }

    public void addCustomImage(int userId, String url, int type, int width, int height) {
        // Sends userId first, then the picture's url, type, width and height as separate form
        // fields.
        VMHttp.wrapper(VMHttp.post(CUSTOM_IMAGE_ADD, "userId", userId, "url", url, "type", type, "width", width, "height", height),
                Object.class, customImageAddResult);
    }

    public void delCustomImage(int userId, int id) {
        VMHttp.wrapper(VMHttp.post(CUSTOM_IMAGE_DEL, "userId", userId, "id", id), Object.class, customImageDelResult);
    }

    public void getRedPackStatus(HashMap<String, Object> map) {
        // The caller's map is sent as the form fields, unchanged.
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO, map), RedPackInfoBean.class, 0, redPackInfoResult);
    }

    public void submitRedPackTask(HashMap<String, Object> map) {
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.GROUP_SUBMIT_RED_PACK_TASK, map), RedPackTaskBean.class, 0, redPackTaskResult);
    }

    public void redPackTaskModifyStatus(HashMap<String, Object> map, CrazyAdventureModifyStatusEvent event) {
        // Each call makes a fresh LiveData; its observer is registered before the request so the
        // reply has somewhere to go.
        MutableLiveData<BaseObjectBean<Object>> r = new MutableLiveData<>();
        // observeForever has no lifecycle owner and the observer is never removed, so it lives as
        // long as r does.
        r.observeForever(b -> {
            BaseObjectBean<HashMap<String, Object>> out = new BaseObjectBean<>();
            out.setStatus(b.getStatus());
            out.setMsg(b.getMsg());
            // Copying keeps eventBean out of the caller's map, which is also the request sent
            // below.
            HashMap<String, Object> data = new HashMap<>(map);
            // For example, a map {taskId=5} comes back as data {taskId=5, eventBean=event}, with
            // the reply's status and msg.
            data.put("eventBean", event);
            out.setData(data);
            // observeForever delivers on the main thread, where setValue must run.
            redPackTaskModifyStatusResult.setValue(out);
        });
        VMHttp.object(VMHttp.post(BaseNetWorkAllApi.GROUP_MODIFY_RED_PACK_STATUS, map), Object.class, 0, r);
    }

    public void imTaskCompleteResponse(String userId, int myId, int taskId) {
        // The userId argument is sent as otherUserId and myId as userId.
        VMHttp.object(VMHttp.post(TASK_COMPLETE, "otherUserId", userId, "userId", myId, "taskId", taskId), Object.class, 0, imTaskCompleteResult);
    }

    public void recordWantGift(String chatId, String giftsId, String text, String resourceUrl) {
        // All four values go as strings under the same key names.
        VMHttp.wrapper(VMHttp.post(WANT_GIFT_RECORD, "chatId", chatId, "giftsId", giftsId, "text", text, "resourceUrl", resourceUrl),
                Object.class, wantGiftRecordResult);
    }
}
