/*
 * Extends the common answer with unread_num, a count read from the answer's own fields.
 */
package news;

import app.net.ApiResponse;

/**
 * The number of the user's unread messages.
 */
public class UnreadNewsResponse extends ApiResponse<Object> {

    private int unread_num;

    public int getUnreadNum() {
        return unread_num;
    }
}
