/*
 * Builds outgoing JyMessage objects for album image tags (create, delete, update), burn-after-read
 * content, images and VoIP requests. Each builder sets a fixed message type code and the target
 * (toId with toType, plus gid), most also set a btype, and the message is returned unsent.
 * sendImageMessage also prepares the picture: a GIF is size-checked and copied into the image
 * cache, any other image goes through decodeBitmap, is rotated by rotaingImageView when asked, and
 * is saved there as JPEG, with the pixel size kept as "width*height".
 */
package com.obdarex.qcall.voip.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.cache.CacheHelper;
import com.obdarex.sdk.utils.FileUtil;

public class SendMessageUtils {
    /**
     * Position, angle, text and the image it belongs to (url, size, msgseq as image sequence) go
     * into a JyAlbumTag attached to the message, not into the message's own fields.
     */
    public static JyMessage sendMessageTag(int toType, long toId, long gid,double x, double y, int angle, String cont, String imgurl, String imagesize, long msgseq, long msgcreatetime){
        JyMessage jyMessage = new JyMessage();
        jyMessage.setMsgType(9);
        jyMessage.setGid(gid);

        JyAlbumTag tag = new JyAlbumTag();
        tag.setCont(cont);
        tag.setImgSeq(msgseq);
        tag.setImgsize(imagesize);
        tag.setImgurl(imgurl);
        tag.setX(x);
        tag.setY(y);
        tag.setAngle(angle);
        tag.setTime(msgcreatetime);

        jyMessage.setJyAlbumTag(tag);
        jyMessage.setToId(toId);
        jyMessage.setToType(toType);
        jyMessage.setBtype(0);
        return jyMessage;
    }

    /**
     * Unlike the create and update builders, no tag object is attached; imgseq and content are set
     * directly on the message.
     */
    public static JyMessage sendDeleteMessageTag(int toType,long toId,long gid,String content,long imgseq){
        JyMessage jyMessage = new JyMessage();
        jyMessage.setMsgType(102);
        jyMessage.setGid(gid);
        jyMessage.setMsgContent(content);
        jyMessage.setImgSeq(imgseq);

        jyMessage.setToId(toId);
        jyMessage.setToType(toType);
        jyMessage.setBtype(3);
        return jyMessage;
    }

    /**
     * Same as sendMessageTag apart from the type code and the extra tagseq set on the tag.
     */
    public static JyMessage sendUpdateMessageTag(int toType, long toId, long gid,double x, double y, int angle, String cont, String imgurl, String imagesize, long msgseq, long msgcreatetime,long tagseq){
        JyMessage jyMessage = new JyMessage();
        jyMessage.setMsgType(103);
        jyMessage.setGid(gid);

        JyAlbumTag tag = new JyAlbumTag();
        tag.setCont(cont);
        tag.setImgSeq(msgseq);
        tag.setImgsize(imagesize);
        tag.setImgurl(imgurl);
        tag.setX(x);
        tag.setY(y);
        tag.setAngle(angle);
        tag.setTime(msgcreatetime);
        tag.setTagSeq(tagseq);

        jyMessage.setJyAlbumTag(tag);
        jyMessage.setToId(toId);
        jyMessage.setToType(toType);
        jyMessage.setBtype(0);
        return jyMessage;
    }

    /**
     *
     * @param toType 消息的发送对象,0为单聊,1为群聊
     * @param toId 发送给的单聊用户,或者群id
     * @param gid 群id
     * @param content 渐隐读对象
     * @return
     */
    public static JyMessage sendBurnReadMessage(int toType,long toId,long gid,String content){
        // Content travels in msgContent; btype is 3 here, as for the tag delete, not the 0 used by
        // the create and update builders.
        JyMessage jyMessage = new JyMessage();
        jyMessage.setMsgType(101);
        jyMessage.setGid(gid);
        jyMessage.setMsgContent(content);
        jyMessage.setToId(toId);
        jyMessage.setToType(toType);
        jyMessage.setBtype(3);
        return jyMessage;
    }

    /**
     *
     * @param btype
     * @param toId 单聊uid,群聊gid
     * @param toType 为0时为单聊,为1时为群聊
     * @param path 发送消息的图片路径
     * @return
     */
    public static JyMessage sendImageMessage(int btype,long toId,int toType,long gid,String path){
        // Delegates with a view angle of 0, so the image is saved unrotated.
        return sendImageMessage(btype, toId, toType, gid, path, 0);
    }

