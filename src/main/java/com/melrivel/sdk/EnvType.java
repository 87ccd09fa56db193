package com.melrivel.sdk;

/**
 * Target server environment; each constant is labelled by its comment.
 */
public enum EnvType {
    LIVE,     // 外网
    DEV,     // 开发环境
    CBT,     // 测试环境1
    OBT,     // 测试环境2
    STAGE,     // 预览
}
