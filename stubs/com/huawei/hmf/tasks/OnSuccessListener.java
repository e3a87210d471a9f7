package com.huawei.hmf.tasks;

/** Stand-in for HMS's OnSuccessListener: gets a task's result. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
