package com.xi6666.app.baset;

/**
 * Model层的标记接口
 */
public interface BaseModel2 {
}
