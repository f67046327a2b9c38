/*
 * Hosts three editing pages (text, voice and image) in a ViewPager2 and switches between them only
 * through three menu buttons, each of which highlights its own label and indicator. onCreate
 * inflates the binding, wires the listeners and builds the pages, then applies the page asked for
 * in the SELECT_MENU extra. The adapter must exist before that last step moves the pager.
 * selectIndex holds the current page for selectMenu and matches the pager position.
 */
package com.pelrivia.secondmoveliveproject.activity.onekeyHi

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew
import com.pelrivia.secondmoveliveproject.databinding.ActivityOneKeyHiEditBinding
import com.pelrivia.secondmoveliveproject.fragment.onkeyHi.OneKeyImageFragment
import com.pelrivia.secondmoveliveproject.fragment.onkeyHi.OneKeyTextFragment
import com.pelrivia.secondmoveliveproject.fragment.onkeyHi.OneKeyVoiceFragment

class OneKeyHiEditActivity : BaseActivityNew() {

    companion object {
        /**
         * Intent extra holding the page to open; the MENU_ values equal the page positions added
         * in initView.
         */
        const val SELECT_MENU = "select_menu";
        const val MENU_TEXT = 0;
        const val MENU_VOICE = 1;
        const val MENU_IMAGE = 2;
    }

    private lateinit var binding: ActivityOneKeyHiEditBinding;
    private var selectIndex = 0;

    private var fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOneKeyHiEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        initVM();
        initListener()
        initView();
        initData();
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        };
        binding.llMenuText.setOnClickListener {
            selectMenu(MENU_TEXT)
        };
        binding.llMenuVoice.setOnClickListener {
            selectMenu(MENU_VOICE)
        };
        binding.llMenuImage.setOnClickListener {
            selectMenu(MENU_IMAGE)
        };
    }

    private fun initView() {
        fragments.add(OneKeyTextFragment())
        fragments.add(OneKeyVoiceFragment())
        fragments.add(OneKeyImageFragment())

        // Swiping is off, so the pager moves only through selectMenu and selectIndex stays in step
        // with it.
        binding.vp2.isUserInputEnabled = false
        binding.vp2.adapter = VpAdapter(this, fragments)
        // With a limit of 3, every page stays created, so switching back does not rebuild a page.
        binding.vp2.offscreenPageLimit = fragments.size
    }

    private fun initData() {
        // A missing extra gives 0, the text page.
        val select = intent.getIntExtra(SELECT_MENU, 0)
        selectMenu(select)
    }

    private fun selectMenu(index: Int) {
        // selectIndex starts at 0, so opening on the text page returns here, and that page's
        // highlight comes only from the layout's starting state.
        if (index == selectIndex) return
        selectIndex = index
        binding.vp2.setCurrentItem(selectIndex)
        binding.tvMenuText.setTextColor(resources.getColor(R.color.white45))
        binding.tvMenuVoice.setTextColor(resources.getColor(R.color.white45))
        binding.tvMenuImage.setTextColor(resources.getColor(R.color.white45))
        binding.ivMenuText.visibility = View.INVISIBLE
        binding.ivMenuVoice.visibility = View.INVISIBLE
        binding.ivMenuImage.visibility = View.INVISIBLE
        // Any index other than 0 or 1 falls into the image branch.
        when (selectIndex) {
            MENU_TEXT -> {
                binding.ivMenuText.visibility = View.VISIBLE
                binding.tvMenuText.setTextColor(resources.getColor(R.color.white))
            }
            MENU_VOICE -> {
                binding.ivMenuVoice.visibility = View.VISIBLE
                binding.tvMenuVoice.setTextColor(resources.getColor(R.color.white))
            }
            else -> {
                binding.ivMenuImage.visibility = View.VISIBLE
                binding.tvMenuImage.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    private fun initVM() {
    }

    class VpAdapter(fm: FragmentActivity, var list: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * Returns the instances built in initView rather than new ones, so each position maps to
         * one fixed page object.
         */
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }

}
