/*
 * Lets the user edit a group's notice title and content and save it through GroupVM. The group
 * bean arrives as the "data" intent extra and pre-fills both fields. Tapping save sends the
 * trimmed text with the group id and the user id. When the result comes back with code 0, the text
 * is copied into the bean, which is then broadcast as a GroupInfoChangeEvent before the screen
 * closes.
 */
package com.pelrivia.secondmoveliveproject.activity.group

import android.os.Bundle
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoBean
import com.pelrivia.secondmoveliveproject.bean.group.GroupInfoChangeEvent
import com.pelrivia.secondmoveliveproject.databinding.ActivityGroupNoticeBinding
import com.pelrivia.secondmoveliveproject.presenter.GroupVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class GroupNoticeActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupNoticeBinding
    private lateinit var vm: GroupVM
    private var data: GroupInfoBean? = null;

    override fun isTranslucentBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // The result observer is registered here, before any save request can be sent.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = GroupVM()
        vm.noticeUpdateResult.observe(this) { bean ->
            hideLoading()
            if (bean.code == 0) {
                // The fields are read again when the result arrives, and those values are written
                // into the same bean that came from the intent.
                data!!.noticeTitle = binding.etTitle.text.toString().trim()
                data!!.noticeContent = binding.etContent.text.toString().trim()
                //更新界面数据
                EventBus.getDefault().post(GroupInfoChangeEvent(data))
                ToastshowUtils.showToastSafe("公告更新成功")
                finish()
            } else {
                // On a non-zero code the screen stays open with the edited text kept, so saving
                // can be tried again.
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
    }

    private fun initListener() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            tvSave.setOnClickListener {
                // The text is trimmed the same way as in the success branch, so the sent values
                // match the stored ones.
                val title = binding.etTitle.text.toString().trim()
                val content = binding.etContent.text.toString().trim()
                showLoading()
                vm.modifyNotice(
                    data!!.id.toString(),
                    userinfo.id.toString(),
                    title,
                    content
                )
            }
        }
    }

    private fun initData() {
        // If there is no extra, both fields stay empty and data stays null.
        intent.getSerializableExtra("data")?.let {
            data = it as GroupInfoBean
            // A null notice title or content is shown as an empty field.
            binding.etTitle.setText(data!!.noticeTitle ?: "")
            binding.etContent.setText(data!!.noticeContent ?: "")
        }

    }

    private fun initView() {
    }

}
