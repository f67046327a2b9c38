/*
 * Shows the user's authentication tasks as a three-row list, with a rotating banner above it that
 * names other users who recently completed an authentication. getList loads the authentication
 * records, and applyAuthList fits them into a fixed order and fills in defaults before the adapter
 * draws them. Tapping a pending row opens its authentication screen, and a successful result
 * reloads both the list and the banner. The banner data comes from updateSocialProofTexts (action
 * texts) and requestSocialProofUsers (up to 12 users), which rebuildSocialProofItems pairs up. A
 * main-looper Handler then fades between the entries every six seconds until onDestroy removes the
 * pending callback.
 */
package com.pelrivia.secondmoveliveproject.activity.mine.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.pelrivia.secondmoveliveproject.R
import com.pelrivia.secondmoveliveproject.activity.BindingMobileActivity
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonAuthActivity
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonManActivity
import com.pelrivia.secondmoveliveproject.base.BaseActivity
import com.pelrivia.secondmoveliveproject.base.BaseRVAdapter
import com.pelrivia.secondmoveliveproject.base.BaseViewHolder
import com.pelrivia.secondmoveliveproject.bean.AuthListBean
import com.pelrivia.secondmoveliveproject.bean.NearbyPeopleBean
import com.pelrivia.secondmoveliveproject.dialog.PermissionRequestTipDialog
import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper
import com.pelrivia.secondmoveliveproject.utils.HelperGlide
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

class MyAuthenticationActivity : BaseActivity() {

    /**
     * Assigned in initView before the first getList call, because applyAuthList calls
     * notifyDataSetChanged on it.
     */
    private lateinit var baseRVAdapterNear: BaseRVAdapter<AuthListBean.DataBean.ListBean>
    /**
     * Shared with the adapter, which reads rows from it in onBind. After applyAuthList it holds
     * exactly one entry per authOrder type, so three rows.
     */
    val list = ArrayList<AuthListBean.DataBean.ListBean>()
    /**
     * Sets the display order of the rows. Server records whose type is not in this array are never
     * shown.
     */
    private val authOrder = arrayOf("REAL_AUTH", "REAL_NAME_AUTH", "MOBILE_AUTH")

    private data class SocialProofItem(
        val avatar: String?,
        val nick: String,
        val action: String
    )

    /**
     * Action phrases built from completed authentications. They cycle across socialProofUsers by
     * index.
     */
    private val socialProofTexts = ArrayList<String>()
    private val socialProofUsers = ArrayList<NearbyPeopleBean.DataBean>()
    private val socialProofItems = ArrayList<SocialProofItem>()
    /**
     * Index of the banner entry currently shown. It is reset to 0 whenever the items are rebuilt.
     */
    private var socialIndex = 0
    private val socialHandler = Handler(Looper.getMainLooper())
    /**
     * Time each entry stays on screen before the next swap. A swap then takes two animation halves
     * of 220 ms each, 440 ms in total.
     */
    private val socialStayDuration = 6000L
    private val socialAnimDuration = 220L
    /**
     * Deferred until first use, when the activity can read its display metrics. At density 3 the
     * shift is 30 px.
     */
    private val socialShiftY: Float by lazy { 10f * resources.displayMetrics.density }
    /**
     * Set while a swap animation is running, so that the timer cannot start a second swap on top
     * of it.
     */
    private var socialAnimating = false
    private val requestCodeAuth = 3011
    private val socialRunnable = object : Runnable {
        override fun run() {
            // With zero or one entry there is nothing to rotate. The timer is still re-armed, so
            // the loop keeps checking every six seconds.
            if (socialProofItems.size <= 1) {
                scheduleSocialLoop()
                return
            }
            if (socialAnimating) {
                scheduleSocialLoop()
                return
            }
            // Wraps around the list. For example, with 3 items, index 2 advances to 0.
            socialIndex = (socialIndex + 1) % socialProofItems.size
            animateSocialProofTo(socialProofItems[socialIndex])
        }
    }

    override fun getLayoutId() = R.layout.activity_my_authentication

    override fun initData() {
    }

