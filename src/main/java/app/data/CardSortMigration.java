package app.data;

import androidx.annotation.Nullable;

import app.realm.proxy.a0;
import app.realm.proxy.f_2;
import app.realm.proxy.h0;

/**
 * One migration shared by every game database.
 */
public class CardSortMigration implements a0 {
    @Override
    public void a(f_2 realm, long oldVersion, long newVersion) {
        h0 schema = realm.Z();
        // Migrating from version 0 adds the CardSortResult class with these four fields. It is not
        // checked whether the class already exists.
        if (oldVersion == 0) {
            schema.c("CardSortResult").a("code", int.class)
                    .a("img", String.class)
                    .a("speaker_zh", String.class)
                    .a("speaker_en", String.class);
        }
    }

    /**
     * All instances are equal, so configs holding separate instances still match.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof CardSortMigration;
    }

    @Override
    public int hashCode() {
        return CardSortMigration.class.hashCode();
    }
}
