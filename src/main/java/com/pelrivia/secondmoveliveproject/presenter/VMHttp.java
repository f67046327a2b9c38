package com.pelrivia.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrivia.secondmoveliveproject.bean.BaseObjectBean;
import com.pelrivia.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Shared POST plumbing of the Java view-models: a form (or JSON) request whose {code,msg,data} reply is parsed with
 * the data type given and posted to a LiveData, either as the raw WrapperBean (code -1 on a network error) or as a
 * BaseObjectBean (status = the success value its callers test on code 0, else the server code; -1 on a network error).
 */
final class VMHttp {
    private VMHttp() {
    }

    /** Builds a POST with form params (values taken with String.valueOf, nulls as ""). */
    static PostRequest post(String path, Object... kv) {
        PostRequest r = EasyHttp.post(path);
        for (int i = 0; i + 1 < kv.length; i += 2) r.params(String.valueOf(kv[i]), kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
        return r;
    }

    static PostRequest post(String path, Map<String, Object> map) {
        PostRequest r = EasyHttp.post(path);
        if (map != null) for (Map.Entry<String, Object> e : map.entrySet()) r.params(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        return r;
    }

    static PostRequest json(String path, Object body) {
        return EasyHttp.post(path).upJson(new Gson().toJson(body));
    }

    /** Posts the parsed WrapperBean&lt;data&gt; to ld. */
    static <T> void wrapper(PostRequest r, Type data, MutableLiveData<WrapperBean<T>> ld) {
        reply(r, TypeToken.getParameterized(WrapperBean.class, data).getType(), ld);
    }

    /** Posts the reply parsed with its whole type (a WrapperBean type) to ld. */
    static <T> void reply(PostRequest r, Type reply, MutableLiveData<WrapperBean<T>> ld) {
        r.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                WrapperBean<T> b = new WrapperBean<>();
                b.code = -1;
                b.msg = e.getMessage();
                ld.postValue(b);
            }

            @Override
            public void onSuccess(String s) {
                WrapperBean<T> b;
                try {
                    b = new Gson().fromJson(s, reply);
                } catch (RuntimeException e) {
                    b = null;
                }
                if (b == null) {
                    b = new WrapperBean<>();
                    b.code = -1;
                    b.msg = "bad reply";
                }
                ld.postValue(b);
            }
        });
    }

    /** Posts the reply as a BaseObjectBean&lt;data&gt; to ld; status = ok on code 0, else the code. */
    static <T> void object(PostRequest r, Type data, int ok, MutableLiveData<BaseObjectBean<T>> ld) {
        r.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                BaseObjectBean<T> b = new BaseObjectBean<>();
                b.setStatus(-1);
                b.setMsg(e.getMessage());
                ld.postValue(b);
            }

            @Override
            public void onSuccess(String s) {
                BaseObjectBean<T> b = new BaseObjectBean<>();
                try {
                    WrapperBean<T> w = new Gson().fromJson(s, TypeToken.getParameterized(WrapperBean.class, data).getType());
                    b.setStatus(w.code == 0 ? ok : w.code);
                    b.setMsg(w.msg);
                    b.setData(w.data);
                } catch (RuntimeException e) {
                    b.setStatus(-1);
                    b.setMsg(e.getMessage());
                }
                ld.postValue(b);
            }
        });
    }
}
