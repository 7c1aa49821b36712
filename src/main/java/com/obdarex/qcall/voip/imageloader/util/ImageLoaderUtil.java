/*
 * Static entry points that turn an image source string into a loader request. Each loadImage fills
 * default sizes, builds shared login request fields once a user is valid, maps the source to a
 * loadable url by its kind, then calls reConfig and hands the param to ImageLoader as both options
 * and listener. The login fields and a small table of decoded placeholder bitmaps are static state
 * shared by all callers, and userLogout clears both along with the loader's memory cache.
 * setImageSize changes the default size for later requests that arrive without one.
 */
package com.obdarex.qcall.voip.imageloader.util;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.qcall.voip.utils.DebugUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil {
    private static final int DEFAULT_MAX_IMAGE_HEIGHT = 512;
    private static final int DEFAULT_MAX_IMAGE_WIDTH = 512;

    /**
     * Default request size, 512 by 512 unless setImageSize changed it; used only when a param has
     * a zero width or height.
     */
    protected static int mImageWidth = DEFAULT_MAX_IMAGE_WIDTH;
    protected static int mImageHeight = DEFAULT_MAX_IMAGE_HEIGHT;
    /**
     * Request fields for remote downloads, built on the first load after the user becomes valid
     * and kept until userLogout sets it back to null.
     */
    private static Map<String, String> mLoginExtraParam;

    /**
     * Decoded placeholder bitmaps keyed by resource id, shared by loadDefaultImage and
     * setLoadingImage; entries are removed only in userLogout.
     */
    private final static Hashtable<Integer, Bitmap> loadingBitmaps = new Hashtable<Integer, Bitmap>(2);

    public static void userLogout() {
        loadingBitmaps.clear();
        mLoginExtraParam = null;
        ImageLoader.getInstance().clearMemoryCache();
    }

    private static Map<String, String> callExtraParam(boolean withAppCode, int imageFrom) {
        // Before any login fields exist there is nothing to send, so remote downloads get a null
        // extra.
        if (mLoginExtraParam == null) {
            return null;
        }
        // A copy is edited so the shared map stays unchanged; appCode and Feed-Flag are stripped
        // and set again per call, e.g. withAppCode true and imageFrom 3 add appCode "qinjian" and
        // Feed-Flag "3", while false and 0 send neither.
        Map<String, String> extra = new HashMap<String, String>(mLoginExtraParam);
        extra.remove("Feed-Flag");
        extra.remove("appCode");
        if (withAppCode) {
            extra.put("appCode", "qinjian");
        }
        if (imageFrom > 0) {
            extra.put("Feed-Flag", String.valueOf(imageFrom));
        }
        return extra;
    }

    /**
     * 获取图片的Bitmap对象并进行显示
     */
    public static void loadImage(String data, ImageView imageView, ImageLoadParam param) {
        // An empty source shows the default resource only when one above zero is set, and never
        // starts a load.
        if (TextUtils.isEmpty(data)) {
            if (param != null && param.mDefaultResId > 0) {
                imageView.setImageResource(param.mDefaultResId);
            }
            return;
        }
        // A null param becomes a fresh ImageLoadParam; a passed param is changed in place,
        // including its size and download extra.
        if (param == null) {
            param = new ImageLoadParam();
        }
        if (param.mCacheWidth == 0 || param.mCacheHeight == 0) {// 默认编码参数
            param.mCacheWidth = mImageWidth;
            param.mCacheHeight = mImageHeight;
        }
        // 获取登录用户信息参数
        if (mLoginExtraParam == null && LoginUserManager.getInstance().isUserValid()) {
            mLoginExtraParam = new HashMap<String, String>();
            mLoginExtraParam.put("token", LoginUserManager.getInstance()
                    .getLoginToken());
            mLoginExtraParam.put("deviceId", LoginUserManager
                    .getInstance().getLoginDevId());
            mLoginExtraParam.put("os", HttpRequestUtils.mOsHeaderParam);
            mLoginExtraParam.put("appVersion", HttpRequestUtils.mVerHeaderParam);
            mLoginExtraParam.put("channelId", HttpRequestUtils.mChannelIdParam);
            mLoginExtraParam.put("device_type", HttpRequestUtils.mDeviceType);
            
            if (param.imageFrom > 0) {
                mLoginExtraParam.put("Feed-Flag", String.valueOf(param.imageFrom));
            }
            mLoginExtraParam.put("appCode", "qinjian");
            mLoginExtraParam.put("appid", "10001");
        }
        if (ResourceUrlHelper.isResouceUrlRemote(data)) {
            param.setExtraParamForDownloader(callExtraParam(true, param.imageFrom));
        }

        String url;
        // The source kind picks the url: remote sources become an http url for the thumbnail type,
        // map sources ask the param for its download url, thumbnail sources become a MediaStore
        // content uri from their image id, asset, http, https and drawable sources are used as
        // given, and anything else is wrapped as a file path.
        if(ResourceUrlHelper.isResouceUrlRemote(data)){
            url = ResourceUrlHelper.constructRealImageHttpUrlByThumnailType(param.thumnailType, data);
        }else if(ResourceUrlHelper.isResouceUrlAssets(data)){
            url = data;
        }else if(ResourceUrlHelper.isResouceUrlMap(data)){
            url = param.getDownLoadUrl();
        }else if(ResourceUrlHelper.isResouceUrlThumbnails(data)){
            // The id part must parse as an integer; a non-numeric id throws NumberFormatException
            // out of loadImage.
            int imageId = Integer.valueOf(ResourceUrlHelper.constructRealImageByImageId(data));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            url = uri.toString();
        }else if(ResourceUrlHelper.isResouceUrlHttp(data)
                || ResourceUrlHelper.isResouceUrlHttps(data)
                || ResourceUrlHelper.isResouceDrawable(data)){
            url = data;
        }else{
            url = ImageDownloader.Scheme.FILE.wrap(data);
        }

        // 重设置图片地址并显示
        param.reConfig(data);
        ImageLoader.getInstance().displayImage(url, imageView, param, param);
    }

    /**
     * 获取图片的Bitmap对象并进行显示
     */
    public static void loadImage(String data, ImageAware imageAware, ImageLoadParam param) {
        // An empty source returns at once; unlike the ImageView overload no default image is
        // shown.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (param == null) {
            param = new ImageLoadParam();
        }
        if (param.mCacheWidth == 0 || param.mCacheHeight == 0) {// 默认编码参数
            param.mCacheWidth = mImageWidth;
            param.mCacheHeight = mImageHeight;
        }
        // 获取登录用户信息参数
        if (mLoginExtraParam == null && LoginUserManager.getInstance().isUserValid()) {
            mLoginExtraParam = new HashMap<String, String>();

            mLoginExtraParam.put("token", LoginUserManager.getInstance()
                    .getLoginToken());
            mLoginExtraParam.put("deviceId", LoginUserManager.getInstance().getLoginDevId());
            mLoginExtraParam.put("os", HttpRequestUtils.mOsHeaderParam);
            mLoginExtraParam.put("appVersion", HttpRequestUtils.mVerHeaderParam);
            mLoginExtraParam.put("channelId", HttpRequestUtils.mChannelIdParam);
            mLoginExtraParam.put("device_type", HttpRequestUtils.mDeviceType);
            mLoginExtraParam.put("appid", "10001");
        }
        if (ResourceUrlHelper.isResouceUrlRemote(data)) {
            // This overload always sends the login fields without appCode or Feed-Flag.
            param.setExtraParamForDownloader(callExtraParam(false, 0));
        }

        String url;
        if(ResourceUrlHelper.isResouceUrlRemote(data)){
            url = ResourceUrlHelper.constructRealImageHttpUrlByThumnailType(param.thumnailType, data);
        }else if(ResourceUrlHelper.isResouceUrlAssets(data)){
            url = data;
        }else if(ResourceUrlHelper.isResouceUrlMap(data)){
            url = param.getDownLoadUrl();
        }else if(ResourceUrlHelper.isResouceUrlThumbnails(data)){
            int imageId = Integer.valueOf(ResourceUrlHelper.constructRealImageByImageId(data));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
            url = uri.toString();
        }else if(ResourceUrlHelper.isResouceUrlHttp(data)
                || ResourceUrlHelper.isResouceUrlHttps(data)){
            url = data;
        }else{
            url = ImageDownloader.Scheme.FILE.wrap(data);
        }
        // 重设置图片地址并显示
        param.reConfig(data);
        ImageLoader.getInstance().displayImage(url, imageAware, param, param);
    }

    public static void loadDefaultImage(ImageView imageView, int defaultImage) {
        if(defaultImage > 0){
            // Decoded once per resource id and reused; a failed decode is not stored and nothing is
            // set.
            if(!loadingBitmaps.containsKey(defaultImage)){
                Bitmap decoded = BitmapFactory.decodeResource(MyApplication.getApplicationInstance().getResources(), defaultImage);
                if (decoded != null) {
                    loadingBitmaps.put(defaultImage, decoded);
                }
            }

            Bitmap bitmap =  loadingBitmaps.get(defaultImage);
            if( bitmap != null){
                imageView.setImageBitmap(bitmap);
            }
        }

    }

    public static void setLoadingImage(int resId) {
        // Pre-decodes a placeholder into the shared table without showing it, so a later
        // loadDefaultImage with the same id reuses it; zero is ignored.
        if(resId != 0) {
            if (!loadingBitmaps.containsKey(resId)) {
                Bitmap decoded = BitmapFactory.decodeResource(MyApplication.getApplicationInstance().getResources(), resId);
                if (decoded != null) {
                    loadingBitmaps.put(resId, decoded);
                }
            }
        }
    }


    /**
     * 暂停加载图片
     *
     * @param pauseWork true:停止,否则开放
     */
    public static void setPauseWork(final boolean pauseWork) {
        DebugUtil.LogD("JiaYuan", "setPauseWork pauseWork:" + pauseWork);
        // Pauses or resumes every request on the shared ImageLoader instance, not only those
        // started here.
        if (pauseWork) {
            ImageLoader.getInstance().pause();
        } else {
            ImageLoader.getInstance().resume();
        }
    }


    public static void setImageSize(int width, int height) {
        // Affects only later requests whose param has a zero width or height; params that already
        // carry a size keep it.
        mImageWidth = width;
        mImageHeight = height;
    }

    public static void setImageSize(int imageSize) {
        setImageSize(imageSize, imageSize);
    }
}
