/*
 * Shows and edits one circle's management settings, taking the CircleBean from the "data" intent
 * extra and drawing its switches, labels and role-dependent rows. Each switch press or dialog
 * choice changes data at once, shows loading and sends the whole bean through
 * CircleVM.updateCircleProfile. The updateCircleResult observer then either broadcasts the change
 * or restores the edited field using switchType or undo. It finally redraws the four switch icons.
 * initVM must run before any request so the observer exists. The activity stays registered on
 * EventBus from onCreate to onDestroy.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean
import com.pelrivia.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.pelrivia.secondmoveliveproject.databinding.ActivityCircleManageBinding
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.pelrivia.secondmoveliveproject.dialog.circle.DialogTalentPayType
import com.pelrivia.secondmoveliveproject.presenter.CircleVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleManageActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleManageBinding
    /**
     * Null until initData reads the intent. Most handlers dereference it with !!, so they assume
     * the extra was present. It is also replaced when a CircleInfoChangeEvent arrives.
     */
    private var data: CircleBean? = null
    private lateinit var vm: CircleVM

    /**
     * 分享开关-1
     * 显式展示开关-2
     * 在线展示开关-3
     * 签到展示开关-4
     */
    private var switchType = -1
    // Set by the option dialogs to put back the field (and label) they changed if the request fails.
    private var undo: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Registered before initData, so events posted while this screen is alive, including its
        // own success event, reach messageEvent.
        EventBus.getDefault().register(this)
        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        vm = CircleVM()
        // The four switches are flipped in data before the request is sent. On failure this
        // observer flips the one named by switchType back, or runs a dialog's undo, then redraws
        // all four icons from data.
        vm.updateCircleResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                // This activity is also subscribed, so it receives its own event and reassigns
                // data from event.bean.
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                ToastshowUtils.showToastSafe("修改成功")
            } else {
                //修改失败还原
                when (switchType) {
                    // Each branch uses the same toggle as the matching click handler: 1 becomes
                    // the field's off value and anything else becomes 1. Running it a second time
                    // undoes the click when the field started at 1 or at that off value.
                    switch_share -> {
                        data!!.isShare = if (data!!.isShare == 1) {
                            2
                        } else {
                            1
                        }
                    }

                    switch_show -> {
                        data!!.isExplicit = if (data!!.isExplicit == 1) {
                            2
                        } else {
                            1
                        }
                    }

                    // Online and sign-in use 0 as their off value, whereas share and explicit use
                    // 2.
                    switch_online -> {
                        data!!.isOnlineLook = if (data!!.isOnlineLook == 1) {
                            0
                        } else {
                            1
                        }
                    }
                    switch_sign_in->{
                        data!!.isSignLook =
                            if (data!!.isSignLook == 1) {
                                0
                            } else {
                                1
                            }
                    }
                }
                // After a dialog choice switchType is -1, so no switch branch runs and only undo
                // restores the edited field and its label.
                undo?.invoke()
                ToastshowUtils.showToastSafe(it.msg)
            }
            // Cleared after success and after failure, so a later switch press never replays an
            // earlier dialog's restore.
            undo = null
            // The icons are redrawn from data after every result. An icon shows open only when its
            // field is exactly 1.
            if (data!!.isShare == 1) {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            }
            if (data!!.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            }
            if (data!!.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            }
            if (data!!.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Each child screen gets the current bean as the Serializable "data" extra. Changes made
        // there come back only through CircleInfoChangeEvent.
        binding.llNotice.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleNoticeActivity::class.java
                ).putExtra("data", data)
            )
        }
        binding.ivShareDynamic.setOnClickListener {
            // Set before the request so a failed result knows which field to flip back. It stays
            // at its last value until another switch or option is used.
            switchType = switch_share
            // The toggle is optimistic: data changes before the server answers. For example,
            // isShare 1 becomes 2 here, and the icon keeps its old image until the observer
            // redraws it.
            data!!.isShare = if (data!!.isShare == 1) {
                2
            } else {
                1
            }
            // Loading stays visible until the observer's hideLoading, whether the request succeeds
            // or fails.
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivShow.setOnClickListener {
            switchType = switch_show
            data!!.isExplicit = if (data!!.isExplicit == 1) {
                2
            } else {
                1
            }
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivOnline.setOnClickListener {
            // Unlike share and explicit, this field toggles between 1 and 0.
            switchType = switch_online
            data!!.isOnlineLook =
                if (data!!.isOnlineLook == 1) {
                    0
                } else {
                    1
                }
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivSignIn.setOnClickListener {
            switchType = switch_sign_in
            data!!.isSignLook =
                if (data!!.isSignLook == 1) {
                    0
                } else {
                    1
                }
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.llJoinModel.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleJoinModelActivity::class.java
                ).putExtra("data", data)
            )
        }
        binding.llPermission.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleReleasePermissionsActivity::class.java
                ).putExtra("data", data)
            )
        }
        binding.llGuard.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleGuardModifyActivity::class.java
                ).putExtra("data", data)
            )
        }
        // The three options below open dialogs. They do not toggle switches, so they set
        // switchType to -1 and rely on undo instead.
        binding.clPriceTalent.setOnClickListener {
            talentPriceDialog()
        }
        binding.clCityTalent.setOnClickListener {
            setCityTalent()
        }
        binding.clChatTalent.setOnClickListener {
            setChatTalent()
        }
        binding.clHi.setOnClickListener {
            startActivity(
                Intent(
                    this@CircleManageActivity,
                    CircleGreetingActivity::class.java
                ).putExtra("data", data)
            )
        }
    }

    private fun initData() {
        // Cast as nullable: a missing extra leaves data null and skips all drawing below.
        data = intent.getSerializableExtra("data") as CircleBean?

        if (data != null) {
            // isMoney 2付费加入，其他免费加入
            binding.tvJoinModel.text = if (data!!.isMoney == 2) {
                "付费加入"
            } else {
                "免费加入"
            }
            // Same icon rule as the observer: open only when the field equals 1.
            if (data!!.isShare == 1) {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            }
            if (data!!.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            }
            if (data!!.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            }

            if (data!!.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
            }

            // Any value other than 1 or 2 is labelled "不展示". setCityTalent writes 3 for that
            // option.
            when (data!!.displayCityChat) {
                1 -> {
                    binding.tvCityTalentStatus.text = "自营达人"
                }

                2 -> {
                    binding.tvCityTalentStatus.text = "自营达人和平台达人"
                }

                else -> {
                    binding.tvCityTalentStatus.text = "不展示"
                }
            }
            // Same mapping as the city label above. setChatTalent writes 3 for "不展示".
            when (data!!.chatLugSend) {
                1 -> {
                    binding.tvChatTalent.text = "自营聊搭子"
                }

                2 -> {
                    binding.tvChatTalent.text = "自营聊搭子和平台聊搭子"
                }

                else -> {
                    binding.tvChatTalent.text = "不展示"
                }
            }
            // Rows are only made visible here, so their starting visibility comes from the layout.
            // Every role except 3 gets the join mode and explicit rows.
            if (data!!.role != 3) {
                binding.llJoinModel.visibility = View.VISIBLE
                binding.vJoinModel.visibility = View.VISIBLE
                binding.llShow.visibility = View.VISIBLE
                binding.vShow.visibility = View.VISIBLE
            }
            // Only role 2 also gets the online and sign-in switches, the greeting entry and the
            // three option rows.
            if(data!!.role==2){
                binding.vOnline.visibility = View.VISIBLE
                binding.llOnline.visibility = View.VISIBLE
                binding.vSignIn.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
                binding.clHi.visibility = View.VISIBLE
                binding.clPriceTalent.visibility = View.VISIBLE
                binding.clCityTalent.visibility = View.VISIBLE
                binding.clChatTalent.visibility = View.VISIBLE
            }
            // Runs after the visibility block, so for role 3 the notice and share rows end up gone
            // whatever the layout had.
            hideOwnerView()
        }
    }

    /**
     * Delivered on the main thread, because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // Only the join mode label is refreshed from the new bean. The switch icons and option
        // labels are left as they were.
        data = event.bean
        if (data != null) {
            binding.tvJoinModel.text = if (data!!.isMoney == 2) {
                "付费加入"
            } else {
                "免费加入"
            }
        }
    }

    /**
     * 普通成员隐藏的东西
     */
    private fun hideOwnerView() {
        // Called only from initData after a null check, so data!! here relies on that caller.
        if (data!!.role == 3) {//普通成员,隐藏公告、分享开关
            binding.llNotice.visibility = View.GONE
            binding.vNotice.visibility = View.GONE
            binding.llShareDynamic.visibility = View.GONE
            binding.vShare.visibility = View.GONE
        }
    }

    /**
     * 聊搭子付费开启弹窗
     */
    private fun talentPriceDialog() {
        // The option label is compared as a string in clickItem. Any label other than the three
        // handled leaves data unchanged and sends no request.
        val type = DialogTalentPayType(this)
        type.setTitle("")
        type.setBottomHeight()
        type.setIClickItemListener(object : DialogTalentPayType.IClickItemListener {
            override fun clickItem(bean: String, price: String) {
                // Set to -1 so that, on failure, the observer's switch branches are skipped and
                // undo does the restore.
                switchType = -1
                val oldType = data!!.cityChatType
                val oldMoney = data!!.cityChatMoney
                // Captures the old type and money before either is changed, so a failed request
                // restores both. The "免费开启" and "开通守护开启" choices change only the type, so the old
                // money is restored as it was.
                undo = { data!!.cityChatType = oldType; data!!.cityChatMoney = oldMoney }
                when (bean) {
                    "付费开启" -> {
                        showLoading()
                        data!!.cityChatType = 3
                        // The price string from the dialog is stored as given, without any parsing
                        // or check here.
                        data!!.cityChatMoney = price
                        vm.updateCircleProfile(data!!)
                    }

                    "免费开启" -> {
                        showLoading()
                        data!!.cityChatType = 1
                        vm.updateCircleProfile(data!!)
                    }

                    "开通守护开启" -> {
                        showLoading()
                        data!!.cityChatType = 2
                        vm.updateCircleProfile(data!!)
                    }
                }
            }
        })
        // The dialog is shown through its d field after the listener is attached, so a tap cannot
        // arrive before clickItem exists.
        type.d.show()
    }

    /**
     * 设置城市达人弹窗
     */
    private fun setCityTalent() {
        // Each option's position and text must match the string checks in clickItem, because the
        // choice is mapped by label text.
        val list = arrayListOf<String>()
        list.add("自营达人")
        list.add("自营达人和平台达人")
        list.add("不展示")
        val type = DialogCircleTopicType(this)
        type.setTitle("城市达人")
        type.setData(list)
        type.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                // The label changes at once, before the request returns. On failure the observer
                // puts the label and displayCityChat back through undo.
                switchType = -1
                // Both the old value and the old label text are captured before either changes, so
                // undo can put both back.
                val old = data!!.displayCityChat
                val oldText = binding.tvCityTalentStatus.text
                undo = { data!!.displayCityChat = old; binding.tvCityTalentStatus.text = oldText }
                binding.tvCityTalentStatus.text = bean
                // The label has already been replaced with the chosen text. For example, picking
                // "自营达人和平台达人" stores 2 and sends the request.
                if (bean == "自营达人") {
                    data!!.displayCityChat = 1
                } else if (bean == "自营达人和平台达人") {
                    data!!.displayCityChat = 2
                } else {
                    // The else branch catches "不展示" and any other text, storing 3.
                    data!!.displayCityChat = 3
                }
                showLoading()
                vm.updateCircleProfile(data!!)
            }
        })
        type.d.show()
    }

    /**
     * 设置聊搭子弹窗
     */
    private fun setChatTalent() {
        // Same flow as setCityTalent, but it edits chatLugSend and tvChatTalent.
        val list = arrayListOf<String>()
        list.add("自营聊搭子")
        list.add("自营聊搭子和平台聊搭子")
        list.add("不展示")
        val type = DialogCircleTopicType(this)
        type.setTitle("聊搭子")
        type.setData(list)
        type.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                // Cleared to -1 here too, so on failure the observer's switch branches are skipped
                // and undo does the restore.
                switchType = -1
                val old = data!!.chatLugSend
                val oldText = binding.tvChatTalent.text
                undo = { data!!.chatLugSend = old; binding.tvChatTalent.text = oldText }
                // The label is updated immediately. On failure the observer restores it through
                // undo.
                binding.tvChatTalent.setText(bean)
                if (bean == "自营聊搭子") {
                    data!!.chatLugSend = 1
                } else if (bean == "自营聊搭子和平台聊搭子") {
                    data!!.chatLugSend = 2
                } else {
                    // "不展示" and any unmatched text become 3, and initData labels that value "不展示".
                    data!!.chatLugSend = 3
                }
                showLoading()
                vm.updateCircleProfile(data!!)
            }
        })
        type.d.show()
    }

    /**
     * Empty, although onCreate calls it between initListener and initData.
     */
    private fun initView() {}

    /**
     * These values are what switchType holds. Its initial -1 means no switch has been pressed, and
     * the failure branch then flips no switch back.
     */
    companion object {
        /**
         * Compared against switchType in the observer's when. Each value must stay distinct, and
         * none may equal -1.
         */
        const val switch_share = 1
        const val switch_show = 2
        const val switch_online = 3
        const val switch_sign_in = 4
    }
}
