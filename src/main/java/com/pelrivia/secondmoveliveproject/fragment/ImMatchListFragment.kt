/*
 * Lists match rooms from IMActVM, 10 per page, and reloads from page 1 every time the fragment
 * resumes. Tapping a row's join control calls imRoomJoin with that room's id and the user's
 * tengxuncode. The joinRoomResult observer then calls imRoomDisband for the roomId held by
 * TRTCHelper. On success it stores the returned data as roomSig and opens SingleRoomActivity. Both
 * observers use the fragment itself as lifecycle owner. onResume and the join click use vm, so
 * initListener must have run before either.
 */
package com.pelrivia.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.ui.SingleRoomActivity
import com.by.im.utils.TRTCHelper
import com.pelrivia.secondmoveliveproject.adapter.ImMatchListAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.MatchListBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentImMatchListBinding
import com.pelrivia.secondmoveliveproject.presenter.IMActVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class ImMatchListFragment : BaseNewFragment() {

    lateinit var binding : FragmentImMatchListBinding

    lateinit var adapter : ImMatchListAdapter

    /**
     * Rolled back on a failed load-more and reset to 1 on refresh and on every onResume.
     */
    var page = 1

    var pageSize = 10

    lateinit var vm: IMActVM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImMatchListBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun initListener() {
        // vm is assigned here, not in onCreateView.
        vm = IMActVM()

        vm.joinRoomResult.observe(this){
            // Runs for every join result, success or failure. It uses the roomId TRTCHelper holds
            // before roomSig is updated below.
            vm.imRoomDisband("${TRTCHelper.getInstance().roomId}")
            if(it.code == 0){
                // The join result data becomes TRTCHelper's roomSig, which is set before
                // SingleRoomActivity starts.
                TRTCHelper.getInstance().roomSig = it.data as String?

                val intent = Intent(requireActivity(), SingleRoomActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.roomListResult.observe(this){
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if(it.code == 0){
                // Page 1 replaces the rows. Later pages are appended with no empty-state or
                // load-more switching.
                if(page == 1){
                    adapter.list.clear()
                }
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            }else{
                // Undoes the load-more increment so the same page is retried next time.
                if(page > 1){
                    page--
                }
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        binding.srView.setOnLoadMoreListener {
            page++
            vm.imRoomList(page,pageSize)
        }
        binding.srView.setOnRefreshListener {
            page = 1
            vm.imRoomList(page,pageSize)
        }

    }

    override fun initView() {
        adapter = ImMatchListAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        adapter.setIClickJoinRoom(object : ImMatchListAdapter.IClickJoinRoom{
            override fun joinRoom(position: Int, bean: MatchListBean) {
                // Joins with the tapped room's roomId and the logged-in user's tengxuncode.
                vm.imRoomJoin(bean.roomId,
                    UserBeanHelper.getUserBean(requireActivity()).data.tengxuncode
                )
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Resets paging so each return to this screen shows a fresh first page.
        page = 1
        vm.imRoomList(page,pageSize)
    }

    override fun initData() {
    }
}
