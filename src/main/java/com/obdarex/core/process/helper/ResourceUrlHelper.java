/*
 * Classifies resource strings by scheme prefix and turns stored relative paths into full download
 * URLs. Paths starting with one of a fixed set of short segments count as server-side. Those are
 * completed by prefixing the download base URL from the HTTP config singleton, while any other
 * string passes through unchanged. Helpers also add or strip the thumbnail, map, asset and
 * drawable schemes.
 */
package com.obdarex.core.process.helper;

import android.text.TextUtils;

import com.obdarex.core.httpconfig.HttpConfigManager;

import java.util.HashSet;
import java.util.Set;

public class ResourceUrlHelper {

	public static final String THUMBNAILS_PREFIX = "imageid://";
	public static final String RESOURCE_PREFIX = "drawable://";
	public static final String ASSETS_PREFIX = "assets://";//str : assets://name
	public static final String ROUND_PREFIX = "round://";
	public static final String MAP_PREFIX = "map://";
	public static final String HTTP_PREFIX = "http://";
	public static final String HTTPS_PREFIX = "https://";

	/**
	 * Leading path segments that mark a server-relative resource; filled once in the static block
	 * and only read afterwards.
	 */
	private final static Set<String> REMOTE_PREFIX = new HashSet<String>();
	static {
	    REMOTE_PREFIX.add("/a/");
	    REMOTE_PREFIX.add("/p/");
	    REMOTE_PREFIX.add("/v/");
	    REMOTE_PREFIX.add("/i/");
	    REMOTE_PREFIX.add("/vd/");
	}

	/**
	 * Null and empty strings count as local, and so do full http or https URLs, since neither
	 * begins with a remote segment.
	 */
	public static boolean isResouceUrlLocal(String resourceURL){
		return !isResouceUrlRemote(resourceURL);
	}
	
	public static boolean isResouceUrlRemote(String resourceURL){
		boolean isRemoteUrl = false;
        if (!TextUtils.isEmpty(resourceURL)) {
            for (String remote_prefix : REMOTE_PREFIX) {
                if (resourceURL.startsWith(remote_prefix)) {
                	isRemoteUrl = true;
                	break;
                }
            }
        }
        return isRemoteUrl;
	}
	
	public static boolean isResouceUrlHttp(String resourceURL){
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(HTTP_PREFIX);
	}
	
	public static boolean isResouceUrlHttps(String resourceURL){
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(HTTPS_PREFIX);
	}
	
	public static boolean isResouceUrlThumbnails(String resourceURL){
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(THUMBNAILS_PREFIX);
	}
	
	public static boolean isResouceUrlMap(String resourceURL){
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(MAP_PREFIX);
	}
	
	/**
	 * Adds the thumbnail scheme only when missing, so calling it twice gives the same result; null
	 * or empty input is returned as is.
	 */
	public static String constructThumbnailsResourceUrl(String thumbnailsUri){
		String str = thumbnailsUri;
		if(!TextUtils.isEmpty(str) && !isResouceUrlThumbnails(thumbnailsUri))
			str = THUMBNAILS_PREFIX + thumbnailsUri; 
		return str;
	}
	
	public static String constructMapResourceUrl(String mapUri){
		String str = mapUri;
		if(!TextUtils.isEmpty(str) && !isResouceUrlMap(mapUri)) {
			str = MAP_PREFIX + mapUri;
		}
		return str;
	}
	
	/**
	 * @function : 根据缩略类型 到真正缩略图的 http https url
	 */
	public static String constructRealImageHttpUrlByThumnailType(int thumnailType,String resourceUString){
		String str = resourceUString;
		if(isResouceUrlRemote(resourceUString)){
			// Types 0 and -1 keep the original file; any other type is inserted before the
			// extension, e.g. type 2 turns /i/abc.jpg into /i/abc.2.jpg before the base URL is
			// prefixed.
			if (thumnailType != 0 && thumnailType != -1) {
                int index_dian = resourceUString.lastIndexOf(".");
                // Without a dot the bare path is returned, with no base URL.
                if (index_dian == -1) return resourceUString;
                String pre = resourceUString.substring(0,index_dian);
                String aft = resourceUString.substring(index_dian);
                str = pre + "." +String.valueOf(thumnailType) + aft;
            }
			str = HttpConfigManager.getInstance().getDownloadHttpUrl() + str;
		}
		return str;
	}
	
	public static String constructRealImageByImageId(String imageid){
		if(isResouceUrlThumbnails(imageid)){
			imageid = imageid.substring(10);//imageid://
		}
		return imageid;
	}
	
	public static String constructRealSoundHttpUrl(String soundUrl){
		String str = soundUrl;
		if(isResouceUrlRemote(soundUrl)){
			str = HttpConfigManager.getInstance().getDownloadHttpUrl() + soundUrl;
		}
		return str;
	}
	
	public static String constructRealImageHttpUrl(String imageUrl){
		String str = imageUrl;
		if(isResouceUrlRemote(imageUrl)){
			str = HttpConfigManager.getInstance().getDownloadHttpUrl() + imageUrl;
		}
		return str;
	}
	
	public static String constructRealVideoHttpUrl(String videoUrl){
		String str = videoUrl;
		if(isResouceUrlRemote(videoUrl)){
			str = HttpConfigManager.getInstance().getDownloadHttpUrl() + videoUrl;
		}
		return str;
	}

	public static boolean isResouceUrlAssets(String resourceURL) {
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(ASSETS_PREFIX);
	}

	public static String getRealAssetsUrl(String str) {
		if(!TextUtils.isEmpty(str) && isResouceUrlAssets(str)){
			str = str.substring(9) + ".png";
		}
		return str;
	}

	public static String constructResourceDrawableUri(int drawableResId) {
		return RESOURCE_PREFIX + drawableResId;
	}
	
	public static boolean isResouceDrawable(String resourceURL) {
		return TextUtils.isEmpty(resourceURL) ? false : resourceURL.startsWith(RESOURCE_PREFIX);
	}
	
}
