/*
 * Builds a request signature from the request's parameters plus appVersion, os, the timestamp and
 * the key from HttpLib. It returns null unless both appVersion and os are set. Otherwise it sorts
 * all entries by key then value, joins only the values, UTF-8 URL-encodes the joined text and
 * returns its MD5 from MD5Util. HttpRequestManager makes one instance per request, adds that
 * request's parameters, then calls genSign once.
 */
package com.obdarex.sdk.http;

import android.text.TextUtils;

import com.obdarex.sdk.utils.MD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignConstructor {
    /**
     * Read once when the class loads and joined into the signed text under the entry name key.
     */
    private static final String SIGNKEY=new HttpLib().getHttpSignKey();
    private long ct;

    public SignConstructor(long ct) {
        this.ct = ct;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion=appVersion;
    }

    private String appVersion;

    public void setOs(String os) {
        this.os=os;
    }

    private String os;

    /**
     * Keeps entries in insertion order until genSign sorts them; duplicate keys are kept.
     */
    private List<SignParam> signParams=new ArrayList<SignParam>(20);

    public void addSignParam(String key, String value) {
        SignParam signParam=new SignParam();
        signParam.key=key;
        signParam.value=value;
        signParams.add(signParam);
    }

    /**
     * Example: a=2, b=1, appVersion 1.0, os android and ct 1000 sort to a, appVersion, b, ct, key,
     * os, so the values are joined as 2, 1.0, 1, 1000, the key value, android. That text is then
     * encoded and hashed. Returns null if UTF-8 encoding fails.
     */
    public String genSign(){
        String sign=null;
        if (!TextUtils.isEmpty(appVersion)&&!TextUtils.isEmpty(os)) {
            // The four fixed entries are appended to the same list on each call, so a second call
            // on one instance would include them twice.
            signParams.add(new SignParam("appVersion", appVersion));
            signParams.add(new SignParam("os", os));
            signParams.add(new SignParam("ct", String.valueOf(ct)));
            signParams.add(new SignParam("key",SIGNKEY));
            if (signParams.size()>0){
                Collections.sort(signParams, SignParam.Comparator);
            }
            StringBuilder builder=new StringBuilder();
            if (signParams.size()>0) {
                for (SignParam param : signParams) {
                    builder.append(param.value);
                }
            }
            try {
                sign=MD5Util.getMD5String(URLEncoder.encode(builder.toString(),"UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sign;
    }

    private static class SignParam{
        public String key;
        public String value;

        public SignParam(){
        }

        public SignParam(String key,String value){
            this.key=key;
            this.value=value;
        }
        public static Comparator<SignParam> Comparator =
                new Comparator<SignParam>() {

                    @Override
                    public int compare(SignParam lhs, SignParam rhs) {
                        // Keys are ordered with String.compareTo, and ties fall back to the value,
                        // so repeated keys from list fields sort deterministically.
                        int result=lhs.key.compareTo(rhs.key);
                        if (result==0){
                            result=lhs.value.compareTo(rhs.value);
                        }
                        return result;
                    }
                };
    }

}
