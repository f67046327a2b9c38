/*
 * Remembers one selected greeting group, both in the static field and as JSON in
 * SharedPreferences, and drops that selection when the group or one of its ids is reported.
 * getSelectGroup loads the stored JSON into the field on first use. The two check methods and
 * cleanHiGroup reset the field and the stored string together, then post RefreshOneKeyHiEvent so
 * listeners can redraw.
 */
package com.pelrivia.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;
import com.pelrivia.secondmoveliveproject.event.RefreshOneKeyHiEvent;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class OneKeyHiHelper {

    public static String SP_ONE_KEY_HI_GROUP = "sp_one_key_hi";

    /**
     * In-memory copy of the stored selection; null means it has not been loaded yet or nothing is
     * selected.
     */
    public static OneKeyHiGroupBean bean;

    public static void saveSelectGroup(OneKeyHiGroupBean mBean) {
        bean = mBean;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, new Gson().toJson(bean));
    }

    public static OneKeyHiGroupBean getSelectGroup() {
        // The field is read from SharedPreferences only while it is null; later calls return the
        // cached object.
        if (bean == null) {
            String str = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
            // An empty stored string, as written by the clearing methods, means no group is
            // selected.
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            bean = new Gson().fromJson(str, OneKeyHiGroupBean.class);
        }
        return bean;
    }

    public static void checkOneKeyHiIds(String str_ids) {
        OneKeyHiGroupBean bean = getSelectGroup();
        if (bean == null) {
            return;
        }
        String str = bean.ids;
        // ids is a comma-separated list, and each piece must equal str_ids exactly. With "3,5,9",
        // "5" clears the selection but "35" does not.
        String[] arr = str.split(",");
        for (String item : arr) {
            if (TextUtils.equals(item, str_ids)) {
                OneKeyHiHelper.bean = null;
                // Clearing both the field and the stored string keeps a later getSelectGroup from
                // reloading the old group.
                SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
                EventBus.getDefault().post(new RefreshOneKeyHiEvent());
                break;
            }
        }
    }

    public static void checkOneKeyHiGroupId(int id) {
        OneKeyHiGroupBean bean = getSelectGroup();
        if (bean == null) {
            return;
        }
        // Compares only the group id; ids is not checked here.
        if (bean.id == id) {
            OneKeyHiHelper.bean = null;
            SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
            EventBus.getDefault().post(new RefreshOneKeyHiEvent());
        }
    }

    public static void cleanHiGroup() {
        OneKeyHiHelper.bean = null;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
        EventBus.getDefault().post(new RefreshOneKeyHiEvent());
    }

}
