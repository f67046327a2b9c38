package com.tencent.RxRetrofitHttp.api;

/**
 * Server endpoints: paths relative to the base URL set on EasyHttp (setBaseUrl).
 * The base URL comes from one setting, the system property "app.server"
 * (e.g. "http://127.0.0.1:PORT/"), default "http://localhost:8080/".
 * Replies are JSON {code, msg, data}; code 0 = success.
 */
public class BaseNetWorkAllApi {
    public static final String DEFAULT_SERVER = "http://localhost:8080/";

    /** The one setting: system property app.server, with a trailing '/'. */
    public static String server() {
        String s = System.getProperty("app.server");
        if (s == null || s.trim().isEmpty()) s = DEFAULT_SERVER;
        s = s.trim();
        return s.endsWith("/") ? s : s + "/";
    }

    /** API base URL (replaced by the app_load_url reply). */
    public static String baseUrlIP;
    /** Config ("audit") server base URL: app_load_url, WEB_SERVICE_URL. */
    public static String baseUrlIPAudit;
    // web pages (full URLs, shown in a web view)
    public static String HTML_USER_AGREEMENT, HTML_PRIVACY_AGREEMENT, HTML_RECHAGER;

    static {
        reload();
    }

    /** Re-reads the setting (EasyHttp.init calls it at each app start). */
    public static void reload() {
        String s = server();
        baseUrlIP = s;
        baseUrlIPAudit = s;
        HTML_USER_AGREEMENT = s + "html/userAgreement.html";
        HTML_PRIVACY_AGREEMENT = s + "html/privacyAgreement.html";
        HTML_RECHAGER = s + "html/rechargeAgreement.html";
    }

    // config server
    public static final String app_load_url = "config/loadUrl"; // comefrom, loginname -> msg = api base url, data "1"/other
    public static final String WEB_SERVICE_URL = "config/webServiceUrl"; // -> data = customer service page

    // login / account
    // every login answers data{token, user, isBuilding}
    public static final String LOGIN_WECHAT = "app/login/wechat"; // code; empty = the one-tap token app_load_url got from this oaid
    public static final String APP_THIRDLOGIN = "app/login/third"; // thirdType, thirdToken -> data.isBuilding "1" logged in / "0" bind
    public static final String APP_QUICK_LOGIN = "app/login/quick"; // accessToken (one-tap)
    public static final String APP_SEND_SMS = "app/login/sendSms"; // phone
    public static final String APP_CODE_LOGIN = "app/login/code"; // phone, code
    public static final String APP_PASSWORD_LOGIN = "app/login/password"; // phone, password (MD5 hex)
    public static final String APP_REGISTER = "app/login/register"; // phone, code, password (MD5), yaoqingma
    public static final String APP_CHECK_SMS = "app/login/checkSms"; // phone, code
    public static final String APP_BIND_PHONE = "app/login/bindPhone"; // phone, code, thirdType, thirdToken
    public static final String APP_completeMaterial = "app/user/completeMaterial"; // ossImage, shengri, nicheng, ..., sex
    public static final String APP_COMPLETEMATERIAL_TWO = "app/user/completeMaterialTwo"; // same, women
    public static final String APP_WRITEOFF = "app/user/writeOff";
    /** POST multipart dir, file (header token) -> data = URL; GET APP_UPLOAD + name -> the file */
    public static final String APP_UPLOAD = "upload/";
    public static final String RANDOM_NICKNAME = "app/user/randomNickname";

