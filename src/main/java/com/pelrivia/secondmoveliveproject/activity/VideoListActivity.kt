/*
 * Shows a vertically paged feed of short videos for the user id passed in the intent, loaded page
 * by page through VideoOrAudioVM into VideoViewPagerAdapter. Page selection in the ViewPager2
 * calls changeItem, which queues a preload and points the shared VideoPlayManager at the selected
 * page's player view and URL. onResume, onPause and onDestroy resume, pause and stop that same
 * manager. The refresh and load-more listeners set `page` before each request, and the result
 * observer reads that same `page` to decide whether to replace or append the data.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity
import com.pelrivia.secondmoveliveproject.adapter.VideoViewPagerAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityVideoListBinding
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.pelrivia.secondmoveliveproject.utils.RepeatClick
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.VideoPlayManager
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class VideoListActivity : BaseActivityNew() {

    /**
     * Index of the page now playing, or -1 before any page has been selected; changeItem uses it
     * to skip a repeated selection.
     */
    private var mCurPos: Int = -1
    /**
     * Tracks the onResume/onPause state so that changeItem starts playback only while the activity
     * is in the foreground.
     */
    private var isResume = true
    private var userId = ""
    lateinit var adapter: VideoViewPagerAdapter
    /**
     * One-based page number of the latest request: incremented before load-more, reset to 1 on
     * refresh, and decremented when a load-more request fails.
     */
    var page = 1
    lateinit var videoOrAudioVM: VideoOrAudioVM

    companion object {
        const val USER_ID = "user_id"
    }

    lateinit var binding: ActivityVideoListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra(USER_ID) ?: ""
        // initVM registers the observer and sends the page-1 request, and initView then builds the
        // adapter that the observer writes into.
        initVM()
        initView()

    }

    override fun onResume() {
        super.onResume()
        isResume = true

        VideoPlayManager.getInstance(this).resumePlay()

    }

    override fun onPause() {
        super.onPause()
        isResume = false

        VideoPlayManager.getInstance(this).pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()

        VideoPlayManager.getInstance(this).stopPlay()

    }


    private fun initVM() {
        binding.srView.setEnableAutoLoadMore(true)

        videoOrAudioVM = VideoOrAudioVM();
        videoOrAudioVM.getShortVideoListResult().observe(this) {
            // Both spinners are stopped on every result, success or failure, so whichever one is
            // showing ends.
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code == 0) {
                // A page-1 result, from the first load or a refresh, replaces the list and turns
                // load-more back on, since an earlier empty page may have turned it off.
                if (page == 1) {
                    binding.srView.setEnableLoadMore(true)
                    // mCurPos becomes 0 only when some page was already selected, so after the
                    // first load it stays -1 and the first onPageSelected is not treated as a
                    // repeat.
                    if (mCurPos != -1) {
                        mCurPos = 0
                    }

                    adapter.setDataList(it.data)
                } else {
                    // An empty later page stops further load-more, and the empty list is still
                    // passed to addDataList.
                    if (it.data.isEmpty()) {
                        binding.srView.setEnableLoadMore(false)
                    }
                    adapter.addDataList(it.data)
                }

            } else if (page > 1) page--

        }
        videoOrAudioVM.shortVideoList(userId, page)
    }

    private fun initView() {
        adapter = VideoViewPagerAdapter(this)

        adapter.iVideoClick = object : VideoViewPagerAdapter.IVideoClick {
            override fun clickHi(bean: VideoWallBean) {
                // Taps that come too close together are dropped before any check runs.
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }

                if (checkGender(bean.sex)) {
                    ChatActivity.jumpC2CChatActivity(
                        this@VideoListActivity, bean.usercode, bean.nick
                    )

                }
            }

            override fun clickVideo(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {

                    // When checkout returns true, the chat-status request is not sent.
                    if (CheckoutWomanInfoUtils.checkout(this@VideoListActivity)) {
                        return
                    }
                    videoOrAudioVM.getUserChatStatus(
                        bean.tengxuncode.toString(),
                        bean.usercode.toString(),
                        this@VideoListActivity
                    )
                }
            }
        }


        binding.vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.vp2.setAdapter(adapter)
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page selection, including the first one, goes through changeItem.
                changeItem(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        binding.srView.setOnLoadMoreListener {
            // page is raised before the request, and the observer lowers it again if the request
            // fails.
            page++
            videoOrAudioVM.shortVideoList(userId, page)
        }
        binding.srView.setOnRefreshListener() {
            page = 1
            videoOrAudioVM.shortVideoList(userId, page)
        }


    }

    private fun changeItem(position: Int) {
        if (mCurPos == position) { //去重处理
            return;
        }
        // Each page view is looked up by a tag equal to its position. If that page is not laid out
        // yet, nothing plays and mCurPos is unchanged, so a later call for the position tries again.
        val view = binding.vp2.findViewWithTag<View>(position)
        if (view == null) {
            return
        }
        mCurPos = position;

        val simpleExoPlayerView = view.findViewById<SimpleExoPlayerView>(R.id.video_view)
        if (isResume) {
            println("llll-----> " + adapter.getUrlByPos(position).video)

            // The selected URL is queued for preload under its position before playback starts.
            PreloadManager.getInstance(this).addPreloadTask(adapter.getUrlByPos(position).video, position)

            // The manager is a single shared instance, so each selection moves it to the new
            // page's view and then sets the URL before startPlay.
            VideoPlayManager.getInstance(this).simpleExoPlayerView = simpleExoPlayerView
            VideoPlayManager.getInstance(this).url = adapter.getUrlByPos(position).video
            VideoPlayManager.getInstance(this).startPlay()
        }

    }

    private fun checkGender(gender: Int): Boolean {
        // Both sides are compared by the sex of the logged-in user; on a match a toast is shown
        // and false is returned.
        val userGender = UserBeanHelper.getUserBean(this).data.sex

        if (gender == userGender) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }

        return true

    }


}
