// Stand-in for the Rong Cloud IM SDK's CSCustomServiceInfo: the visitor details handed to a
// customer service chat; only the user id is set by the app.
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    private final String userId;

    private CSCustomServiceInfo(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private String userId;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public CSCustomServiceInfo build() {
            return new CSCustomServiceInfo(userId);
        }
    }
}