    // user
    public static final String APP_getMessage = "app/user/getMessage"; // own profile (1001 = not logged in)
    public static final String APP_getUserSig = "app/user/getUserSig"; // data{logincode,userSig,gfqun}
    public static final String APP_DEFINITION_LIST = "app/user/definitionList"; // data = ArrayList<String>
    public static final String APP_UPDATE_SM = "app/user/updateSm"; // definition
    public static final String APP_updateWeiZhi = "app/user/updateLocation"; // lon, lat, shi
    public static final String APP_appversion = "app/appVersion"; // qudaoid, verint
    public static final String upDataAiSayHi = "app/user/aiSayHi"; // value "1"/"0"
    public static final String APP_UPDATE_DISTURB = "app/user/updateDisturb"; // isStealth
    public static final String APP_MODIFY_VIDEO_WALL = "app/user/modifyVideoWall"; // video
    public static final String APP_YOUTH_MODE_STATUS = "app/user/youthMode"; // data{youngMode}
    public static final String SET_ANONYMOUS = "app/user/setAnonymous"; // state, userId
    public static final String APP_appshezhi_fujin = "app/setting/nearby"; // leixing
    public static final String APP_appshezhi_liwu = "app/setting/gift"; // leixing
    public static final String APP_applaheit_userlahei = "app/user/black"; // lhuserid
    public static final String APP_REMOVE_BLACK = "app/user/removeBlack"; // lhuserid
    public static final String APP_BLACK_LIST = "app/user/blackList"; // -> data = users
    public static final String APP_REPORT_USER = "app/user/report"; // leixing, jubaoid, content
    public static final String APP_FEEDBACK = "app/user/feedback"; // content
    public static final String APP_SET_CONTACT = "app/user/setContact"; // wechatNum, mobileNum (shown to intimates)
    public static final String APP_ISBLACK = "app/user/isBlack"; // tengxuncode
    public static final String APP_appguanzhuandfensi = "app/user/follow"; // userid, leixing
    public static final String APP_FOLLOW_LIST = "app/user/followList"; // type 1 followed / 2 fans
    public static final String APP_USER_BASE_INFO = "app/user/baseInfo"; // userId
    public static final String APP_USER_LAZY_INFO = "app/user/lazyInfo"; // userId
    public static final String APP_USERCHATSTATUS = "app/user/chatStatus"; // toUserId -> data{voiceStatus,videoStatus}
    public static final String getUserOnLine = "app/user/online"; // GET ids
    public static final String APP_HOME_TOTAL = "app/user/homeTotal";
    public static final String GODDESS_LEVEL = "app/user/goddessLevel";
    public static final String GODDESS_LEVEL_DETAIL = "app/user/goddessLevelDetail"; // type
    public static final String GSR_LIST = "app/user/goddessServiceRule";
    public static final String USER_LOGIN_LIST = "app/user/loginList";

    // auth
    public static final String APP_AUTH_LIST = "app/auth/list";
    public static final String APP_REALAUTH = "app/auth/real"; // realPic, image
    public static final String APP_REALAUTH_AUTO = "app/auth/realAuto"; // realPic, image
    public static final String APP_realNameAuth = "app/auth/realName"; // realName, idNum, image

    // wallet / pay / sign
    public static final String APP_GETBALANCE = "app/wallet/balance"; // data{diamonds,freetime}
    public static final String APP_wallet_list = "app/wallet/info";
    public static final String APP_getRechargeAmountList = "app/wallet/rechargeList";
    public static final String APP_diamondRecharge = "app/pay/wechat"; // id, money
    public static final String APP_alipay_diamondRecharge = "app/pay/alipay"; // id, money
    public static final String H5_WX_PAY = "app/pay/wechatH5"; // id, money -> H5WXPayBean
    public static final String RECHARGE_REMIND = "app/pay/rechargeRemind"; // 0 go on, 1002 confirm msg first
    public static final String APP_DIAMONDENOUGH = "app/wallet/diamondEnough"; // type
    public static final String APP_freetimelist = "app/wallet/freeTimeList"; // pageno
    public static final String APP_feeDeduction = "app/wallet/feeDeduction"; // type, txCode, callId
    public static final String APP_TEXTFEEDEDUCTION = "app/wallet/textFeeDeduction"; // type, txCode (1002 = no diamonds)
    public static final String isHAVEBALANCE = "app/wallet/haveBalance"; // tengxuncode, type
    public static final String CHECK_INCOME_LAST_MINUTE = "app/wallet/incomeLastMinute"; // nvTxCode, nanTxCode
    public static final String APP_qiandao = "app/sign/in";
    public static final String APP_SIGN_RECORD = "app/sign/record"; // data{todaySigned,node,alert}

    // gifts
    public static final String APP_giftnum_gift = "app/gift/list";
    public static final String APP_giftnum_giftnum = "app/gift/numList";
    public static final String APP_getMeKnapsack = "app/gift/knapsack";
    public static final String APP_1v1songli = "app/gift/send"; // userid, giftid, giftnumid
    public static final String APP_mlsongli = "app/gift/sendGlamour"; // userid, giftid, giftnumid
    public static final String APP_beckoningGift = "app/gift/beckoning"; // userid

