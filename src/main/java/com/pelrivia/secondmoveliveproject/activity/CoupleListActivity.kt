/*
 * Loads a paged couple list: HomeListVM's coupleListResult fills CoupleListAdapter,
 * pull-to-refresh resets page to 1, and load-more advances it before each getDZCoupleList call.
 * initListener must run before initVM, because the observer writes to adapter and initVM sends the
 * first request.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelrivia.secondmoveliveproject.adapter.CoupleListAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityCoupleListBinding
import com.pelrivia.secondmoveliveproject.presenter.HomeListVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

// Dormant: opened only by HomeFindFragment (line 134), which nothing creates (J15).
class CoupleListActivity : BaseActivityNew() {

    /**
     * A 1-based page number, shared by the gesture listeners and the result observer, which rolls
     * it back after a failed later page.
     */
    private var page = 1
    private lateinit var binding: ActivityCoupleListBinding
    private lateinit var vm: HomeListVM
    private lateinit var adapter: CoupleListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoupleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        initVM()
    }

    private fun initListener() {
        adapter = CoupleListAdapter(this)

        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(this)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.sfLayout.setOnRefreshListener {
            page = 1
            vm.getDZCoupleList(page)
        }
        binding.sfLayout.setOnLoadMoreListener {
            page += 1
            vm.getDZCoupleList(page)
        }
    }

    fun initVM() {
        vm = HomeListVM()
        vm.coupleListResult.observe(this) {
            // Both calls run on every result, so no spinner stays on whatever the outcome.
            binding.sfLayout.finishLoadMore()
            binding.sfLayout.finishRefresh()
            if (it.code == 0) {
                // Page 1, from the first load or a refresh, replaces the list; later pages append
                // to it.
                if (page == 1) {
                    adapter.list.clear()
                }
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
                // A failed load-more undoes its increment, for example page 3 fails and page goes
                // back to 2, so the next load-more asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page -= 1
                }
            }

        }
        vm.getDZCoupleList(page)
    }
}
