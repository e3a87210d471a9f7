package com.karumi.dexter.listener;

/** Stand-in for Dexter's PermissionRequest: the name of one requested permission. */
public final class PermissionRequest {
    public final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }
}
