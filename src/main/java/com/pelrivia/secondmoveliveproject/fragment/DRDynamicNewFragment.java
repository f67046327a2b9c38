package com.pelrivia.secondmoveliveproject.fragment;

/**
 * One filter page (argument "type": "1", "2", "3") of DRDynamicViewPager2Fragment: the dynamics feed
 * of HotDynamicNewFragment, filtered by that type.
 */
public class DRDynamicNewFragment extends HotDynamicNewFragment {
}
