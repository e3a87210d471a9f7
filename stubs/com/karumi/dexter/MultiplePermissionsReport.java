package com.karumi.dexter;

import java.util.List;

/** Stand-in for Dexter's MultiplePermissionsReport: the names of the granted and denied permissions. */
public final class MultiplePermissionsReport {
    /**
     * Dexter's report keeps response objects behind getters, not lists of names.
     */
    public final List<String> granted;
    public final List<String> denied;

    public MultiplePermissionsReport(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }
}
