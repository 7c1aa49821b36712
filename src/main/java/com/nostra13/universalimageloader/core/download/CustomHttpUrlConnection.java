/*
 * Hands URL connection creation to CustomUrlConnection, so this downloader obtains its
 * HttpURLConnection from that shared factory.
 */
package com.nostra13.universalimageloader.core.download;

import com.obdarex.sdk.http.CustomUrlConnection;

import java.net.HttpURLConnection;

class CustomHttpUrlConnection
{
	public static HttpURLConnection getUrlConnection(final String urlString)
	{
		return CustomUrlConnection.createHttpUrlConnection(urlString);
	}
}
