package com.obdarex.qcall.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class DataProviderUtil {
    public static final String ACCOUNT_DATA = "account_data";
    public static final String ACCOUNT_TABLE_NAME = "account";
    public static final String AUTHORITY = "com.obdarex.her.settings.data.db.DataProvider";
    private static final String TAG = "DataProviderUtil";
    public static final Uri ACCOUNT_URI = Uri.parse("content://" + AUTHORITY + "/" + ACCOUNT_TABLE_NAME);


    /**
     * 查询account_data的值
     *
     * @param context
     * @return
     */
    public static String queryAccountData(Context context) {
        Cursor cursor = context.getContentResolver().query(ACCOUNT_URI, new String[]{"_id", ACCOUNT_DATA}, null, null, null);
        if (cursor != null) {
            // Only the first row is read, and the cursor is closed on both the found path and the
            // empty path.
            if (cursor.moveToNext()) {
                String account_value = cursor.getString(cursor.getColumnIndex(ACCOUNT_DATA));
                LogUtils.e(TAG," account_data = " + account_value);
                cursor.close();
                return account_value;
            }
            cursor.close();
        }
        return "";
    }
}
