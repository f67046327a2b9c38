/*
 * Shows the intimacy level rules between the current user and another user, whose
 * UserInfoBean.DataBean arrives as the serializable extra "other_info". onCreate inflates the
 * binding and sets it as the content view first, because every later step reads views from it. It
 * then wires the back button, fills the level list from GoddessLevelHelper and finally binds both
 * users' data. The other user's side (avatar, level, current intimacy and progress) is only filled
 * when the extra is present.
 */
package com.pelrivia.secondmoveliveproject.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrivia.secondmoveliveproject.adapter.RelationLevelAdapter
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.bean.UserInfoBean
import com.pelrivia.secondmoveliveproject.databinding.ActivityRelationLevelRuleBinding
import com.pelrivia.secondmoveliveproject.utils.GlideUtils
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 亲密度等级规则界面
 */
class RelationLevelRuleActivity : BaseActivityNew() {
    private lateinit var binding: ActivityRelationLevelRuleBinding

    private lateinit var adapter: RelationLevelAdapter

    // 传过来的对方信息
    private var otherInfo: UserInfoBean.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRelationLevelRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 设置顶部内边距
        setTopPadding(binding.rlHead)

        // 获取传过来的对方信息
        otherInfo = intent.getSerializableExtra("other_info") as UserInfoBean.DataBean?

        initListener()
        initView()
        initData()
    }


    private fun initListener() {
        binding.apply {
            // 返回按钮
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        // 设置RecyclerView的布局管理器和适配器
        val context = this@RelationLevelRuleActivity
        adapter = RelationLevelAdapter(context, GoddessLevelHelper.getLevelList())
        binding.rvLevel.adapter = adapter
        binding.rvLevel.layoutManager = LinearLayoutManager(context)
    }

    private fun initData() {
        // 适配对方用户等级
        otherInfo?.let {
            // 对方用户头像
            GlideUtils.loadReduceAvatar(it.pic, binding.ivAvatarRight)
            // 对方用户等级
            binding.tvLevel.text = "lv${it.diaIntimacyLevel}"
            // 对方用户亲密度，为空时为 0
            val intimacy = it.diaIntimacy?.let {
                // diaIntimacy is a string: null or empty counts as 0, and any other value is
                // parsed with toInt, so it must hold an integer. For example, "30" with
                // diaIntimacyNext 100 shows "30（还需70可升级）", and the bar below reads 30 of 100.
                if (it.isNullOrEmpty()) {
                    0
                } else {
                    it.toInt()
                }
            } ?: 0
            // 当前亲密度及升级还需的值
            binding.tvCurrentValue.text = "${intimacy}（还需${it.diaIntimacyNext - intimacy}可升级）"
            // 升级所需亲密度
            binding.tvNextValue.text = "${it.diaIntimacyNext}"
            // 进度条最大值
            binding.progressBar.max = it.diaIntimacyNext
            // 设置进度条当前值
            binding.progressBar.progress = intimacy
        }

        // 适配当前用户
        UserBeanHelper.getUserBean(this)?.let {
            // 当前用户头像
            GlideUtils.loadReduceAvatar(it.data.pic, binding.ivAvatarLeft)
        }
    }
}
