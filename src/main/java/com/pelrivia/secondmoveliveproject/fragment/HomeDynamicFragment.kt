/*
 * Builds the home dynamic screen: a TabLayout linked to a non-swipable ViewPager with a single
 * page, HotDynamicNewFragment, whose title comes from list. onCreateView inflates the layout and
 * creates the CircleVM. initData later uses that CircleVM to request the circle recommendation
 * list. The search icon opens HomeSearchActivity, and changes to this fragment's hidden state are
 * passed on to shortVideoFragment.
 */
package com.pelrivia.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.pelrivia.secondmoveliveproject.activity.home.HomeSearchActivity
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.databinding.FragmentHomeDynamicBinding
import com.pelrivia.secondmoveliveproject.fragment.video.ShortVideoListFragment
import com.pelrivia.secondmoveliveproject.presenter.CircleVM

class HomeDynamicFragment : BaseNewFragment() {
    private lateinit var binding: FragmentHomeDynamicBinding
    /**
     * Tab titles that getPageTitle reads by position, so this list needs one entry for each item
     * in fragments.
     */
    private val list = ArrayList<String>()
    private var fragments = ArrayList<Fragment>()
    var shortVideoFragment:ShortVideoListFragment? = null
    /**
     * Set in onCreateView through initVM; getData reads it, so initData must not run before
     * onCreateView or the lateinit access throws.
     */
    private lateinit var vm: CircleVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeDynamicBinding.inflate(inflater, container, false)
        val llTab = binding.llTab
        setTopPadding(llTab)
        initVM()
        return binding.root
    }

    fun initVM() {
        vm = CircleVM()
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListener {
            val intent = Intent(requireActivity(), HomeSearchActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        // This instance is not one of the pages of vpCircle; onHiddenChanged is the only place
        // that uses it.
        shortVideoFragment = ShortVideoListFragment()

        fragments = ArrayList()
        val circleFragment = HotDynamicNewFragment()
        fragments.add(circleFragment)
        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = TabVpAdapter(childFragmentManager)
        binding.vpCircle.offscreenPageLimit = fragments.size //防止fragment创建销毁，利用离屏加载，不销毁
        // Added before setupWithViewPager below, because that call builds the tabs from the
        // adapter's page titles.
        list.add("动态")

        binding.vpCircle.currentItem = 0
        val tabLayoutFriend = binding.tabLayoutFriend
        tabLayoutFriend.setupWithViewPager(binding.vpCircle)
    }

    inner class TabVpAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return list[position]
        }
    }

    private fun getData() {
        vm.getCircleRecommendList()
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the inverse of hidden: hiding this fragment calls setParentResume(false) and
        // showing it calls setParentResume(true). The safe call does nothing while
        // shortVideoFragment is null.
        shortVideoFragment?.setParentResume(!hidden)
    }
}
