/*
 * Shows a vertically paged feed of short videos loaded page by page through VideoOrAudioVM, with
 * one shared VideoView moved into whichever page is selected. The view model's result observer
 * fills the adapter, page selection calls changeItem to re-point and re-attach the player, and the
 * pull-to-refresh view drives the page number. Every lifecycle or visibility change goes through
 * checkPlayer, which plays only while the fragment is resumed, shown in its tab and its parent is
 * shown. Taps on a video or greeting pass a double-click guard and a same-gender check before a
 * chat status request or a chat screen.
 */
package com.pelrivia.secondmoveliveproject.fragment.video

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity
import com.pelrivia.secondmoveliveproject.adapter.VideoTTVP2InfoAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentVideoListBinding
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.pelrivia.secondmoveliveproject.utils.RepeatClick
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager
import com.pelrivia.secondmoveliveproject.utils.ctrl.Utils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

// Dormant: created at HomeDynamicFragment.kt line 58 but never added to the tab's pager.
class ShortVideoListFragment :BaseNewFragment() {

    lateinit var binding: FragmentVideoListBinding

    /**
     * One player reused for every page; changeItem releases it and moves it into the selected
     * item's fl_video container.
     */
    private var mVideoView: VideoView? = null
    var mPreloadManager: PreloadManager?=null
    /**
     * Adapter position of the page holding the player; -1 until changeItem first finds an item
     * view.
     */
    private var mCurPos: Int = -1
    private var isResume: Boolean = true
    /**
     * Starts false, so nothing plays until setUserVisibleHint(true) arrives.
     */
    var isShow: Boolean = false//tablayout 的视频列表是否显示
    var isParentShow: Boolean = true//是否显示视频列表
    lateinit var videoOrAudioVM: VideoOrAudioVM
    lateinit var adapter: VideoTTVP2InfoAdapter
    private var userId: String = ""
    /**
     * Page to request next; load-more increments it first, refresh resets it to 1, and a failed
     * later page rolls it back.
     */
    var page = 1
    /**
     * Accumulates every item loaded since the last first-page result, not just one page.
     */
    var onePageData: ArrayList<VideoWallBean> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoListBinding.inflate(inflater, container, false)

        // Must be set before any changeItem, which dereferences it with !!.
        mPreloadManager = PreloadManager.getInstance(requireActivity())
        initVideoView()
        initVM()

