package com.dradaza.bible.ui.read;

import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.utils.SPUtil;

import org.junit.rules.ExternalResource;

import app.ads2.AppOpenAdManager;
import app.bible.support.UserSession;

import java.lang.reflect.Field;

/**
 * Robolectric keeps the app's classes, and so its static singletons, from one test to the next
 * while each test gets a new application and data folder. This rule drops the singletons that
 * hold the settings, the session, the note database and the app-open ad, so that each test
 * starts as a fresh install does.
 */
public final class FreshInstall extends ExternalResource {
    @Override
    protected void before() {
        clear(SPUtil.class, "sp", "editor");
        clear(UserSession.class, "instance");
        clear(BookNoteDbManager.class, "mBookNoteDbManager");
        clear(AppOpenAdManager.class, "instance");
    }

    static void clear(Class<?> owner, String... names) {
        try {
            for (String name : names) {
                Field field = owner.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
