/*
 * Runs the screen for a one-to-one video call. On creation it inflates the layout, binds the
 * remote video if the other user is already known, and asks for camera and microphone access. Only
 * after every requested permission is granted does it join the room, start the local preview and
 * schedule a five-second check that leaves when no remote user has appeared. Call events arrive
 * through a listener set on SingleCallHelper, which drives the timer text, the remote view and
 * closing. Most call state, such as the other user id, room data and cloud, lives in the
 * TRTCHelper singleton, which this screen reads and changes.
 */
package com.by.im.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import com.by.im.utils.IMWindowsHelper
import com.by.im.utils.SingleCallHelper
import com.by.im.utils.TRTCHelper
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityImSingleRoomBinding
import com.pelrivia.secondmoveliveproject.presenter.IMActVM
import com.pelrivia.secondmoveliveproject.presenter.IMCheckVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine
import com.tencent.trtc.TRTCCloud
import java.util.Locale

class SingleRoomActivity : BaseActivityNew() {
    private var isRenderInit: Boolean = false
    /**
     * Call duration last reported by callingTime; updateTimerText formats it.
     */
    private var seconds: Int = 0
    lateinit var  vm: IMActVM
    var callId:String? = null
    lateinit var binding: ActivityImSingleRoomBinding
    var trtcCloud: TRTCCloud? = null
    lateinit var imCheckVM: IMCheckVM
    /**
     * Camera facing, flipped on each switch tap and resynced from the device manager in initData.
     */
    var isFront =  true
    var openAudio = true
    /**
     * Starts true, matching initData, which marks the handsfree icon as activated.
     */
    var isSpeaker = true
    /**
     * Posts the delayed no-remote-user check; onDestroy removes it so it cannot fire on a dead
     * screen.
     */
    private val myHandler= MyHandler()
    private val isFrontCamera = true

