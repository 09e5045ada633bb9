// Stands in for the acp runtime-permission library (com.mylhyl.acp), which no registry serves.
// Written from this app's callers.
package com.mylhyl.acp;

/** What to ask for: the permissions (Manifest.permission names). */
public class AcpOptions {

    private final String[] permissions;

    private AcpOptions(Builder builder) {
        this.permissions = builder.permissions;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
