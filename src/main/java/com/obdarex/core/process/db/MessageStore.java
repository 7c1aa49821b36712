/*
 * Reads and writes chat message rows in the t_message table of a SQLCipher database, turning each
 * row into a JyMessage and each JyMessage back into column values. Every public method puts its
 * SQL in a LockableDatabase.DbCallback, runs it through mLockDb.execute, catches any exception,
 * logs it with DebugUtil and then returns null, false or nothing. A conversation is picked out by
 * to_type, to_id and gid, and a message within it by the server sequence msgseq_server, the local
 * sequence msgseq_local or the row id _id. Some methods hide messages by setting the is_msgdel,
 * server_isread or msg_state columns, which the list queries then filter on, while others delete
 * rows outright. A query that finds no rows returns null, not an empty list.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Instances are built only through the package-private constructor, so each store works on the one
 * LockableDatabase handed to it there.
 */
public class MessageStore {

    private static final String TAG = MessageStore.class.getSimpleName();
    /**
     * Gateway for all database work: each method gives it a callback whose doDbWork receives the
     * SQLiteDatabase, and returns whatever that callback returns.
     */
    private LockableDatabase mLockDb;

    /**
     * Projection used by every query in this class: 32 names, _id plus the 31 columns written by
     * createInsertContentValues, so createFromCursor can find each column it reads.
     */
    private static final String[] MSG_ALLCOLUMNS = new String[] {
            "_id",
            "msgseq_server",
            "msgseq_local",
            "creator_uid",
            "to_type",
            "to_id",
            "type",
            "createtime",
            "updatetime",
            "gid",
            "text",
            "file_local_url",
            "image_url",
            "image_local_url",
            "image_size",
            "image_addr",
            "sound_url",
            "sound_local_url",
            "sound_len",
            "longitude",
            "latitude",
            "image_uploadid",
            "sound_uploadid",
            "file_uploadid",
            "is_msgdel",
            "is_read",
            "msg_state",
            "forward",
            "at_uids",
            "burn_time",
            "btype",
            "server_isread",
    };

    /**
     * Builds one JyMessage from the cursor's current row and does not move the cursor; callers
     * position it with moveToFirst or moveToNext before each call.
     */
    private static JyMessage createFromCursor(Cursor cursor) {
        JyMessage message = new JyMessage();
        // Indexes are looked up by name rather than by position, so the order of names in
        // MSG_ALLCOLUMNS can change without breaking this mapping, as long as every name read here
        // stays in the projection.
        int index_id = cursor.getColumnIndex("_id");
        int index_msgidserver  = cursor.getColumnIndex("msgseq_server");
        int index_msgidlocal  = cursor.getColumnIndex("msgseq_local");
        int index_creatoruid  = cursor.getColumnIndex("creator_uid");
        int index_totype  = cursor.getColumnIndex("to_type");
        int index_toid  = cursor.getColumnIndex("to_id");
        int index_type  = cursor.getColumnIndex("type");
        int index_gid  = cursor.getColumnIndex("gid");
        int index_createtime = cursor.getColumnIndex("createtime");
        int index_updatetime = cursor.getColumnIndex("updatetime");
        int index_text  = cursor.getColumnIndex("text");
        int index_imageurl  = cursor.getColumnIndex("image_url");
        int index_imagelocalurl  = cursor.getColumnIndex("image_local_url");
        int index_imagesize  = cursor.getColumnIndex("image_size");
        int index_soundurl  = cursor.getColumnIndex("sound_url");
        int index_soundlocalurl  = cursor.getColumnIndex("sound_local_url");
        int index_soundlen  = cursor.getColumnIndex("sound_len");
        int index_imageaddr  = cursor.getColumnIndex("image_addr");
        int index_longitude  = cursor.getColumnIndex("longitude");
        int index_latitude  = cursor.getColumnIndex("latitude");
        int index_imageuploadid  = cursor.getColumnIndex("image_uploadid");
        int index_sounduploadid  = cursor.getColumnIndex("sound_uploadid");
        int index_forward  = cursor.getColumnIndex("forward");
        int index_msgstate  = cursor.getColumnIndex("msg_state");
        int index_ismsgdel  = cursor.getColumnIndex("is_msgdel");
        int index_isread  = cursor.getColumnIndex("is_read");
        int index_atuids  = cursor.getColumnIndex("at_uids");
        int index_btype = cursor.getColumnIndex("btype");
        int index_burntime = cursor.getColumnIndex("burn_time");
        int index_serverisread = cursor.getColumnIndex("server_isread");
        int index_filelocalurl = cursor.getColumnIndex("file_local_url");
        int index_fileuploadid = cursor.getColumnIndex("file_uploadid");

        message.setId(cursor.getLong(index_id));
        message.setMsgType(cursor.getInt(index_type));
        message.setMsgSeqLocal(cursor.getLong(index_msgidlocal));
        // The server sequence is read as a double, which matches the double start_seq and msgseq
        // parameters the query methods take for this column.
        message.setMsgSeqServer(cursor.getDouble(index_msgidserver));
        message.setCreatorUid(cursor.getLong(index_creatoruid));
        message.setToType(cursor.getInt(index_totype));
        message.setToId(cursor.getLong(index_toid));
        message.setMsgContent(cursor.getString(index_text));
        message.setImageUrl(cursor.getString(index_imageurl));
        message.setImageLocalUrl(cursor.getString(index_imagelocalurl));
        // image_size is stored and read as text, not as a number.
        message.setImageSize(cursor.getString(index_imagesize));
        message.setSoundUrl(cursor.getString(index_soundurl));
        message.setSoundLocalUrl(cursor.getString(index_soundlocalurl));
        message.setSoundLen(cursor.getLong(index_soundlen));
        message.setImageAddr(cursor.getString(index_imageaddr));
        message.setLongitude(cursor.getDouble(index_longitude));
        message.setLatitude(cursor.getDouble(index_latitude));
        message.setImageUploadId(cursor.getString(index_imageuploadid));
        message.setSoundUploadId(cursor.getString(index_sounduploadid));
        message.setForward(cursor.getInt(index_forward));
        message.setMsgState(cursor.getInt(index_msgstate));
        message.setIsMsgDel(cursor.getInt(index_ismsgdel));
        message.setIsRead(cursor.getInt(index_isread));
        // The sub type is not read from a column; MsgConstantField derives it from the image URL
        // just read, so it must come after setImageUrl.
        message.setMsgSubType(MsgConstantField.getMsgSubType(message.getImageUrl()));
        message.setGid(cursor.getLong(index_gid));
        message.setCreateTime(cursor.getLong(index_createtime));
        message.setUpdateTime(cursor.getLong(index_updatetime));

        message.setAtUids(cursor.getString(index_atuids));
        message.setBtype(cursor.getInt(index_btype));
        message.setBurntime(cursor.getLong(index_burntime));
        message.setServerIsRead(cursor.getInt(index_serverisread));
        message.setFileLocalUrl(cursor.getString(index_filelocalurl));
        message.setFileUploadId(cursor.getString(index_fileuploadid));
        return message;
    }

