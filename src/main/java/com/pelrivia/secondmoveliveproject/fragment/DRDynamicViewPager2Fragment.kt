/*
 * Shows three filter buttons above a ViewPager2 that holds three DRDynamicNewFragment pages, built
 * once in initView with a "type" argument of "1", "2" or "3". Swiping is turned off, so pages
 * change only through the buttons. Each button jumps to index 0, 1 or 2 and then restyles the
 * buttons through setBtnStatus. The adapter hands out the prebuilt instances kept in mFrags.
 */
package com.pelrivia.secondmoveliveproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.SizeUtils
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.databinding.FragmentDrDynamicVpBinding
import com.pelrivia.secondmoveliveproject.utils.getStatusBarHeight

class DRDynamicViewPager2Fragment:BaseNewFragment() {
    lateinit var binding:FragmentDrDynamicVpBinding
    /**
     * Holds the page fragments in tab order, so index i is the page that setCurrentItem(i) shows
     * and that the adapter returns for position i.
     */
    val mFrags = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrDynamicVpBinding.inflate(inflater, container, false)
        // Pushes the header below the status bar plus a further 50 dp, while keeping its existing
        // left, right and bottom padding.
        binding.llHead.setPadding(binding.llHead.paddingLeft,getStatusBarHeight(requireActivity()) + SizeUtils.dp2px(50F),binding.llHead.paddingRight,binding.llHead.paddingBottom)
        return binding.root
    }

    override fun initListener() {
        binding.tvAll.setOnClickListener {
            // Passing false switches the page at once, without a smooth-scroll animation.
            binding.vPager2.setCurrentItem(0,false)
            setBtnStatus(it)
        }
        binding.tvZl.setOnClickListener {
            binding.vPager2.setCurrentItem(1,false)
            setBtnStatus(it)
        }
        binding.tvDr.setOnClickListener {
            binding.vPager2.setCurrentItem(2,false)
            setBtnStatus(it)

        }
    }

    /**
     * Resets all three buttons to the white background first, so only the clicked view v ends up
     * purple; v is expected to be one of these three buttons.
     */
    private fun setBtnStatus(v: View) {
        binding.tvAll.setBackgroundResource(R.drawable.shape_round_white12)
        binding.tvZl.setBackgroundResource(R.drawable.shape_round_white12)
        binding.tvDr.setBackgroundResource(R.drawable.shape_round_white12)
        v.setBackgroundResource(R.drawable.shape_btn_purple)
    }

    override fun initView() {
        // With swiping off, the visible page can only change through the buttons, so it stays in
        // step with the highlight set by setBtnStatus.
        binding.vPager2.isUserInputEnabled = false
        binding.vPager2.apply {
            val mFrag1 = DRDynamicNewFragment()
            val mFrag2 = DRDynamicNewFragment()
            val mFrag3 = DRDynamicNewFragment()
            val bundle1 = Bundle()
            bundle1.putString("type","1")
            mFrag1.arguments = bundle1
            val bundle2 = Bundle()
            bundle2.putString("type","2")
            mFrag2.arguments = bundle2
            val bundle3 = Bundle()
            bundle3.putString("type","3")
            mFrag3.arguments = bundle3
            mFrags.add(mFrag1)
            mFrags.add(mFrag2)
            mFrags.add(mFrag3)
            // The adapter is given childFragmentManager and this fragment's lifecycle, so the
            // pages are managed as children of this fragment.
            adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
            //防止fragment创建销毁，利用离屏加载，不销毁
            offscreenPageLimit = mFrags.size
        }
    }
    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle){
        override fun getItemCount(): Int {
            return mFrags.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance rather than building a new one, so the "type" argument
            // set in initView goes with it.
            return mFrags[position]
        }

        /**
         * Keeps the default id, which is the position, so each page is identified by its index.
         */
        override fun getItemId(position: Int): Long {
            return super.getItemId(position)
        }
    }
    override fun initData() {
    }
}
