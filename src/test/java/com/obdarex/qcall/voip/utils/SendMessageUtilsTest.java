/*
 * Sends an image message from a 40x30 PNG with a 90 turn and checks the message fields and the
 * copy written into the user's image cache. It then checks that a GIF one byte over 3 MiB gives no
 * message and shows a toast instead.
 */
package com.obdarex.qcall.voip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.qcall.voip.cache.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** An image message is a turned copy in the user's image cache; a GIF over 3 MiB is refused with a toast. */
@RunWith(RobolectricTestRunner.class)
public class SendMessageUtilsTest {
    @Test
    public void imageIsCopiedTurnedAndBigGifRefused() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The last argument, 90, is the turn applied to the copy.
        JyMessage m = SendMessageUtils.sendImageMessage(0, 7, 0, 0, photo.getPath(), 90);
        assertEquals(2, m.getMsgType());
        // Expected size string for the 40 by 30 source after the 90 turn.
        assertEquals("30*40", m.getImageSize());
        // The local URL keeps the caller's path, while getImageUrl points at the copy.
        assertEquals(photo.getPath(), m.getImageLocalUrl());
        File copy = new File(m.getImageUrl());
        assertEquals(new File(CacheHelper.getImageCachePath()), copy.getParentFile());
        assertTrue(copy.length() > 0);

        File gif = new File(dir, "big.gif");
        // A GIF header padded with zeros to 3 * 1024 * 1024 + 1 = 3145729 bytes, one byte past 3
        // MiB.
        byte[] data = Arrays.copyOf("GIF89a".getBytes(), 3 * 1024 * 1024 + 1);
        try (OutputStream out = new FileOutputStream(gif)) {
            out.write(data);
        }
        assertNull(SendMessageUtils.sendImageMessage(0, 7, 0, 0, gif.getPath()));
        // The toast is posted to the main looper, so it shows only once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片太大，无法发送", ShadowToast.getTextOfLatestToast());
    }
}
