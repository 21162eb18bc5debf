/*
 * Carries one share-image upload as a POST: the user id, the image, the text box's left, top,
 * right and bottom edges, and the text's alignment, colour, font, mix, row spacing, transparency
 * and size.
 */
package app.api.request;

import app.net.RequestParams;

/**
 * Uploads an edited share image (images is its base64) with its text layout.
 */
public class ShareImageRequest extends RequestParams {
    public int user_id;
    public String images;
    public String alignment;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public String color;
    public String font_name;
    public String mix;
    public float row_spac;
    public float transparency;
    public int font_size;

    public ShareImageRequest() {
        super("/api/share_img_edits/", "POST");
    }
}
