/*
 * Generic wrapper, so the same shape serves both kinds of image list.
 */
package com.dradaza.bible.entity.img;

import java.util.List;

/**
 * The server's answer listing the day's images or the share backgrounds (type T).
 */
public class ImageBean<T> {
    public List<T> list;
}
