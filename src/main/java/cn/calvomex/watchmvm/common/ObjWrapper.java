package cn.calvomex.watchmvm.common;

/**
 * Holds one value that a callback on another thread sets while the caller waits for it.
 */
public class ObjWrapper<T> {
    /**
     * volatile, so a value set on the callback thread is seen by the waiting thread without
     * locking.
     */
    private volatile T obj;

    public ObjWrapper(T obj) {
        this.obj = obj;
    }

    public T getObj() {
        return obj;
    }

    public T get() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }
}
