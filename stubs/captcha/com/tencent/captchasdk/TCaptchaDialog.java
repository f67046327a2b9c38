// Stand-in for the Tencent captcha SDK (a jar download, not served): the app only declares a field of this type.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;

public class TCaptchaDialog extends Dialog {
    public TCaptchaDialog(Context context) {
        super(context);
    }
}
