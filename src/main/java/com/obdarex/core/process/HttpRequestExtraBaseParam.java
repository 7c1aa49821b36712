/*
 * Carries a single request identity id alongside an HTTP request.
 */
package com.obdarex.core.process;

class HttpRequestExtraBaseParam {
	public String requestIdentityId;
}
