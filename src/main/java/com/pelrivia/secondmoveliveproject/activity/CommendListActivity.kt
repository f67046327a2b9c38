/*
 * Shows a pager with one HotDynamicNewFragment under a single tab title. The back button closes
 * the screen and the release button opens ReleaseDynamicNewActivity. onCreate inflates the binding
 * before any init step reads it, and initVM and initData are empty.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityCommendListBinding
import com.pelrivia.secondmoveliveproject.fragment.CustomPagerAdapter
import com.pelrivia.secondmoveliveproject.fragment.HotDynamicNewFragment

class CommendListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCommendListBinding
    /**
     * Filled only in initView, where its size also sets the pager's offscreen page limit.
     */
    var listFragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }


    private fun initVM() {
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvRelease.setOnClickListener {
            startActivity(Intent(this, ReleaseDynamicNewActivity::class.java))
        }
    }


    private fun initView() {
        var f=HotDynamicNewFragment()
        listFragments.add(f)
        var list = ArrayList<String>()
        list.add("动态")

        binding.viewPager.adapter = CustomPagerAdapter(supportFragmentManager, listFragments, list)
        // With one fragment this is 1. Tying it to the list size keeps every page loaded if more
        // fragments are added.
        binding.viewPager.offscreenPageLimit = listFragments.size

    }

    private fun initData() {

    }


}
