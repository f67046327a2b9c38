// Stand-in for the old support library's Fragment (not on the AndroidX class path): AndPermission 2.0.0-rc4
// names it in overloads (with(Fragment) ...) that the app never takes; only the members that library touches.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public class Fragment {
    public Context getContext() {
        return null;
    }

    public void startActivity(Intent intent) {
        throw new UnsupportedOperationException("support Fragment is not available");
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("support Fragment is not available");
    }
}