        return binding.root
    }

    private fun initVM() {

        binding.srView.setEnableAutoLoadMore(true)
        videoOrAudioVM = VideoOrAudioVM()
        // The observer is bound to the fragment view's lifecycle.
        videoOrAudioVM.getShortVideoListResult().observe(viewLifecycleOwner) {
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            // Both loading indicators stop on any result. On a non-zero code a later page number
            // is rolled back so the next load-more retries it; a failed first page leaves the list
            // as it was.
            if (it.code == 0) {
                // A first page replaces the list. mCurPos is reset to 0 only if a page was already
                // shown; on the very first load it stays -1, and changeItem(-1) returns at its
                // first check.
                if (page == 1) {
                    onePageData.clear()
                    onePageData.addAll(it.data)
                    binding.srView.setEnableLoadMore(true)
                    if (mCurPos != -1) {
                        mCurPos = 0
                    }
                    adapter.setDataList(it.data)
                    changeItem(mCurPos)
                } else {
                    // An empty later page re-appends everything loaded so far, so the feed repeats
                    // instead of ending; page is not rolled back, so the next load-more asks for
                    // the page after it.
                    if (it.data.isEmpty()) {
                        adapter.addDataList(onePageData)
                    } else {
                        onePageData.addAll(it.data)
                    }
                    adapter.addDataList(it.data)

                }
            } else if (page > 1) page--
        }
        videoOrAudioVM.shortVideoList(userId, page)
    }

    override fun initData() {
    }

    override fun initView() {
        adapter = VideoTTVP2InfoAdapter(requireActivity())
        adapter.setIVideoClick(object : VideoTTVP2InfoAdapter.IVideoClick {
            override fun clickVideo(bean: VideoWallBean) {
                // Both handlers ignore taps that RepeatClick reports as too quick after the
                // previous one.
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {
                    // A true result from CheckoutWomanInfoUtils.checkout stops the request.
                    if (CheckoutWomanInfoUtils.checkout(requireActivity())) return
                    videoOrAudioVM.getUserChatStatus(
                        bean.usercode.toString(),
                        bean.id.toString(),
                        requireActivity() as Activity
                    )
                }

            }

            override fun clickHi(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {
                    ChatActivity.jumpC2CChatActivity(requireActivity(), bean.usercode, bean.nick)
                }
            }
        })
        // Each page is one full-height video; every selection hands the player to that page
        // through changeItem.
        binding.vp2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // Load-more advances page before requesting; refresh sets it to 1, and the observer then
        // replaces the list.
        binding.srView.setOnLoadMoreListener {
            page++
            videoOrAudioVM.shortVideoList(userId, page)
        }
        binding.srView.setOnRefreshListener {
            page = 1
            videoOrAudioVM.shortVideoList(userId, page)
        }
    }

    override fun initListener() {
    }

    private fun initVideoView() {
        mVideoView = VideoView(requireActivity())
        mVideoView?.setPlayerFactory(IjkPlayerFactory.create())
        // These settings persist across changeItem, which only releases the player and sets a new
        // URL; the scale type is set again there.
        mVideoView?.setLooping(true)
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    // detach the player from its item container
                    0 -> {
                        val parent: ViewParent? = mVideoView!!.parent
                        if (parent is FrameLayout) {
                            parent.removeView(mVideoView)
                        }
                    }
                    // keep the player paused while the fragment is not resumed
                    3 -> {
                        if (!isResume) {
                            println("xy---> onPlayerStateChanged  pause ${isResume}")
                            mVideoView?.pause()
                        }
                    }
                }
            }

            override fun onPlayStateChanged(playState: Int) {
            }
        })
    }

    private fun changeItem(position: Int) {

        // Reselecting the current page is ignored, except position 0, which always passes so a
        // refresh can restart the first item after mCurPos was reset to 0. Example: mCurPos 3 and
        // position 3 returns; mCurPos 0 and position 0 proceeds.
        if (mCurPos == position && position != 0) {
            return
        }

        // Item views are found by a tag equal to their adapter position. If that item is not laid
        // out yet, nothing changes, so a later call retries.
        val itemView = binding.vp2.findViewWithTag<View>(position) ?: return
        // mCurPos updates even when the item has no video; the player is then released and
        // detached but attached nowhere.
        mCurPos = position
        val videView = mVideoView
        videView?.release()

        Utils.removeViewFormParent(videView)
        if (!TextUtils.isEmpty((adapter.list[position] as VideoWallBean).video)) {

            // The preload manager maps the item's video address to the URL actually played.
            val playUrl = mPreloadManager!!.getPlayUrl((adapter.list[position] as VideoWallBean).video)
            mVideoView?.setUrl(playUrl)
            mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            val flVideo = itemView.findViewById<FrameLayout>(R.id.fl_video)
            // Index 0 places the player beneath any other children of the container.
            flVideo?.addView(mVideoView, 0)
            // Only the resume flag is checked here; checkPlayer still pauses unless the tab and
            // parent are shown too.
            if (isResume) {
                println("xy---> changeItem  isResume  true")
                checkPlayer()
            }

        }
    }

    private fun checkGender(gender: Int): Boolean {
        // Compares the item's sex with the signed-in user's; equal values show a toast and block
        // the action.
        if (gender == UserBeanHelper.getUserBean(requireContext()).data.sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        this.isResume = true
        checkPlayer()
        println("xy-----> onresume")
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag before checkPlayer makes it pause.
        this.isResume = false
        checkPlayer()
        println("xy-----> onpause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView builds a fresh player each time, so this releases the one tied to the view
        // being destroyed.
        mVideoView?.release()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> setUserVisibleHint :  ${isVisibleToUser}")
        // Only records the flag; checkPlayer combines it with the other two.
        this.isShow = isVisibleToUser
        checkPlayer()

    }

    /**
     * 父控件是否显示
     */
    fun setParentResume(isShow: Boolean) {
        println("xy----->  setParentResume ${isShow}")
        this.isParentShow = isShow
        checkPlayer()

    }


    /**
     * 由于onPause/onResume,setUserVisibleHint都有可能触发播放器状态的改变，为了避免冲突，做以下优化，
     * 将所有可能触发状态变更的情况都统一起来，只有在前台并且对用户可见的情况下才允许播放视频，否则就暂停。
     */
    private fun checkPlayer() {
        val videoView = mVideoView ?: return
        // All three flags must hold; any one false pauses. Example: resumed and visible in the tab
        // but parent hidden, so the player pauses.
        if (isResume && isShow && isParentShow) {
            videoView.start()
        } else {
            videoView.pause()
        }
    }

}
