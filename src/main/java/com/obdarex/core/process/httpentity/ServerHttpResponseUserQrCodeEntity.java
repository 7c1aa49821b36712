/*
 * Reads a binary response body in full and decodes it into an Android Bitmap, instead of parsing
 * JSON as the other response entities do. The status is set to 0 once the bytes are read and
 * decoded, and to 1000 when the stream fails; no message is set.
 */
package com.obdarex.core.process.httpentity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class ServerHttpResponseUserQrCodeEntity extends
        ServerHttpResponseBaseEntity {

    private Bitmap mQrCode;

    public ServerHttpResponseUserQrCodeEntity(int reqCode) {
        super(reqCode);
    }

    @Override
    public void parseHttpEntity(ResponseBody responseBody) {
        InputStream inStream;
        byte [] b;
        try {
            // Bytes are copied in chunks of up to 1024 until read returns -1; a 2500-byte body
            // therefore needs at least three reads.
            inStream = responseBody.byteStream();
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while( (len = inStream.read(buffer)) != -1){
                outStream.write(buffer, 0, len);
            }
            b = outStream.toByteArray();
            inStream.close();

            // Passing null options decodes the bytes with BitmapFactory's default settings.
            mQrCode = BitmapFactory.decodeByteArray(b,0,b.length, null);
            mResultCode = 0;
        } catch (IllegalStateException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        } catch (IOException e) {
            DebugUtil.LogV(TAG, "parseJson exception : " + e);
            mResultCode = 1000;
        }
    }

    public Bitmap getQrBitmap(){
        return mQrCode;
    }

}
