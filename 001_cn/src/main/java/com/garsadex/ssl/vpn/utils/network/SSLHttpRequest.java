/*
 * Sends requests through native methods. request prefixes the url with the native base url, adds a
 * TWFID property from nGetTwfId, flattens the properties into an alternating key, value array and
 * passes it with its length to nSendRequest. postForJson hands its arguments straight to the
 * native JSON call.
 */
package com.garsadex.ssl.vpn.utils.network;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class SSLHttpRequest {

  /**
   * The gateway's answer to one request; the native side fills it.
   */
  public static class HttpRequestResult {
    public String mResponse;
  }

  public static String postForJson(String jsonString, String url, byte[] fileContent) {
    return nSendRequestForJson(jsonString, url, fileContent);
  }

  public static HttpRequestResult request(String url, Map requestProperties, int methodType,
      String attachData, int timeout) {
    String serverUrl = getVpnUrl() + url;
    if (requestProperties == null) {
      // A null map is replaced so TWFID can be added; a caller's map is changed in place and any
      // TWFID in it is overwritten.
      requestProperties = new HashMap();
    }
    requestProperties.put("TWFID", getTwfId());

    // Example: {TWFID: t, a: 1} becomes [TWFID, t, a, 1] in map order, with length 4.
    LinkedList keyValues = new LinkedList();

    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) requestProperties
        .entrySet()) {
      keyValues.add(entry.getKey());
      keyValues.add(entry.getValue());
    }

    return nSendRequest(serverUrl, (String[]) keyValues.toArray(new String[keyValues.size()]),
        keyValues.size(), methodType, attachData, timeout);
  }

  public static String getTwfId() {
    return nGetTwfId();
  }

  public static String getVpnUrl() {
    return nGetVpnUrl();
  }

  private static native String nGetTwfId();

  private static native String nGetVpnUrl();

  private static native HttpRequestResult nSendRequest(String url, String[] keyValues, int length,
      int methodType, String attachData, int timeout);

  private static native String nSendRequestForJson(String jsonString, String url, byte[] fileContent);
}
