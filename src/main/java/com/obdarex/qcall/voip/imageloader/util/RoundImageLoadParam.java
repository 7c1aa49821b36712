package com.obdarex.qcall.voip.imageloader.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.obdarex.qcall.voip.utils.BitmapUtils;

public class RoundImageLoadParam extends ImageLoadParam {

    public Bitmap maskBitmap = null;

    public RoundImageLoadParam() {
        super();
    }

    public Boolean needMask() {
        // A recycled mask counts as absent, so no masking is done and the base key is used.
        return maskBitmap != null && !maskBitmap.isRecycled();
    }

    @Override
    public String getMemCacheKey() {
        if (TextUtils.isEmpty(mMemoryCacheKey)) {
            StringBuilder sb = new StringBuilder();
            if (needMask()) {
                sb.append("round://")
                .append("_")
                .append(mUri)
                .append("_")
                .append(thumnailType);
                mMemoryCacheKey = sb.toString();
            } else {
                // Without a mask the base key is reused, so masked and unmasked loads of one URI
                // never share an entry.
                mMemoryCacheKey = super.getMemCacheKey();
            }
        }
        return mMemoryCacheKey;
    }

    @Override
    protected boolean bNeedPreProcessor() {
        return needMask();
    }

    @Override
    protected Bitmap prePocess(Bitmap bmp) {
        Bitmap result = bmp;
        if (maskBitmap != null) {
            result = BitmapUtils.maskResId(maskBitmap, bmp, maxFrame);
        }
        return result;
    }
}
