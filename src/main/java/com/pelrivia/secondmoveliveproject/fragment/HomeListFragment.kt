/*
 * Shows a paged list of people for one list type, loading pages from HomeVM and letting the user
 * open a profile, start a chat or send a greeting from each row. The type comes from the fragment
 * arguments and decides whether the one-key send bar is shown. The same type is sent with every
 * list request. The refresh and load-more listeners move the shared page counter and request a
 * page. The listResult observer then clears or appends rows, rolls page back on failure and
 * switches load-more and the empty view. A greeting goes through sendSingleHi, and the
 * sendHiResult observer marks that row as greeted, opens the diamond charge dialog, or shows a
 * toast.
 */
package com.pelrivia.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.pelrivia.secondmoveliveproject.adapter.home.HomeListAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.databinding.FragmentHomeListBinding
import com.pelrivia.secondmoveliveproject.dialog.onekeyHi.DialogOneKeyHi
import com.pelrivia.secondmoveliveproject.presenter.HomeVM
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class HomeListFragment : BaseNewFragment() {

    lateinit var binding : FragmentHomeListBinding
    lateinit var vm : HomeVM

    /**
     * 1-based page number. Load-more raises it before the request, and a failed result lowers it
     * again so the same page is asked for next time.
     */
    private var page = 1

    /**
     * Stays 1 when there are no arguments. With arguments but no LIST_TYPE key, Bundle.getInt
     * gives 0.
     */
    private var type : Int = 1

    lateinit var adapter: HomeListAdapter

    companion object{
        const val LIST_TYPE = "list_type"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeListBinding.inflate(inflater,container,false)
        initVM()
        return binding.root
    }

    private fun initVM() {
        vm = HomeVM()
        vm.listResult.observe(viewLifecycleOwner){
            // Both are finished because the observer cannot tell whether a refresh or a load-more
            // produced this result.
            binding.srlView.finishLoadMore()
            binding.srlView.finishRefresh()
            if(it.code == 0 ){
                // Page 1 means a first load or a refresh, so the old rows are replaced instead of
                // appended to.
                if(page == 1){
                    adapter.list.clear()
                }
                val list = it.data
                // An empty page turns load-more off. A non-empty one turns it back on, for example
                // after a refresh following an earlier empty page.
                if(list.isEmpty()){
                    binding.srlView.setEnableLoadMore(false)
                }else{
                    binding.srlView.setEnableLoadMore(true)
                }
                adapter.list.addAll(list)
                adapter.notifyDataSetChanged()

                // Checks the whole adapter list, not just this page, so an empty page 3 keeps the
                // earlier rows visible and hides the empty view.
                if(adapter.list.isEmpty()){
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                    binding.inNull.stateLayout.showEmptyView()
                }else{
                    binding.inNull.stateLayout.visibility = View.GONE
                }

            }else{
                // Undoes the load-more increment. Page 1 is never lowered to 0.
                if(page > 1){
                    page--
                }
                ToastshowUtils.showToastSafe(it.msg)
            }

        }
        vm.sendHiResult.observe(viewLifecycleOwner){
            if(it.code == 0 ){
                //成功
                try {

                    // desc is parsed as the index of the greeted row. A non-numeric desc or an
                    // out-of-range index is caught and only printed.
                    adapter.list[it.desc.toInt()].isBeckoning = 1

                    adapter.notifyItemChanged(it.desc.toInt())
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
            else if(it.code == 1002){
                DialogChargeDiamond(requireActivity()).apply {
                    setIPayListener(object : DialogChargeDiamond.IPayListener{
                        override fun paySuccess() {

                        }
                    })
                }.getD().show()
            }
            else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

    }

    override fun initListener() {
        binding.srlView.setOnLoadMoreListener {
            // Incremented before the request. The listResult observer rolls it back if the request
            // fails.
            page++
            vm.getHomeList(page,type.toString())
        }
        binding.srlView.setOnRefreshListener {
            page = 1
            vm.getHomeList(page,type.toString())
        }

        binding.tvSendEdit.setOnClickListener {
            startActivity((Intent(requireActivity(), OneKeyHiEditActivity::class.java)))
        }

        binding.tvSend.setOnClickListener {
            // When checkout returns true, the one-key dialog is not opened.
            if(CheckoutWomanInfoUtils.checkout(requireActivity())){
                return@setOnClickListener
            }

            DialogOneKeyHi(requireActivity()).dialog.show()
        }

    }

    override fun initData() {

        vm.getHomeList(page,type.toString())


    }

    override fun initView() {
        arguments?.let {
            type = it.getInt(LIST_TYPE)
        }
        // Only type 4 shows the one-key send bar.
        if(type == 4){
            binding.llOneKeySend.visibility = View.VISIBLE
        }else{
            binding.llOneKeySend.visibility = View.GONE
        }
        // The adapter also receives the type.
        adapter = HomeListAdapter(type)
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter.setIClickListener(object : HomeListAdapter.IClickListener {
            override fun clickItem(bean: NearbyPeopleBean.DataBean) {
                // Compares the row's userid with the logged-in user's id. Your own row opens your
                // profile in "self" mode, and any other row passes its userid in "other" mode.
                if(bean.userid == UserBeanHelper.getUserBean(requireActivity()).data.id){
                    startActivity(
                        Intent(requireActivity(), PersonalDetailsActivity::class.java)
                            .putExtra("isSelfOrOther", "self")
                    )
                }else{
                    startActivity(
                        Intent(
                            requireActivity(),
                            PersonalDetailsActivity::class.java
                        )
                            .putExtra("userid",bean.userid.toString())
                            .putExtra( "isSelfOrOther", "other")
                    )
                }

            }

            override fun clickChat(bean: NearbyPeopleBean.DataBean) {
                if(CheckoutWomanInfoUtils.checkout(requireActivity())){
                    return
                }
                // texcode is passed as the chat target id and usernick as the title argument.
                ChatActivity.jumpC2CChatActivity(requireActivity(), bean.texcode.toString(), bean.usernick)
            }

            override fun clickHi(bean: NearbyPeopleBean.DataBean, position: Int) {
                if(CheckoutWomanInfoUtils.checkout(requireActivity())){
                    return
                }
                // The row position is passed along so the sendHiResult observer can update that
                // single row.
                vm.sendSingleHi(bean.userid.toString(),position)
            }

        })
    }
}
