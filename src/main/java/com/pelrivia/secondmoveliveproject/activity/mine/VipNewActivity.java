package com.pelrivia.secondmoveliveproject.activity.mine;

/** VIP purchase as the VIP gates open it (non-VIP photo and chat photo cards, Mine ll_vip): the one VIP page. */
public class VipNewActivity extends VipActivity {
}
