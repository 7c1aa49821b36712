/*
 * Describes how a chat-message image is loaded and cached, optionally clipping it into a
 * nine-patch bubble. It overrides the loader hooks bNeedPreProcessor and prePocess to decide
 * whether and how a decoded bitmap is reshaped. getMemCacheKey builds a per-message key from the
 * bubble mode, recipient type and id, message id, thumbnail type and the repeat flag.
 */
package com.obdarex.qcall.voip.imageloader.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obdarex.qcall.R;
import com.obdarex.qcall.utils.DigestUtils;
import com.obdarex.qcall.voip.utils.BitmapUtils;

public class MsgImageLoadParam extends ImageLoadParam {

    /**
     * Appended to the memory cache key, so the same image with a different value is cached
     * separately.
     */
    public boolean isRepeatCreator;

    public MsgImageLoadParam() {
        super();
    }

    public long mToId;
    public int mToType = 1;

    public long mId  = -1;
    public int needNinepatchForBubble = 0; // 1、2 时需要加九宫格气泡


    /**
     * True only for modes 1 and 2; 0, negatives and 3 or more mean no bubble.
     */
    public Boolean needBubble() {
        return needNinepatchForBubble > 0 && needNinepatchForBubble < 3;
    }

    /**
     * Same range test as needBubble, so masking happens exactly when the cache key carries the
     * bubble mode prefix.
     */
    @Override
    protected boolean bNeedPreProcessor() {
        return needNinepatchForBubble > 0 && needNinepatchForBubble < 3;
    }

    @Override
    protected Bitmap prePocess(Bitmap bmp) {
        Bitmap result = null;
        // A null decode yields null rather than a masked bitmap.
        if (bmp == null) {
            return result;
        }
        result = bmp;
        // getBubbleId returns 0 for any mode other than 1 or 2, and then the bitmap is returned
        // unmasked.
        if (0 != getBubbleId(needNinepatchForBubble, isRepeatCreator)) {
            // The nine-patch is rendered at the cache dimensions so the mask matches the target
            // size, bounded by maxFrame.
            Bitmap ninepatch = BitmapUtils.getNinepatch(getBubbleId(needNinepatchForBubble, isRepeatCreator), mCacheWidth, mCacheHeight, maxFrame);
            result = BitmapUtils.mask(ninepatch, bmp, maxFrame, true);
        }
        return result;
    }


    @Override
    public String getMemCacheKey() {
        // Built once and stored in mMemoryCacheKey; fields changed after the first call no longer
        // affect the key, so set them before loading.
        if (TextUtils.isEmpty(mMemoryCacheKey)) {
            StringBuilder sb = new StringBuilder();
            // The mode prefix keeps bubbled and plain keys apart: mode 1, mToType 1, mToId 42, mId
            // 7 gives a string starting "1_1_42_7_", while the plain form starts "1_42_7_". The
            // repeat flag follows the thumbnail type with no separator.
            if (needBubble()) {
                sb.append(needNinepatchForBubble)
                        .append("_")
                        .append(mToType)
                        .append("_")
                        .append(mToId)
                        .append("_")
                        .append(mId)
                        .append("_")
                        .append(thumnailType).append(isRepeatCreator);
            } else {
                sb.append(mToType)
                        .append("_")
                        .append(mToId)
                        .append("_")
                        .append(mId)
                        .append("_")
                        .append(thumnailType).append(isRepeatCreator);
            }
            // Hashing turns the variable-length string into a fixed-length key.
            mMemoryCacheKey = DigestUtils.md5(sb.toString());
        }
        return mMemoryCacheKey;
    }

    /**
     * Modes 1 and 2 both map to the same mipmap resource; any other mode gives 0.
     */
    private int getBubbleId(int ninepatchForBubble, boolean isRepeatCreator) {
        int result = 0;
        if (1 == ninepatchForBubble) {
            result = R.mipmap.adaptive_duohangqipaoduifang_2_m;
        } else if (2 == ninepatchForBubble) {
            result = R.mipmap.adaptive_duohangqipaoduifang_2_m;
        }

        return result;
    }
}
