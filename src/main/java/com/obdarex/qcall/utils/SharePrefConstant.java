/*
 * Names the default shared-preferences file and one preference key.
 */
package com.obdarex.qcall.utils;

public interface SharePrefConstant {

	String NAME_DEFAULT = "qinjian";

	String ENVIRONMENT_SET = "environment_set";
}
