/*
 * Shows the user's invite binding records as a paged list with pull-to-refresh and load-more. The
 * shared page counter decides what the InviteVM result observer does with each response. Page 1
 * replaces the list, later pages append to it, and a failure rolls the counter back.
 */
package com.pelrivia.secondmoveliveproject.activity.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.adapter.invite.InviteBindingRecordAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityInviteBindingRecordBinding
import com.pelrivia.secondmoveliveproject.presenter.InviteVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

class InviteBindingRecordActivity : BaseActivityNew() {
    /**
     * The binding is inflated lazily on its first access, which is the setContentView call.
     */
    private val binding: ActivityInviteBindingRecordBinding by lazy {
        ActivityInviteBindingRecordBinding.inflate(layoutInflater)
    }
    /**
     * The counter starts at 1. It is written by both swipe listeners and read by the observer to
     * choose between replacing and appending.
     */
    private var page = 1
    private lateinit var vm: InviteVM
    private lateinit var adapter: InviteBindingRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTopPadding(binding.llLayout)
        binding.icView.rlBack.setOnClickListener { finish() }
        binding.icView.tvTitle.text = "绑定记录"
        adapter = InviteBindingRecordAdapter()
        binding.rcList.adapter = adapter
        binding.rcList.layoutManager = LinearLayoutManager(this)
        // Resetting to page 1 makes the observer clear the old rows before adding the new ones.
        binding.srView.setOnRefreshListener {
            page = 1
            vm.inviteBindingRecord(page)
        }
        binding.srView.setOnLoadMoreListener {
            page++
            vm.inviteBindingRecord(page)
        }
        // The listeners only use vm when a gesture fires, so assigning it here is early enough.
        // initVM also sends the first request.
        initVM()
    }

    private fun initVM() {
        vm = InviteVM().apply {
            inviteBindingRecordResult.observe(this@InviteBindingRecordActivity) { b ->
                binding.srView.finishRefresh()
                binding.srView.finishLoadMore()
                if (b.code == 0) {
                    if (page == 1) {
                        adapter.list.clear()
                    }
                    // An empty page ends loading; for example, if page 3 comes back empty, further
                    // load-more is disabled.
                    if (b.data.list.isEmpty()) {
                        binding.srView.finishLoadMoreWithNoMoreData()
                    }
                    adapter.list.addAll(b.data.list)
                    adapter.notifyDataSetChanged()
                } else {
                    // If page 3 fails, the counter returns to 2, so the next load-more asks for
                    // page 3 again.
                    if (page > 1) page--
                    ToastshowUtils.showToastSafe(b.msg)
                }
            }
        }
        // The first load uses page 1, which clears the list and fills it.
        vm.inviteBindingRecord(page)
    }
}
