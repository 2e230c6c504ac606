package com.example.kydzremotegenerator;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * 自定义
         */
        public static final int icon_keyvalue_customize = 2131231132;
        public static final int icon_keyvalue_customize2 = 2131231133;
        public static final int icon_keyvalue_customize3 = 2131231134;
        public static final int icon_keyvalue_customize_auto_p = 2131231135;
        public static final int icon_keyvalue_customize_left_sliding_door = 2131231136;
        public static final int icon_keyvalue_customize_middle_sliding_door_close = 2131231137;
        public static final int icon_keyvalue_customize_middle_sliding_door_open = 2131231138;
        public static final int icon_keyvalue_customize_none = 2131231139;
        public static final int icon_keyvalue_customize_right_sliding_door = 2131231140;
        public static final int icon_keyvalue_customize_trunk_glass = 2131231141;
        public static final int icon_keyvalue_engine = 2131231142;
        public static final int icon_keyvalue_lock = 2131231143;
        public static final int icon_keyvalue_p10 = 2131231144;
        public static final int icon_keyvalue_p11 = 2131231145;
        public static final int icon_keyvalue_p12 = 2131231146;
        public static final int icon_keyvalue_p13 = 2131231147;
        public static final int icon_keyvalue_p20 = 2131231148;
        public static final int icon_keyvalue_p21 = 2131231149;
        public static final int icon_keyvalue_panic = 2131231150;
        public static final int icon_keyvalue_trunk = 2131231151;
        public static final int icon_keyvalue_unlock = 2131231152;

        private drawable() {
        }
    }

}
