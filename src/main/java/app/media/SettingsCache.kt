/*
 * Holds untyped option slots and returns each one as its typed config, building a default when the
 * slot is null. Only the popup animation default is stored back, so repeated calls return the same
 * instance; the other getters make a new default on every call.
 */
package app.media

import cn.calvomex.www.aodwatch.test.R

open class SettingsCache {
    var ps_user_style: Any? = null
    var ps_custom_extras: Any? = null
    var hasFields: Any? = null
    var ps_upload_propagation: Any? = null
    var ps_dialog_animation: Any? = null

    fun getStyleConfig(): od.b_2 {
        return ps_upload_propagation as od.b_2? ?: od.b_2()
    }

    fun getLayoutConfig(): od.d_2 {
        return hasFields as od.d_2? ?: od.d_2()
    }

    fun getThemeConfig(): od.e_2 {
        return ps_custom_extras as od.e_2? ?: od.e_2()
    }

    fun getPopupAnimation(): od.c_2 {
        if (ps_dialog_animation == null) {
            ps_dialog_animation = od.c_2(R.anim.ps_anim_enter, R.anim.ps_anim_exit)
        }
        return ps_dialog_animation as od.c_2
    }
}
