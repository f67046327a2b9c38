/*
 * Shows the user's free video-call time count and chat coupon count from the stored user bean. It
 * also links to FreeTimeCallActivity for the detailed list.
 */
package com.pelrivia.secondmoveliveproject.activity.mine

import android.content.Intent
import android.os.Bundle
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityCardBagBinding
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class CardBagActivity : BaseActivityNew() {

    lateinit var binding: ActivityCardBagBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardBagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initListener()
        // Both counts are read once here, when the screen is created.
        var free = UserBeanHelper.getUserBean(this).data.freetime
        var chatfree = UserBeanHelper.getUserBean(this).data.chatCoupons
        // The display is capped at two digits: 150 shows as "99+", while 99 shows as "99".
        binding.tvVideoCount.text = if (free > 99) "99+" else free.toString()
        binding.tvTextCount.text = if (chatfree > 99) "99+" else chatfree.toString()
    }

    fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvList.setOnClickListener {
            startActivity(Intent(this@CardBagActivity,FreeTimeCallActivity::class.java))
        }
    }
}
