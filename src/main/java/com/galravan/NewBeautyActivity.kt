/*
 * Shows a local TRTC camera preview with FaceUnity beauty applied to every frame, and saves the
 * beauty settings to disk when the screen is destroyed. Setup runs only once camera permission is
 * confirmed, from onCreate or from the permission result: initView starts a loading timeout, binds
 * the FaceUnity data factory to the panel, then starts the preview with a frame listener. On the
 * GL thread that listener prepares the renderer, swaps each frame's texture for the processed one,
 * logs per-frame timing to CSV, and releases the renderer when the context goes away. hasRelease,
 * shared by those callbacks and onDestroy, stops onDestroy from releasing the renderer a second
 * time.
 */
package com.galravan

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.disksource.facebeauty.FUDiskFaceBeautyData
import com.faceunity.disksource.facebeauty.FUDiskFaceBeautyUtils
import com.faceunity.nama.FUConfig
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.faceunity.nama.listener.FURendererListener
import com.faceunity.nama.profile.CSVUtils
import com.faceunity.nama.profile.Constant
import com.faceunity.nama.repo.FaceBeautySource
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.databinding.YzBeautyActivityBinding
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewBeautyActivity : BaseActivityNew() {


    lateinit var mainBinding: YzBeautyActivityBinding
    private val cameraRequestCode = 12300
    private val loadingHandler = Handler(Looper.getMainLooper())
    private val loadingTimeoutMs = 4000L
    /**
     * Fires only if the GL context has not been created within loadingTimeoutMs;
     * onGLContextCreated cancels it and hides the loading view.
     */
    private val loadingTimeoutRunnable = Runnable {
        mainBinding.loadingView.visibility = View.VISIBLE
        mainBinding.loadingText.text = "美颜加载较慢，请稍候..."
    }

    private val fuDiskFaceBeautyData by lazy { FUDiskFaceBeautyData() } // 美颜数据项缓存文件

    private var mCSVUtils: CSVUtils? = null//数值跟踪

    private var mFURenderer: FURenderer? = null
    var mCloud: TRTCCloud? = null
    private var mCustomCameraCapture: CustomCameraCapture? = null
    private var mFaceUnityDataFactory: FaceUnityDataFactory? = null
    private var mCustomFrameRender: CustomFrameRender? = null
    /**
     * Frame start time in nanoseconds, written and read inside one onProcessVideoFrame call on the
     * GL thread.
     */
    var start:Long=0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = YzBeautyActivityBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        mainBinding.loadingView.visibility = View.VISIBLE
        if (!requestCameraPermission()) {
            showPermissionTip()
            return
        }
        initView()
    }


    /**
     * The requestCode is not checked; permission is re-queried, so any result with the camera
     * granted starts setup.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCameraPermission()) {
            initView()
            return
        }
        showPermissionTip()
    }

    override fun onResume() {
        super.onResume()

    }


    private fun initView() {
        mainBinding.loadingView.visibility = View.VISIBLE
        mainBinding.loadingText.text = "美颜加载中..."
        // Removing first keeps only one timeout pending if initView runs more than once.
        loadingHandler.removeCallbacks(loadingTimeoutRunnable)
        loadingHandler.postDelayed(loadingTimeoutRunnable, loadingTimeoutMs)
        initFuView()
        initCamera()
        mainBinding.ivBack.setOnClickListener {
            finish()
        }

    }

    private fun initFuView(){
        //Faceunity 初始化
        FURenderer.getInstance().setup(BaseAppLication.getAppContext())
        mFURenderer = FURenderer.getInstance()

        mFaceUnityDataFactory = FaceUnityDataFactory(-1)
        mainBinding.fuView.bindDataFactory(mFaceUnityDataFactory)
        // The factory must be bound here, before frames arrive, so the renderer uses the panel's
        // current beauty parameters.
        mFaceUnityDataFactory!!.bindCurrentRenderer()
    }

    private fun initCamera() {
        mCloud = TRTCCloud.sharedInstance(this)
        mCloud!!.startLocalPreview(true, mainBinding.pusherTxCloudView)
        mCloud!!.setLocalVideoProcessListener(
            2,
            3,  // 指定自定义的回调格式
            trtcVideoFrameListener
        )

        mCustomCameraCapture=CustomCameraCapture()
        UserBeanHelper.getUserBean(this).data.tengxuncode
    }

    /**
     * Called by TRTC on its GL thread, not the UI thread, so view changes are posted through
     * runOnUiThread.
     */
    private val trtcVideoFrameListener = object : TRTCCloudListener.TRTCVideoFrameListener {
        override fun onGLContextCreated() {
            initCsvUtil()
            // Reset on each new GL context so onDestroy knows a fresh renderer still needs
            // releasing.
            hasRelease = false
            runOnUiThread {
                loadingHandler.removeCallbacks(loadingTimeoutRunnable)
                mainBinding.loadingView.visibility = View.GONE
            }
            // The renderer is prepared on the GL thread because its textures belong to this
            // context.
            mFURenderer!!.prepareRenderer(object :FURendererListener{
                override fun onPrepare() {
                    FURenderKit.getInstance().enableWarpAntiAlias(FaceBeautySource.BUNDLE_FACE_BEAUTIFICATION, FUConfig.DEVICE_LEVEL > 1)
                }
                override fun onRelease() {
                    hasRelease = true
                }
                override fun onFpsChanged(fps: Double, callTime: Double) {
                }
                override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
                }
            })
        }


        // Returns 0 after writing the processed texture id into dstFrame, which TRTC then uses as
        // the output frame.
        override fun onProcessVideoFrame(srcFrame: TRTCCloudDef.TRTCVideoFrame, dstFrame: TRTCCloudDef.TRTCVideoFrame): Int {
            // Timing is recorded only after initCsvUtil has created mCSVUtils, which happens in
            // onGLContextCreated.
            if (mCSVUtils!=null){
                start = System.nanoTime()
            }
            // Input is always treated as the front camera, whatever camera TRTC is using.
            mFURenderer!!.setInputInfo(CameraFacingEnum.CAMERA_FRONT)

            dstFrame.texture.textureId =mFURenderer!!.onDrawFrameSingleInput(srcFrame.texture.textureId,srcFrame.width,srcFrame.height)
            if (mCSVUtils!=null){
                val diff = System.nanoTime() - start
                mCSVUtils!!.writeCsv(null, diff)
            }
            FURenderKit.getInstance().enableWarpAntiAlias(FaceBeautySource.BUNDLE_FACE_BEAUTIFICATION,  FUConfig.DEVICE_LEVEL > 1)
            return 0
        }

        // Release here runs on the GL thread while the context is still valid; onRelease then sets
        // hasRelease.
        override fun onGLContextDestory() {
            mFURenderer!!.release()
        }
    }

    private fun initCsvUtil() {
        mCSVUtils = CSVUtils(applicationContext)
        // Stripping dashes and underscores leaves 14 digits, year through second, for the
        // directory; the file name pattern adds milliseconds for 17 digits.
        val dateStrDir = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(
            Date(System.currentTimeMillis())
        ).replace("-", "").replace("_", "")
        val dateStrFile =
            SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(Date())
        val filePath: String = Constant.filePath + dateStrDir + File.separator + "excel-" + dateStrFile + ".csv"

        //写入表头数据
        val headerInfo = StringBuilder()
        headerInfo.append("version：").append(FURenderer.getInstance().version).append(",").append("机型：").append(
            Build.MANUFACTURER
        ).append(Build.MODEL).append(",").append("处理方式：双输入纹理输出").append(",").append("编码方式：硬件编码").append(",")
        // The header row records renderer version and device maker and model for later comparison
        // of timings.
        mCSVUtils!!.initHeader(filePath, headerInfo)
    }


    private var hasRelease =false


    private fun showPermissionTip() {
        mainBinding.loadingView.visibility = View.VISIBLE
        mainBinding.loadingText.text = "请授权相机权限后使用美颜"
    }


    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        // Passing null clears every pending callback, so the timeout cannot touch views after
        // destruction.
        loadingHandler.removeCallbacksAndMessages(null)
        releaseSDK()
        if (mCloud != null) {
            mCloud!!.stopLocalPreview()
        }
        // Releases from the UI thread only when the GL-side release has not yet run.
        if (!hasRelease) {
            mFURenderer?.release()
        }
        super.onDestroy()
    }

    private fun releaseSDK() {

        // 未授权相机时美颜未初始化，无数据可保存
        if (mFaceUnityDataFactory != null) {
            FUDiskFaceBeautyUtils.saveFaceBeautyData2File(
                fuDiskFaceBeautyData,
                mFaceUnityDataFactory!!.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty,
                FaceBeautySource.buildFilters()
            )
        }
        if (mCloud != null) {
            mCloud!!.stopAllRemoteView()
            mCloud!!.stopLocalAudio()
            mCloud!!.stopLocalPreview()
            mCloud!!.exitRoom()
        }
        // The listener is cleared before the shared instance is destroyed so no callbacks reach
        // this activity afterwards.
        if (mCloud != null) {
            mCloud!!.setListener(null)
        }
        mCloud = null
        TRTCCloud.destroySharedInstance()
    }

}
