/*
 * Stores a value given to apply into one of two targets, chosen by the constructor. In editor mode
 * it sets the alarm's enabled flag from a Boolean. In picker mode it truncates a Float into the
 * picker's currentValue. Both modes return null.
 */
package app.alarm.callbacks;

import cn.calvomex.www.aodwatch.device.alarm.AlarmAddOrEditActivity;

import java.util.Objects;

import app.callback2.ScreenPickerDialog;
import function.ValueFunction;
import model.AlarmItem;

/**
 * 数值设置回调
 */
public final class AlarmValueSetter implements ValueFunction {
    public final int kind;
    public final Object target;

    public AlarmValueSetter(AlarmAddOrEditActivity editor) {
        this.kind = 0;
        this.target = editor;
    }

    public AlarmValueSetter(ScreenPickerDialog picker) {
        this.kind = 1;
        this.target = picker;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                AlarmAddOrEditActivity editor = (AlarmAddOrEditActivity)target;
                Boolean checked = (Boolean)value;
                AlarmItem alarm = editor.alarm;
                // A null Boolean is treated the same as false, so the alarm ends up disabled.
                alarm.enabled = checked != null && checked;
            }
            break;

            default: {
                ScreenPickerDialog picker = (ScreenPickerDialog)target;
                Float picked = (Float)value;
                Objects.requireNonNull(picker);
                // The cast truncates toward zero: 7.9f becomes 7 and -2.5f becomes -2. A null
                // Float throws at floatValue.
                picker.currentValue = (int)picked.floatValue();
            }
            break;
        }
        return null;
    }
}