    /**
     * Covers every column in MSG_ALLCOLUMNS except _id, so SQLite assigns the row id on insert and
     * the callers write it back into the message.
     */
    private static ContentValues createInsertContentValues(JyMessage msgSInteract) {
        ContentValues values = new ContentValues();

        values.put("type", msgSInteract.getMsgType());
        values.put("msgseq_local", msgSInteract.getMsgSeqLocal());
        values.put("msgseq_server", msgSInteract.getMsgSeqServer());
        values.put("creator_uid", msgSInteract.getCreatorUid());
        values.put("to_type", msgSInteract.getToType());
        values.put("to_id", msgSInteract.getToId());
        values.put("gid", msgSInteract.getGid());
        values.put("createtime", msgSInteract.getCreateTime());
        values.put("updatetime", msgSInteract.getUpdateTime());
        values.put("btype", msgSInteract.getBtype());
        values.put("text", msgSInteract.getMsgContent());
        values.put("image_url", msgSInteract.getImageUrl());
        values.put("image_local_url", msgSInteract.getImageLocalUrl());
        values.put("image_size", msgSInteract.getImageSize());
        values.put("sound_url", msgSInteract.getSoundUrl());
        values.put("sound_local_url", msgSInteract.getSoundLocalUrl());
        values.put("sound_len", msgSInteract.getSoundLen());
        values.put("image_addr", msgSInteract.getImageAddr());
        values.put("longitude", msgSInteract.getLongitude());
        values.put("latitude", msgSInteract.getLatitude());
        values.put("image_uploadid", msgSInteract.getImageUploadId());
        values.put("sound_uploadid", msgSInteract.getSoundUploadId());
        values.put("forward", msgSInteract.getForward());
        values.put("msg_state", msgSInteract.getMsgState());
        values.put("is_msgdel", msgSInteract.getIsMsgDel());
        values.put("is_read", msgSInteract.getIsRead());
        values.put("burn_time", msgSInteract.getBurntime());
        // Written from getAtUidsStr, the same text form that createFromCursor passes back to
        // setAtUids.
        values.put("at_uids", msgSInteract.getAtUidsStr());
        values.put("server_isread", msgSInteract.getServerIsRead());
        values.put("file_local_url", msgSInteract.getFileLocalUrl());
        values.put("file_uploadid", msgSInteract.getFileUploadId());
        return values;
    }

