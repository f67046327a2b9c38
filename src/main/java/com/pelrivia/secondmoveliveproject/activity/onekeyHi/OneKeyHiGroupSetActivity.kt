/*
 * Runs a three-step wizard where the user picks a text, a voice and an image greeting item and
 * saves the picks as one combination. selectIndex holds the current step. selectLast and
 * selectNext move it, and selectShow restyles the step icons and lists, fetching data through
 * refreshList only when that step's list is empty. onResume also refreshes the current step.
 * refreshList records requestedIndex before calling the VM, and the list observer writes into the
 * adapter for selectIndex. On the last step saveGroup joins the chosen ids and sends them, and a
 * successful save closes the screen.
 */
package com.pelrivia.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyVoiceAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityOneKeyHiGroupSetBinding
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class OneKeyHiGroupSetActivity : BaseActivityNew() {

    /**
     * Step indices stored in selectIndex and sent as the "select_menu" extra; selectNext and
     * selectLast walk them in the order 0, 1, 2.
     */
    companion object {
        const val MENU_TEXT = 0  //文本
        const val MENU_VOICE = 1  //语音
        const val MENU_IMAGE = 2  //图片
    }

    private lateinit var binding: ActivityOneKeyHiGroupSetBinding
    private lateinit var vm: OneKeyHiVM
    private lateinit var textAdapter: OneKeyTextAdapter
    private lateinit var voiceAdapter: OneKeyVoiceAdapter
    private lateinit var imageAdapter: OneKeyImageAdapter
    /**
     * Current step, one of the MENU_ constants; the wizard starts on the text step.
     */
    private var selectIndex = 0
    /** The step whose list was asked for last; an answer that comes after the user left it is dropped. */
    private var requestedIndex = MENU_TEXT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyHiGroupSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // The observers set up here only fire after a request; the first request comes from
        // onResume, which runs after onCreate, so the adapters from initView exist by then.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        //回调返回
        vm.oneKeyListResult.observe(this) {
            // Compares the step that made the last request with the current step; if the user has
            // changed steps since then without a new request, the reply is ignored.
            if (requestedIndex != selectIndex) return@observe
            if (it.code == 0) {
                when (selectIndex) {
                    MENU_TEXT -> {
                        // The adapter's list is replaced whole, and the list view is hidden when
                        // empty so only the shared empty layout shows.
                        textAdapter.list.clear()
                        textAdapter.list.addAll(it.data)
                        textAdapter.notifyDataSetChanged()
                        if (it.data.isEmpty()) {
                            binding.rvText.visibility = View.GONE
                        } else {
                            binding.rvText.visibility = View.VISIBLE
                        }
                    }
                    MENU_VOICE -> {
                        voiceAdapter.list.clear()
                        voiceAdapter.list.addAll(it.data)
                        voiceAdapter.notifyDataSetChanged()
                        if (it.data.isEmpty()) {
                            binding.rvVoice.visibility = View.GONE
                        } else {
                            binding.rvVoice.visibility = View.VISIBLE
                        }
                    }
                    MENU_IMAGE -> {
                        imageAdapter.list.clear()
                        imageAdapter.list.addAll(it.data)
                        imageAdapter.notifyDataSetChanged()
                        if (it.data.isEmpty()) {
                            binding.rvImage.visibility = View.GONE
                        } else {
                            binding.rvImage.visibility = View.VISIBLE
                        }
                    }
                }
                //是否显示列表为空
                if (it.data.isEmpty()) {
                    binding.llEmpty.visibility = View.VISIBLE
                } else {
                    binding.llEmpty.visibility = View.GONE
                }
            } else {
                // A nonzero code only shows the message; the adapter keeps its previous items.
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        //回调返回
        vm.oneKeyHiGroupSetResult.observe(this) {
            // The message is shown in both cases, also after finish() on success.
            if (it.code == 0) {
                finish()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }
    }

    private fun initListener() {
        //返回
        binding.ivBack.setOnClickListener {
            finish()
        }
        //上一步
        binding.tvLast.setOnClickListener {
            selectLast()
        }

        //下一步
        binding.tvNext.setOnClickListener {
            // "Next" passes true, so the step's selection check runs.
            selectNext(true)
        }
        //跳过
        binding.tvJump.setOnClickListener {
            // "Skip" passes false, which moves on without requiring a selection.
            selectNext(false)
        }
        //新增
        binding.tvAdd.setOnClickListener {
            val intent = Intent(this, OneKeyHiEditActivity::class.java)
            // Mirrors selectIndex into the extra; any value other than MENU_TEXT or MENU_VOICE is
            // sent as MENU_IMAGE.
            val i = if (selectIndex == MENU_TEXT) {
                MENU_TEXT
            } else if (selectIndex == MENU_VOICE) {
                MENU_VOICE
            } else {
                MENU_IMAGE
            }
            intent.putExtra("select_menu", i)
            startActivity(intent)
        }
    }

    private fun initView() {
        textAdapter = OneKeyTextAdapter(true)
        voiceAdapter = OneKeyVoiceAdapter(true)
        imageAdapter = OneKeyImageAdapter(true)

        binding.rvText.adapter = textAdapter
        binding.rvText.layoutManager = LinearLayoutManager(this)
        binding.rvVoice.adapter = voiceAdapter
        binding.rvVoice.layoutManager = LinearLayoutManager(this)
        binding.rvImage.adapter = imageAdapter
        // Image items are laid out in a three-column grid, while text and voice use single-column
        // lists.
        binding.rvImage.layoutManager = GridLayoutManager(this, 3)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current step each time the screen returns to the foreground, for example
        // after coming back from OneKeyHiEditActivity.
        refreshList()
    }

    private fun selectLast() {
        // Going back from the first step closes the screen instead of changing step.
        if (selectIndex == MENU_TEXT) {
            finish()
            return
        } else if (selectIndex == MENU_VOICE) {
            selectIndex = MENU_TEXT
        } else if (selectIndex == MENU_IMAGE) {
            selectIndex = MENU_VOICE
        }
        selectShow()
    }

    private fun selectNext(isJump: Boolean) {
        if (selectIndex == MENU_TEXT) {
            if (isJump) {
                // A position of -1 means nothing is chosen, so the step does not advance and a
                // toast is shown.
                if (textAdapter.getSelectPosition() == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            selectIndex = MENU_VOICE
        } else if (selectIndex == MENU_VOICE) {
            if (isJump) {
                if (voiceAdapter.getSelectPosition() == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            selectIndex = MENU_IMAGE
        } else if (selectIndex == MENU_IMAGE) {
            if (isJump) {
                if (imageAdapter.getSelectPosition() == -1) {
                    ToastshowUtils.showToastSafe("请选择内容")
                    return
                }
            }
            // The image step does not advance; it triggers the save, and the screen only closes
            // when the save reply succeeds.
            saveGroup()
            return
        }
        selectShow()
    }

    private fun selectShow() {
        //空布局
        binding.llEmpty.visibility = View.GONE
        //设置图片样式
        binding.ivText.setImageResource(R.drawable.ic_one_key_group_set_text)
        binding.ivVoice.setImageResource(R.drawable.ic_one_key_group_set_voice)
        binding.ivImage.setImageResource(R.drawable.ic_one_key_group_set_image)
        //下一步文字
        binding.tvNext.text = "下一步"
        //隐藏列表
        binding.rvText.visibility = View.GONE
        binding.rvVoice.visibility = View.GONE
        binding.rvImage.visibility = View.GONE

        if (selectIndex == MENU_TEXT) {
            //设置图片样式
            binding.ivText.setImageResource(R.drawable.ic_one_key_group_set_text_select)
            //显示列表
            binding.rvText.visibility = View.VISIBLE
            // A list that already has items is kept as is, so earlier picks survive moving between
            // steps; only an empty list triggers a fetch.
            if (textAdapter.list.isNotEmpty()) {
                return
            }
        } else if (selectIndex == MENU_VOICE) {
            //设置图片样式
            binding.ivVoice.setImageResource(R.drawable.ic_one_key_group_set_voice_select)
            //显示列表
            binding.rvVoice.visibility = View.VISIBLE
            if (voiceAdapter.list.isNotEmpty()) {
                return
            }
        } else if (selectIndex == MENU_IMAGE) {
            //设置图片样式
            binding.ivImage.setImageResource(R.drawable.ic_one_key_group_set_image_select)
            //下一步文字
            binding.tvNext.text = "完成"
            //显示列表
            binding.rvImage.visibility = View.VISIBLE
            if (imageAdapter.list.isNotEmpty()) {
                return
            }
        }
        refreshList()
    }

    /**
     * 刷新列表
     */
    private fun refreshList() {
        val map = HashMap<String, Any>()
        //用户信息 userId
        val userBean = UserBeanHelper.getUserBean(this)
        map["userId"] = userBean.data.id
        //1-文本2-语音3-图片
        val type = if (selectIndex == MENU_TEXT) {
            1
        } else if (selectIndex == MENU_VOICE) {
            2
        } else {
            3
        }
        map["oneChatType"] = type
        // Set just before the request so the observer can match the reply against the step that
        // asked for it.
        requestedIndex = selectIndex
        vm.getOneKeyListInfo(map)
    }

    private fun saveGroup() {
        // Ids are appended in text, voice, image order, each followed by a comma. For example,
        // text id 5 and image id 9 with no voice give "5,9,", trimmed below to "5,9".
        var idsStr = ""
        //文本选择
        val i1 = textAdapter.getSelectPosition()
        if (i1 != -1) {
            idsStr += "${textAdapter.list[i1].id},"
        }
        //语音选择
        val i2 = voiceAdapter.getSelectPosition()
        if (i2 != -1) {
            idsStr += "${voiceAdapter.list[i2].id},"
        }
        //图片选择
        val i3 = imageAdapter.getSelectPosition()
        if (i3 != -1) {
            idsStr += "${imageAdapter.list[i3].id},"
        }
        //没有选择配置
        if (idsStr.isEmpty()) {
            ToastshowUtils.showToastSafe("请选择搭讪组合")
            return
        }
        //截取最后一个符号
        idsStr = idsStr.substring(0, idsStr.length - 1)

        val map = HashMap<String, Any>()
        //用户信息 userId
        val userBean = UserBeanHelper.getUserBean(this)
        map["userId"] = userBean.data.id
        //id字符串
        map["ids"] = idsStr
        vm.oneKeyGroupSet(map)
    }

    private fun initData() {
    }

}
