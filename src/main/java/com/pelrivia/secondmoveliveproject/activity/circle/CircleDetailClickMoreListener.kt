/*
 * Handles the chosen entry of a circle post's more-actions dialog by calling the matching
 * CircleDetailActivity view-model request with the post id and the logged-in user's id. A label
 * outside the five handled strings does nothing.
 */
package com.pelrivia.secondmoveliveproject.activity.circle

import com.pelrivia.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.pelrivia.secondmoveliveproject.dialog.DialogStringItemType
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleDetailClickMoreListener(
    private val activity: CircleDetailActivity,
    private val bean: CircleDynamicBean,
) : DialogStringItemType.IClickItemListener {
    override fun clickItem(s: String) {
        when (s) {
            "精华","取消精华" -> {
                // Each toggle sends the opposite of the current flag: isEssence 2 sends 1, and any
                // other value, such as 1 or 0, sends 2.
                activity.vm.circleDynamicRecommend(
                    bean.id.toString(), UserBeanHelper.getUserBean(activity).data.id.toString(),
                    if (bean.isEssence != 2) 2 else 1
                )
            }
            "删除" -> {
                activity.vm.circleDeleteDynamic(
                    bean.id.toString(),
                    UserBeanHelper.getUserBean(activity).data.id.toString()
                )
            }
            "置顶","取消置顶"-> {
                // The same toggle rule applies to isTop: a post with isTop 2 sends 1.
                activity.vm.circleDynamicTop(
                    bean.id.toString(),
                    UserBeanHelper.getUserBean(activity).data.id.toString(),
                    if (bean.isTop != 2) 2 else 1
                )
            }
        }
    }
}
