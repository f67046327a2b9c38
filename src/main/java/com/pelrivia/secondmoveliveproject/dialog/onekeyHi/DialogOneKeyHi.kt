/*
 * Builds a bottom dialog that sends one greeting group to a batch of users. On construction it
 * registers with EventBus, attaches three observers to an OneKeyHiVM, then requests the user list
 * and the group list. Group-list results, posted group beans and refresh events all go through
 * loadOneKeyHiGroup, which stores the chosen group in bean and splits it into rows for the
 * horizontal adapter. The confirm button reads bean and the user adapter's list to build the send
 * request, and dismissing the dialog unregisters from EventBus.
 */
package com.pelrivia.secondmoveliveproject.dialog.onekeyHi

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupActivity
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyDialogGroupAdapter
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyUserAdapter
import com.pelrivia.secondmoveliveproject.base.BaseAppLication
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.pelrivia.secondmoveliveproject.databinding.DialogOneKeyHiBinding
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils
import com.pelrivia.secondmoveliveproject.event.RefreshOneKeyHiEvent
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.OneKeyHiHelper
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DialogOneKeyHi(context: FragmentActivity) {
    var context: FragmentActivity = context
    lateinit var adapter: OneKeyDialogGroupAdapter
    lateinit var userAdapter: OneKeyUserAdapter
    var bean: OneKeyHiGroupBean? = null
    var binding: DialogOneKeyHiBinding = DialogOneKeyHiBinding.inflate(context.layoutInflater)
    /**
     * The binding property must be declared first, because property initializers run in
     * declaration order and the dialog shows binding.root.
     */
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var vm: OneKeyHiVM

    init {
        // Only the dismiss listener below undoes this registration, so the instance keeps
        // receiving events until the dialog is dismissed.
        EventBus.getDefault().register(this)
        dialog.setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
        vm = OneKeyHiVM()
        // observeForever is not tied to a lifecycle, so these observers stay attached after the
        // dialog closes.
        vm.userListResult.observeForever { bean ->
            if (bean.code == 0) {
                if (bean.data == null || (bean.data as Collection<*>).isEmpty()) {
                    ToastshowUtils.showToastSafe("暂无可打招呼用户")
                } else {
                    // Results are appended without clearing, so a second successful result adds to
                    // the users already shown.
                    userAdapter.list.addAll(bean.data)
                    userAdapter.notifyDataSetChanged()
                }
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        vm.sendAllOneKeyHiResult.observeForever { bean ->
            if (bean.code == 0) {
                dialog.dismiss()
            } else {
                // Confirm is disabled while a send is in flight, so a failed send re-enables it to
                // allow a retry; a successful send just closes the dialog.
                binding.tvConfirm.isEnabled = true
            }
            ToastshowUtils.showToastSafe(bean.msg)
        }
        vm.oneKeyHiGroupListResult.observeForever { bean ->
            if (bean.code == 0) {
                val group = OneKeyHiHelper.getSelectGroup()
                if (group == null) {
                    if (!(bean.data as Collection<*>?).isNullOrEmpty()) {
                        loadOneKeyHiGroup((bean.data as ArrayList<OneKeyHiGroupBean>)[0])
                    }
                } else {
                    // 已选组合不在列表中时，回退到第一个组合
                    val currId = OneKeyHiHelper.getSelectGroup().id
                    // For example, if the stored group has id 7 and the list holds ids 3 and 7,
                    // the stored group is shown; if the list holds 3 and 5, id 7 is passed to
                    // checkOneKeyHiGroupId and group 3 is shown instead.
                    val hasData = bean.data?.filter { it -> it.id == currId }.orEmpty()
                    if (hasData.isNotEmpty()) {
                        loadOneKeyHiGroup(OneKeyHiHelper.getSelectGroup())
                    } else {
                        OneKeyHiHelper.checkOneKeyHiGroupId(currId)
                        if ((bean.data as Collection<*>?).isNullOrEmpty()) {
                            loadOneKeyHiGroup(null)
                        } else {
                            loadOneKeyHiGroup((bean.data as ArrayList<OneKeyHiGroupBean>)[0])
                        }
                    }
                }
            } else {
                // If the request fails, the stored selection is shown; when nothing is stored this
                // is null, which clears the rows.
                val group = OneKeyHiHelper.getSelectGroup()
                loadOneKeyHiGroup(group)
            }
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.ivMore.setOnClickListener {
            this.context.startActivity(Intent(this.context, OneKeyHiGroupActivity::class.java))
        }
        binding.tvConfirm.setOnClickListener {
            // This guard also keeps str non-empty below, so stripping its last character cannot
            // throw.
            if (userAdapter.list.isEmpty()) {
                ToastshowUtils.showToastSafe("暂无可搭讪用户")
                return@setOnClickListener
            }
            if (bean == null) {
                ToastshowUtils.showToastSafe("请选择搭讪组合")
                return@setOnClickListener
            }
            // Disabled until the send result arrives, which blocks duplicate sends.
            binding.tvConfirm.isEnabled = false
            val map = HashMap<String, Any>()
            map["userId"] = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
            map["myTengxuncode"] =
                UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode
            map["groupsId"] = bean!!.id
            var str = ""
            userAdapter.list.forEach {
                val bean = it as OneKeyUserList
                str += "${bean.tengxuncode},"
            }
            // Removes the trailing comma, so the codes a and b become "a,b" rather than "a,b,".
            str = str.substring(0, str.length - 1)
            map["tengxuncodes"] = str
            vm.oneKeyHiSendAll(map)
        }
        initView()
        vm.getOneKeyUserList()
        // Nothing has assigned bean yet at this point in init, so the group list is requested.
        if (bean == null) {
            vm.oneKeyGroupList()
        }
    }

    private fun initView() {
        userAdapter = OneKeyUserAdapter()
        binding.rvUser.adapter = userAdapter
        binding.rvUser.layoutManager = GridLayoutManager(context, 5)
        adapter = OneKeyDialogGroupAdapter()
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setIClickListener(object : OneKeyDialogGroupAdapter.IClickListener {
            override fun clickSet() {
                context.startActivity(Intent(context, OneKeyHiEditActivity::class.java))
            }
        })
    }

    /**
     * A posted group becomes the stored selection and is shown at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(bean: OneKeyHiGroupBean) {
        // 更新当前组
        OneKeyHiHelper.saveSelectGroup(bean)
        loadOneKeyHiGroup(bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMessage(event: RefreshOneKeyHiEvent) {
        // Re-reads the stored selection rather than fetching the group list again.
        loadOneKeyHiGroup(OneKeyHiHelper.getSelectGroup())
    }

    private fun loadOneKeyHiGroup(bean: OneKeyHiGroupBean?) {
        // Set even when null, so that confirm then refuses to send.
        this.bean = bean
        adapter.list.clear()
        if (bean == null) {
            adapter.notifyDataSetChanged()
            return
        }
        // Each non-empty part becomes its own row, in the order text, image, voice. For example, a
        // group with only txt and voice yields two rows. The image row also carries imageShoot.
        if (!TextUtils.isEmpty(bean.txt)) {
            OneKeyHiGroupBean().also {
                it.txt = bean.txt
                adapter.list.add(it)
            }
        }
        if (!TextUtils.isEmpty(bean.image)) {
            OneKeyHiGroupBean().also {
                it.image = bean.image
                it.imageShoot = bean.imageShoot
                adapter.list.add(it)
            }
        }
        if (!TextUtils.isEmpty(bean.voice)) {
            OneKeyHiGroupBean().also {
                it.voice = bean.voice
                adapter.list.add(it)
            }
        }
        adapter.notifyDataSetChanged()
    }
}
