/*
 * Shows one looping short video, taken from the first entry of a list result, and lets the user
 * open a video list, start a chat or request a call for that entry's user. The view model's result
 * flows through the observer into playVideo, which stores the entry in bean, attaches the player
 * and defers to checkPlayer. Three flags feed checkPlayer: resume state, visibility hint and
 * parent visibility. onCreateView builds the player before the observer is registered, so
 * playVideo always has a player to attach. getVideoList reaches the same playVideo path through a
 * direct HTTP call.
 */
package com.pelrivia.secondmoveliveproject.fragment.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity
import com.pelrivia.secondmoveliveproject.activity.VideoListShortActivity
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.VideoWallBean
import com.pelrivia.secondmoveliveproject.bean.WrapperBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentShortVideoBinding
import com.pelrivia.secondmoveliveproject.presenter.VideoOrAudioVM
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.pelrivia.secondmoveliveproject.utils.RepeatClick
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.ctrl.Utils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.util.ArrayList
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/** Dormant (J23): its only holder, HomePageOneFragment.shortVideoFragment (line 614), is never set. */
class ShortVideoFragment : BaseNewFragment() {
    /**
     * Starts true, so only resume state and the visibility hint gate playback until
     * setParentResume reports otherwise.
     */
    var isParentShow = true
    /**
     * Starts false, so nothing plays until setUserVisibleHint(true) arrives.
     */
    var isShow = false
    /**
     * Stays null until a successful, non-empty result arrives, and every click handler returns
     * early while it is null.
     */
    private var bean: VideoWallBean? = null
    lateinit var binding: FragmentShortVideoBinding
    private var mVideoView: VideoView? = null
    var isResume = false
    lateinit var  videoOrAudioVM : VideoOrAudioVM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShortVideoBinding.inflate(inflater, container, false)
        initVideoView()
        initVM()
        return binding.root
    }

    private fun initVM() {
        videoOrAudioVM = VideoOrAudioVM()
        // Tied to the fragment view's lifecycle. Only the first entry is used; an empty list leaves
        // bean null.
        videoOrAudioVM.shortVideoListResult.observe(viewLifecycleOwner) {
            if (it.code == 0){
                if (it.data.isNotEmpty()){
                    bean = it.data[0]
                    playVideo(it.data[0].video)
                }
            }
        }
        // Starts the request whose result reaches the observer registered above.
        videoOrAudioVM.shortVideoList("", 1)
    }

    override fun initListener() {
        binding.flVideo.setOnClickListener {
            // Drops rapid repeat taps so a second screen is not opened twice.
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            val intent = Intent(activity, VideoListShortActivity::class.java)
            startActivity(intent.putExtra("user_id", bean!!.id.toString()))
        }

        binding.llHi.setOnClickListener {  //发消息
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            if (checkGender(bean!!.sex)) {
                ChatActivity.jumpC2CChatActivity(requireActivity(), bean!!.usercode.toString(), bean!!.nick)
            }
        }
        binding.llVideo.setOnClickListener {
            //打电话
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            if (checkGender(bean!!.sex)) {
                // When checkout returns true, the call request is not sent.
                if (CheckoutWomanInfoUtils.checkout(requireActivity())) return@setOnClickListener
                videoOrAudioVM.getUserChatStatus(bean!!.usercode.toString(), bean!!.id.toString(),requireActivity())
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {

        animScaleIn(binding.llVideo)
    }

    /**
     * Compares the entry's sex value with the logged-in user's. For example, 1 against 1 shows the
     * toast and returns false, while 1 against 2 returns true.
     */
    private fun checkGender(sex: Int): Boolean {
        if (sex == UserBeanHelper.getUserBean(requireActivity()).data.sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }
        return true
    }

    fun animScaleIn(view: View?) {
        // Scales from 0.8 to 0.9 around the view's centre. REVERSE with repeatCount -1 makes it
        // pulse without end, taking 500 ms each way.
        val animationScale = ScaleAnimation(
            0.8f,
            0.9f,
            0.8f,
            0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animationScale.duration = 500
        animationScale.fillAfter = true
        animationScale.repeatMode = Animation.REVERSE
        animationScale.repeatCount = -1
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animationScale)
        view?.startAnimation(animationSet)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        checkPlayer()
        println("xy-----> onresume")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        checkPlayer()
        println("xy-----> onpause")
    }

    override fun onDestroyView() {
        // Releases the player before the view hierarchy it was added to goes away.
        mVideoView?.release()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> setUserVisibleHint :  $isVisibleToUser")
        isShow = isVisibleToUser
        checkPlayer()
    }


    private fun initVideoView() {
        // Releases any earlier player so that only one instance holds decoder resources.
        mVideoView?.release()
        mVideoView = VideoView(requireActivity())
        mVideoView?.setPlayerFactory(IjkPlayerFactory.create())
        mVideoView?.setLooping(true)
        mVideoView?.setScreenScaleType(5)
    }

    fun setParentResume(show: Boolean) {
        println("xy----->  setParentResume $show")
        isParentShow = show
        checkPlayer()
    }

    /**
     * Starts playback only when all three flags are true. Being resumed and visible while the
     * parent is hidden still pauses. Does nothing before the player exists.
     */
    private fun checkPlayer() {
        if (mVideoView != null) {
            if (isResume && isShow && isParentShow) {
                mVideoView!!.start()
            } else {
                mVideoView!!.pause()
            }
        }
    }

    private fun playVideo(playUrl: String?) {
        // The online badge shows only when onlinestatus equals 1. Any other value, or a null bean,
        // hides it.
        binding.llOnline.visibility = if (bean != null && bean!!.onlinestatus == 1) View.VISIBLE else View.GONE
        // Stops the current stream before a new URL is set on the same player instance.
        mVideoView?.release()
        // addView throws on a child that already has a parent. The player is passed here before
        // being re-added, so repeated results reuse one view.
        Utils.removeViewFormParent(mVideoView)
        mVideoView?.setUrl(playUrl)
        mVideoView?.setScreenScaleType(5)
        binding.flVideo.addView(mVideoView)
        println("xy---> changeItem  isResume  true")
        // Starts the new clip only if the fragment is currently resumed and visible. Otherwise it
        // stays paused until a flag changes.
        checkPlayer()
    }

    private fun getVideoList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // Hides the loading state on failure as well, and leaves the current bean and
                // video unchanged.
                hideLoading()
            }

            override fun onSuccess(s: String) {
                hideLoading()
                // The anonymous TypeToken subclass keeps the nested generic type, which erasure
                // would otherwise lose, so Gson builds VideoWallBean items.
                val beanWrapperBean = Gson().fromJson<WrapperBean<ArrayList<VideoWallBean>>>(
                    s,
                    object : TypeToken<WrapperBean<ArrayList<VideoWallBean>>>() {
                    }.type
                )
                // Same rule as the observer: only code 0 with at least one entry replaces bean and
                // the video.
                if (beanWrapperBean.code == 0) {
                    if (beanWrapperBean.data.isNotEmpty()) {
                        bean = beanWrapperBean.data[0]
                        playVideo(beanWrapperBean.data[0].video)
                    }
                }
            }
        })
    }
}
