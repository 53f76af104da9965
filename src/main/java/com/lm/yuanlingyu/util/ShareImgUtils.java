/*
 * Downloads a picture with Glide on a worker thread and sends it to WeChat as an image message
 * through the open SDK.
 */
package com.lm.yuanlingyu.util;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.lm.yuanlingyu.base.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a picture to WeChat.
 */
public class ShareImgUtils {

    /** Fetches the picture at url and sends it to the WeChat scene (0 chat, 1 moments). */
    public static void getShareSuccess(String url, int scene) {
        // The Glide future's get blocks until the download ends, so the work runs off the calling
        // thread.
        new Thread(() -> {
            try {
                Bitmap bitmap = Glide.with(App.getInstance()).asBitmap().load(url).submit().get();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time makes each request's transaction tag distinct.
                req.transaction = "img" + System.currentTimeMillis();
                req.message = new WXMediaMessage(new WXImageObject(bitmap));
                req.scene = scene;
                WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID").sendReq(req);
            } catch (Exception e) {
                // A failed download or send is only printed: nothing is shared and the caller is
                // not told.
                e.printStackTrace();
            }
        }).start();
    }
}
