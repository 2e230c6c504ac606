package cn.calvomex.www.carkeygenerator.carkey.fieldstrength;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained int enum, so lint checks callers at build time and nothing of it remains at
 * runtime.
 */
@IntDef({FieldStrengthOption.read, FieldStrengthOption.restore, FieldStrengthOption.write})
@Retention(RetentionPolicy.SOURCE)
public @interface FieldStrengthOption {
    int read = 0;
    int restore = 1;
    int write = 2;
}
