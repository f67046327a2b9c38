/*
 * Shows the user's text greetings (oneChatType 1) in a list, lets the user add one through
 * OneKeyTextEditActivity and delete one through the adapter's callback. Adds and deletes go
 * through OneKeyHiVM, and a successful reply to either calls refreshList. That way the adapter
 * list is replaced by the server's copy rather than edited locally. The add button does nothing
 * once that list holds five items.
 */
package com.pelrivia.secondmoveliveproject.fragment.onkeyHi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyTextAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentOneKeyTextBinding
import com.pelrivia.secondmoveliveproject.presenter.OneKeyHiVM
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class OneKeyTextFragment : BaseNewFragment() {

    private lateinit var binding: FragmentOneKeyTextBinding
    private lateinit var vm: OneKeyHiVM
    private lateinit var adapter: OneKeyTextAdapter

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires. Only RESULT_OK is handled and other result codes are
     * ignored. A null content extra is sent as an empty string, with voiceSize 0 for a text entry.
     */
    var launcher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                val content = data!!.getStringExtra("content")
                val map = HashMap<String, Any>()
                map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
                map["oneChatType"] = 1
                map["content"] = content ?: ""
                map["voiceSize"] = 0
                vm.oneKeyAdd(map)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOneKeyTextBinding.inflate(inflater,container,false)
        initVM()
        return binding.root
    }

    private fun initVM() {
        vm = OneKeyHiVM()
        // Replaces the whole adapter list with the response. Because adapter is read here,
        // initView must have run before the first list result arrives. The label shows the count
        // against the five-item cap, so three items give (3/5).
        vm.oneKeyListResult.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                binding.tvAdd.text = "添加文本搭讪语（${it.data.size}/5）"
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Add and delete results are handled the same way: hide the loading state, then reload the
        // list on code 0 or show the server message otherwise.
        vm.addOneKeyHiResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0) {
                refreshList()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.delOneKeyHiResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0) {
                refreshList()
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    override fun initListener() {
        // The limit check reads the adapter's current list, so the count is only as recent as the
        // last refresh.
        binding.tvAdd.setOnClickListener {
            // At most five text greetings can be added
            if (adapter.list.size == 5) return@setOnClickListener
            launcher.launch(
                Intent(
                    requireActivity(),
                    OneKeyTextEditActivity::class.java
                )
            )
        }
        adapter.setIClickListener(object : OneKeyTextAdapter.IClickListener {
            // The row is not removed locally; it disappears only when the list reloaded after a
            // successful delete no longer contains it.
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
        refreshList()
    }

    /**
     * Requests only type 1 entries. Called on the first load and after each successful add or
     * delete.
     */
    private fun refreshList() {
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        map["oneChatType"] = 1
        vm.getOneKeyListInfo(map)
    }

    override fun initView() {
        adapter = OneKeyTextAdapter()
        binding.rvText.adapter = adapter
        binding.rvText.layoutManager = LinearLayoutManager(requireActivity())
    }
}
