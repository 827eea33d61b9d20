package com.dratalix.union.net;

/** The answer to a request: on the main thread, the parsed answer or why there is none. */
public abstract class a<T> {
    final Class<T> clazz;

    protected a(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String msg);
}