    /**
     *
     * @param btype
     * @param toId 单聊uid,群聊gid
     * @param toType 为0时为单聊,为1时为群聊
     * @param path 发送消息的图片路径
     * @param viewAngle 图片旋转角度默认为0
     * @return
     */
    public static JyMessage sendImageMessage(int btype,long toId,int toType,long gid,String path, int viewAngle) {
        JyMessage jyMessage = new JyMessage();
        jyMessage.setMsgType(2);
        jyMessage.setGid(gid);
        jyMessage.setToId(toId);
        jyMessage.setToType(toType);
        jyMessage.setBtype(0);
        // The subtype is set on the message before the check, but -1 makes the method return null,
        // so callers must handle a null result.
        int mgstype = MsgConstantField.getMsgSubType(path);
        jyMessage.setMsgSubType(mgstype);
        if (mgstype == -1){
            return null;
        }else {
            String urlImg = null;
            String mImageSize = null;
            if (mgstype == 2){
                // 3145728 bytes is 3 MiB (3 × 1024 × 1024); larger GIFs are refused with a toast
                // and a null result.
                if(FileUtil.getFileSize(path) > 3145728L){
                    // The toast is shown on the main thread; this one returns at once.
                    new Handler(Looper.getMainLooper()).post(() -> ToastManagerUtils.showToastForce(R.string.chat_giftobig));
                    return null;
                }
                // Cache file names come from the current time in milliseconds, with the extension
                // chosen by subtype.
                urlImg = CacheHelper.getImageCachePath() + "/"
                        + System.currentTimeMillis() + ".gif";
                // The size is read from the source file by a bounds-only decode, before any copy.
                mImageSize = getImageUriSize(path);
                // If the copy fails, the message points at the original file, so image url and
                // local url become the same path.
                if(FileUtil.copyFile(path,urlImg)){
                }else{
                    urlImg = path;
                }
            }else{
                // Non-GIF images are decoded, rotated if needed, and re-encoded to the cache path;
                // when decoding yields null nothing is written and the image size stays null.
                Bitmap mBitmap = decodeBitmap(path,viewAngle);
                urlImg = CacheHelper.getImageCachePath() + "/"
                        + System.currentTimeMillis() + ".jpg";
                if (mBitmap != null) {
                    mImageSize = mBitmap.getWidth() + "*" + mBitmap.getHeight();
                    BitmapUtils.save(mBitmap ,urlImg );
                }
            }
            jyMessage.setImageSize(mImageSize);
            jyMessage.setImageUrl(urlImg);
            // The caller's path is kept as the local url, next to the cached file set as the image
            // url.
            jyMessage.setImageLocalUrl(path);
        }
        return jyMessage;
    }

    public static JyMessage sendVoipRequestMessage(int toType, long toId, long gid){
        JyMessage msg = new JyMessage();

        // Only type, target, gid and an empty content are set; no btype is set here.
        msg.setMsgType(14);
        msg.setToType(toType);
        msg.setGid(gid);
        msg.setToId(toId);
        msg.setMsgContent("");
        return msg;
    }

    public static String getImageUriSize(String mUri) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mUri, options);
        // An unreadable or non-image file leaves the dimensions at 0 and the fixed "400*400" is
        // reported; a readable 800×600 file gives "800*600".
        if (options.outHeight == 0 || options.outWidth == 0) {
            return 400 + "*" + 400;
        }
        return options.outWidth + "*" + options.outHeight;
    }


    public static Bitmap decodeBitmap(String mUri,int viewAngle) {
        ImageFileUtils imageFileUtils = new ImageFileUtils();
        // ImageFileUtils receives the 960 and 1280 bounds with ARGB_8888; a null result is passed
        // straight back.
        Bitmap mBitmap = imageFileUtils.decodeSampledBitmapFromResource(mUri,
                960, 1280, Bitmap.Config.ARGB_8888);
        if (mBitmap == null) {
            return null;
        }
        //如果图片不为空,旋转图片
        if(viewAngle != 0 && mBitmap!= null){
            mBitmap  = rotaingImageView(viewAngle,mBitmap);
        }
        return mBitmap;
    }

    /*
     * 旋转图片
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.reset();

        matrix.postRotate(angle);
        //根据角度对图片旋转
        Bitmap resizedBitmap = null;
        try {
            // createBitmap can hand back the source bitmap itself when the transform changes
            // nothing, which the hashCode comparison below detects; filter = true smooths the
            // rotated pixels.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            // The source is recycled only when a distinct bitmap came back, so the caller must not
            // use its input after a successful nonzero rotation.
            if(bitmap.hashCode() != resizedBitmap.hashCode()) {
                if(!bitmap.isRecycled()){
                    bitmap.recycle();
                }
            }

        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
        return resizedBitmap;
    }
}
