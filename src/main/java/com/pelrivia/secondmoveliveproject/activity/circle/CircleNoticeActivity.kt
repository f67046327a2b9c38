/*
 * Reuses the group notice layout and GroupVM for a circle. The circle from the intent fills the
 * title and content fields, and save sends both with the circle's id and the user's id. On
 * success, the observer copies the saved text into the bean, posts it and closes the page. Without
 * a circle the fields stay empty and save does nothing.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.pelrivia.secondmoveliveproject.databinding.ActivityGroupNoticeBinding
import com.pelrivia.secondmoveliveproject.presenter.GroupVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

/**
 * Edits a circle's notice (extra "data": the CircleBean), as GroupNoticeActivity does for a group: the same
 * screen and call, keyed by the circle's id; a success posts CircleInfoChangeEvent.
 */
class CircleNoticeActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupNoticeBinding
    private lateinit var vm: GroupVM
    /**
     * Null until the intent supplies a circle; the save handler checks it before sending anything.
     */
    private var data: CircleBean? = null

    override fun isTranslucentBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        vm = GroupVM()
        vm.noticeUpdateResult.observe(this) { bean ->
            hideLoading()
            if (bean.code == 0) {
                // The fields are read again when the answer arrives, and the trimmed text becomes
                // the bean's new notice.
                data!!.noticeTitle = binding.etTitle.text.toString().trim()
                data!!.noticeContent = binding.etContent.text.toString().trim()
                // The bean is updated before the event is posted, so the event carries the new
                // notice text.
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                ToastshowUtils.showToastSafe("公告更新成功")
                finish()
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener {
            // With no circle from the intent, a tap on save returns without showing loading or
            // sending a request.
            val circle = data ?: return@setOnClickListener
            showLoading()
            // Both ids are sent as strings, together with the trimmed title and content.
            vm.modifyNotice(
                circle.id.toString(), userinfo.id.toString(),
                binding.etTitle.text.toString().trim(), binding.etContent.text.toString().trim()
            )
        }
        (intent.getSerializableExtra("data") as CircleBean?)?.let {
            data = it
            binding.etTitle.setText(it.noticeTitle ?: "")
            binding.etContent.setText(it.noticeContent ?: "")
        }
    }
}
