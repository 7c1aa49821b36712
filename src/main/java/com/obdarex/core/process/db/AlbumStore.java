/*
 * Persists chat-album photos and the tags placed on them in two tables, t_album and t_albumtag,
 * keyed by gid, to_type and to_id plus a sequence number. Each public operation wraps its SQL in a
 * LockableDatabase.DbCallback run through mLockDb.execute. It passes true for every public write
 * and false for reads. Failures are caught and logged, so callers get null or no effect rather
 * than an exception. Incoming tag messages enter through saveAlbumTag, which may also add the
 * tagged photo through updateAlbum before writing the tag row. Reads turn rows into entities with
 * the two createXFromCursor methods, and writes build rows with the two createContentValues
 * methods, so a column change must be made in all four.
 */
package com.obdarex.core.process.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyAlbumPhoto;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyChatVideo;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.helper.MsgEntityConverterHelper;
import com.obdarex.core.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class AlbumStore {

	/**
	 * Log tag shared by every DebugUtil.LogV call in this class.
	 */
	private static final String TAG = "AlbumsProcessCenter";

	/**
	 * Every read and write goes through this wrapper; it is set once by the constructor and never
	 * replaced.
	 */
	private LockableDatabase mLockDb;

	/**
	 * Package-private, so only code in this package can build a store around a LockableDatabase.
	 */
	AlbumStore(LockableDatabase lockableDb) {
		mLockDb = lockableDb;
	}

	/**
	 * Applies a batch of tag messages in list order inside one write callback, choosing add,
	 * replace or remove from each message's type; messages of any other type are converted and
	 * then ignored.
	 */
	public void saveAlbumTag(final List<JyMessage> tagMsgs) {
		// A null or empty batch returns before the database is touched.
		if (tagMsgs == null || tagMsgs.size() == 0)
			return;
		try {
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {

					for (JyMessage tagMsg : tagMsgs) {
						JyAlbumTag tag = MsgEntityConverterHelper
								.constructJyAlbumTagFromJyMessage(tagMsg);
						// Types 9 and 11 add a tag, 103 replaces one and 102 removes one. For
						// example, a batch of [9, 103, 5] adds the first tag, replaces through the
						// second and skips the third.
						if (tagMsg.getMsgType() == 9
								|| tagMsg.getMsgType() == 11) {
							// store the tag and its photo only if the tag isn't stored yet
							JyAlbumTag oldTag = getAlbumTagByTagSeq(tag.getGid(),
									tag.getToType(), tag.getToId(),
									tag.getTagSeq());
							// The lookup acts as a duplicate guard keyed on tag_seq, so a
							// re-delivered message is a no-op. On a new tag, the photo is offered
							// to updateAlbum first, which inserts it only if no photo with that
							// msg_seq exists, and then the tag row is written.
							if (oldTag == null) {
								updateAlbum(MsgEntityConverterHelper
										.constructJyAlbumPhotoFromTagMessage(tagMsg));
								db.insert(
										"t_albumtag",
										null,
										createContentValuesFromAlbumTag(tag));
							}
						} else if (tagMsg.getMsgType() == 103) {
							// replace the tag stored under its old seq

							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append(
									"=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append(
									"tag_seq")
									.append("=?");

							// The delete matches the tag's old seq, while the following insert
							// writes the tag under its current seq. For example, old seq 4 and new
							// seq 7 remove row 4 and add row 7. If nothing is stored under seq 4,
							// the delete removes zero rows and the insert still runs.
							String[] selectionArgs = {
									String.valueOf(tag.getGid()),
									String.valueOf(tag.getToType()),
									String.valueOf(tag.getToId()),
									String.valueOf(tag.getOldTagSeq()) };
							db.delete("t_albumtag",
									sb.toString(), selectionArgs);
							db.insert("t_albumtag", null, createContentValuesFromAlbumTag(tag));
						} else if(tagMsg.getMsgType() == 102){
							// remove the tag stored under its old seq
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append(
									"=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append(
									"tag_seq")
									.append("=?");
							String[] selectionArgs = {
									String.valueOf(tag.getGid()),
									String.valueOf(tag.getToType()),
									String.valueOf(tag.getToId()),
									String.valueOf(tag.getOldTagSeq()) };
							// Unlike type 103, nothing is inserted after the delete, so the tag
							// simply disappears.
							db.delete("t_albumtag",
									sb.toString(), selectionArgs);
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			// Exceptions are only logged, so the caller cannot tell from this method whether any
			// of the batch was applied.
			DebugUtil.LogV(TAG, "updateAlbums : " + e);
		}
	}

	/**
	 * Exact-match lookup of one photo by gid, to_type, to_id and msg_seq. It returns the first
	 * matching row or null. updateAlbum and updateAlbums use it as their existence check before
	 * inserting.
	 */
	public JyAlbumPhoto getAlbumByMsgSeq(final long gid, final int toType, final long toId,
			final long msgSeq) {
		try {
			JyAlbumPhoto mPhoto = mLockDb.execute(false,
					new LockableDatabase.DbCallback<JyAlbumPhoto>() {
						@Override
						public JyAlbumPhoto doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append("=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append("msg_seq")
									.append("=?");

							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType),
									String.valueOf(toId), String.valueOf(msgSeq) };
							Cursor c = null;
							try {
								c = db.query("t_album", null, sb.toString(),
										selectionArgs, null, null, null);
								// moveToFirst is false on an empty result, which falls through to
								// the null return.
								if (c != null && c.moveToFirst()) {
									return createAlbumFromCursor(c);
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});
			return mPhoto;
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumByImgSeq : " + e);
		}
		return null;
	}
	/**
	 * Finds the photo immediately before msgSeq in one conversation: rows with a strictly smaller
	 * msg_seq are sorted descending and only the first is kept. With stored seqs 3, 5 and 8 and
	 * msgSeq 8, it returns the photo at 5; with msgSeq 3 it returns null.
	 */
	public JyAlbumPhoto getAlbumPhotoLowerImgSeq(final long  gid, final int toType, final long toId,
			final long msgSeq) {
		try {
			JyAlbumPhoto mPhoto = mLockDb.execute(false,
					new LockableDatabase.DbCallback<JyAlbumPhoto>() {
						@Override
						public JyAlbumPhoto doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append("=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append("msg_seq")
									.append("<?");

							String orderBy = "msg_seq DESC";
							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType),
									String.valueOf(toId), String.valueOf(msgSeq) };

							// Passed as the query's LIMIT, so at most one row is read.
							String columnLimit = String.valueOf(1);
							Cursor c = null;
							try {
								c = db.query("t_album", null, sb.toString(),
										selectionArgs, null, null, orderBy, columnLimit);
								if (c != null && c.moveToFirst()) {
									return createAlbumFromCursor(c);
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});
			return mPhoto;
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumPhotoLowerImgSeq : " + e);
		}
		return null;
	}
	
	/**
	 * Removes every photo and every tag for the gid in one write callback, across all to_type and
	 * to_id values. The two row counts are only logged.
	 */
	public void deleteAlbumDataByGid(final long gid){
		try {
			mLockDb.execute(true,
					new LockableDatabase.DbCallback<Void>() {
						@Override
						public Void doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append("=?");
							String[] selectionArgs = {String.valueOf(gid) };
							int delAlbumCount = db.delete("t_album", sb.toString(), selectionArgs);
							int delAlbumTagCount =db.delete("t_albumtag", sb.toString(), selectionArgs);
							DebugUtil.LogV(TAG, "delAlbumCount : "+delAlbumCount);
							DebugUtil.LogV(TAG, "delAlbumTagCount : "+delAlbumTagCount);
							return null;
						}
					});
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "deleteAlbumDataByToTypeAndToId : "+e);
		}
	}
	/**
	 * Deletes t_album rows whose msg_seq equals seq; tag rows are left in place. The double is
	 * bound in its Java string form, so 5 is passed as "5.0".
	 */
	public void deleteAlbumDataBySeq(final double seq){
		try {
			mLockDb.execute(true,
					new LockableDatabase.DbCallback<Void>() {
						@Override
						public Void doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							StringBuilder sqlTag = new StringBuilder();
							sb.append(
									"msg_seq").append("=?");
							sqlTag.append(
									"img_seq").append("=?");
							String[] selectionArgs = {String.valueOf(seq) };
							int delAlbumCount = db.delete("t_album", sb.toString(), selectionArgs);
							
							DebugUtil.LogV(TAG, "delAlbumCount : "+delAlbumCount);
							return null;
						}
					});
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "deleteAlbumDataByToTypeAndToId : "+e);
		}
	}

	/**
	 * Returns the newest pageSize photos of one conversation, highest msg_seq first. When there
	 * are no rows it returns null rather than an empty list, so callers must null-check.
	 */
	public List<JyAlbumPhoto> getAlbumNewest(final long gid, final int toType, final long toId,
			final int pageSize) {
		try {
			List<JyAlbumPhoto> albumList = mLockDb.execute(false,
					new LockableDatabase.DbCallback<List<JyAlbumPhoto>>() {
						@Override
						public List<JyAlbumPhoto> doDbWork(SQLiteDatabase db) {

							StringBuilder sb = new StringBuilder();
							sb.append("gid" +"=? AND ");
							sb.append("to_type" + "=? AND ");
							sb.append("to_id" + "=?");

							String orderBy = "msg_seq DESC";
							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType), String.valueOf(toId)
									};

							// pageSize becomes the LIMIT; with 30 photos stored and pageSize 20,
							// the 20 with the largest msg_seq come back.
							String columnLimit = String.valueOf(pageSize);
							Cursor c = null;
							try {
								c = db.query("t_album", null, sb.toString(),
										selectionArgs, null, null, orderBy, columnLimit);
								if (c != null && c.moveToFirst()) {
									List<JyAlbumPhoto> albums = new ArrayList<JyAlbumPhoto>(
											c.getCount());

									do {
										JyAlbumPhoto album = createAlbumFromCursor(c);
										albums.add(album);
									} while (c.moveToNext());

									return albums;
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});
			return albumList;

		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumsBaseOrderId : " + e);
		}
		return null;

	}

	/**
	 * Pages away from msgSeq, excluding msgSeq itself. lower selects older photos ordered
	 * nearest-first; otherwise newer photos are returned in ascending order. It returns null when
	 * none match.
	 */
	public List<JyAlbumPhoto> getAlbumsBaseMsgSeq(final long gid, final int toType, final long toId,
			final long msgSeq, final boolean lower, final int pageSize) {

		try {
			List<JyAlbumPhoto> albumList = mLockDb.execute(false,
					new LockableDatabase.DbCallback<List<JyAlbumPhoto>>() {
						@Override
						public List<JyAlbumPhoto> doDbWork(SQLiteDatabase db) {

							String orderBy = null;
							StringBuilder sb = new StringBuilder();
							sb.append("gid" +"=? AND ");
							sb.append("to_type" + "=? AND ");
							sb.append("to_id"+ "=? AND " );
							sb.append("msg_seq");

							// With seqs 1 to 10, msgSeq 5 and pageSize 3, lower gives 4, 3, 2, and
							// not lower gives 6, 7, 8. In both cases the first element is the one
							// nearest msgSeq.
							if (lower) {
								sb.append("<?");
								orderBy = "msg_seq DESC";
							} else {
								sb.append(">?");
								orderBy = "msg_seq ASC";
							}

							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType),
									String.valueOf(toId), String.valueOf(msgSeq) };

							String columnLimit = String.valueOf(pageSize);
							Cursor c = null;
							try {
								c = db.query("t_album", null, sb.toString(),
										selectionArgs, null, null, orderBy, columnLimit);
								if (c != null && c.moveToFirst()) {
									List<JyAlbumPhoto> albums = new ArrayList<JyAlbumPhoto>(
											c.getCount());

									do {
										JyAlbumPhoto album = createAlbumFromCursor(c);
										albums.add(album);
									} while (c.moveToNext());

									return albums;
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});
			return albumList;
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumsBaseOrderId : " + e);
		}
		return null;
	}

	/**
	 * Looks up one tag by its tag_seq within a conversation and returns the first matching row or
	 * null. saveAlbumTag relies on this to skip tags it already stored.
	 */
	public JyAlbumTag getAlbumTagByTagSeq(final long gid, final int toType, final long toId,
			final long tagSeq) {
		try {
			JyAlbumTag mTag = mLockDb.execute(false,
					new LockableDatabase.DbCallback<JyAlbumTag>() {
						@Override
						public JyAlbumTag doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append("=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append(
									"tag_seq")
									.append("=?");

							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType),
									String.valueOf(toId), String.valueOf(tagSeq) };

							String columnLimit = String.valueOf(1);
							Cursor c = null;
							try {
								c = db.query("t_albumtag", null, sb.toString(),
										selectionArgs, null, null, columnLimit);
								if (c != null && c.moveToFirst()) {
									return createAlbumTagFromCursor(c);
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});

			return mTag;
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumTagByImgSeq : " + e);
		}
		return null;
	}

	/**
	 * Collects every tag stored on one photo, matched by img_seq. It returns null rather than an
	 * empty list when the photo has no tags.
	 */
	public List<JyAlbumTag> getAlbumTagByImgSeq(final long gid, final int toType, final long toId,
			final long imgSeq) {
		try {
			List<JyAlbumTag> tags = mLockDb.execute(false,
					new LockableDatabase.DbCallback<List<JyAlbumTag>>() {
						@Override
						public List<JyAlbumTag> doDbWork(SQLiteDatabase db) {
							StringBuilder sb = new StringBuilder();
							sb.append(
									"gid").append("=? AND ");
							sb.append("to_type")
									.append("=? AND ");
							sb.append("to_id")
									.append("=? AND ");
							sb.append(
									"img_seq")
									.append("=?");

							String[] selectionArgs = {String.valueOf(gid), String.valueOf(toType),
									String.valueOf(toId), String.valueOf(imgSeq) };
							Cursor c = null;
							try {
								c = db.query("t_albumtag", null, sb.toString(),
										selectionArgs, null, null, null);
								if (c != null && c.moveToFirst()) {
									List<JyAlbumTag> tags = new ArrayList<JyAlbumTag>(c.getCount());
									do {
										JyAlbumTag tag = createAlbumTagFromCursor(c);
										tags.add(tag);
									} while (c.moveToNext());
									return tags;
								}
							} finally {
								if (c != null) {
									c.close();
								}
							}
							return null;
						}
					});
			return tags;
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "getAlbumTagByImgSeq : " + e);
		}
		return null;
	}

	/**
	 * Inserts one photo only if getAlbumByMsgSeq finds no row with the same four keys, so repeated
	 * tag messages for the same photo leave a single row. A null photo is ignored.
	 */
	private void updateAlbum(final JyAlbumPhoto albumPhoto) {
		if (albumPhoto == null)
			return;
		try {
			mLockDb.execute(false, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {
					JyAlbumPhoto oldAlbum = getAlbumByMsgSeq(albumPhoto.getGid(),
							albumPhoto.getToType(), albumPhoto.getToId(), albumPhoto.getMsgSeq());
					if (oldAlbum == null) {
						db.insert("t_album", null,
								createContentValuesFromAlbum(albumPhoto));
					}
					return null;
				}
			});
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "updateAlbums : " + e);
		}
	}

	/**
	 * Batch form of the same insert-if-absent rule inside one write callback. Photos already
	 * stored by msg_seq are skipped, not updated, so changed fields on a known photo are never
	 * written here.
	 */
	public void updateAlbums(final List<JyAlbumPhoto> albumPhotos) {
		if (albumPhotos == null || albumPhotos.size() == 0)
			return;
		try {
			mLockDb.execute(true, new LockableDatabase.DbCallback<Void>() {
				@Override
				public Void doDbWork(SQLiteDatabase db) {
					for (JyAlbumPhoto albumPhoto : albumPhotos) {
						JyAlbumPhoto oldAlbum = getAlbumByMsgSeq(albumPhoto.getGid(),
								albumPhoto.getToType(), albumPhoto.getToId(),
								albumPhoto.getMsgSeq());
						if (oldAlbum == null) {
							db.insert("t_album", null,
									createContentValuesFromAlbum(albumPhoto));
						}
					}
					return null;
				}
			});
		} catch (Exception e) {
			DebugUtil.LogV(TAG, "updateAlbums : " + e);
		}
	}
	/**
	 * Maps the cursor's current row to a photo. Columns are found by name, so the cursor must
	 * carry the full t_album column set, as the null projections in this class do.
	 */
	public JyAlbumPhoto createAlbumFromCursor(Cursor cursor) {
		JyAlbumPhoto album = new JyAlbumPhoto();
		int index_id = cursor.getColumnIndex("_id");
		int index_totype = cursor.getColumnIndex("to_type");
		int index_toid = cursor.getColumnIndex("to_id");
		int index_gid = cursor.getColumnIndex("gid");
		int index_uid = cursor.getColumnIndex("uid");
		int index_msgseq = cursor.getColumnIndex("msg_seq");
		int index_imageurl = cursor.getColumnIndex("image_url");
		int index_imagelocalurl = cursor
				.getColumnIndex("image_local_url");
		int index_imageaddr = cursor.getColumnIndex("image_addr");
		int index_imagesize = cursor.getColumnIndex("image_size");
		int index_soundurl = cursor.getColumnIndex("sound_url");
		int index_soundlocalurl = cursor
				.getColumnIndex("sound_local_url");
		int index_soundlen = cursor.getColumnIndex("sound_len");
		int index_longitude = cursor.getColumnIndex("longitude");
		int index_langitude = cursor.getColumnIndex("latitude");
		int index_inserttime = cursor.getColumnIndex("insert_time");
		int index_content = cursor.getColumnIndex("content");
		int index_msgtype = cursor.getColumnIndex("msg_type");
		// _id is read back as the entity's dbId; it is never written by
		// createContentValuesFromAlbum, so the database assigns it.
		album.setDbId(cursor.getLong(index_id));
		album.setToType(cursor.getInt(index_totype));
		album.setToId(cursor.getLong(index_toid));
		album.setGid(cursor.getLong(index_gid));
		album.setUid(cursor.getLong(index_uid));
		album.setMsgSeq(cursor.getLong(index_msgseq));
		album.setImgurl(cursor.getString(index_imageurl));
		album.setImglocalurl(cursor.getString(index_imagelocalurl));
		album.setImgaddr(cursor.getString(index_imageaddr));
		album.setImgsize(cursor.getString(index_imagesize));
		album.setSoundurl(cursor.getString(index_soundurl));
		album.setSoundlocalurl(cursor.getString(index_soundlocalurl));
		album.setSoundlen(cursor.getLong(index_soundlen));
		album.setLon(cursor.getDouble(index_longitude));
		album.setLat(cursor.getDouble(index_langitude));
		album.setInsertTime(cursor.getLong(index_inserttime));
		// subType is not a stored column; it is recomputed from the image URL on every read.
		album.setSubType(MsgConstantField.getMsgSubType(album.getImgurl()));
		String content = cursor.getString(index_content);
		// The content column holds the video's JSON body. It is parsed only when non-empty, so
		// photos without video keep a null video.
		if (!TextUtils.isEmpty(content)) {
			album.setVideo(new JyChatVideo(content));
		}
		album.setMsgType(cursor.getInt(index_msgtype));
		return album;
	}

	/**
	 * Maps the cursor's current row to a tag by column name, again relying on the query returning
	 * every t_albumtag column.
	 */
	public JyAlbumTag createAlbumTagFromCursor(Cursor cursor) {
		JyAlbumTag albumTag = new JyAlbumTag();
		int index_id = cursor.getColumnIndex("_id");
		int index_totype = cursor.getColumnIndex("to_type");
		int index_toid = cursor.getColumnIndex("to_id");
		int index_gid = cursor.getColumnIndex("gid");
		int index_tagseq = cursor.getColumnIndex("tag_seq");
		int index_imgseq = cursor.getColumnIndex("img_seq");
		int index_tagid = cursor.getColumnIndex("tag_id");
		int index_uid = cursor.getColumnIndex("uid");
		int index_x = cursor.getColumnIndex("x");
		int index_y = cursor.getColumnIndex("y");
		cursor.getColumnIndex("tag");
		int index_cont = cursor.getColumnIndex("cont");
		int index_time = cursor.getColumnIndex("time");
		int index_angle = cursor.getColumnIndex("angle");

		albumTag.setDbId(cursor.getLong(index_id));
		albumTag.setToType(cursor.getInt(index_totype));
		albumTag.setToId(cursor.getLong(index_toid));
		albumTag.setGid(cursor.getLong(index_gid));
		albumTag.setTagSeq(cursor.getLong(index_tagseq));
		albumTag.setImgSeq(cursor.getLong(index_imgseq));
		albumTag.setTagId(cursor.getLong(index_tagid));
		albumTag.setUid(cursor.getLong(index_uid));
		albumTag.setX(cursor.getDouble(index_x));
		albumTag.setY(cursor.getDouble(index_y));
		albumTag.setCont(cursor.getString(index_cont));
		albumTag.setTime(cursor.getLong(index_time));
		albumTag.setAngle(cursor.getInt(index_angle));
		return albumTag;
	}

	/**
	 * Builds an insert row for t_album without _id. The content column is set only when the photo
	 * carries a video, written from constructionJsonBody so createAlbumFromCursor can rebuild it.
	 */
	public ContentValues createContentValuesFromAlbum(JyAlbumPhoto album) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("to_type", album.getToType());
		contentValues.put("to_id", album.getToId());
		contentValues.put("uid", album.getUid());
		contentValues.put("gid", album.getGid());
		contentValues.put("msg_seq", album.getMsgSeq());
		contentValues.put("image_url", album.getImgurl());
		contentValues.put("image_local_url", album.getImglocalurl());
		contentValues.put("image_addr", album.getImgaddr());
		contentValues.put("image_size", album.getImgsize());
		contentValues.put("sound_url", album.getSoundurl());
		contentValues.put("sound_local_url", album.getSoundlocalurl());
		contentValues.put("sound_len", album.getSoundlen());
		contentValues.put("longitude", album.getLon());
		contentValues.put("latitude", album.getLat());
		contentValues.put("insert_time", album.getInsertTime());
		if (album.getVideo() != null)
			contentValues.put("content", album.getVideo()
					.constructionJsonBody());
		contentValues.put("msg_type", album.getMsgType());
		return contentValues;
	}

	/**
	 * Builds an insert row for t_albumtag. The old tag seq is not stored; saveAlbumTag uses it
	 * only to find the row to delete.
	 */
	public ContentValues createContentValuesFromAlbumTag(JyAlbumTag album) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("to_type", album.getToType());
		contentValues.put("to_id", album.getToId());
		contentValues.put("uid", album.getUid());
		contentValues.put("gid", album.getGid());
		contentValues.put("tag_id", album.getTagId());
		contentValues.put("img_seq", album.getImgSeq());
		contentValues.put("tag_seq", album.getTagSeq());
		contentValues.put("x", album.getX());
		contentValues.put("y", album.getY());
		contentValues.put("cont", album.getCont());
		contentValues.put("time", album.getTime());
		contentValues.put("angle", album.getAngle());
		return contentValues;
	}
}
