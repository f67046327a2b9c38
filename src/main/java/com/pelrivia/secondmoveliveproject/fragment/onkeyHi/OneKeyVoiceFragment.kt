/*
 * Lets the user keep a list of recorded voice greetings, listed and added as type 2 and capped at
 * five entries. onCreateView builds the binding and registers LiveData observers on a new
 * OneKeyHiVM, initView creates the adapter, and initData starts the MP3 recorder and requests the
 * list. Adding runs from the add button through a record dialog, OSS init, upload and
 * vm.oneKeyAdd; deleting goes from the adapter callback to vm.oneKeyDel. Both add and delete
 * results trigger refreshList, so the list observer alone fills the adapter.
 */
package com.pelrivia.secondmoveliveproject.fragment.onkeyHi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.czt.mp3recorder.Mp3RecorderUtil
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentOneKeyVoiceBinding
import com.pelrivia.secondmoveliveproject.fragment.RecordAudioDialogCircleFragment
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.VoicePlayer
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import com.pelrivia.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import com.pelrivia.secondmoveliveproject.utils.oss.OssUtils

class OneKeyVoiceFragment : BaseNewFragment() {

    private lateinit var binding: FragmentOneKeyVoiceBinding

    private lateinit var vm:OneKeyHiVM

    private var voicePlayer: VoicePlayer? = null
    /**
     * Path of the last finished recording, set by the record dialog callback and read when
     * playing.
     */
    var myVoice = ""
    /**
     * Duration reported by the record dialog, kept here because the upload success callback sends
     * it as voiceSize.
     */
    var myVoiceTime = 0
    private val PLAY = 4
    private val STOP = 0
    /**
     * Switched to PLAY when playback starts and back to STOP by the player's finish listener.
     */
    private var voicePlayStatus = STOP

    /**
     * Lateinit and created in initView, so initListener and the list observer depend on initView
     * having run first.
     */
    private lateinit var adapter:OneKeyVoiceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding =  FragmentOneKeyVoiceBinding.inflate(inflater,container,false)
       initVM()

        return binding.root
    }

    private fun initVM() {

        vm = OneKeyHiVM()

        // Replaces the whole adapter list with the server data rather than merging, so the shown
        // entries always match the last fetch.
        vm.oneKeyListResult.observe(viewLifecycleOwner){
           if (it.code == 0){
               adapter.list.clear()
               adapter.list.addAll(it.data)
               adapter.notifyDataSetChanged()
               // Shows the entry count against the cap of five, e.g. three entries read 3/5.
               binding.tvAdd.text = "添加语音搭讪语（"+(it.data as ArrayList).size+"/5）"

           }else{
               ToastshowUtils.showToastSafe(it.msg)
           }
        }

        // Add and delete both answer with a fresh list fetch on success and a toast with the
        // server message on failure.
        vm.addOneKeyHiResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0){
                refreshList()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        vm.delOneKeyHiResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0){
                refreshList()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    override fun initListener() {
        binding.tvAdd.setOnClickListener {
            // With five entries already listed the tap does nothing, matching the 5 in the button
            // label.
            if (adapter.list.size == 5){
                return@setOnClickListener
            }
            // Recording starts only when the activity reports audio permission is granted;
            // otherwise this tap ends here.
            if ((requireActivity() as BaseActivityNew).requestAudioPermission()) {
                startRecode()
            }
        }

        adapter.setIClickListener(object : OneKeyVoiceAdapter.IClickListener{
            // Sends the current user's id and the entry's id; the position argument is not used,
            // because the row disappears via the refreshed list.
            override fun clickDel(bean: OneKeyHiBean, position: Int) {
                showLoading()
                val map = HashMap<String, Any>()
                map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                map["id"] = bean.id
                vm.oneKeyDel(map)

            }

        })
    }

    override fun initData() {
        // Prepares the MP3 recorder with the application context before any recording can start.
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false)


        refreshList()
    }

    private fun refreshList(){
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        // Type 2 selects the voice entries; the same value is sent when adding, so added items
        // appear in this list.
        map["oneChatType"] = 2
        vm.getOneKeyListInfo(map)
    }

    override fun initView() {
        adapter = OneKeyVoiceAdapter()
        binding.rvVoice.adapter = adapter
        binding.rvVoice.layoutManager = LinearLayoutManager(requireActivity())

    }

    //开始录音
    private fun startRecode() {
        val newInstance: RecordAudioDialogCircleFragment = RecordAudioDialogCircleFragment.newInstance()
        // Limits recordings to between 3 and 30 in the dialog's time unit.
        newInstance.setMinTime(3)
        newInstance.setMaxTime(30)
        newInstance.show(childFragmentManager, RecordAudioDialogCircleFragment::class.java.simpleName)
        // Cancelling only closes the dialog, so nothing is stored or uploaded.
        newInstance.setOnCancelListener { newInstance.dismiss() }
        newInstance.setOnCompleListener(

            { time, path ->
                System.out.println("-----> $path  $time")
                myVoice = path
                myVoiceTime = time
                // OSS is initialised on every recording; the upload runs only from initSucess.
                uploadAudioInit(path)
            })
    }


    private fun playVoice() {
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer!!.play(myVoice)
        voicePlayStatus = PLAY
        voicePlayer!!.setOnFinishPlayListener {
            voicePlayStatus = STOP
        }
    }

    private fun uploadAudioInit(path: String) {

        OssUtils.getInstance().init(
        object : OnOssInitSuccessListener() {
            override fun initSucess() {
                super.initSucess()
                uploadAudio(path)
            }

            override fun initFail() {
                super.initFail()
                // On init failure the recording is dropped and no add request is made.
                hideLoading()
            }
        })
    }

    /**
     * 上传语音
     */
    private fun uploadAudio(path: String) {
        // Uploads the file under the "image/" prefix; the returned URL becomes the entry's
        // content.
        OssUtils.getInstance().uploadByPath("image/", path, object : OssUtils.IOssCallBack {
            override fun progress(progress: Int) {
                System.out.println("-----> $progress")
            }

            override fun success(url: String) {
                val map = HashMap<String, Any>()
                map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                // The server entry holds only the uploaded URL and the duration, not the local
                // path.
                map["oneChatType"] = 2
                map["content"] = url
                map["voiceSize"] = myVoiceTime
                vm.oneKeyAdd(map)
            }

            override fun failure() {
                // On upload failure the user is asked to retry, which means recording again from
                // the add button.
                ToastshowUtils.showToastSafe("获取音频失败,请重试")
                hideLoading()
            }
        })
    }
}