    override fun initView() {
        statusbar(true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvContactService).setOnClickListener {
            ImClientServiceHelper.jumpService(this)
        }
        findViewById<TextView>(R.id.tvRule).setOnClickListener {
            startActivity(AuthRuleActivity::class.java)
        }
        // Shows the current user as a placeholder until the network data arrives.
        renderSocialProof(
            SocialProofItem(
                userDataBean.pic,
                maskNick(userDataBean.nick),
                "刚刚完成一项认证"
            )
        )
        findViewById<SwipeRefreshLayout>(R.id.smartrefreshlayout).setOnRefreshListener {
            getList()
            requestSocialProofUsers()
            // The indicator is cleared straight after the requests start, not when they finish.
            findViewById<SwipeRefreshLayout>(R.id.smartrefreshlayout).isRefreshing = false
        }
        baseRVAdapterNear = object :
            BaseRVAdapter<AuthListBean.DataBean.ListBean>(this, list) {
            override fun onBind(holder: BaseViewHolder, position: Int) {
                val bean = list[position]
                val authType = bean.authNameEn ?: ""
                val authName = getAuthTitle(authType, bean.authName)
                // Status 1 is shown as under review and 2 as done. Any other value is treated as
                // pending.
                val displayStatus = getDisplayStatus(bean)
                holder.setTextView(R.id.tv_title, authName)
                holder.setTextView(R.id.tv_money, getAuthSubTitle(authType))
                holder.setTextView(R.id.tv_reward, "+${getAuthReward(bean)}钻石")
                val ivType = holder.getView(R.id.img_type) as ImageView
                // The done variant of the icon is used only for status 2. Status 1 still gets the
                // pending icon.
                ivType.setImageResource(getAuthIcon(authType, displayStatus == 2))

                val tvWarnDot = holder.getView(R.id.tv_warn_dot)
                tvWarnDot.visibility = if (authType == "REAL_AUTH") View.VISIBLE else View.GONE

                val goAuth = holder.getView(R.id.go_auth) as TextView
                val alreadyImg = holder.getView(R.id.already_img)
                // Always hidden. Completion is shown only by the button style.
                alreadyImg.visibility = View.GONE

                when (displayStatus) {
                    1 -> setAuthButtonDone(goAuth, "审核中")
                    2 -> setAuthButtonDone(goAuth, "已认证")
                    else -> setAuthButtonPending(goAuth, "去认证")
                }

                // The row and the button share this listener. The button is disabled for status 1
                // and 2, but the row is not, so jumpAuthPage repeats the status check itself.
                val onClick = View.OnClickListener {
                    jumpAuthPage(bean)
                }
                holder.getView(R.id.ll).setOnClickListener(onClick)
                goAuth.setOnClickListener(onClick)
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_myauth
            }
        }
        val recyAuth = findViewById<RecyclerView>(R.id.recy_auth)
        recyAuth.adapter = baseRVAdapterNear
        recyAuth.layoutManager = LinearLayoutManager(this@MyAuthenticationActivity)
        // Lets the list scroll together with its parent instead of on its own.
        recyAuth.isNestedScrollingEnabled = false
        getList()
        requestSocialProofUsers()
    }

    /**
     * Enabled style used for the pending state.
     */
    fun setAuthButtonPending(btn: TextView, text: String) {
        btn.text = text
        btn.isEnabled = true
        btn.background = ContextCompat.getDrawable(this, R.drawable.bg_auth_btn_pending)
        btn.setTextColor(Color.WHITE)
    }

    /**
     * Disabled style for the in-review and done states, so taps on the button are ignored.
     */
    fun setAuthButtonDone(btn: TextView, text: String) {
        btn.text = text
        btn.isEnabled = false
        btn.background = ContextCompat.getDrawable(this, R.drawable.bg_auth_btn_done)
        btn.setTextColor(Color.parseColor("#A29DBF"))
    }

