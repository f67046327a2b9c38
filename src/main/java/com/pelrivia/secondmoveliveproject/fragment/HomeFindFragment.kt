/*
 * Shows a couples list and a rotating couple banner, both filled from HomeListVM, above a two-page
 * pager of HomeOnlineVideoFragment pages. The recommendDZListResult observer fills a three-column
 * grid, and the coupleListResult observer fills coupleList and starts TimeHandler. TimeHandler's
 * delayed messages keep the banner cycling until onDestroyView removes them. Both pages share the
 * screen's refresh layout. Refresh and load-more events go to whichever page vpCircle currently
 * shows, and the two icons switch that page.
 */
package com.pelrivia.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.CoupleListActivity
import com.pelrivia.secondmoveliveproject.adapter.FindCoupleAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.CoupleBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentHomeFindBinding
import com.pelrivia.secondmoveliveproject.presenter.HomeListVM
import com.pelrivia.secondmoveliveproject.utils.GlideUtils

// Dormant: nothing creates this fragment (J15).
class HomeFindFragment : BaseNewFragment() {

    private lateinit var binding: FragmentHomeFindBinding

    /**
     * Index in this list equals pager position, so the refresh listeners can look up the visible
     * page by vpCircle.currentItem.
     */
    private var fragments = arrayListOf<HomeOnlineVideoFragment>()
    private lateinit var vm: HomeListVM
    private lateinit var adapter: FindCoupleAdapter
    private var coupleList = arrayListOf<CoupleBean>()
    /**
     * Index of the couple the next message will show. It is reset to 0 whenever a new list
     * arrives.
     */
    private var coupleIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHomeFindBinding.inflate(inflater,container,false)
        initVM()
        return binding.root
    }
    private val handler = TimeHandler()

    override fun onDestroyView() {
        // A null token removes every pending message, which ends the 3-second chain so
        // handleMessage no longer writes to the destroyed view's binding.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // Shows one couple at a time, moving to the next entry every 3 seconds and wrapping around.
    private inner class TimeHandler : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The entry is shown first and the index is advanced afterwards. With 3 couples the
            // banner shows indices 0, 1, 2, then 0 again.
            coupleList[coupleIndex].apply { 
                GlideUtils.loadNormal(userPic,binding.ivAvatarLeft)
                GlideUtils.loadNormal(otherPic,binding.ivAvatarRight)
                GlideUtils.loadNormal(giftPic,binding.ivGift)
                binding.tvNickname.text = userNick.toString()
                binding.tvNicknameRight.text = otherNick.toString()
            }
            coupleIndex++
            if (coupleIndex >= coupleList.size){
                coupleIndex = 0
            }
            // Each message schedules the next one, so a single send keeps the rotation going
            // indefinitely.
            handler.sendEmptyMessageDelayed(0, 3000)
        }
    }

    fun initVM() {
        vm = HomeListVM()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // matters because these callbacks touch binding.
        vm.recommendDZListResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0){
                // The grid's contents are replaced wholesale. A nonzero code hides the grid
                // instead of showing stale data.
                adapter.list.clear()
                adapter.list.addAll(it.data!!)
                adapter.notifyDataSetChanged()
                binding.rvCouple.visibility = View.VISIBLE
            }else{
                binding.rvCouple.visibility = View.GONE
            }
        }
        vm.coupleListResult.observe(viewLifecycleOwner){
            if (it.code == 0){
                // A null or empty list leaves any running rotation showing the previous couples.
                if (it.data.isNullOrEmpty()){
                    return@observe
                }
                // Dropping the queued message before restarting keeps only one chain alive. Two
                // chains would each advance coupleIndex, skipping entries.
                if (handler.hasMessages(0)){
                    handler.removeMessages(0)
                }
                coupleIndex = 0
                coupleList.clear()
                coupleList.addAll(it.data!!)
                handler.sendEmptyMessage(0)
            }
        }
        // Both requests ask for page 1, and their results arrive through the observers above.
        vm.getTodayList(1)
        vm.getDZCoupleList(1)
    }

    override fun initListener() {
        binding.ivVideo.setOnClickListener {
            binding.ivVideo.setImageResource(R.drawable.ic_find_video_select)
            binding.ivVoice.setImageResource(R.drawable.ic_find_voice)
            binding.vpCircle.currentItem = 0
        }
        binding.ivVoice.setOnClickListener {
            binding.ivVideo.setImageResource(R.drawable.ic_find_video)
            binding.ivVoice.setImageResource(R.drawable.ic_find_voice_select)
            binding.vpCircle.currentItem = 1
        }
        binding.sfLayout.setOnRefreshListener {
            // There is one refresh layout for both pages, so the event is routed to the visible
            // page.
            fragments[binding.vpCircle.currentItem].refresh()
        }
        binding.sfLayout.setOnLoadMoreListener {
            fragments[binding.vpCircle.currentItem].loadMore()
        }
        binding.ivRefresh.setOnClickListener { 
            // This loading state is cleared by hideLoading in the recommendDZListResult observer.
            showLoading()
            vm.getTodayList(1)
        }
        binding.llCouple.setOnClickListener { 
            startActivity(Intent(requireContext(), CoupleListActivity::class.java))
        }
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        fragments = arrayListOf()
        val videoFragment = HomeOnlineVideoFragment().apply {
            // Both pages receive the same sfLayout, so either page can operate the shared refresh
            // layout.
            this.mRefreshLayout = binding.sfLayout
            arguments = Bundle().apply {
                // The video page is told type 6 as a string. The voice page below gets 7.
                putString("type",6.toString())
            }
        }
        val voiceFragment = HomeOnlineVideoFragment().apply {
            this.mRefreshLayout = binding.sfLayout
            arguments = Bundle().apply {
                putString("type",7.toString())
            }
        }
        fragments.add(videoFragment)
        fragments.add(voiceFragment)
        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = TabVpAdapter(childFragmentManager)
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // recreate them.
        binding.vpCircle.offscreenPageLimit = fragments.size
        binding.vpCircle.currentItem = 0

        binding.rvCouple.layoutManager = GridLayoutManager(requireActivity(),3)
        adapter = FindCoupleAdapter(requireContext())
        binding.rvCouple.adapter = adapter
    }

    private fun getData() {

    }

    inner class TabVpAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // The pager receives the same instances stored in fragments, which keeps the refresh
            // routing pointed at live pages.
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
