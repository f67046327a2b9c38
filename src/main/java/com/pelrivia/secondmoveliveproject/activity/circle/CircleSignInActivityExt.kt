package com.pelrivia.secondmoveliveproject.activity.circle

import com.pelrivia.secondmoveliveproject.presenter.Circle2VM

/*
 * CircleSignInActivity builds its params as HashMap<String, Any?> while Circle2VM.circleSignIn takes
 * HashMap<String, Any>; this same-package overload drops the null values (nothing to send) and hands the rest on.
 */
internal fun Circle2VM.circleSignIn(params: HashMap<String, Any?>) {
    val m = HashMap<String, Any>()
    params.forEach { (k, v) -> if (v != null) m[k] = v }
    circleSignIn(m)
}
