/*
 * Shows a mute notice with the remaining time as two-digit hours and minutes, refreshed on each
 * ShutUpTimeUtils callback. setData must follow construction. It sets the text, works out the
 * milliseconds left, parses the service contact and starts the timer. Dismissing the dialog stops
 * the timer through ShutUpTimeUtils.end. The cancel view logs the user out. The service view opens
 * a DialogNormalNew that copies the QQ or WeChat contact.
 */
package com.pelrivia.secondmoveliveproject.dialog

import android.content.ClipboardManager
import androidx.fragment.app.FragmentActivity
import com.pelrivia.secondmoveliveproject.base.BaseActivity
import com.pelrivia.secondmoveliveproject.databinding.DialogShutupLayoutBinding
import com.pelrivia.secondmoveliveproject.utils.ShutUpTimeUtils
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

/**
 * 禁言提醒弹框，显示剩余禁言时间
 */
class DialogShutUp(context: FragmentActivity) {

    /**
     * Milliseconds left. setData sets it, and each timer callback lowers it by one minute after
     * showing it.
     */
    var duration:Long = 0
    var context:FragmentActivity = context
    var binding:DialogShutupLayoutBinding = DialogShutupLayoutBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(context,binding.root,20,false)


    val HOUR:Long = 60 * 60 * 1000L
    val MINUTE:Long = 60 * 1000L
    var qq = ""
    var wchat = ""

    init {
        binding.tvCancel.setOnClickListener {
            BaseActivity.logout(this.context)
            dialog.dismiss() }

        binding.tvService.setOnClickListener {
            // Nothing opens when neither contact was parsed; when both are set, QQ is shown.
            if (qq.isEmpty() && wchat.isEmpty())
                return@setOnClickListener
                var dnn = DialogNormalNew(this.context)
                if (!qq.isEmpty()){
                    dnn.setData("qq", qq)
                }else {
                    dnn.setData("微信", wchat)
                }
                dnn.binding.tvConfirm.setText("复制")
                dnn.binding.tvConfirm.setOnClickListener {
                    if (DoubleUtils.isFastDoubleClick())
                        return@setOnClickListener;
                    var clipboard = this.context.getSystemService(FragmentActivity.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the same contact the dialog shows: qq when present, otherwise wchat.
                    clipboard.text = if(qq.isEmpty()) wchat else qq
                    ToastshowUtils.showToastSafe("复制成功")
            }
        }

        dialog.setOnDismissListener { ShutUpTimeUtils.end() }
    }

    fun setData(time:Long, content:String, contact:String) {
        binding.tvContent.setText(content )
        // time is an absolute end timestamp in milliseconds; for example, an end 90 minutes away
        // gives 5,400,000.
        duration = time - System.currentTimeMillis()
        if(!contact.isEmpty()){
            // The first two characters are a prefix: "0-" means WeChat and "1-" means QQ, and the
            // id is the rest. Any other prefix sets neither contact.
            if(contact.startsWith("0-")){
                wchat = contact.substring(2)
            }else if(contact.startsWith("1-")){
                qq = contact.substring(2)
            }
        }

        ShutUpTimeUtils.start(object :ShutUpTimeUtils.ITimer{
            override fun callbackTime() {
                // The current value is shown first and the minute is subtracted after, so the
                // first tick shows the full remaining time.
                showTime();
                duration -= 60 * 1000  // 去掉 60秒
            }

        })
    }

    /**
     * Splits duration into whole hours and leftover minutes, capping hours at 99 so they fit two
     * digits. Single digits get a leading "0". For example, 5,400,000 ms gives h=1 and m=30, shown
     * as 0 1 : 3 0 across tvH1, tvH2, tvM1 and tvM2.
     */
    private fun showTime(){
        var h  = duration / HOUR
        var m = (duration % HOUR) / MINUTE

        if(h>99)
            h = 99

        if(h  >= 10) {
            binding.tvH1.setText(h.toString().substring(0, 1))
            binding.tvH2.setText(h.toString().substring(1, 2))
        }else{
            binding.tvH1.setText("0")
            binding.tvH2.setText(h.toString())
        }
        if(m >= 10){
            binding.tvM1.setText(m.toString().substring(0, 1))
            binding.tvM2.setText(m.toString().substring(1, 2))
        }else{
            binding.tvM1.setText("0")
            binding.tvM2.setText(m.toString())
        }
    }
}
