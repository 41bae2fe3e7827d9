/*
 * Realm migration that, when the stored schema is at version 0, adds a CardSortResult class with
 * an int code and String img, speaker_zh and speaker_en fields. Every instance equals every other
 * and shares one hash code.
 */
package app.data;

import androidx.annotation.Nullable;

import io.realm.RealmMigration;
import io.realm.DynamicRealm;
import io.realm.RealmSchema;

public class CardSortMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 0) {
            schema.create("CardSortResult").addField("code", int.class)
                    .addField("img", String.class)
                    .addField("speaker_zh", String.class)
                    .addField("speaker_en", String.class);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof CardSortMigration;
    }

    @Override
    public int hashCode() {
        return CardSortMigration.class.hashCode();
    }
}
