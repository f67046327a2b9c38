/*
 * Keeps a count, per logged-in user, of how many times each message id has been saved, stored as
 * one JSON list of id/total pairs under the MESSAGE_TOTAL SharedPreferences key. Both methods
 * build the same lookup key from the message id and the current user's id, so counts for one
 * message stay separate between accounts on the device. getTotal only reads and scans the list.
 * saveTotal reads the list, then either increments the matching entry or appends a new one, and
 * writes the whole list back.
 */
package com.pelrivia.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageTotalHelper {

    public static final String MESSAGE_TOTAL = "message_total";

    /**
     * One stored entry; id holds the combined "message-user" key, not the bare message id.
     */
    public static class MessageTotalBean{
        public String id; //消息id
        public int total; //消息次数
    }


    /**
     * 查询手否存在
     * @param id
     * @return
     */
    public static int getTotal(Context context,String id){
        // For message "12" and user id 7 the key is "12-7"; saveTotal must build it the same way
        // or lookups miss.
        String str_id = id+"-"+ UserBeanHelper.getUserBean(context).getData().getId();
        String listStr = SharedPreferencesUtils.getString(context,MESSAGE_TOTAL,"");
        // Nothing stored yet means no message has a count, so 0 is returned without parsing.
        if (TextUtils.isEmpty(listStr))return 0;
        Gson json = new Gson();
        List<MessageTotalBean> totalBeans = json.fromJson(listStr,new TypeToken<ArrayList<MessageTotalBean>>(){}.getType());
        // Scans the deserialized list in order and returns the first entry whose key matches;
        // returns 0 if none does.
        for (MessageTotalBean item:totalBeans) {
            if (TextUtils.equals(item.id,str_id)){
                return item.total;
            }
        }
        return 0;
    }

    /**
     * 存消息次数
     * @param id
     */
    public static void saveTotal(Context context,String id){
        String str_id = id+"-"+UserBeanHelper.getUserBean(context).getData().getId();
        String listStr = SharedPreferencesUtils.getString(context,MESSAGE_TOTAL,"");
        // First save ever: start a fresh one-entry list with a count of 1.
        if (TextUtils.isEmpty(listStr)){
            MessageTotalBean itemBean = new MessageTotalBean();
            itemBean.id = str_id;
            itemBean.total = 1;
            ArrayList<MessageTotalBean> totalBeanList = new ArrayList<>();
            totalBeanList.add(itemBean);
            SharedPreferencesUtils.saveString(context,MESSAGE_TOTAL,new Gson().toJson(totalBeanList));
        }else {
            Gson json = new Gson();
            List<MessageTotalBean> totalBeanList = json.fromJson(listStr,new TypeToken<ArrayList<MessageTotalBean>>(){}.getType());
            for (int i = 0; i < totalBeanList.size(); i++) {
                if (TextUtils.equals(totalBeanList.get(i).id,str_id)){
                    totalBeanList.get(i).total++;
                    // Writes the list and stops at the first match, so an existing key is never
                    // added a second time.
                    SharedPreferencesUtils.saveString(context,MESSAGE_TOTAL,new Gson().toJson(totalBeanList));
                    return;
                }
            }
            // No entry matched this key, so it is appended with a count of 1.
            MessageTotalBean itemBean = new MessageTotalBean();
            itemBean.id = str_id;
            itemBean.total = 1;
            totalBeanList.add(itemBean);
            SharedPreferencesUtils.saveString(context,MESSAGE_TOTAL,new Gson().toJson(totalBeanList));

        }

    }


}
