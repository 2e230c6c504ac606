package function;

/**
 * Takes a value a control reports (a wheel's position as a Float, a switch's state as a Boolean)
 * and acts on it; the return value is not used by the controls.
 */
public interface ValueFunction {
    /**
     * The value's type depends on the control, so the implementer must cast it.
     */
    Object apply(Object value);
}
