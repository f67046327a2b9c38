/*
 * Shows the user's greeting groups and lets them either pick one or delete one. OneKeyHiVM loads
 * the list each time onResume runs, and the oneKeyHiGroupListResult observer refills the adapter.
 * In normal mode, tapping a row posts that group on EventBus and closes the screen. The edit
 * toggle switches the adapter into selection mode. In that mode the confirm button deletes the
 * selected group, and the delete observer reloads the list. setBtnType rebuilds the confirm button
 * from adapter.isEdit and selectPosition, so it must run after any change to either one.
 */
package com.pelrivia.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyGroupAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityOneKeyHiGroupBinding
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class OneKeyHiGroupActivity : BaseActivityNew() {
    private lateinit var binding: ActivityOneKeyHiGroupBinding
    private lateinit var vm: OneKeyHiVM
    private lateinit var adapter: OneKeyGroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            if (adapter.isEdit) {
                // This index is safe only because setBtnType disables the button while
                // selectPosition is -1. Edit mode with no row chosen can never reach this line.
                vm.oneKeyGroupDel(adapter.list[adapter.selectPosition].id)
            } else {
                startActivity(Intent(this, OneKeyHiGroupSetActivity::class.java))
            }

        }
        binding.tvSet.setOnClickListener {
            // Leaving edit mode clears the selection. Re-entering edit mode therefore starts with
            // the delete button disabled.
            adapter.isEdit = !adapter.isEdit
            adapter.notifyDataSetChanged()
            if (!adapter.isEdit) {
                adapter.selectPosition = -1
                binding.tvSet.text = "编辑"
            } else {
                binding.tvSet.text = "完成"
            }
            setBtnType()
        }
    }

    private fun initData() {

    }

    private fun initView() {
        adapter = OneKeyGroupAdapter()
        binding.rvGroup.adapter = adapter
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        adapter.setIClickListener(object : OneKeyGroupAdapter.IClickListener {
            override fun itemClick() {
                setBtnType()
            }

            override fun itemSelect(bean: OneKeyHiGroupBean) {
                // The chosen group goes to any subscriber for OneKeyHiGroupBean on the default
                // EventBus. The screen closes right away.
                EventBus.getDefault().post(bean)
                finish()
            }
        })
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        vm.oneKeyHiGroupListResult.observe(this) { bean ->
            if (bean.code == 0) {
                adapter.list.clear()
                // Replaces the whole list each time. An empty or missing result hides the list and
                // shows the state layout's empty view.
                adapter.list.addAll(bean.data.orEmpty())
                adapter.notifyDataSetChanged()
                if (adapter.list.isEmpty()) {
                    binding.rvGroup.visibility = View.GONE
                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateLayout.showEmptyView()
                } else {
                    binding.rvGroup.visibility = View.VISIBLE
                    binding.stateLayout.visibility = View.GONE
                }
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        vm.delOneKeyHiGroupResult.observe(this) { bean ->
            if (bean.code == 0) {
                // The selection is cleared before the reload so the old index cannot point at a
                // different row in the refreshed list. setBtnType then disables delete while edit
                // mode stays on.
                adapter.selectPosition = -1
                vm.oneKeyGroupList()
                setBtnType()
            }
            // The server message is shown whether the delete succeeded or failed.
            ToastshowUtils.showToastSafe(bean.msg)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from OneKeyHiGroupSetActivity, so newly
        // set-up groups appear. The first load happens here too, after onCreate has created the
        // adapter.
        vm.oneKeyGroupList()
    }

    /**
     * Three states are possible. Edit mode with no selection gives a disabled, dimmed delete
     * button. Edit mode with a selection gives an enabled pink delete button. Normal mode gives
     * the enabled configuration button.
     */
    private fun setBtnType() {
        if (adapter.isEdit) {
            if (adapter.selectPosition == -1) {
                binding.tvConfirm.text = "删除搭讪组合"
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_round_white8)
                binding.tvConfirm.setTextColor(resources.getColor(R.color.white45))
            } else {
                binding.tvConfirm.text = "删除搭讪组合"
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.setBackgroundResource(R.drawable.shape_round_pink)
                binding.tvConfirm.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            binding.tvConfirm.text = "搭讪组合配置"
            binding.tvConfirm.isEnabled = true
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_one_key_send)
            binding.tvConfirm.setTextColor(resources.getColor(R.color.white))
        }
    }
}
