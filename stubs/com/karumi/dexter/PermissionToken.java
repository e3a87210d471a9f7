package com.karumi.dexter;

/** Stand-in for Dexter's PermissionToken: handed to a rationale callback, which this stand-in never raises. */
public interface PermissionToken {
}
