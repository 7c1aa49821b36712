/*
 * Declares getters for device id, channel, client version and device type.
 */
package com.obdarex.core;

public interface ICoreInterface {
      String getDeviceId();
      String getAppChannel();
      String getClientVerison();
      String getDeviceType();
}
