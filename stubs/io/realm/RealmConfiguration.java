// Stand-in for Realm: a small in-memory replacement with only what this app calls.
package io.realm;

import io.realm.internal.RealmProxyMediator;

public class RealmConfiguration {
    final String name;
    final RealmProxyMediator mediator;

    private RealmConfiguration(String name, RealmProxyMediator mediator) {
        this.name = name;
        this.mediator = mediator;
    }

    public static class Builder {
        /**
         * An unset name stays null here, where Realm defaults to default.realm.
         */
        private String name;
        private Object module;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** An in-memory store has no file whose version could differ, so there is nothing to check. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object module) {
            this.module = module;
            return this;
        }

        /** Finds the module's mediator as Realm does: io.realm.<the module's simple name>Mediator. */
        public RealmConfiguration build() {
            String mediatorName = "io.realm." + module.getClass().getSimpleName() + "Mediator";
            try {
                return new RealmConfiguration(name,
                        (RealmProxyMediator) Class.forName(mediatorName).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not find " + mediatorName, e);
            }
        }
    }
}
