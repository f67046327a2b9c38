/*
 * Collects one line of text and returns it to the activity that launched it for a result. The
 * returned text goes in the "content" extra with RESULT_OK. Back finishes without setting a
 * result, so the caller receives the default canceled result.
 */
package com.pelrivia.secondmoveliveproject.activity.onekeyHi

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityOneKeyTextEditBinding
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils

class OneKeyTextEditActivity : BaseActivityNew() {
    private lateinit var binding: ActivityOneKeyTextEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneKeyTextEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the raw, untrimmed length on each change, so "  hi " shows 5/50.
                binding.tvCount.text = "${s?.length ?: 0}/50"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.tvSave.setOnClickListener {
            // Text made only of whitespace trims to empty. It is then rejected like blank input.
            val trim = binding.etContent.text.toString().trim()
            if (trim.isEmpty()) {
                ToastshowUtils.showToastSafe("请填写内容")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("content", trim)
            // The caller reads the trimmed text from the "content" extra. A result is set only on
            // this successful path.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun initData() {

    }

    private fun initView() {

    }

    private fun initVM() {

    }

}
