/*
 * Shows a two-tab screen: two LinkmanChildFragment pages, given "type" arguments 1 and 2, sit in a
 * ViewPager2 that changes page only when tv1 or tv2 is tapped. selectTab is the one path for
 * switching. It sets the pager page, recolors both labels and moves the vTabIndicator underline
 * under the chosen label. initView builds the pages, then waits for layout before it sizes the
 * underline to tv1 and selects tab 0 without animation.
 */
package com.pelrivia.secondmoveliveproject.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.databinding.FragmentMessageLinkmanBinding

class MessageLinkmanFragment:BaseNewFragment() {
    private lateinit var binding: FragmentMessageLinkmanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageLinkmanBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Filled once in initView, in tab order, so index 0 is the type 1 page and index 1 is the type
     * 2 page.
     */
    private var fragments = arrayListOf<Fragment>()

    private var currentTab = 0

    override fun initListener() {
        binding.apply {
            tv1.setOnClickListener { selectTab(0, true) }
            tv2.setOnClickListener { selectTab(1, true) }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        val current = LinkmanChildFragment().apply {
            Bundle().apply {
                putInt("type", 1)
                arguments = this
            }
        }
        val follow = LinkmanChildFragment().apply {
            Bundle().apply {
                putInt("type", 2)
                arguments = this
            }
        }
        fragments.add(current)
        fragments.add(follow)
        binding.vp.apply {
            // Swiping is off, so only selectTab changes the page and the labels and underline stay
            // in step with it.
            isUserInputEnabled = false
            adapter = VpAdapter(this@MessageLinkmanFragment, fragments)
            // A limit of 2 keeps both pages created while either tab is shown.
            offscreenPageLimit = fragments.size
        }

        // 初始化底线为首项宽度，并放到 tv1 下
        binding.vTabIndicator.post {
            // The post runs after layout, when tv1.width and the labels' left values are measured.
            // A width of 0 leaves the underline's width unchanged.
            binding.apply {
                val firstWidth = tv1.width
                if (firstWidth > 0) {
                    vTabIndicator.layoutParams = vTabIndicator.layoutParams.apply { width = firstWidth }
                    vTabIndicator.requestLayout()
                }
                selectTab(0, animate = false)
            }
        }

    }

    private fun selectTab(position: Int, animate: Boolean) {
        currentTab = position
        binding.apply {
            vp.currentItem = position
            val activeColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.black)
            val inactiveColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_color_666666)
            tv1.setTextColor(if (position == 0) activeColor else inactiveColor)
            tv2.setTextColor(if (position == 1) activeColor else inactiveColor)

            // Only 0 and 1 are passed in. Any position other than 0 moves the underline to tv2.
            val targetView = if (position == 0) tv1 else tv2
            // The label's left is taken within its parent. For example, with tv2 at left 180px, a
            // tap animates translationX to 180 over 260 ms.
            val targetX = targetView.left.toFloat()

            if (animate) {
                vTabIndicator.animate()
                    .translationX(targetX)
                    .setDuration(260)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            } else {
                vTabIndicator.translationX = targetX
            }
        }
    }

    /**
     * Returns the prebuilt instances from the list instead of creating new fragments for each
     * position.
     */
    class VpAdapter(fm: Fragment, private val list: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun createFragment(position: Int): Fragment {
            return list[position]
        }

    }

}