    fun jumpAuthPage(bean: AuthListBean.DataBean.ListBean) {
        val displayStatus = getDisplayStatus(bean)
        // Rows that are in review or already done open nothing.
        if (displayStatus == 2 || displayStatus == 1) {
            return
        }
        val authType = bean.authNameEn ?: ""
        when (authType) {
            "REAL_AUTH" -> requireCameraPermission {
                // The user's sex field decides which screen opens: "1" leads to
                // RealPersonManActivity, and any other value leads to RealPersonAuthActivity.
                if ("1" == userDataBean.sex)
                    startActivityForResult(RealPersonManActivity::class.java, requestCodeAuth)
                else
                    startActivityForResult(RealPersonAuthActivity::class.java, requestCodeAuth)
            }
            "REAL_NAME_AUTH" -> requireCameraPermission {
                startActivityForResult(ReallyAuthActivity::class.java, requestCodeAuth)
            }
            "MOBILE_AUTH" -> startActivityForResult(BindingMobileActivity::class.java, requestCodeAuth)
            else -> {}
        }
    }

    /**
     * Runs onGranted at once only if the camera permission is already held. Otherwise it shows an
     * explanation dialog and asks for the permission when the user confirms. On that path
     * onGranted is not run, so the user has to tap the row again.
     */
    private fun requireCameraPermission(onGranted: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        val dialog = PermissionRequestTipDialog(this)
        dialog.setTitle("相机权限使用说明").setContent("拍照用于真人认证与实名认证")
        dialog.dialog.show()
        dialog.binding.tvConfirm.setOnClickListener {
            dialog.dialog.dismiss()
            PermissionUtils.permission("android.permission-group.CAMERA").request()
        }
    }

