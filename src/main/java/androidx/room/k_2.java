/*
 * Maps one SQLite database or statement argument to a single call result, selected by the int
 * fixed at construction. The nine shared instances cover selectors 0 to 8. Selector 0 passes a
 * statement to the static helper a of AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement,
 * 1 to 6 read database metadata such as version, page size or path, and 7 and 8 run a one-value
 * query on a statement. The input must match the type its selector casts to.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class k_2 implements Function {

    public static final k_2 b = new k_2(0);

    public static final k_2 c = new k_2(1);
    public static final k_2 d = new k_2(2);
    public static final k_2 e = new k_2(3);
    public static final k_2 f = new k_2(4);
    public static final k_2 g = new k_2(5);
    public static final k_2 h = new k_2(6);

    public static final k_2 i = new k_2(7);
    public static final k_2 j = new k_2(8);


    /**
     * Chooses the branch in apply; any value other than 0 to 7 takes the default branch and calls
     * simpleQueryForLong.
     */
    public final int a;

    public k_2(int type) {
        a = type;
    }

    @Override
    public final Object apply(Object input) {
        switch (a) {
            // Only this branch and the last two take a SupportSQLiteStatement; every other branch
            // expects a SupportSQLiteDatabase.
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement
                        .a(((SupportSQLiteStatement) input));
            case 1:
                return ((SupportSQLiteDatabase) input).getVersion();
            case 2:
                return ((SupportSQLiteDatabase) input).isReadOnly();
            case 3:
                return ((SupportSQLiteDatabase) input).getAttachedDbs();
            case 4:
                return ((SupportSQLiteDatabase) input).getPageSize();
            case 5:
                return ((SupportSQLiteDatabase) input).getPath();
            case 6:
                return ((SupportSQLiteDatabase) input).yieldIfContendedSafely();
            // These two branches return the first column of the statement's single result row, as
            // a String or boxed as a Long.
            case 7:
                return ((SupportSQLiteStatement) input).simpleQueryForString();
            default:
                return ((SupportSQLiteStatement) input).simpleQueryForLong();
        }
    }
}
