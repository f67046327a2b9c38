// Stand-in for the Weibo SDK (needs the Weibo app): shareMessage hands the page on to the system share sheet
// (ACTION_SEND, request code 10001) from the activity the API was made with; the next result the activity passes
// to doResultIntent ends that share: an intent carrying the SDK's "_weibo_resp_errcode" (0 done, 1 cancelled,
// else error) or, from the share sheet, any intent = done and none = cancelled.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private AuthInfo authInfo;
            private boolean sharing;

            @Override
            public void registerApp(Context c, AuthInfo info) {
                authInfo = info;
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
                if (authInfo == null) throw new IllegalStateException("registerApp was not called");
                if (!(context instanceof Activity)) return;
                WebpageObject page = message.mediaObject;
                String text = page == null ? "" : (page.defaultText != null ? page.defaultText : page.title) + " " + page.actionUrl;
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
                sharing = true;
                ((Activity) context).startActivityForResult(Intent.createChooser(send, null), 10001);
            }

            @Override
            public void doResultIntent(Intent data, WbShareCallback callback) {
                if (data != null && data.hasExtra("_weibo_resp_errcode")) {
                    sharing = false;
                    int code = data.getIntExtra("_weibo_resp_errcode", -1);
                    if (code == 0) callback.onComplete();
                    else if (code == 1) callback.onCancel();
                    else callback.onError(new UiError(code, data.getStringExtra("_weibo_resp_errstr"), null));
                } else if (sharing) {
                    sharing = false;
                    if (data != null) callback.onComplete();
                    else callback.onCancel();
                }
            }
        };
    }
}