    /**
     * Used by insertMessage for rows that already exist: only these columns are overwritten, so
     * type, creator_uid, to_type, to_id, gid, btype, image_size, sound_len, image_addr, longitude,
     * latitude, is_msgdel and at_uids keep their stored values.
     */
    private static ContentValues createUpdateContentValues(JyMessage msgSInteract) {
        ContentValues values = new ContentValues();
        values.put("text", msgSInteract.getMsgContent());
        values.put("msgseq_local", msgSInteract.getMsgSeqLocal());
        values.put("msgseq_server", msgSInteract.getMsgSeqServer());
        values.put("image_url", msgSInteract.getImageUrl());
        values.put("image_local_url", msgSInteract.getImageLocalUrl());
        values.put("sound_url", msgSInteract.getSoundUrl());
        values.put("sound_local_url", msgSInteract.getSoundLocalUrl());
        values.put("image_uploadid", msgSInteract.getImageUploadId());
        values.put("sound_uploadid", msgSInteract.getSoundUploadId());
        values.put("msg_state", msgSInteract.getMsgState());
        values.put("forward", msgSInteract.getForward());
        values.put("text", msgSInteract.getMsgContent());
        values.put("is_read", msgSInteract.getIsRead());
        values.put("createtime", msgSInteract.getCreateTime());
        values.put("updatetime", msgSInteract.getUpdateTime());
        values.put("burn_time", msgSInteract.getBurntime());
        values.put("server_isread", msgSInteract.getServerIsRead());
        values.put("file_local_url", msgSInteract.getFileLocalUrl());
        values.put("file_uploadid", msgSInteract.getFileUploadId());

        return values;
    }