    private fun getList() {
        val httpParams = HttpParams()
        // Both callbacks hide the loading indicator. A response whose code is not 0 leaves the
        // current rows unchanged.
        showLoading("正在加载~~~")
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTH_LIST)
            .accessToken(true)
            .params(httpParams)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(t: String) {
                    hideLoading()
                    val listBean = Gson().fromJson(t, AuthListBean::class.java)
                    if (listBean.code == 0) {
                        applyAuthList(listBean.data.list)
                    }
                }
            })
    }

    /**
     * Asks for users of the gender opposite to the current user's: sex "1" requests gender "2",
     * and anything else requests "1".
     */
    private fun requestSocialProofUsers() {
        val httpParams = HttpParams()
        httpParams.put("pageno", "1")
        httpParams.put("type", "1")
        httpParams.put("gender", if ("1" == userDataBean.sex) "2" else "1")
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
            .accessToken(true)
            .params(httpParams)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // On failure, the banner is rebuilt from whatever users were kept from earlier.
                override fun onError(e: ApiException) {
                    rebuildSocialProofItems()
                }

                override fun onSuccess(t: String) {
                    try {
                        val listBean = Gson().fromJson(t, NearbyPeopleBean::class.java)
                        if (listBean.code == 0 && listBean.data != null) {
                            // The old users are cleared only after a valid response, so a failed
                            // request keeps the previous banner users.
                            socialProofUsers.clear()
                            for (bean in listBean.data) {
                                // Users with an empty nick are skipped because the banner shows
                                // their masked nick.
                                if (TextUtils.isEmpty(bean.usernick)) {
                                    continue
                                }
                                socialProofUsers.add(bean)
                                // Stops at 12 users, however many the server returns.
                                if (socialProofUsers.size >= 12) {
                                    break
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                    // Runs even when parsing threw, so the banner is refreshed in every success
                    // case.
                    rebuildSocialProofItems()
                }
            })
    }

    // Mobile auth is always shown as completed
    fun getDisplayStatus(bean: AuthListBean.DataBean.ListBean): Int {
        if (TextUtils.equals(bean.authNameEn, "MOBILE_AUTH")) {
            return 2
        }
        return bean.status
    }

    /**
     * Indexes the server records by type, and a later duplicate overwrites an earlier one. It then
     * emits one row per authOrder entry. For example, if the server sends only MOBILE_AUTH, the
     * rows become a default REAL_AUTH, a default REAL_NAME_AUTH, and the server's MOBILE_AUTH.
     */
    private fun applyAuthList(source: List<AuthListBean.DataBean.ListBean>?) {
        val dataMap = HashMap<String, AuthListBean.DataBean.ListBean>()
        source?.forEach {
            if (!TextUtils.isEmpty(it.authNameEn)) {
                dataMap[it.authNameEn] = it
            }
        }
        list.clear()
        authOrder.forEach { type ->
            val item = dataMap[type] ?: createDefaultAuthItem(type)
            list.add(item)
        }
        baseRVAdapterNear.notifyDataSetChanged()
        // Rebuilding the banner texts depends on the rows just built, so it must come after the
        // list is filled.
        updateSocialProofTexts()
    }

    private fun createDefaultAuthItem(authType: String): AuthListBean.DataBean.ListBean {
        // Placeholder for a type the server did not send: status 0 (pending) with a reward of
        // "10".
        val item = AuthListBean.DataBean.ListBean()
        item.authNameEn = authType
        item.authName = getAuthTitle(authType, "")
        item.give = "10"
        item.status = 0
        item.logo = ""
        return item
    }

    /**
     * Collects one "just completed" phrase per row that getDisplayStatus reports as done. If none
     * qualifies, it falls back to a generic phrase.
     */
    private fun updateSocialProofTexts() {
        socialProofTexts.clear()
        list.forEach { item ->
            val type = item.authNameEn ?: ""
            val authName = getAuthTitle(type, item.authName)
            if (getDisplayStatus(item) == 2) {
                socialProofTexts.add("刚刚完成$authName")
            }
        }
        if (socialProofTexts.isEmpty()) {
            socialProofTexts.add("刚刚完成一项认证")
        }
        rebuildSocialProofItems()
    }

    /**
     * Pairs each user with a phrase by index modulo the phrase count. For example, 5 users and 2
     * phrases give the phrases 0,1,0,1,0. Without users, it shows only the current user with the
     * first phrase.
     */
    private fun rebuildSocialProofItems() {
        socialProofItems.clear()
        if (socialProofUsers.isNotEmpty()) {
            socialProofUsers.forEachIndexed { index, bean ->
                val action = if (socialProofTexts.isEmpty()) "刚刚完成一项认证"
                else socialProofTexts[index % socialProofTexts.size]
                socialProofItems.add(SocialProofItem(bean.usericon, maskNick(bean.usernick), action))
            }
        } else {
            socialProofItems.add(
                SocialProofItem(
                    userDataBean.pic,
                    maskNick(userDataBean.nick),
                    socialProofTexts.firstOrNull() ?: "刚刚完成一项认证"
                )
            )
        }
        socialIndex = 0
        // Cancels any swap in progress and shows the first entry fully visible at rest. It then
        // restarts the six-second timer.
        if (socialProofItems.isNotEmpty()) {
            socialAnimating = false
            renderSocialProof(socialProofItems.first())
            setSocialProofTransform(0f, 1f)
            scheduleSocialLoop()
        }
    }

    private fun scheduleSocialLoop() {
        // Removing the callback first keeps at most one pending post, even though this method is
        // called from several places.
        socialHandler.removeCallbacks(socialRunnable)
        // Prevents posting to the handler after the activity is gone.
        if (isDestroyed) {
            return
        }
        socialHandler.postDelayed(socialRunnable, socialStayDuration)
    }

    /**
     * Performs a swap in two phases. First the avatar, icon and text slide up by socialShiftY and
     * fade out. In the text animation's end action, the new entry is drawn, placed socialShiftY
     * below its rest position while invisible, and then slides back to 0 as it fades in. With a 30
     * px shift, the views move from 0 to -30, jump to +30, and return to 0.
     */
    private fun animateSocialProofTo(item: SocialProofItem) {
        socialAnimating = true
        val avatar = findViewById<ImageView>(R.id.ivSocialAvatar)
        val text = findViewById<TextView>(R.id.tvSocialProof)
        val icon = findViewById<ImageView>(R.id.ivSocialProofIcon)
        avatar.animate().cancel()
        text.animate().cancel()
        icon.animate().cancel()
        // The avatar and icon use the same duration as the text, so the text's end actions can
        // stand for all three views.
        avatar.animate().translationY(-socialShiftY).alpha(0f).setDuration(socialAnimDuration).start()
        icon.animate().translationY(-socialShiftY).alpha(0f).setDuration(socialAnimDuration).start()
        text.animate()
            .translationY(-socialShiftY)
            .alpha(0f)
            .setDuration(socialAnimDuration)
            .withEndAction {
                renderSocialProof(item)
                setSocialProofTransform(socialShiftY, 0f)
                avatar.animate().translationY(0f).alpha(1f).setDuration(socialAnimDuration).start()
                icon.animate().translationY(0f).alpha(1f).setDuration(socialAnimDuration).start()
                text.animate().translationY(0f).alpha(1f).setDuration(socialAnimDuration)
                    .withEndAction {
                        // Clears the flag only after the incoming half has finished, then arms the
                        // next swap.
                        socialAnimating = false
                        scheduleSocialLoop()
                    }
                    .start()
            }
            .start()
    }

    /**
     * Sets all three banner views to the same offset and opacity without animating.
     */
    private fun setSocialProofTransform(translationY: Float, alpha: Float) {
        findViewById<ImageView>(R.id.ivSocialAvatar).apply {
            this.translationY = translationY
            this.alpha = alpha
        }
        findViewById<TextView>(R.id.tvSocialProof).apply {
            this.translationY = translationY
            this.alpha = alpha
        }
        findViewById<ImageView>(R.id.ivSocialProofIcon).apply {
            this.translationY = translationY
            this.alpha = alpha
        }
    }

    private fun renderSocialProof(item: SocialProofItem) {
        findViewById<TextView>(R.id.tvSocialProof).text = "${item.nick} ${item.action}"
        // Shows a bundled default image when there is no avatar URL.
        if (item.avatar.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.ivSocialAvatar).setImageResource(R.mipmap.heard)
        } else {
            HelperGlide.loadHead(
                this@MyAuthenticationActivity,
                item.avatar,
                findViewById<ImageView>(R.id.ivSocialAvatar)
            )
        }
    }

    /**
     * Keeps the first character of the trimmed nick and appends "**". For example, "Alice" becomes
     * "A**" and "A" becomes "A**". A null or blank nick gives a fixed placeholder.
     */
    private fun maskNick(nick: String?): String {
        if (nick.isNullOrBlank()) {
            return "用户"
        }
        val raw = nick.trim()
        if (raw.length <= 1) {
            return raw + "**"
        }
        return raw.substring(0, 1) + "**"
    }

    /**
     * The three known types always use fixed titles. The backend title is used only for other
     * types, and only when it is not empty.
     */
    fun getAuthTitle(authType: String, backendTitle: String?): String {
        return when (authType) {
            "REAL_AUTH" -> "真人认证"
            "REAL_NAME_AUTH" -> "实名认证"
            "MOBILE_AUTH" -> "手机认证"
            else -> if (backendTitle.isNullOrEmpty()) "认证" else backendTitle
        }
    }

    fun getAuthSubTitle(authType: String): String {
        return when (authType) {
            "REAL_AUTH" -> "真人出镜认证，提升真实性与匹配效率"
            "REAL_NAME_AUTH" -> "实名信息核验，构建安全可信社交环境"
            "MOBILE_AUTH" -> "绑定手机号，保障账号安全与便捷找回"
            else -> "认证可获得钻石奖励"
        }
    }

    /**
     * Falls back to 10 diamonds when the record has no reward value.
     */
    fun getAuthReward(bean: AuthListBean.DataBean.ListBean): String {
        return if (TextUtils.isEmpty(bean.give)) "10" else bean.give
    }

    /**
     * Mobile authentication always uses its done icon, in line with getDisplayStatus.
     */
    fun getAuthIcon(authType: String, isDone: Boolean): Int {
        return when (authType) {
            "REAL_AUTH" -> if (isDone) R.drawable.auth_real_done else R.drawable.auth_real_pending
            "REAL_NAME_AUTH" -> if (isDone) R.drawable.auth_name_done else R.drawable.auth_name_pending
            "MOBILE_AUTH" -> R.drawable.auth_mobile_done
            else -> R.drawable.icon_auth
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("tag","----------数据刷新----------")

        // Any screen that returns RESULT_OK reloads the list and the banner, whatever its request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            getList()
            requestSocialProofUsers()
        }
    }

    override fun onDestroy() {
        // Removes the pending swap so that the loop does not run against views of a destroyed
        // activity.
        socialHandler.removeCallbacks(socialRunnable)
        super.onDestroy()
    }

}
