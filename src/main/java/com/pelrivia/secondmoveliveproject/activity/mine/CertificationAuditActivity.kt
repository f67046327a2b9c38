/*
 * A static audit-status screen whose only action is the back button.
 */
package com.pelrivia.secondmoveliveproject.activity.mine

import android.os.Bundle
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityCertificationAuditBinding

class CertificationAuditActivity : BaseActivityNew() {

    lateinit var binding: ActivityCertificationAuditBinding;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds top padding to the root layout, the same setup the other screens use.
        setTopPadding(binding.llRoot)
        initListener()
    }

    private fun initListener() {
        // Closing the activity returns to the previous screen.
        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
