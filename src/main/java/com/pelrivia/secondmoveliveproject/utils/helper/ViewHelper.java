/*
 * Pulls the tip text or image view out of a state view, such as error, empty, timeout, no-network
 * or loading. It does this by casting the view's tag to the holder class that matches the state
 * code. The view's tag must already hold that holder type. Codes outside the constants return
 * null.
 */
package com.pelrivia.secondmoveliveproject.utils.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.utils.holder.EmptyViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.ErrorViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.LoadingViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.NoNetworkViewHolder;
import com.pelrivia.secondmoveliveproject.utils.holder.TimeOutViewHolder;

public class ViewHelper {

    /**
     * State codes 1 to 5 choose which holder class the view tag is cast to.
     */
    public static final int ERROR = 1;
    public static final int EMPTY =2;
    public static final int TIMEOUT =3;
    public static final int NOT_NETWORK =4;
    public static final int LOADING =5;

    /**
     * A tag that does not match the given code fails the cast; an unknown code returns null.
     */
    public TextView getTvTip(int tip, View view){
        switch (tip){
            case ERROR:
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) view.getTag();
                return errorViewHolder.tvTip;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) view.getTag();
                return emptyViewHolder.tvTip;
            case TIMEOUT:
                TimeOutViewHolder timeOutViewHolder = (TimeOutViewHolder) view.getTag();
                return timeOutViewHolder.tvTip;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetworkViewHolder = (NoNetworkViewHolder) view.getTag();
                return noNetworkViewHolder.tvTip;
            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) view.getTag();
                return loadingViewHolder.tvTip;
            default:
                break;
        }
        return null;
    }


    /**
     * Has no LOADING case, so LOADING (5) returns null like an unknown code.
     */
    public ImageView getImg(int tip, View view){
        switch (tip){
            case ERROR:
                ErrorViewHolder errorViewHolder = (ErrorViewHolder) view.getTag();
                return errorViewHolder.ivImg;
            case EMPTY:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) view.getTag();
                return emptyViewHolder.ivImg;
            case TIMEOUT:
                TimeOutViewHolder timeOutViewHolder = (TimeOutViewHolder) view.getTag();
                return timeOutViewHolder.ivImg;
            case NOT_NETWORK:
                NoNetworkViewHolder noNetworkViewHolder = (NoNetworkViewHolder) view.getTag();
                return noNetworkViewHolder.ivImg;
        }
        return null;
    }
}
