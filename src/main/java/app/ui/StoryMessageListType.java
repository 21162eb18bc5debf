/*
 * Gson type token that captures `List<StoryMessage>` for deserialization; its constructor stores
 * nothing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.community.StoryMessage;

import java.util.List;

public class StoryMessageListType extends TypeToken<List<StoryMessage>> {
    public StoryMessageListType(StoryMessageAdapter adapter) {
    }
}
