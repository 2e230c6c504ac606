/*
 * Records method calls as entries holding a target, the calling method's name read from the
 * current thread's stack, and the arguments, appending each entry to the shared calls list;
 * recording is cleared after every record attempt.
 */
package app.map.render;

import java.util.ArrayList;

/**
 * 调用顺序记录
 */
public final class CallRecorder {
    public boolean recording = false;
    public ArrayList<CallRecord> calls = new ArrayList<CallRecord>();

    /**
     * 调用记录
     */
    public static final class CallRecord {
        public Object target;
        public String methodName;
        public Class<?>[] argTypes;
        public Object[] args;

        /**
         * Each argument type is the runtime class of that argument; with no arguments both
         * argTypes and args stay null.
         */
        public CallRecord(Object target, String methodName, Object... args) {
            this.target = target;
            this.methodName = methodName;
            if (args != null && args.length > 0) {
                argTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    argTypes[i] = args[i].getClass();
                }
                this.args = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    this.args[i] = args[i];
                }
            }
        }
    }

    /**
     * Synchronized so that concurrent callers append to calls one at a time; any Throwable raised
     * in the try block is swallowed, and recording becomes false whether or not an entry was
     * added.
     */
    public final synchronized void record(Object target, Object... args) {
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            if (elements != null && elements.length >= 3) {
                // 按栈帧下标 3 取方法名
                CallRecord cr = new CallRecord(target, elements[3].getMethodName(), args);
                calls.add(cr);
            }
        } catch (Throwable e) {
        }
        recording = false;
    }

}
