/*
 * Stand-in for Realm Java's RealmConfiguration. Realm needs its Gradle transformer and Android-only
 * native libraries, which cannot run here. The Realm stand-in keeps one in-memory store per
 * configuration name. There is no file and no schema, so the schema version and the
 * delete-if-migration-needed flag have nothing to act on.
 */
package io.realm;

public class RealmConfiguration {

    private static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;

    private RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;

        public Builder() {
        }

        public Builder name(String filename) {
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(fileName);
        }
    }
}
