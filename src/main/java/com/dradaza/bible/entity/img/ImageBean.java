package com.dradaza.bible.entity.img;

/**
 * The server's answer listing the day's images or the share backgrounds (type T).
 */
public class ImageBean<T> {
}
