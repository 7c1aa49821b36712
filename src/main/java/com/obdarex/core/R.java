package com.obdarex.core;

/** @hide */
@SuppressWarnings("all")
public final class R {
  public static final class drawable {
    public static final int button_keting_n_m=0x7f080070;
    public static final int ic_launcher=0x7f0803e9;
    public static final int ui_icon=0x7f08045d;
    public static final int ui_tongzhilan=0x7f08045e;
  }
  public static final class integer {
    public static final int in_call_number=0x7f0a000a;
  }
  public static final class mipmap {
    public static final int ic_launcher=0x7f0d0020;
  }
  public static final class string {
    public static final int app_name=0x7f0f0025;
    public static final int collect_error=0x7f0f003c;
    public static final int crc_fail=0x7f0f0040;
    public static final int crc_redownload=0x7f0f0041;
    public static final int file_exception=0x7f0f0045;
    public static final int network_connect=0x7f0f005e;
    public static final int network_disconnect=0x7f0f005f;
    public static final int network_error=0x7f0f0060;
    public static final int network_weak=0x7f0f0061;
    public static final int qinjian_name=0x7f0f009f;
    public static final int qinjian_name_update=0x7f0f00a0;
    public static final int update_fail=0x7f0f00cb;
    public static final int update_redownload=0x7f0f00cc;
    public static final int update_success=0x7f0f00cd;
    public static final int upload_error=0x7f0f00ce;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f100007;
    public static final int AppTheme=0x7f100008;
  }
}
