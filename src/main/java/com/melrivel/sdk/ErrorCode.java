/*
 * Two error constants: E_EMPTY has ordinal 0, E_WRONGIDORPW ordinal 1.
 */
package com.melrivel.sdk;

public enum ErrorCode {

    // 0
    E_EMPTY,

    E_WRONGIDORPW,

}
