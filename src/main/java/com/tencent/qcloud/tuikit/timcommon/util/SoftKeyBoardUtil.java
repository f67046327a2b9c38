/*
 * Hides the soft keyboard for a window token through the application context's InputMethodManager,
 * doing nothing when the context, token or service is missing.
 */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/** Soft keyboard helper. */
public class SoftKeyBoardUtil {
    public static void hideKeyBoard(IBinder windowToken) {
        Context c = TUIChatService.getAppContext();
        if (c == null || windowToken == null) return;
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown.
        if (imm != null) imm.hideSoftInputFromWindow(windowToken, 0);
    }
}
