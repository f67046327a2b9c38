/*
 * Collects a name and an ID number and posts them to the real-name authentication endpoint. The
 * verify button checks the fields before request runs, and request reads the same two fields again
 * to build the form. The JSON reply's code field decides whether the screen closes with RESULT_OK
 * or shows the msg field in a toast.
 */
package com.pelrivia.secondmoveliveproject.activity.mine.auth

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseActivity
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class ReallyAuthActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_really_auth;
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener { finish() };
        findViewById<TextView>(R.id.tv_title).setText("实名认证");
        // An empty name is reported before the ID number is checked, so only one toast shows per
        // tap. Text is not trimmed, so input made only of spaces passes.
        findViewById<RelativeLayout>(R.id.llVerify).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.etName).text.toString())) {
                ToastUtil.toastShortMessage("请输入姓名")
            } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.etNumber).text.toString())) {
                ToastUtil.toastShortMessage("请输入身份证号")
            } else {
                request()
            }
        }
    }

    private fun request() {
        EasyHttp.post(BaseNetWorkAllApi.APP_realNameAuth)
            .params("realName", findViewById<EditText>(R.id.etName).text.toString())
            .params("idNum", findViewById<EditText>(R.id.etNumber).text.toString())
            .params("image", "")
            .execute(object : SimpleCallBack<String>() {
                // Request failures are logged and shown as a toast, and the form stays as
                // entered.
                override fun onError(e: ApiException) {
                    Log.i("tag", "33333333333333" + e.message)
                    ToastUtil.toastShortMessage(e.message)
                }

                override fun onSuccess(s: String) {
                    Log.i("tag", "33333333333333" + s)
                    try {
                        val obj = JSONObject(s);
                        // optInt returns 0 when code is missing or not a number, so a reply
                        // without a code field also counts as success here.
                        if (obj.optInt("code") == 0) {
                            // A caller that started this screen for a result learns from this that
                            // authentication went through.
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            ToastUtil.toastShortMessage(obj.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun initData() {

    }

}
