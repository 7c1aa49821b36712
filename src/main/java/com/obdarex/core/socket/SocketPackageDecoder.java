/*
 * Turns socket packages back into typed entities, choosing the class from the integer field "t"
 * and then letting that entity parse the full JSON itself. Sent packages arrive as strings;
 * received ones arrive as bytes that may be gzip-compressed. Either method returns null for an
 * unknown type, malformed JSON, or input it cannot read.
 */
package com.obdarex.core.socket;

import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestCtrlEntity;
import com.obdarex.core.socket.entity.SocketRequestSendMsgEntity;
import com.obdarex.core.socket.entity.SocketRequestSyncSettingEntity;
import com.obdarex.core.socket.entity.SocketRequestUpdateSettingEntity;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseCtrlEntity;
import com.obdarex.core.socket.entity.SocketResponseNotifyAppEntity;
import com.obdarex.core.socket.entity.SocketResponseReceiveMsgEntity;
import com.obdarex.core.socket.entity.SocketResponseSendMsgEntity;
import com.obdarex.core.socket.entity.SocketResponseSettingsEntity;
import com.obdarex.core.socket.entity.SocketResponseUpdateSettingsEntity;
import com.obdarex.core.util.DebugUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketPackageDecoder {

	/**
	 * Known request types are 1, 20, 22 and 24; a missing "t" reads as 0 and gives null.
	 */
	public static SocketRequestBaseEntity decodeSendPackage(String jsStr) {
		SocketRequestBaseEntity requestBaseEntity = null;
		try {
			JSONObject jo = new JSONObject(jsStr);
			int requestType = jo.optInt("t");
			switch (requestType) {
				case 1:
					requestBaseEntity = new SocketRequestSendMsgEntity();
					break;
				case 20:
					requestBaseEntity = new SocketRequestSyncSettingEntity();
					break;
				case 22:
					requestBaseEntity = new SocketRequestUpdateSettingEntity();
					break;
				case 24:
					requestBaseEntity = new SocketRequestCtrlEntity();
					break;
			}
			if (requestBaseEntity != null) {
				// The entity receives the whole original string, not just the type read here.
				requestBaseEntity.decode(jsStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return requestBaseEntity;
	}

	public static SocketResponseBaseEntity decodeReceivePackage(byte [] bytesMsg) {
		SocketResponseBaseEntity receiveBaseEntity = null;
		try {
			// Null or empty input returns null without parsing.
			if (bytesMsg != null && bytesMsg.length != 0) {
				String jsStr = null;
				// gzip压缩的消息
				if (bytesMsg.length >= 2 && bytesMsg[0] == (byte) 0x1F && bytesMsg[1] == (byte) 0x8B) {
					try {
						GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(bytesMsg));
						InputStreamReader reader = new InputStreamReader(gis, "UTF-8");
						StringWriter writer = new StringWriter();
						char[] cArrays = new char[1024];
						int count = 0;
						// Decompressed text is gathered 1024 characters at a time until the reader
						// reports end of stream.
						while ((count = reader.read(cArrays)) > 0) {
							writer.write(cArrays, 0, count);
						}
						jsStr = writer.toString();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				} else {
					try {
						jsStr = new String(bytesMsg, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				if (jsStr != null) {
					JSONObject jo = new JSONObject(jsStr);
					DebugUtil.LogD("SocketPackageDecoder", "decodeReceivePackage :" + jsStr);
					int responseType = jo.optInt("t");
					// Known response types are 2, 3, 4, 21, 23 and 25; any other value leaves the
					// result null.
					switch (responseType) {
						case 2:
							receiveBaseEntity = new SocketResponseSendMsgEntity();
							break;
						case 3:
							receiveBaseEntity = new SocketResponseReceiveMsgEntity();
							break;
						case 4:
							receiveBaseEntity = new SocketResponseNotifyAppEntity();
							break;
						case 21:
							receiveBaseEntity = new SocketResponseSettingsEntity();
							break;
						case 23:
							receiveBaseEntity = new SocketResponseUpdateSettingsEntity();
							break;
						case 25:
							receiveBaseEntity = new SocketResponseCtrlEntity();
							break;
					}
					if (receiveBaseEntity != null) {
						receiveBaseEntity.decode(jsStr);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return receiveBaseEntity;
	}
}
