package cn.calvomex.www.carkeygenerator.carkey.generate;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-retained region codes for brands; All is 0, which is also the value an unset int field
 * holds.
 */
@IntDef({LocalForBrand.All, LocalForBrand.China, LocalForBrand.American, LocalForBrand.Asia, LocalForBrand.Europe, LocalForBrand.Other})
@Retention(RetentionPolicy.SOURCE)
public @interface LocalForBrand {
    int All = 0;
    int China = 1;
    int American = 2;
    int Asia = 3;
    int Europe = 4;
    int Other = 5;
}
