/*
 * nativePath is transient, so serialization skips it and it has to be set locally.
 */
package com.dradaza.bible.entity.pray;

/**
 * A prayer background music track and, once downloaded, its local file.
 */
public class BgmsBean {

    public String url;
    public transient String nativePath;
}
