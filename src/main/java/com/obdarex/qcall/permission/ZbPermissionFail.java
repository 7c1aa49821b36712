package com.obdarex.qcall.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description: 权限申请失败，执行该注解方法
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ZbPermissionFail {
    /**
     * 回调码，与申请的一致
     */
    int requestCode();
}
