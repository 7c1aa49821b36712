/*
 * Builds and parses conversation ids. Type 1 uses the target id as the id itself, while other
 * types join both uids smaller first with an underscore, so both participants derive the same id.
 */
package com.obdarex.core.process.helper;

/**
 * 人对人消息Helper类，会话id由双方uid按大小顺序以_连接得到
 */
public class P2PMsgToIdHelper {

	public static String constructSendGid(int type, long toId, long uid) {
		return type == 1 ? String.valueOf(toId) : P2PMsgToIdHelper.constructP2PMsgToId(toId, uid);
	}

	public static String constructP2PMsgToId(long uid1, long uid2) {
		StringBuilder strBuilder = new StringBuilder();
		// For (42, 7) this yields 7_42, and equal uids give 7_7 through the else branch.
		if (uid1 < uid2) {
			strBuilder.append(uid1).append("_").append(uid2);
		} else {
			strBuilder.append(uid2).append("_").append(uid1);
		}
		return strBuilder.toString();
	}

	public static long decodeP2PMsgToIdFromGid(String gid, long uid) {
		String uids[] = gid.split("_");

		long uid1 = Long.valueOf(uids[0]);
		long uid2 = Long.valueOf(uids[1]);

		// For 7_42 and uid 7 this returns 42; a uid matching neither part returns the first part.
		return uid1 == uid ? uid2 : uid1;
	}

	public static long decodeMsgToIdFromGid(int type, String gid, long uid) {
		return type == 1 ? Long.valueOf(gid) : P2PMsgToIdHelper.decodeP2PMsgToIdFromGid(gid, uid);
	}

	public static boolean isP2PMsgToId(String gid) {
		return gid.contains("_");
	}

}
