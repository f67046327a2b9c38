/*
 * Plays one video whose address comes in the VIDEO_URL string extra, using a doikki video view
 * with an Ijk player and a standard controller. initData configures and starts the player only
 * when that extra is present. The isVideoInit flag records this, so onStop pauses and onDestroy
 * releases the view only after it was set up. The cover shown before playback is a snapshot URL
 * derived from the video address, because initData passes an empty cover.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.os.Bundle
import android.widget.ImageView
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityVideoBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.cache.PreloadManager
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 视频播放界面
 */
class VideoActivity : BaseActivityNew() {

    /**
     * Intent extra key under which callers put the video URL that initData reads.
     */
    companion object {
        // 视频播放链接
        const val VIDEO_URL = "video_url"
    }

    private lateinit var binding: ActivityVideoBinding

    // 视频预加载配置
    var mPreloadManager: PreloadManager? = null

    // 视频播放器是否已初始化
    private var isVideoInit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Without a URL the view was never configured, so pausing here and releasing in onDestroy
        // are both skipped.
        if (isVideoInit) {
            binding.videoView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isVideoInit) {
            binding.videoView.release()
        }
    }

    private fun initVM() {
        mPreloadManager = PreloadManager.getInstance(this)
    }

    private fun initListener() {
        binding.apply {
            // 返回按钮
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun initView() {

    }

    private fun initData() {
        // A missing extra leaves the player untouched and isVideoInit false.
        intent.getStringExtra(VIDEO_URL)?.let {
            initVideoView(it, "")
        }
    }

    /**
     * 判断逻辑：
     * 1. 如果是自己的 帖子，直接解锁
     * 2. 如果帖子是免费的, 直接解锁
     * 3. 如果帖子已购买, 直接解锁
     * 4. 如果 role 为 2，直接解锁
     */
    private fun checkUnlockStatus(circleDynamicBean: CircleDynamicBean): Boolean {
        return (circleDynamicBean.userId == UserBeanHelper.getUserBean(this).data.id
                || circleDynamicBean.isMoney == 0
                || circleDynamicBean.isBuy == 1
                || circleDynamicBean.role == 2)
    }

    // 初始化视频播放控件
    private fun initVideoView(url: String, videoCover: String) {
        // Set first so the lifecycle callbacks above know that a player exists to pause and
        // release.
        isVideoInit = true

        val context = this@VideoActivity
        // 配置控制器
        val controller = StandardVideoController(context)
        // 配置准备视频播放控件
        val prepareView = PrepareView(context).apply {
            setClickStart()
        }
        // 设置视频封面
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        // A blank cover falls back to a snapshot URL built by appending the fixed x-oss-process
        // query to the video address, so a.mp4 becomes
        // a.mp4?x-oss-process=video/snapshot,t_1,f_jpg,m_fast. Otherwise the given cover is
        // loaded.
        if (videoCover.isNullOrBlank()) {
            val coverUrl = url + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            GlideUtils.loadNormal(coverUrl, thumb)
        } else {
            GlideUtils.loadNormal(videoCover, thumb)
        }

        // 添加视频控制器的控件
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(context))
        controller.addControlComponent(ErrorView(context))
        controller.addControlComponent(VodControlView(context))
        controller.addControlComponent(GestureView(context))

        // 设置播放器
        binding.videoView.setPlayerFactory(IjkPlayerFactory())
        // 设置控制器
        binding.videoView.setVideoController(controller)

        binding.videoView.addOnStateChangeListener(mOnStateChangeListener)
        // 设置播放地址
        binding.videoView.setUrl(url)
        // 播放
        binding.videoView.start()
    }

    /**
     * 监听播放状态
     */
    private val mOnStateChangeListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {}
            // Only one play-state value is handled here; every other play state, and all
            // player-state changes, are ignored.
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    3 -> {
                        binding.videoView.getVideoSize()
                    }
                }
            }
        }
}