    // Leaves the room if no remote user is known when the delayed message fires.
    private inner class MyHandler : Handler() {
        /**
         * The message's what value is not read, so any message posted here runs the check.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val otherUserId = TRTCHelper.getInstance().otherUserId
            // A null or blank id means nobody joined in time; the floating window and TRTC state
            // are torn down before the screen closes.
            if (otherUserId == null || otherUserId.isBlank()) {
                IMWindowsHelper.getInstance().destory()
                System.out.println("woolin---->release1111111")
                TRTCHelper.getInstance().release()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImSingleRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        TRTCHelper.getInstance().isMatching = false
        initListener()
        // Binding is done early only when the id is already set; otherwise userStatus binds it
        // once the user becomes available.
        if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)) {
            TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, binding.txRemote)
        }
        // Joining the room waits for the permission result.
        requestCameraAndMicrophonePermission()

    }

    override fun onResume() {
        super.onResume()
        println("xl----> onResume")

    }
    override fun onStart() {
        super.onStart()
        println("xl----> onStart")

    }
    /**
     * When this screen is reused, the listener and remote view are bound again, and the floating
     * window is destroyed because the video is bound back to binding.txRemote.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initVM()
        initListener()
        if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)) {
            TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, binding.txRemote)
        }
        IMWindowsHelper.getInstance().destory()

    }
    private fun initListener() {
        // The listener is a single field, so this replaces any earlier one; onDestroy sets it back
        // to null.
        SingleCallHelper.getInstance().iRoomUserListener =object :SingleCallHelper.IRoomUserListener{
            override fun userStatus(userId: String, available: Boolean) {
                if (available) {
                    println("woolin---->initListener SingleRoomActivity")
                    TRTCHelper.getInstance().setRemoteView(userId, binding.txRemote)
                } else {
                    // An unavailable remote user closes the screen without calling hangup on the
                    // helper.
                    finish()
                }

            }

            override fun callingTime(seconds: Int) {
                // The parameter shadows the field, so the qualified name is needed to store it.
                this@SingleRoomActivity.seconds=seconds
                println("xl-----callId: seconds:${this@SingleRoomActivity.seconds}  it:${seconds}")
                updateTimerText()
            }

            override fun hangup() {
                finish()
            }

        }
        binding.switchCamera.setOnClickListener {
            isFront=!isFront
            TRTCHelper.getInstance().switchCamera(isFront)
        }
        binding.llMute.setOnClickListener {
            openAudio = !openAudio
            if (openAudio) {
                TRTCHelper.getInstance().mCloud.startLocalAudio(1)
                // An activated mute icon means the microphone is off.
                binding.ivMute.isActivated = false
            } else {
                TRTCHelper.getInstance().mCloud.stopLocalAudio()
                binding.ivMute.isActivated = true
            }
        }
        binding.llHandsfree.setOnClickListener {
            isSpeaker = !isSpeaker
            if (isSpeaker) {
                TRTCHelper.getInstance().mCloud.deviceManager
                    .setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone)
                // An activated icon means speakerphone; a non-activated icon means earpiece.
                binding.ivHandsfree.isActivated = true
            } else {
                TRTCHelper.getInstance().mCloud.deviceManager
                    .setAudioRoute(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece)
                binding.ivHandsfree.isActivated = false
            }
        }
        binding.llHangup.setOnClickListener {
            // The hangup is reported to the helper first, and then the screen closes.
            SingleCallHelper.getInstance().hangup()
            finish()
        }
        binding.ivZoom.setOnClickListener {
            if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)) {
                // Without overlay permission, system settings open and the tap ends; this class
                // has no result handler, so the user must tap again after granting.
                if (!Settings.canDrawOverlays(this)) {
                    openDefaultSettings(activity = this, 123)
                    return@setOnClickListener
                }
                // The remote video is moved into the floating window's view before the activity
                // finishes, so the video stays in the window.
                val txCloudVideoView = IMWindowsHelper.getInstance().initWindows()
                TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, txCloudVideoView)
                finish()
            }

        }
    }

    private fun openDefaultSettings(activity: Activity, requestCode: Int) {
        // The package URI opens the overlay setting for this app.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.parse("package:" + activity.packageName))
        activity.startActivityForResult(intent, requestCode)
    }

    private fun initLocationView() {
        // Local camera preview goes to txMainLocal and runs after joinRoom.
        TRTCHelper.getInstance().setLocationPreview(binding.txMainLocal)
    }

    private fun initData() {
        binding.ivHandsfree.isActivated=true
        val deviceManager = TRTCHelper.getInstance().mCloud.deviceManager
        // Syncs the flag with the real camera so that the first switch tap flips it correctly.
        isFront = deviceManager.isFrontCamera
    }

    private fun initVM() {
    }


    // The back key is ignored while in the call.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false skips super.onKeyDown, so the default back handling never starts;
            // the screen closes only through hangup, zoom or call callbacks.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (myHandler.hasMessages(0)) {
            myHandler.removeMessages(0)
        }
        // Clearing the listener stops callbacks from reaching this destroyed binding.
        SingleCallHelper.getInstance().iRoomUserListener = null
    }

   private fun updateTimerText() {
        // For example, 3725 seconds gives 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds, shown
        // as "01:02:05"; hours past 99 take more digits.
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        val time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs)
        binding.tvTime.text = time
    }

    private fun checkoutFee(isFirst: Boolean) {

    }

    private fun snapshot() {
        TRTCCloud.sharedInstance(this).snapshotVideo(TRTCHelper.getInstance().otherUserId, 0, 0) { bitmap ->
            if (bitmap == null) {
                return@snapshotVideo
            }
            try {
                imCheckVM.reportImage(bitmap, TRTCHelper.getInstance().otherUserId, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun registerFace() {
        // Keeps the call engine's TRTCCloud instance in trtcCloud.
        trtcCloud = TUICallEngine.createInstance(this).getTRTCCloudInstance()
    }

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    val REQUEST_CAMERA_AND_MICROPHONE: Int = 11
    fun requestCameraAndMicrophonePermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CAMERA_AND_MICROPHONE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_AND_MICROPHONE) {
            var allGranted = true
            // Any denied entry fails the check; an empty result array leaves allGranted true.
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                // Five seconds after joining, MyHandler leaves if no other user id is set.
                myHandler.sendEmptyMessageDelayed(0, 5000)
                // The user id comes from the stored user bean, and the signature and room id are
                // read from TRTCHelper.
                TRTCHelper.getInstance().joinRoom(UserBeanHelper.getUserBean(this).getData().getTengxuncode().toString() + "", TRTCHelper.getInstance().roomSig, TRTCHelper.getInstance().roomId)
                initLocationView()
                // When getSex() returns 1, the remote view is bound again after joining, using the
                // current otherUserId.
                if (UserBeanHelper.getUserBean(this).getData().getSex() == 1) {
                    TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, binding.txRemote)
                }
                initData()
                registerFace()
            } else {
                // On denial, the screen stays open without joining, and no delayed check is
                // scheduled.
                ToastshowUtils.showToastSafe("获取权限失败！")
            }
        }
    }
}
