/*
 * Holds a single public tip TextView reference and no behavior.
 */
package com.pelrivia.secondmoveliveproject.utils.holder;

import android.widget.TextView;

public class BaseHolder {
    public TextView tvTip;
}