    // home lists
    public static final String APP_getBanner = "app/home/banner"; // state
    public static final String APP_NEW_USER_LIST = "app/home/newUsers"; // pageno, type, gender
    public static final String APP_RECOMMENTLIST = "app/home/recommend"; // pageno, gender
    public static final String APP_appfujinren_list = "app/home/nearby"; // pageno
    public static final String APP_SCROLL_SCREEN = "app/home/scrollScreen";
    public static final String TV_WALL = "app/home/tvWall"; // GET
    public static final String APP_GETSAMECITYSETTING = "app/home/sameCitySetting";
    public static final String APP_SAMECITYMATCH = "app/home/sameCityMatch"; // matchNumId, textContent
    public static final String APP_RECOMMEND_VIDEO_WALL_LIST = "app/home/videoWall";
    public static final String APP_whetherToMatchInTheVideo = "app/home/videoMatch"; // txCode -> data{jieguo}
    public static final String DZ_TODAY_LIST = "app/dz/todayList"; // JSON{page,userId}
    public static final String DZ_COUPLE_LIST = "app/dz/coupleList"; // pageno
    public static final String HI_GIRL = "app/hi/girls";
    public static final String ONEKEY_HI_GIRL = "app/hi/girlsSend"; // JSON list
    public static final String getSayHiList = "app/hi/list";
    public static final String GET_LINKMAN_LIST = "app/message/linkmanList"; // pageno, type

    // dynamics
    public static final String APP_DYNAMIC_NEW = "app/dynamic/add";
    public static final String APP_CLASS_DYNAMIC_LIST = "app/dynamic/list"; // pageno, pagesize, definition
    public static final String APP_updateDongtaiLike = "app/dynamic/like"; // dongtaiId, type
    public static final String APP_DESTINY_POOL_RELEASE = "app/destiny/release";

    // chat
    public static final String APP_RECORD_CHAT = "app/chat/record"; // type, content, otherId (1007 rejected)
    public static final String APP_RECORD_CHAT_NEW_1006 = "app/chat/recordNew"; // type, otherId, content, chatIds
    public static final String APP_EXPRESSIONSLIST = "app/chat/wordsList"; // sex
    public static final String APP_EXPRESSIONSADD = "app/chat/wordsAdd"; // content
    public static final String APP_EXPRESSIONSDEL = "app/chat/wordsDel"; // id
    public static final String APP_REPORT_CALL_DURATION = "app/call/duration";
    public static final String APP_REPORT_VIDEO_SNAPSHOT = "app/call/snapshot"; // otherId, pic
    public static final String START_CALL = "app/call/start"; // myCode, otherCode
    public static final String IM_CREATE_ROOM = "app/room/create";
    public static final String IM_JOIN_ROOM = "app/room/join";
    public static final String IM_DISBAND_ROOM = "app/room/disband";
    public static final String IM_ROOM_LIST = "app/room/list";

    // one-key hi (JSON bodies)
    public static final String ONE_KEY_USER_LIST = "app/oneKey/userList";
    public static final String ONE_KEY_LIST_INFO = "app/oneKey/list";
    public static final String ONE_KEY_ADD = "app/oneKey/add";
    public static final String ONE_KEY_DEL = "app/oneKey/del";
    public static final String ONE_KEY_GROUP_SET = "app/oneKey/groupSet";
    public static final String ONE_KEY_GROUP_LIST_INFO = "app/oneKey/groupList";
    public static final String ONE_KEY_GROUP_DEL = "app/oneKey/groupDel";
    public static final String ONE_KEY_SEND_ALL = "app/oneKey/sendAll";

