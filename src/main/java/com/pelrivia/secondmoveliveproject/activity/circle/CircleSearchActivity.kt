/*
 * Runs a search screen where typed text is sent with the current user's id to CircleVM.searchAll,
 * and replies come back through two LiveData observers. A circle reply replaces the single-row
 * list or shows the empty state. A user reply opens PersonalDetailsActivity in self or other mode
 * and then empties the list. Observers are registered before the adapter exists, which works
 * because observers only use the adapter when a result arrives, after onCreate has finished.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.adapter.circle.CircleAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleSearchBinding
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * Search screen that shows a single matching circle in the list and opens a profile when a user
 * matches.
 */
// Dormant: nothing starts this activity (J27).
class CircleSearchActivity : BaseActivityNew() {
    /**
     * The three lateinit fields are set during onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vm: CircleVM
    private lateinit var adapter: CircleAdapter
    private lateinit var binding: ActivityCircleSearchBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // Observing with this activity as lifecycle owner delivers results only while it is
        // started and drops the observer on destroy.
        vm.searchCircleListResult.observe(this) {
            if (it.code == 0) {
                // The list is cleared first, so at most one circle is ever shown.
                adapter.list.clear()
                // An id of 0 means no matching circle was found
                if ((it.data as CircleBean).id == 0) {
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                } else {
                    adapter.list.add(it.data)
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility = View.GONE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.searchUserResult.observe(this) {
            if (it.code == 0) {
                // An empty user list changes nothing: no navigation, and the list and empty state
                // stay as they were.
                if (!it.data.user.isEmpty()) {
                    // Matching the first user's id against userinfo.id picks self mode, which
                    // passes no user id, over other mode, which passes the id as a string.
                    if (it.data.user[0].id == userinfo.id) {
                        startActivity(
                            Intent(
                                this, PersonalDetailsActivity::class.java
                            ).putExtra("isSelfOrOther", "self")
                        )
                    } else {
                        startActivity(
                            Intent(
                                this, PersonalDetailsActivity::class.java
                            ).putExtra("userid", it.data.user[0].id.toString())
                                .putExtra("isSelfOrOther", "other")
                        )
                    }
                    // After navigating, the circle list is emptied and the empty state shown.
                    adapter.list.clear()
                    adapter.notifyDataSetChanged()
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener {
            // Whitespace-only input clears the results locally and sends no request.
            if (binding.etContent.text.toString().trim().isBlank()) {
                adapter.list.clear()
                adapter.notifyDataSetChanged()
                binding.inNull.stateLayout.visibility = View.VISIBLE
            } else {
                val map = HashMap<String, Any>()
                // The map carries userId from the stored user bean and the trimmed text as
                // content.
                map["userId"] = UserBeanHelper.getUserBean(this).data.id
                map["content"] = binding.etContent.text.toString().trim()
                vm.searchAll(map)
            }
        }
    }

    private fun initView() {
        adapter = CircleAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        adapter.setIClickListener(object : CircleAdapter.IClickListener {
            // The screen closes only when the adapter reports join as false.
            override fun iClickItem(join: Boolean) {
                if (!join) {
                    finish()
                }
            }
        })
        // The empty view is shown before any search has run.
        binding.inNull.stateLayout.showEmptyView()
    }

    private fun initData() {

    }

    /**
     * Returns false for BaseActivityNew's translucent-bar hook.
     */
    override fun isTranslucentBar(): Boolean {
        return false
    }


}
