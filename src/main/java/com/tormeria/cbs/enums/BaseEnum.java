/*
 * Contract for enums that pair a typed code with a display name.
 */
package com.tormeria.cbs.enums;

/**
 * 枚举基类: 编码与显示名
 */
public interface BaseEnum<T> {

    T getValue();

    String getDisplayName();
}
