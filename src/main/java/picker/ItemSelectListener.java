package picker;

import function.ValueFunction;

/**
 * Told the position (a Float) a TgwcWheelView settles on.
 */
public interface ItemSelectListener extends ValueFunction {
}
