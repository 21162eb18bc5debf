/*
 * Maps one SQLite database or statement argument to a single call result, with the operation
 * chosen by the int given at construction. Nine shared instances cover selectors 0 to 8. Selectors
 * 0 and 1 hand the database to the static helpers m and k of
 * AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase, 2 to 6 read one database property,
 * and 7 and 8 run a compiled statement. The caller must pass the input type its selector expects,
 * or the cast in apply throws ClassCastException.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class j_2 implements Function {

    public static final j_2 b = new j_2(0);
    public static final j_2 c = new j_2(1);
    public static final j_2 d = new j_2(2);
    public static final j_2 e = new j_2(3);
    public static final j_2 f = new j_2(4);
    public static final j_2 g = new j_2(5);
    public static final j_2 h = new j_2(6);

    public static final j_2 i = new j_2(7);
    public static final j_2 j = new j_2(8);

    /**
     * Selector read by apply; any value outside 0 to 7, for example 9 or -1, falls to the default
     * branch and runs executeUpdateDelete.
     */
    public final int a;

    public j_2(int type) {
        a = type;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase
                        .m((SupportSQLiteDatabase) input);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase
                        .k((SupportSQLiteDatabase) input);
            case 2:
                // Primitive results such as this boolean or the long below are autoboxed so they
                // fit the Object return type.
                return ((SupportSQLiteDatabase) input).inTransaction();
            case 3:
                return ((SupportSQLiteDatabase) input).getMaximumSize();
            case 4:
                return ((SupportSQLiteDatabase) input).isDbLockedByCurrentThread();
            case 5:
                return ((SupportSQLiteDatabase) input).yieldIfContendedSafely();
            case 6:
                return ((SupportSQLiteDatabase) input).isDatabaseIntegrityOk();
            // Selector 7 and the default branch cast to SupportSQLiteStatement, while selectors 0
            // to 6 cast to SupportSQLiteDatabase.
            case 7:
                return ((SupportSQLiteStatement) input).executeInsert();
            default:
                return ((SupportSQLiteStatement) input).executeUpdateDelete();
        }
    }
}
