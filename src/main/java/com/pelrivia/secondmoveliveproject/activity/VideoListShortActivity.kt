/*
 * Shows the same paged short-video feed as a vertical ViewPager2, but uses one VideoView backed by
 * an Ijk player that moves from page to page. changeItem releases that view, detaches it from its
 * parent, sets a URL resolved through PreloadManager.getPlayUrl, and inserts it into the selected
 * page's fl_video container. After a page-1 result, the observer resets mCurPos and calls
 * changeItem itself, so a refreshed list can start playing without a page change. A state listener
 * detaches the view in state 0 and pauses it in state 3 while the activity is not resumed.
 * onCreate must set up mPreloadManager and mVideoView before the other methods use them with `!!`.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity
import com.pelrivia.secondmoveliveproject.adapter.VideoTTVP2Adapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityVideoListBinding
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.pelrivia.secondmoveliveproject.utils.RepeatClick
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager
import com.pelrivia.secondmoveliveproject.utils.ctrl.Utils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.PlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/** Dormant (J23): its only opener is ShortVideoFragment.kt line 75, a fragment the app never creates. */
class VideoListShortActivity : BaseActivityNew() {

    /**
     * Set in onCreate, and dereferenced with `!!` in changeItem.
     */
    var mPreloadManager: PreloadManager? = null
    /**
     * One player instance shared by all pages; only one page shows video at a time.
     */
    private var mVideoView: VideoView? = null
    private var mCurPos: Int = -1
    private var isResume = true
    private var userId = ""
    lateinit var adapter: VideoTTVP2Adapter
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
        //初始化预加载管理器
        mPreloadManager = PreloadManager.getInstance(this)
        // The player is built before initVM and initView, because the observer and page callback
        // can reach changeItem, which uses mVideoView.
        initVideoView()
        initVM()
        initView()

    }


    override fun onResume() {
        super.onResume()
        isResume = true

        // The `!!` depends on initVideoView having run in onCreate, which always comes before
        // onResume.
        mVideoView!!.start()
    }

    override fun onPause() {
        super.onPause()
        isResume = false

        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }


    private fun initVM() {
        binding.srView.setEnableAutoLoadMore(true)

        videoOrAudioVM = VideoOrAudioVM();
        videoOrAudioVM.getShortVideoListResult().observe(this) {
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code == 0) {
                if (page == 1) {
                    binding.srView.setEnableLoadMore(true)
                    // target is 0 if a page was selected before, otherwise -1, and mCurPos is
                    // cleared so changeItem's repeat check cannot skip. Example: viewing page 3,
                    // then refreshing, gives target 0, mCurPos -1, and changeItem(0) plays the
                    // first item if its view is found by tag 0.
                    val target = if (mCurPos != -1) 0 else -1
                    mCurPos = -1
                    adapter.setDataList(it.data);
                    changeItem(target)

                } else {
                    // An empty later page turns off load-more, and the empty list is still
                    // appended.
                    if (it.data.isEmpty()) {
                        binding.srView.setEnableLoadMore(false)
                    }
                    adapter.addDataList(it.data);
                }


            } else if (page > 1) page--

        }
        videoOrAudioVM.shortVideoList(userId, page)
    }

    private fun initView() {
        adapter = VideoTTVP2Adapter(this)

        adapter.setIVideoClick(object : VideoTTVP2Adapter.IVideoClick{
            override fun clickHi(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }

                if (checkGender(bean.sex)) {
                    ChatActivity.jumpC2CChatActivity(
                        this@VideoListShortActivity, bean.usercode, bean.nick
                    )

                }
            }

            override fun clickVideo(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {

                    if (CheckoutWomanInfoUtils.checkout(this@VideoListShortActivity)) {
                        return
                    }
                    // Unlike clickHi, this passes usercode and id, as strings, together with the
                    // activity.
                    videoOrAudioVM.getUserChatStatus(
                        bean.usercode.toString(),
                        bean.id.toString(),
                        this@VideoListShortActivity
                    )
                }
            }

        })

        binding.vp2.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
        binding.vp2.setAdapter(adapter)
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeItem(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        binding.srView.setOnLoadMoreListener {
            page++
            videoOrAudioVM.shortVideoList(userId, page)
        }
        binding.srView.setOnRefreshListener() {
            page = 1
            videoOrAudioVM.shortVideoList(userId, page)
        }


    }

    private fun initVideoView() {
        mVideoView = VideoView(this)
        // The factory is cast to the generic PlayerFactory type that setPlayerFactory expects.
        mVideoView?.setPlayerFactory(IjkPlayerFactory.create() as PlayerFactory<AbstractPlayer>)
        mVideoView?.setLooping(true) //是否循环播放
        mVideoView?.setScreenScaleType(5)

        mVideoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    // In state 0 the view removes itself from a FrameLayout parent; a parent of
                    // any other type is left alone.
                    0 -> {
                        val parent = mVideoView!!.parent
                        if (parent is FrameLayout) {
                            parent.removeView(mVideoView)
                        }


                    }

                    // If state 3 is reached after onPause, playback is paused at once so the video
                    // does not run in the background.
                    3 -> {

                        if (!isResume) {
                            println("xy---> onPlayerStateChanged  pause " + isResume)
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
        if (mCurPos == position) { //去重处理
            return;
        }
        // If the page view with this position tag is not laid out yet, the method returns with
        // mCurPos unchanged, so a later call can retry.
        val view = binding.vp2.findViewWithTag<View>(position)
        if (view == null) return
        mCurPos = position;

        // The earlier playback is released and the view detached, because an Android View can have
        // only one parent before addView.
        mVideoView?.release()
        Utils.removeViewFormParent(mVideoView)

        // With an empty URL the player stays released and detached, yet mCurPos still records this
        // position.
        if (!TextUtils.isEmpty(adapter.list.get(position).video)) {
            // getPlayUrl maps the item's URL to the one handed to the player.
            val videoUrl: String = mPreloadManager!!.getPlayUrl(adapter.list.get(position).video)

            mVideoView?.setUrl(videoUrl)
            mVideoView?.setScreenScaleType(5)

            val container = view.findViewById<FrameLayout>(R.id.fl_video)
            // Index 0 places the player beneath the container's other children; a missing
            // container makes the add a no-op.
            container?.addView(mVideoView, 0)

            // While paused, the URL is set but start waits for onResume.
            if (isResume) {
                println("xy---> changeItem  isResume  true")
                mVideoView?.start()
            }

        }


    }

    private fun checkGender(gender: Int): Boolean {
        // Returns false and shows a toast when the item's sex equals the logged-in user's;
        // otherwise returns true.
        val userGender = UserBeanHelper.getUserBean(this).data.sex

        if (gender == userGender) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }

        return true

    }

}
