package com.huawei.hmf.tasks;

/** Stand-in for HMS's OnFailureListener: gets the exception a task failed with. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
