package com.obdarex.qcall.widget;

/**
 * A type that plays an animation whose speed can be adjusted.
 */
public interface PictureIndeterminate {

    /**
     * 设置动画播放速度
     * @param animationSpeed 动画速度
     */
    public void setAnimationSpeed(float animationSpeed);
}
