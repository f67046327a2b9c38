/*
 * Gets a gift animation file to a local path and hands that path to a listener. The local name is
 * derived from the URL. If that file already exists under the gift save folder, the listener is
 * called right away. Otherwise the file is downloaded there and the listener runs when the
 * download completes. A single shared instance is created when the class loads.
 */
package com.pelrivia.secondmoveliveproject.utils.helper;

import android.util.Log;

import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

public class SVGAHelper {

    private static SVGAHelper svgaHelper = new SVGAHelper();

    private SVGAHelper(){}

    public static SVGAHelper getInstance(){
        return svgaHelper;
    }

    /**
     * Receives the local path of the ready file, whether it was already on disk or just
     * downloaded.
     */
    public interface ISVGAListener{
        void downloadSuccess(String filePath);
    }

    //下载路径处理
    public void onDownloadGifsFile(String url,ISVGAListener isvgaListener) {
        // The existence check and the download use the same folder and name, so a file from a
        // finished earlier download is reused.
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(url));
        Log.i("===下载地址==", "===" + fileIsExists + "==" +url);
        if (!fileIsExists) {
            EasyHttp.downLoad(url)
                    .savePath(BaseConstants.Save_gift_path)
                    .saveName(FileUtils.getFileName(url))
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void update(long bytesRead, long contentLength, boolean done) {
                            // Percent done by integer division: 512 of 2048 bytes gives 25.
                            int progress = (int) (bytesRead * 100 / contentLength);
                            Log.i("=====礼物下载===", progress + "% ");
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onComplete(String path) {
                            Log.i("=====礼物保存路径===", "=" + path);
                            isvgaListener.downloadSuccess(path);
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure the error is only logged, and the listener is not called.
                            Log.i("=====礼物下载===", "onError=" + e.getMessage());
                        }
                    });
        } else {
            // Cached case: the callback runs at once on the caller's thread, with the same path
            // form the download would use.
            isvgaListener.downloadSuccess(BaseConstants.Save_gift_path + FileUtils.getFileName(url));
        }
    }

}
