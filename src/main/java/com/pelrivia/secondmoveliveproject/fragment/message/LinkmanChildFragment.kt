/*
 * Shows one paged contacts list in a RecyclerView inside a SwipeRefreshLayout, both built in code.
 * Each request goes through load(), which sets loading and asks HomeVM for the current page. The
 * messageLinkmanResult observer clears loading, appends the rows and advances page. The flags
 * loading, finished and refreshPending decide when a scroll or a pull may start the next request,
 * so no new request starts before the previous one has answered.
 */
package com.pelrivia.secondmoveliveproject.fragment.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelrivia.secondmoveliveproject.adapter.LinkmanAdapter
import com.pelrivia.secondmoveliveproject.bean.LinkmanBean
import com.pelrivia.secondmoveliveproject.presenter.HomeVM
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * One page of the contacts screen (argument "type": 1 recent, 2 followed): HomeVM.getMessageLinkmanList
 * pages, pull to refresh, next page at the end of the list. A tap opens the chat with that contact.
 */
class LinkmanChildFragment : Fragment() {
    private val vm = HomeVM()
    private val adapter = LinkmanAdapter()
    private var page = 1
    private var loading = false
    private var finished = false
    /**
     * Set when a pull comes while a request is running; that request's result is then dropped and
     * page 1 is loaded instead.
     */
    private var refreshPending = false
    private lateinit var refresh: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = RecyclerView(inflater.context)
        val lm = LinearLayoutManager(inflater.context)
        rv.layoutManager = lm
        rv.adapter = adapter
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
                // With 20 rows shown and row 19 visible, 19 >= 19 starts the next page; loading
                // keeps repeated scroll events from asking twice.
                if (!loading && !finished && lm.findLastVisibleItemPosition() >= adapter.list.size - 1) load()
            }
        })
        adapter.iClickListener = object : LinkmanAdapter.IClickListener {
            override fun clickItem(bean: LinkmanBean) {
                // Same extras as ChatActivity.jumpC2CChatActivity (chatType 1 = one-to-one).
                startActivity(Intent().setClassName(requireContext(), "com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity")
                    .putExtra("chatType", V2TIMConversation.V2TIM_C2C).putExtra("chatId", "${bean.tengxuncode}").putExtra("chatName", "${bean.nick}"))
            }
        }
        refresh = SwipeRefreshLayout(inflater.context)
        refresh.addView(rv)
        refresh.setOnRefreshListener {
            if (loading) {
                refreshPending = true
                return@setOnRefreshListener
            }
            page = 1
            finished = false
            load()
        }
        vm.messageLinkmanResult.observe(viewLifecycleOwner) {
            loading = false
            // This result answers the request started before the pull, so it is ignored, the list
            // is left as it was and the spinner stays on.
            if (refreshPending) {
                refreshPending = false
                page = 1
                finished = false
                load()
                return@observe
            }
            refresh.isRefreshing = false
            // On a failed result page stays the same, so the next scroll to the end asks for that
            // page again.
            if (it.code == 0) {
                val data = it.data ?: arrayListOf()
                // The old rows are cleared only once page 1's data has arrived, so they stay
                // visible during a refresh.
                if (page == 1) adapter.list.clear()
                adapter.list.addAll(data)
                // Only an empty page ends paging; a short page still lets one more request run.
                finished = data.isEmpty()
                page++
                adapter.notifyDataSetChanged()
            }
        }
        load()
        return refresh
    }

    private fun load() {
        loading = true
        // The type is read on every call; with no arguments or no type key it falls back to 1, and
        // it is sent as text, e.g. "2".
        vm.getMessageLinkmanList(page, "${arguments?.getInt("type", 1) ?: 1}")
    }
}
