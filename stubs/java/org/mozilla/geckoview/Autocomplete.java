/*
 * Stand-in for GeckoView's org.mozilla.geckoview.Autocomplete: a saved login and the storage
 * delegate the runtime asks to fetch, save and mark logins as used.
 */
package org.mozilla.geckoview;

public class Autocomplete {
    public static class LoginEntry {
        public final String guid;
        public final String origin;
        public final String formActionOrigin;
        public final String httpRealm;
        public final String username;
        public final String password;

        LoginEntry(Builder builder) {
            this.guid = builder.guid;
            this.origin = builder.origin;
            this.formActionOrigin = builder.formActionOrigin;
            this.httpRealm = builder.httpRealm;
            this.username = builder.username;
            this.password = builder.password;
        }

        public static class Builder {
            private String guid;
            private String origin;
            private String formActionOrigin;
            private String httpRealm;
            private String username;
            private String password;

            public Builder guid(String guid) {
                this.guid = guid;
                return this;
            }

            public Builder origin(String origin) {
                this.origin = origin;
                return this;
            }

            public Builder formActionOrigin(String formActionOrigin) {
                this.formActionOrigin = formActionOrigin;
                return this;
            }

            public Builder httpRealm(String httpRealm) {
                this.httpRealm = httpRealm;
                return this;
            }

            public Builder username(String username) {
                this.username = username;
                return this;
            }

            public Builder password(String password) {
                this.password = password;
                return this;
            }

            public LoginEntry build() {
                return new LoginEntry(this);
            }
        }
    }

    public interface StorageDelegate {
        default GeckoResult<LoginEntry[]> onLoginFetch(String domain) {
            return null;
        }

        default void onLoginSave(LoginEntry login) {
        }

        default void onLoginUsed(LoginEntry login, int usedFields) {
        }
    }
}
