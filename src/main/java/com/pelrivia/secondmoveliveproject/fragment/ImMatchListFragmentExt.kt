package com.pelrivia.secondmoveliveproject.fragment

import com.pelrivia.secondmoveliveproject.adapter.ImMatchListAdapter

/*
 * ImMatchListFragment calls setIClickJoinRoom(..) on the Kotlin ImMatchListAdapter, whose iClickJoinRoom is a
 * property (Kotlin does not resolve Java-style setter calls on Kotlin properties); this extension answers it.
 */
internal fun ImMatchListAdapter.setIClickJoinRoom(l: ImMatchListAdapter.IClickJoinRoom?) {
    iClickJoinRoom = l
}
