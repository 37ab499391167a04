/*
 * Sends a WeChat mini-program card to a WeChat chat through the WeChat open SDK. shareMiniProgram
 * registers the app and fills a WXMiniProgramObject with the fallback web link, the page path and
 * a release or preview type chosen by the build. It then builds the message with a thumbnail: with
 * no image URL the bundled share_picture drawable, scaled to 250 by 200, is used; otherwise Glide
 * loads the URL asynchronously and compressToLimit shrinks it toward 32 KB before sending.
 * callback2 is told only about image load failures.
 */
package www.lvchehui.com.carteam.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.tools.BitmapUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.Callback2;

public class WxMiniProgramShare {

    /**
     * 压缩位图到指定大小，或尽可能接近 maxBytes（从 100% 逐步下调质量）
     */
    private static byte[] compressToLimit(Bitmap src, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality applies only to the JPEG passes; the first PNG attempt is lossless and ignores
        // the quality value.
        int quality = 100;
        // 先尝试无损压缩为 PNG
        src.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        // 用 JPEG 逐步降质压到 maxBytes 以内
        while (bytes.length > maxBytes && quality >= 5) {
            // Quality steps 95, 90 and so on down to 0: at quality 5 the loop test still passes
            // and the last pass uses 0, so at most 20 JPEG attempts follow the PNG one. For
            // example, a 60000-byte PNG with maxBytes 32768 moves to JPEG 95 and stops at the
            // first quality whose output fits.
            quality -= 5;
            if (quality < 0) {
                quality = 0;
            }
            // Emptying the stream makes each attempt measure only its own output.
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
        }
        // 压不到 maxBytes 以内时返回最后一次压缩的结果
        try {
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the first PNG output already fits, those PNG bytes are returned without any JPEG
        // pass.
        return bytes;
    }


    public static void shareMiniProgram(Activity context, String deepLinks, String path, String shareMessage, String shareUlr, Callback2<String> callback2) {

        // A null activity returns at once without calling callback2.
        if (context == null) return;


        // A null or empty shareMessage falls back to the built-in invitation text as the title.
        String title = TextUtils.isEmpty(shareMessage)
                ? "请您点开小程序填写用车需求，我将尽快为您按排车辆。"
                : shareMessage;

        //appID是微信应用的appID，可通过微信开放平台移动应用详情看到
        String appId = "YOUR_WECHAT_APP_ID";

        IWXAPI api = WXAPIFactory.createWXAPI(Objects.requireNonNull(context), appId);

        //将应用的appId注册到微信
        api.registerApp(appId);

        LogUtils.logDebug("TAG", "sendToMicroApp: path" + path);

        //建立参数类
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = deepLinks;

        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = AppConfig.debugEnv ? 2 : 0;

        // 小程序原始id,在微信平台查看
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";

        //小程序页面路径
        miniProgramObj.path = path;

        // An empty URL sends right away with the bundled picture; otherwise sending waits for
        // Glide to deliver the image.
        if (TextUtils.isEmpty(shareUlr)) {

            // 用WXMiniProgramObject建立一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

            //小程序消息title
            msg.title = title;

            Bitmap sharePic = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_picture);
            // The bundled picture is scaled to 250 by 200 and the full-size original is recycled,
            // so only resizeMap is used after this point.
            Bitmap resizeMap = Bitmap.createScaledBitmap(sharePic, 250, 200, true);
            sharePic.recycle();

            // 将缩略图转成字节流，设置进消息msg里
            msg.thumbData = BitmapUtils.bitmapToPngBytes(resizeMap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();

            //transaction用于唯一标识一个请求
            req.transaction = buildTransactionId("miniProgram");

            req.message = msg;

            //SendMessageToWX.Req.WXSceneSession是分享给微信好友，
            //WXSceneTimeline是分享到朋友圈，WXSceneFavorite是分享到微信的收藏
            req.scene = SendMessageToWX.Req.WXSceneSession;

            //发送到微信
            api.sendReq(req);

        } else {
            // Glide delivers to the target later, on the main thread; the request is built and
            // sent only inside onResourceReady, so shareMiniProgram returns before anything is
            // sent.
            Glide.with(context)
                    .asBitmap()
                    .load(shareUlr)
                    .into(new SimpleTarget<Bitmap>() {


                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            // callback2 is invoked here for a null bitmap and in onLoadFailed; a
                            // successful send reports nothing to it.
                            if(resource==null){
                                if(callback2!=null){
                                    callback2.accept("加载图片失败");
                                }
                                LogUtils.logDebug("TAG", "sendToMicroApp:加载图片失败" + path);
                                return;
                            }

                            //用WXMiniProgramObject建立一个WXMediaMessage对象
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                            //小程序消息title
                            msg.title = title;

                            //将缩略图转成字节流，设置进消息msg里
                            msg.thumbData = compressToLimit(resource, 32*1024);
                            // Each send builds a fresh request whose transaction id is the type
                            // prefix followed by the current millisecond count.
                            SendMessageToWX.Req req = new SendMessageToWX.Req();

                            //transaction用于唯一标识一个请求
                            req.transaction = buildTransactionId("miniProgram");

                            req.message = msg;

                            //SendMessageToWX.Req.WXSceneSession是分享给微信好友，
                            //WXSceneTimeline是分享到朋友圈，WXSceneFavorite是分享到微信的收藏
                            req.scene = SendMessageToWX.Req.WXSceneSession;

                            //发送到微信
                            api.sendReq(req);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A load failure reports the same message as a null bitmap, and no
                            // request is sent.
                            if(callback2!=null){
                                callback2.accept("加载图片失败");
                            }
                            LogUtils.logDebug("TAG", "sendToMicroApp:加载图片失败" + path);
                        }
                    });
        }
    }

    private static String buildTransactionId(String type) {
        // A null type yields only the current millisecond count; otherwise the type text is placed
        // in front of it, as in miniProgram followed by the millisecond digits.
        return ((type == null) ? String.valueOf(System.currentTimeMillis()): type + System.currentTimeMillis());
    }
}
