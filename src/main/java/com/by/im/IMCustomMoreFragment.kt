/*
 * Builds the chat's "more" panel as a grid of action tiles, choosing the tile set from the
 * is_single and is_show_circle arguments. initView sizes the RecyclerView height to the number of
 * rows the tiles need. A tapped tile's type code is passed unchanged to iClickListener, which
 * decides what to do.
 */
package com.by.im

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.by.im.adapter.CustomMoreAdapter
import com.pelrivia.secondmoveliveproject.base.BaseNewFragment
import com.pelrivia.secondmoveliveproject.bean.CustomMoreBean
import com.pelrivia.secondmoveliveproject.databinding.ImFragmentCustomMoreBinding
import com.pelrivia.secondmoveliveproject.presenter.ChatVM
import com.wuyuxx.xxul.R

class IMCustomMoreFragment : BaseNewFragment() {
    /**
     * These type codes are stored in each CustomMoreBean and handed back through onOperate.
     */
    companion object {
        const val cm_circle = 0
        const val cm_red_pack = 1
        const val cm_image = 2
        const val cm_custom_image = 3
        const val cm_adventure = 4
        const val cm_exchange = 5
        const val cm_camera = 6
        const val cm_mini_circle = 7

        /**
         * These are argument keys read in initView; a missing key or missing arguments means
         * false.
         */
        const val IS_SINGLE = "is_single"
        const val IS_SHOW_CIRCLE = "is_show_circle"
    }

    var isSingle = false
    var isShowCircle = false
    private lateinit var binding: ImFragmentCustomMoreBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImFragmentCustomMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    lateinit var act: FragmentActivity
    lateinit var vm: ChatVM
    var width = 0
    var height = 0
    var delPosition = -1

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        // With no arguments, both flags stay false and the five-tile group set is shown.
        arguments?.let { isSingle = it.getBoolean(IS_SINGLE, false) }
        arguments?.let { isShowCircle = it.getBoolean(IS_SHOW_CIRCLE, false) }
        act = requireActivity()

        adapter = CustomMoreAdapter(act)
        // The single set has two tiles, or three when isShowCircle is also true; the circle flag
        // has no effect on the group set.
        if (isSingle) {
            adapter.list.add(CustomMoreBean("拍照交换", R.drawable.ic_custom_6, cm_exchange))
            adapter.list.add(CustomMoreBean("现拍", R.drawable.ic_custom_7, cm_camera))
            if (isShowCircle) {
                adapter.list.add(CustomMoreBean("发送小圈", R.drawable.ic_custom_8, cm_mini_circle))
            }
        } else {
            adapter.list.add(CustomMoreBean("圈子", R.drawable.ic_custom_3, cm_circle))
            adapter.list.add(CustomMoreBean("表情", R.drawable.ic_custom_2, cm_custom_image))
            adapter.list.add(CustomMoreBean("红包", R.drawable.ic_custom_4, cm_red_pack))
            adapter.list.add(CustomMoreBean("图片", R.drawable.ic_custom_1, cm_image))
            adapter.list.add(CustomMoreBean("大冒险", R.drawable.ic_custom_5, cm_adventure))
        }
        binding.rvMore.adapter = adapter
        binding.rvMore.layoutManager = GridLayoutManager(act, 4)
        // 4 items per row, 86dp per row plus 8dp padding
        val row = ((adapter.list.size + 3) / 4).coerceAtLeast(1)
        val bottomMore = row * 86 + 8
        val lp = binding.rvMore.layoutParams
        // Assigning the params back makes the view take the new height.
        lp.height = dp2px(bottomMore)
        binding.rvMore.layoutParams = lp

        adapter.iClickListener = object : CustomMoreAdapter.IClickListener {
            override fun onClickPosition(tag: Int) {
                // Every branch forwards the tag unchanged, so a new code reaches the listener
                // through else without a new case.
                when (tag) {
                    cm_red_pack -> {
                        iClickListener?.onOperate(cm_red_pack)
                    }

                    cm_image -> {
                        iClickListener?.onOperate(cm_image)
                    }

                    cm_custom_image -> {
                        iClickListener?.onOperate(cm_custom_image)
                    }

                    cm_circle -> {
                        iClickListener?.onOperate(cm_circle)
                    }

                    else -> {
                        iClickListener?.onOperate(tag)
                    }
                }
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 94 dp at density 2.75 gives 258.5
     * + 0.5 = 259 px.
     */
    private fun dp2px(dp: Int) =
        (dp * resources.displayMetrics.density + 0.5f).toInt()


    /**
     * Assigned in initView before any click can arrive.
     */
    lateinit var adapter: CustomMoreAdapter

    interface IClickListener {
        fun onOperate(type: Int)
    }

    /**
     * When this is null, tile taps are ignored.
     */
    var iClickListener: IClickListener? = null
}