    // circles / city talent (JSON bodies)
    public static final String APP_CIRCLE_ADD_CITY_TALENT = "app/circle/talentAdd";
    public static final String APP_CIRCLE_UPDATE_CITY_TALENT = "app/circle/talentUpdate";
    public static final String APP_DEL_CITY_TALENT = "app/circle/talentDel";
    public static final String APP_CIRCLE_CITY_TALENT_DETAIL = "app/circle/talentDetail";
    public static final String APP_CIRCLE_CITY_TALENT_LIST = "app/circle/talentHome";
    public static final String APP_CIRCLE_CITY_GUIDE_LIST = "app/circle/guideList";
    public static final String APP_CIRCLE_CHAT_TALENT_LIST = "app/circle/chatTalentList";
    public static final String APP_CIRCLE_PARTY_LIST = "app/circle/partyList";
    public static final String APP_HOME_DYNAMIC = "app/circle/homeDynamic";
    public static final String APP_HOME_RECOMMEND_CHAT = "app/circle/recommendChat"; // pageno
    public static final String APP_HOME_RECOMMEND_CITY = "app/circle/recommendCity"; // pageno
    public static final String APP_CREATE_UNLOCK_TALENT = "app/circle/talentUnlock";
    public static final String APP_TALENT_WCHAT_STATUS = "app/circle/wchatStatus";
    public static final String APP_TALENT_WCHAT_UNLOCK = "app/circle/wchatUnlock";
    public static final String CIRCLE_ONLINE_USER = "app/circle/onlineUsers";
    public static final String CIRCLE_SAY_HI_LIST = "app/circle/sayHiList"; // groupId
    public static final String CIRCLE_SAY_HI_DEFAULT = "app/circle/sayHiSave"; // JSON list
    public static final String CIRCLE_SIGN_IN = "app/circle/signIn";
    public static final String CIRCLE_SIGN_IN_INFO = "app/circle/signInInfo";
    public static final String CIRCLE_SIGN_IN_LIST = "app/circle/signInList";
    public static final String CIRCLE_SIGN_IN_MODEL = "app/circle/signInModel";
    public static final String CIRCLE_STATISTICS = "app/circle/statistics";
    public static final String CIRCLE_DETAIL = "app/circle/detail";
    public static final String CIRCLE_DYNAMIC_LIST = "app/circle/dynamicList";
    public static final String CIRCLE_DYNAMIC_LIKE = "app/circle/dynamicLike";
    public static final String CIRCLE_DYNAMIC_LIKE_CANCEL = "app/circle/dynamicLikeCancel";
    public static final String CIRCLE_DYNAMIC_DELETE = "app/circle/dynamicDelete";
    public static final String CIRCLE_DYNAMIC_TOP = "app/circle/dynamicTop";
    public static final String CIRCLE_UNLOCK_WX_STATUS = "app/circle/unlockWechatStatus";
    public static final String CIRCLE_UNLOCK_WX_PAY = "app/circle/unlockWechatPay";
    public static final String CIRCLE_DYNAMIC_PAY = "app/circle/dynamicPay";
    public static final String CIRCLE_UPDATE = "app/circle/update";
    public static final String CIRCLE_DYNAMIC_TAB = "app/circle/dynamicTab";
    public static final String CIRCLE_RELEASE_DYNAMIC = "app/circle/releaseDynamic";
    public static final String CIRCLE_MY_ALL = "app/circle/myAll";
    public static final String CIRCLE_SEARCH = "app/circle/search";
    public static final String CIRCLE_BROWSE = "app/circle/browse";
    public static final String CIRCLE_READ_NOTICE = "app/circle/readNotice";
    public static final String CIRCLE_RECOMMEND = "app/circle/recommendList";
    public static final String CIRCLE_JOIN = "app/circle/join"; // groupId, payType (paid circles)
    public static final String CIRCLE_VISITORS = "app/circle/visitors"; // groupId (owner)
    public static final String GROUP_INFO = "app/group/info"; // code
    public static final String GROUP_MODIFY_NOTICE = "app/group/modifyNotice";

    // red packs (JSON bodies)
    public static final String GROUP_CREATE_RED_PACK = "app/redPack/create";
    public static final String APP_RED_PACK_INFO = "app/redPack/info";
    public static final String GROUP_OPEN_RED_PACK = "app/redPack/open";
    public static final String GROUP_SUBMIT_RED_PACK_TASK = "app/redPack/submitTask";
    public static final String GROUP_MODIFY_RED_PACK_STATUS = "app/redPack/modifyStatus";

    // invite
    public static final String INVITE_INFO = "app/invite/info";
    public static final String INVITE_BINDING_USER = "app/invite/bindUser";
    public static final String INVITE_BINDING_EMAIL = "app/invite/bindEmail";
    public static final String INVITE_RECORD = "app/invite/record";
    public static final String INVITE_BINDING_RECORD = "app/invite/bindRecord";

    // mine screens: edit profile, labels, levels, task centre, malls and backpack (J83, J86-J88)
    public static final String APP_UPDATE_INFO = "app/user/updateInfo"; // pic, nick, mysign, xingxiang (comma list)
    public static final String APP_LABEL_LIST = "app/user/labelList"; // -> data = ArrayList<String>
    public static final String APP_UPDATE_LABEL = "app/user/updateLabel"; // biaoqianname (comma list)
    public static final String APP_LEVEL_LIST = "app/user/levelList"; // -> data = [{level, content}] (the user's sex)
    public static final String APP_TASK_LIST = "app/task/list"; // -> data = [{key, name, reward, done}]
    public static final String APP_MALL_LIST = "app/mall/list"; // type 1 dress-up (diamonds) / 2 exchange (coins) -> data{balance, list}
    public static final String APP_MALL_BUY = "app/mall/buy"; // id (1002 = not enough diamonds)