    /**
     * Messages of a conversation relative to start_seq, ordered by server seq and returned oldest first.
     * With start_seq > 0 and isAfterMsg true, all messages after start_seq are returned;
     * otherwise at most num messages before start_seq (or the latest num when start_seq <= 0).
     * @param isAfterMsg true for getting recent messages, false for getting history messages
     * @return the messages, or null if none were found
     */
    public List<JyMessage> getMessages(final int toType,
                                       final long toId,
                                       final long gid,
                                       final long num,
                                       final double start_seq,
                                       final boolean isAfterMsg){
        // Stays null when the callback finds no rows or when execute throws, so callers cannot
        // tell an empty conversation from a failed read.
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    StringBuilder selectionStr = new StringBuilder();
                    // Besides the conversation key, rows are skipped when is_msgdel is set, type
                    // is 101, server_isread is 1 or msg_state is 2; the three key values are bound
                    // as text arguments in this order.
                    selectionStr.append("to_type").append("=? AND ").append("to_id")
                            .append("=? AND ").append("gid").append("=? AND ")
                            .append("is_msgdel").append("=0 AND ").append("type").append("!=")
                            .append(101).append(" AND ")
                            .append("server_isread").append("!=").append(1)
                            .append(" AND ").append("msg_state").append("!=").append(2);
                    String[] selectArgs = null;
                    String limit = null;
                    // Three cases: start_seq > 0 and after gives every newer message with no
                    // limit; start_seq > 0 and not after gives up to num older ones; start_seq <=
                    // 0 ignores isAfterMsg and gives the newest num.
                    if(start_seq > 0){
                        if (isAfterMsg) {
                            selectionStr.append(" AND ").append("msgseq_server")
                                    .append(">?");
                            // The seq is bound as its Double text, so 8 becomes "8.0".
                            selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                                    String.valueOf(gid), String.valueOf(start_seq)};
                        } else {
                            selectionStr.append(" AND ").append("msgseq_server")
                                    .append("<?");
                            selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                                    String.valueOf(gid), String.valueOf(start_seq)};
                            // The limit applies after the descending sort, so it keeps the num
                            // messages closest below start_seq, not the oldest ones in the
                            // conversation.
                            limit = String.valueOf(num);
                        }
                    }else{
                        selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId), String.valueOf(gid)};
                        // With no seq bound only three arguments are passed, matching the three
                        // placeholders in the base selection.
                        limit = String.valueOf(num);
                    }

                    // Sorting newest first is what lets LIMIT keep the latest rows; the order is
                    // flipped back after reading.
                    String orderBy = "msgseq_server DESC";

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr.toString(), selectArgs,
                                null, null, orderBy, limit);

                        // moveToFirst is false on an empty result, so the list is only created
                        // when there is at least one row.
                        if (c != null && c.moveToFirst()) {
                            lstmsg = new LinkedList<>();
                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());

                            // Example: seqs 1 to 10, start_seq 8, num 3, history mode: the query
                            // yields 7, 6, 5 and the reversal returns 5, 6, 7, oldest first.
                            Collections.reverse(lstmsg);
                        }
                    } finally {
                        // The cursor is closed in finally so it is released even when
                        // createFromCursor throws.
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            // The exception is logged and swallowed; the method then returns null.
            DebugUtil.LogE(TAG, "getMessagesByServerMsgSeqs exception : " + e.toString());
        }

        return result;
    }

    /**
     * Looks up one message by its row id with no filter on deletion or state flags, so hidden rows
     * are returned too; null when no row has that id.
     */
    public JyMessage getMessageByDbId(final long dbid){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    String selectionStr = "_id=?";
                    String[] selectArgs = new String[]{String.valueOf(dbid)};
                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs, null, null, null);
                        // _id is the row key, so at most one row can match and only the first is
                        // read.
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getMessageByDbId exception : " + e.toString());
        }

        return result;
    }


    /**
     * Collects messages with a non-zero burn_time, msg_state 0 and server_isread 0 that were not
     * created by myuid, across all conversations.
     */
    public List<JyMessage> getClickedBurnMessages(final long myuid){
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    // All four values are bound as arguments; myuid is compared with != so the
                    // caller's own messages are left out.
                    String selectionStr = "burn_time!=? AND " +
                            "msg_state=? AND " + "server_isread" +
                            "=? AND " +
                            "creator_uid !=?";

                    String[] selectArgs = new String[]{String.valueOf(0),
                            String.valueOf(0), String.valueOf(0),
                            String.valueOf(myuid)};

                    // No ORDER BY is given, so the rows come back in whatever order SQLite returns
                    // them.
                    String orderBy = null;

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs,
                                null, null, orderBy, null);

                        if (c != null && c.moveToFirst()) {
                            // getCount sizes the list up front since all rows are read into it.
                            lstmsg = new ArrayList<>(c.getCount());

                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());
                            // Reverses the unordered result, so the final order also depends only
                            // on how SQLite returned the rows.
                            Collections.reverse(lstmsg);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getClickedBurnMessages exception : " + e.toString());
        }

        return result;
    }


    /**
     * Like {@link #getMessages}, but ordered by local row id and also including
     * failed and online-type messages.
     * @param isAfterMsg true for getting recent messages, false for getting history messages
     * @return the messages, or null if none were found
     */
    public List<JyMessage> getMessagesById(final int toType,
                                       final long toId,
                                       final long gid,
                                       final long num,
                                       final double start_seq,
                                       final boolean isAfterMsg){
        // Stays null when nothing matches or the query throws.
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    // Unlike getMessages this filter keeps rows of type 101 and rows with
                    // msg_state 2, so those messages appear in the result as well.
                    StringBuilder selectionStr = new StringBuilder();
                    selectionStr.append("to_type").append("=? AND ").append("to_id")
                            .append("=? AND ").append("gid").append("=? AND ")
                            .append("is_msgdel").append("=0 AND ")
                            .append("server_isread").append("!=")
                            .append(1);
                    String[] selectArgs = null;
                    String limit = null;

                    // The start_seq bound still compares msgseq_server, while the sort and limit
                    // below use _id.
                    if(start_seq > 0){
                        if (isAfterMsg) {
                            selectionStr.append(" AND ").append("msgseq_server")
                                    .append(">?");
                            selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                                    String.valueOf(gid), String.valueOf(start_seq)};
                        } else {
                            selectionStr.append(" AND ").append("msgseq_server")
                                    .append("<?");
                            selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                                    String.valueOf(gid), String.valueOf(start_seq)};
                            // In history mode the limit keeps the num rows with the highest _id
                            // among those below start_seq, which can differ from the highest seqs
                            // when insert order and server order disagree.
                            limit = String.valueOf(num);
                        }
                    }else{
                        selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId), String.valueOf(gid)};
                        limit = String.valueOf(num);
                    }

                    // Newest local row first, so LIMIT keeps the rows inserted last; the list is
                    // reversed after reading.
                    String orderBy = "_id DESC";

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr.toString(), selectArgs,
                                null, null, orderBy, limit);

                        if (c != null && c.moveToFirst()) {
                            lstmsg = new LinkedList<>();
                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());

                            // Example: matching rows with _id 20, 21, 22 and num 2: the query
                            // yields 22, 21 and the reversal returns 21, 22.
                            Collections.reverse(lstmsg);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getMessagesByServerMsgSeqs exception : " + e.toString());
        }

        return result;
    }

    /**
     * Returns every row of the conversation whose is_msgdel is 0, in the order the query returns
     * them, or null when there are none.
     */
    public List<JyMessage> getMessagesOfUser(final int toType, final long toId, final long gid, final long num,
                                             final double start_seq,
                                             final boolean isAfterMsg){
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    StringBuilder selectionStr = new StringBuilder();
                    selectionStr.append("to_type").append("=? AND ").append("to_id")
                            .append("=? AND ").append("gid").append("=? AND ")
                            .append("is_msgdel").append("=?");


                    String selection = selectionStr.toString();
                    // is_msgdel is bound as the argument "0" here rather than written into the SQL
                    // text.
                    String[] selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId), String
                            .valueOf(gid), String.valueOf(0)};

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selection, selectArgs,
                                null, null, null, null);

                        if (c != null && c.moveToFirst()) {
                            lstmsg = new ArrayList<>(c.getCount());

                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getClickedBurnMessages exception : " + e.toString());
        }

        return result;
    }

    /**
     * Finds the stored row of a conversation with the given server seq; is_msgdel and state are
     * not checked, so a hidden message still counts as present.
     */
    public JyMessage getMessageByServerMsgSeq(final int toType, final long toId, final long gid,
            final double msgseqServer) {
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    String selectionStr = "to_type=? AND " +
                            "to_id=? AND " + "gid=? AND " + "msgseq_server=?";
                    // Argument order follows the placeholders: to_type, to_id, gid, then the seq
                    // in its Double text form.
                    String[] selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId), String.valueOf(gid),
                            String.valueOf(msgseqServer)};
                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs, null, null, null);
                        // If several rows share this key only the first returned row is read.
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        }  catch (Exception e) {
            DebugUtil.LogE(TAG, "isMessageExistedByServerMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Returns the visible message with the highest server seq not above lastReadSeq, using the
     * same type, deletion and server_isread filters as getMessages.
     */
    public JyMessage getLastChatReadMessageByLastReadSeq(final int toType, final long toId, final long gid, final double
            lastReadSeq) {
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    StringBuilder selectionStr = new StringBuilder();
                    // The <= bound includes a message whose seq equals lastReadSeq exactly.
                    selectionStr.append("to_type").append("=? AND ").append("to_id")
                            .append("=? AND ").append("gid").append("=? AND ")
                            .append("is_msgdel").append("=0 AND ").append("type").append("!=")
                            .append(101).append(" AND ")
                            .append("server_isread").append("!=").append(1)
                            .append(" AND ")
                            .append("msgseq_server").append("<=?");
                    String[] selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(gid), String.valueOf(lastReadSeq)};
                    String orderBy = "msgseq_server DESC";

                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        // Descending sort with limit "1" yields the single closest row; for seqs
                        // 3, 5 and 9 and lastReadSeq 7 it returns the message with seq 5.
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr.toString(), selectArgs, null, null, orderBy, "1");
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        }  catch (Exception e) {
            DebugUtil.LogE(TAG, "isMessageExistedByServerMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Returns the newest non-deleted message of type 14 in the conversation whose text is the
     * empty string, or null if there is none.
     */
    public JyMessage getLastNoHandleVoipMessage(final int toType, final long toId, final long gid){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    StringBuilder selectionStr = new StringBuilder();
                    // text='' does not match rows whose text is NULL, since in SQL a comparison
                    // with NULL is never true.
                    selectionStr.append("to_type").append("=? AND ").append("to_id")
                            .append("=? AND ").append("gid").append("=? AND ")
                            .append("is_msgdel").append("=0 AND ").append("type").append("=")
                            .append(14).append(" AND ")
                            .append("text").append("='' ");
                    String[] selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(gid)};
                    String orderBy = "msgseq_server DESC";

                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr.toString(), selectArgs, null, null, orderBy, "1");
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        }  catch (Exception e) {
            DebugUtil.LogE(TAG, "isMessageExistedByServerMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Replaces locally held copies by removing the rows in sendingMsg by id, inserts each message
     * of messages not yet stored, then saves lastPos as the pull position; returns true when this
     * all finishes and false when an exception is caught.
     */
    public boolean insertMessages(final List<JyMessage> messages, final List<JyMessage> sendingMsg, final long lastPos){
        boolean result = false;
        try {
            // Passes true to execute, as the two bulk deletes do, while the single-row and read
            // methods pass false.
            result = mLockDb.execute(true, new LockableDatabase.DbCallback<Boolean>() {
                @Override
                public Boolean doDbWork(SQLiteDatabase sd) {

                    // The delete step is skipped when sendingMsg is null or empty, which also
                    // avoids building an empty IN() list.
                    if (sendingMsg != null && sendingMsg.size() > 0){
                        StringBuilder sb = new StringBuilder();
                        // Builds the where clause from the messages' row ids; for ids 4 and 7 it
                        // reads _id IN(4,7). The ids are numbers joined into the text, so no
                        // arguments are bound.
                        sb.append("_id").append(" IN(");
                        for (int i = 0; i < sendingMsg.size(); i++){
                            JyMessage msg = sendingMsg.get(i);
                            if (i == 0)
                                sb.append(msg.getId());
                            else
                                sb.append(",").append(msg.getId());
                        }
                        sb.append(")");

                        int count = sd.delete("t_message",
                                sb.toString(),
                                null);

                        // Logs how many rows were removed next to how many were asked for, so a
                        // gap between the two shows up in the log.
                        DebugUtil.LogV(TAG, "del sending count : (" + count + "," +
                                sendingMsg.size() + ")");
                    }

                    if (messages != null) {
                        for (JyMessage messageInteract : messages) {

                            // Existence is checked by conversation key plus server seq through
                            // getMessageByServerMsgSeq, which runs its own execute call rather
                            // than using sd.
                            JyMessage jyMessage = getMessageByServerMsgSeq(messageInteract.getToType(),
                                    messageInteract.getToId(), messageInteract.getGid(),
                                    messageInteract.getMsgSeqServer());

                            // only insert messages not stored yet
                            if (jyMessage == null) {
                                // insert returns the new row id, or -1 if the row could not be
                                // written.
                                long id = sd.insert("t_message",
                                        null,
                                        createInsertContentValues(messageInteract));

                                // The id is written back into the caller's object, so the messages
                                // list holds row ids afterwards; messages that were already stored
                                // keep their existing id.
                                messageInteract.setId(id);
                            }
                        }
                    }

                    // Runs after the inserts and even when messages is null, so the pull position
                    // under "lastpulltime_msgs" moves forward on every call that reaches this
                    // line.
                    PublicDataStore.setValueForKey(mLockDb, "lastpulltime_msgs", lastPos);

                    return true;
                }
            });
        }catch (Exception e) {
            DebugUtil.LogE(TAG, "insertMessages exception : " + e.toString());
        }

        return result;
    }

    /**
     * Returns the whole message with the highest server seq in the conversation, including hidden,
     * deleted-flag and failed rows; the caller reads the seq from it.
     */
    public JyMessage getMaxServerSeq(final int toType, final long toId, final long gid){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    // No flag filters here, unlike getMessages, so the result reflects every
                    // stored row of the conversation.
                    String selectionStr = "to_type=? AND " +
                            "to_id=? AND " + "gid=? ";
                    String[] selectArgs = new String[]{String.valueOf(toType), String.valueOf(toId), String.valueOf(gid)};
                    String orderBy = "msgseq_server DESC";
                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs, null, null, orderBy, "1");
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        }  catch (Exception e) {
            DebugUtil.LogE(TAG, "isMessageExistedByServerMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Hides messages by setting is_msgdel to 1 instead of deleting them; the list queries then
     * skip them, while getMessageByServerMsgSeq and getMaxServerSeq still see them.
     */
    public void setMsgDelState(final int toType, final long toId, final long gid, final double msgserverseq) {

        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    // the message itself, plus any message whose content refers to this seq
                    String selction = "(" + "to_type=? AND " + "to_id=? AND " +
                            "gid=?) AND (" + "msgseq_server=? OR " + "text GLOB ? OR text GLOB ?)";

                    // The seq is cast to int for the GLOB patterns. For 1234.0 the pattern is
                    // *"msgseq":1234[^0-9]*, so the match needs no ".0" in the stored text and a
                    // longer seq starting with the same digits does not match.
                    String[] selectionArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(gid), String.valueOf(msgserverseq),
                            "*\"msgseq\":" + (int)msgserverseq + "[^0-9]*",
                            "*\"msgseq\":" + (int)msgserverseq};

                    ContentValues values = new ContentValues();
                    values.put("is_msgdel", 1);

                    // Returns the number of updated rows, which is only logged; zero matches is
                    // not treated as an error.
                    int count = sd.update("t_message", values, selction, selectionArgs);

                    DebugUtil.LogV(TAG, "set msg del : " + count);
                    return null;
                }
            });

        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setMsgDelState exception : " + e);
        }
    }

    /**
     * Hides every message of the conversation at once by setting is_msgdel to 1; rows remain in
     * the table.
     */
    public void setMsgDelState(final int toType, final long toId, final long gid ) {

        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String selection = "to_type=? AND " +
                            "to_id=? AND " + "gid=?";

                    String[] selectionArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(gid)};

                    ContentValues values = new ContentValues();
                    values.put("is_msgdel", 1);

                    int count = sd.update("t_message", values, selection, selectionArgs);

                    DebugUtil.LogV(TAG, "set msg del : " + count);
                    return null;
                }
            });

        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setMsgDelState exception : " + e);
        }
    }

    /**
     * Removes the matching row outright, unlike setMsgDelState, so afterwards
     * getMessageByServerMsgSeq finds nothing and insertMessages would store the same seq again.
     */
    public void deleteMsg(final int toType, final long toId, final long gid, final double msgserverseq) {
        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String selection = "to_type=? AND " +
                            "to_id=? AND " + "gid=? AND " + "msgseq_server=?";

                    String[] selectionArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(gid), String.valueOf(msgserverseq)};

                    int count = sd.delete("t_message", selection, selectionArgs);

                    DebugUtil.LogV(TAG, "set msg del : " + count);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setMsgDelState exception : " + e);
        }
    }

    /**
     * Sets is_read to 1 on the message with this server seq in the conversation; other messages
     * keep their read flag.
     */
    public void setMsgReadState(final int toType, final long toId, final long gid, final double msgserverseq ) {

        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    // The placeholders put msgseq_server before gid, so the argument array below
                    // follows that same order.
                    String selection = "to_type=? AND " +
                            "to_id=? AND " + "msgseq_server=? AND " +
                            "gid=?";

                    String[] selectionArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(msgserverseq), String.valueOf(gid)};

                    ContentValues values = new ContentValues();
                    values.put("is_read", 1);

                    int count = sd.update("t_message", values, selection, selectionArgs);

                    DebugUtil.LogV(TAG, "set msg read : " + count);
                    return null;
                }
            });

        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setMsgReadState exception : " + e);
        }
    }

    /**
     * Deletes every message with this gid in any conversation, whatever its to_type and to_id.
     */
    public void deleteMessagesByGid(final long gid) {

        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String del = "gid=?";
                    String[] delarg = {String.valueOf(gid)};
                    // delete returns the count of removed rows, which is only logged.
                    long delNum = sd.delete("t_message", del, delarg);
                    DebugUtil.LogV(TAG, "deleteMessagesByGid : " + delNum);

                    return null;
                }
            });

        } catch (Exception e) {
            DebugUtil.LogE(TAG, "deleteMessagesByGid exception : " + e);
        }
    }

    /**
     * Deletes every row whose to_id equals uid, across all to_type and gid values.
     */
    public void deleteMessagesByUid(final long uid) {

        try {
            mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String del = "to_id=?";
                    String[] delarg = {String.valueOf(uid)};
                    long delNum = sd.delete("t_message", del, delarg);
                    DebugUtil.LogV(TAG, "deleteMessagesByGid : " + delNum);

                    return null;
                }
            });

        } catch (Exception e) {
            DebugUtil.LogE(TAG, "deleteMessagesByGid exception : " + e);
        }
    }

    /**
     * Package-private, so only code in this package can create a store and pick its database.
     */
    MessageStore(LockableDatabase lockableDatabase) {
        mLockDb = lockableDatabase;
    }

    /**
     * Saves a single message: an id of -1 marks it as new and inserts it, any other id updates
     * that row; returns the same object, or null when an exception is caught.
     */
    public JyMessage insertMessage(final JyMessage messageInteract){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    // After the insert the object carries its new row id, so a second call with it
                    // updates instead of inserting again.
                    if(messageInteract.getId() == -1) {
                        long id = sd.insert("t_message",
                                null,
                                createInsertContentValues(messageInteract));
                        messageInteract.setId(id);
                    }else{
                        String whereClause = "_id=?";
                        String[] whereArgs = new String[]{String.valueOf(messageInteract.getId())};
                        // The update is keyed only by _id; if no row has that id nothing is
                        // written and no error is raised.
                        sd.update("t_message",
                                createUpdateContentValues(messageInteract), whereClause, whereArgs);
                    }
                    return messageInteract;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "insertMessage exception : " + e.toString());
        }

        return result;
    }

    public List<JyMessage> getMessageByUploadId(final String uploadId) {
        List<JyMessage> list = null;
        // A null or empty upload id returns null at once without touching the database.
        if (TextUtils.isEmpty(uploadId)) {
            return list;
        }
        try {

            list = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    // One id is matched against all three upload columns, so a message is found
                    // whether the id belongs to its image, sound or file.
                    String selectionStr = "image_uploadid=? OR " + "sound_uploadid"
                            + "=? " + "OR " + "file_uploadid=?";
                    String[] selectArgs = new String[]{uploadId, uploadId, uploadId};
                    Cursor c = null;
                    // This inner list is what the callback returns; the outer list only receives
                    // it through execute.
                    List<JyMessage> list = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs, null, null, null);
                        if (c != null && c.moveToFirst()) {
                            list = new ArrayList<>(c.getCount());
                            do {
                                JyMessage jyMessage = createFromCursor(c);
                                list.add(jyMessage);
                            } while (c.moveToNext());
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return list;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getMessageByUploadId exception : " + e.toString());
        }
        return list;
    }

    /**
     * Finds a message by its local sequence number with no conversation or flag filter; if several
     * rows share it only the first is returned.
     */
    public JyMessage getMessageByLocalMsgSeq(final long localMsgSeq){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    String selectionStr = "msgseq_local=?";
                    String[] selectArgs = new String[]{String.valueOf(localMsgSeq)};
                    Cursor c = null;
                    JyMessage jyMessage = null;
                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selectionStr, selectArgs, null, null, null);
                        if (c != null && c.moveToFirst()) {
                            jyMessage = createFromCursor(c);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return jyMessage;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getMessageByLocalMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Deletes every row with this local sequence number and returns null in all cases, so the
     * return value says nothing about whether a row was removed.
     */
    public JyMessage delMessageByLocalMsgSeq(final long localMsgSeq){
        JyMessage result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<JyMessage>() {
                @Override
                public JyMessage doDbWork(SQLiteDatabase sd) {

                    String selectionStr = "msgseq_local=?";
                    String[] selectArgs = new String[]{String.valueOf(localMsgSeq)};
                    Cursor c = null;
                    try {
                        // The delete count is not read or logged.
                        sd.delete("t_message",
                                selectionStr, selectArgs);

                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getMessageByLocalMsgId exception : " + e.toString());
        }

        return result;
    }

    /**
     * Moves every message in every conversation from msg_state 1 to msg_state 2; state 2 rows are
     * then left out by getMessages and picked up by getNotSendSuccessedMsg.
     */
    public void setSendingMsgFailedFromSendingTable() {

        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String sendingSelection = "msg_state=?";
                    String[] selectionArgs = new String[]{String.valueOf(1)};

                    ContentValues values = new ContentValues();
                    values.put("msg_state", 2);

                    // Rows with other states are untouched, so repeat calls change nothing once no
                    // state 1 rows remain.
                    int count = sd.update("t_message", values, sendingSelection,
                            selectionArgs);

                    DebugUtil.LogV(TAG, "setSendingMsgFailed update count : " + count);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setSendingMsgFailed exception : " + e.toString());
        }
    }

    /**
     * Returns every message whose msg_state is not 0, across all conversations and including
     * deleted-flag rows, in query order; null when none.
     */
    public List<JyMessage> getNotSendSuccessedMsgFromSendingTable(){
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    // Only state 0 is excluded, so this covers both state 1 and state 2 rows.
                    String selection = "msg_state!=?";
                    String[] selectionArgs = new String[]{String.valueOf(0)};

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selection, selectionArgs,
                                null, null, null, null);

                        if (c != null && c.moveToFirst()) {
                            lstmsg = new LinkedList<>();
                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());

                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getNotSendSuccessedMsg exception : " + e.toString());
        }

        return result;
    }

    /**
     * Returns the messages of one conversation with msg_state 2, type other than 101 and is_msgdel
     * 0, in query order, or null when none.
     */
    public List<JyMessage> getNotSendSuccessedMsg(final int totype, final long toid, final long gid){
        List<JyMessage> result = null;
        try {
            result = mLockDb.execute(false, new LockableDatabase.DbCallback<List<JyMessage>>() {
                @Override
                public List<JyMessage> doDbWork(SQLiteDatabase sd) {

                    // SQLite accepts == as equality, so msg_state==? behaves like msg_state=?.
                    String selection = "to_type=? AND " +
                            "to_id=? AND " + "gid=? AND " +
                            "msg_state==? AND " + "type!=? AND " + "is_msgdel=?";
                    String[] selectionArgs = new String[]{String.valueOf(totype), String.valueOf(toid),
                            String.valueOf(gid), String.valueOf(2),
                            String.valueOf(101), String.valueOf(0)};

                    Cursor c = null;
                    List<JyMessage> lstmsg = null;

                    try {
                        c = sd.query("t_message",
                                MSG_ALLCOLUMNS,
                                selection, selectionArgs,
                                null, null, null, null);

                        if (c != null && c.moveToFirst()) {
                            lstmsg = new LinkedList<>();
                            do {
                                JyMessage msgsInteract = createFromCursor(c);
                                lstmsg.add(msgsInteract);
                            } while (c.moveToNext());

                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return lstmsg;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "getNotSendSuccessedMsg exception : " + e.toString());
        }

        return result;
    }

    /**
     * Sets server_isread to 1 on the one message with this server seq; getMessages and
     * getLastChatReadMessageByLastReadSeq then skip it, and getClickedBurnMessages, which needs
     * server_isread 0, no longer returns it.
     */
    public void updateBurnTypeMessagesBySeqs(final int toType, final long toId, final long gid, final double msgosqueserverseq) {

        try {
            mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
                @Override
                public Void doDbWork(SQLiteDatabase sd) {

                    String selection = "to_type=? AND " +
                            "to_id=? AND " + "msgseq_server=? AND " +
                            "gid=?";

                    // Argument order follows the placeholders: to_type, to_id, the seq, then gid.
                    String[] selectionArgs = new String[]{String.valueOf(toType), String.valueOf(toId),
                            String.valueOf(msgosqueserverseq), String.valueOf(gid)};

                    ContentValues values = new ContentValues();
                    values.put("server_isread", 1);

                    int count = sd.update("t_message", values, selection, selectionArgs);

                    DebugUtil.LogV(TAG, "setSendingMsgFailed update count : " + count);
                    return null;
                }
            });
        } catch (Exception e) {
            DebugUtil.LogE(TAG, "setSendingMsgFailed exception : " + e.toString());
        }
    }

}
