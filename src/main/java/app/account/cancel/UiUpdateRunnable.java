/*
 * Packs one of two deferred tasks into a Runnable: filling the user info header, or sending a
 * packet through a SessionManager. Each constructor fixes kind and stores its arguments in the
 * four Object fields. run casts them back according to kind, so the field order in each
 * constructor must match those casts.
 */
package app.account.cancel;

import android.view.View;

import cn.calvomex.www.aodwatch.mine.UserInfoActivity;

import app.util3.CodecUtils;

import session.Packet;
import session.SessionCallback;
import session.SessionManager;

public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The avatar can be anything CodecUtils.loadCropped accepts. The callers shown pass a mipmap
     * resource id, an avatar string or a local File.
     */
    public UiUpdateRunnable(UserInfoActivity activity, String nickName, String phone, Object avatar) {
        this.kind = 0;
        this.first = activity;
        this.second = nickName;
        this.third = phone;
        this.fourth = avatar;
    }

    public UiUpdateRunnable(SessionManager.State state,
                     SessionManager manager,
                     Packet.Header header,
                     SessionCallback callback) {
        this.kind = 1;
        this.first = state;
        this.second = manager;
        this.third = header;
        this.fourth = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UserInfoActivity activity = (UserInfoActivity) this.first;
                String nickName = (String) this.second;
                String phone = (String) this.third;
                Object avatar = this.fourth;
                activity.vb.infoNickNameTv.setText(nickName);
                activity.vb.infoPhoneTv.setText(phone);
                CodecUtils.loadCropped(activity.vb.infoAvatar, avatar);
                // The mask over the avatar is shown whenever this update runs, whatever avatar was
                // given.
                activity.vb.infoAvatarMask.setVisibility(View.VISIBLE);
                break;
            default:
                SessionManager.State state = (SessionManager.State) this.first;
                SessionManager manager = (SessionManager) this.second;
                Packet.Header header = (Packet.Header) this.third;
                SessionCallback callback = (SessionCallback) this.fourth;
                // The state's id is read when run executes, not when the task is built.
                manager.send(state.id, header, callback);
                break;
        }
    }
}