    // wallet records, withdrawing, converting, VIP, nobility, my team, verification rules
    public static final String WALLET_RECORD_LIST = "app/wallet/recordList"; // pageno, currency "zuanshi"/"jinbi"/"meili" ("" = all: the bill) -> FreeTimeListBean
    public static final String WALLET_WITHDRAW = "app/wallet/withdraw"; // money (yuan, at most xianjin), account
    public static final String WALLET_CONVERT_RATE = "app/wallet/convertRate"; // -> data {rate: diamonds per coin}
    public static final String WALLET_CONVERT = "app/wallet/convert"; // jinbi (coins to convert into diamonds)
    public static final String VIP_PRICE_LIST = "app/vip/priceList"; // type 0 VIP / 1 super VIP (vipstate 6) -> list of VipPriceBean
    public static final String VIP_ORDER = "app/vip/order"; // id, payType 1 Alipay / 2 WeChat / 3 WeChat H5
    public static final String NOBILITY_LIST = "app/nobility/list"; // -> list of VipPriceBean (id = nobleid 1..7)
    public static final String NOBILITY_ORDER = "app/nobility/order"; // id (nobleid), payType as VIP_ORDER
    public static final String TEAM_LIST = "app/team/list"; // pageno -> list of MyTeamBean
    public static final String HTML_AUTH_RULE = "html/authRule.html"; // page under baseUrlIP

    // circles: guards (CircleGuardListActivity, CircleGuardVipBuyActivity)
    public static final String CIRCLE_GUARD_LIST = "app/circle/guardList"; // groupId
    public static final String CIRCLE_GUARD_BUY = "app/circle/guardBuy"; // groupId, userId, type 1 month / 2 year / 3 lifetime, payType

    // messages: the chat's couple zone and the dynamics' release reminder (DynamicVM)
    public static final String DYNAMIC_RELEASE_REMIND = "app/dynamic/releaseRemind";
    public static final String ZONE_DYNAMIC_LIST = "app/zone/dynamicList"; // page, targetId, userId
    public static final String ZONE_CLOCK_IN_AWARD = "app/zone/clockInAward"; // targetId, userId, day
    public static final String ZONE_CLOCK_IN_AWARD_INTEGRAL = "app/zone/clockInAwardIntegral"; // targetId, userId, integral
    public static final String CHAT_RELATION_GIFT = "app/chat/relationGift"; // otherUserId, userId
    public static final String CHAT_GIVE_GIFT = "app/chat/giveGift"; // otherUserId, userId, giftId
    public static final String CHAT_PICK_UP_LIST = "app/chat/pickUpList";
    public static final String CHAT_CUSTOM_IMAGE_LIST = "app/chat/customImageList";
    public static final String CHAT_CUSTOM_IMAGE_ADD = "app/chat/customImageAdd";
    public static final String CHAT_CUSTOM_IMAGE_DEL = "app/chat/customImageDel";
    public static final String CHAT_TASK_COMPLETE = "app/chat/taskComplete"; // otherUserId, userId, taskId
    public static final String CHAT_WANT_GIFT_RECORD = "app/chat/wantGiftRecord"; // chatId, giftsId, text, resourceUrl

    // settings: friend settings, help, women's price and private settings (J82 J107 J109)
    public static final String APP_FRIEND_SETTING = "app/user/friendSetting"; // userid, remark, isinvisible (1/0), notDongtaiState (1 hide their dynamics / 0)
    public static final String APP_HELP_LIST = "app/help/list"; // -> [{id, title, content}]
    public static final String APP_CONTACT_US = "app/help/contact"; // -> [{name, value}] the ways to reach customer service
    public static final String APP_WOMAN_SETTING = "app/user/womanSetting"; // -> {videoPrice, voicePrice, maxPrice, isCanSay, isCanVideo}
    public static final String APP_SET_PRICE = "app/user/setPrice"; // videoPrice, voicePrice (diamonds a minute)
    public static final String APP_SET_PRIVATE = "app/user/setPrivate"; // isCanSay, isCanVideo (1 men may / 0 not)

    // live rooms (J114)
    public static final String LIVE_ROOM_CREATE = "app/liveRoom/create"; // roomname, roomimg, roomnotice, roomtypeid, passstate, roompass -> the host's room
    public static final String LIVE_ROOM_USERS = "app/liveRoom/users"; // roomid -> who is in the room
    public static final String LIVE_ROOM_CLOSE = "app/liveRoom/close"; // roomid (the host)
    public static final String LIVE_ROOM_COLLECT_LIST = "app/liveRoom/collectList"; // my favourite rooms

    // home, special tab and greetings (search, quick match, society groups, greeting set-up)
    public static final String GROUP_PREVIEW = "app/group/preview"; // groupId
    public static final String GROUP_JOIN = "app/group/join"; // groupId
    public static final String SAY_HI_SAVE = "app/sayHi/save"; // JSON [GreetingBean]: picture (sayType 2) first
    public static final String HOME_QUICK_MATCH = "app/home/quickMatch"; // type 1 voice / 2 video -> the user matched
}
