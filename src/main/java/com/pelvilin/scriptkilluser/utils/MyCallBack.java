/*
 * Declares a generic two-way callback for reporting success or failure results.
 */
package com.pelvilin.scriptkilluser.utils;

public interface MyCallBack<T> {
    // 成功回调
    void callback(T t);
    // 失败回调
    void failed(T t);
}
