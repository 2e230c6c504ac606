/*
 * Passes the result of the config packet sent by SyncSystemConfigNode into that node's success
 * field, which ends its wait loop: the reported send result, or false on timeout.
 */
package cn.calvomex.watchmvm.device;

import af.MsgSendCallback;

import logging.Logger2;

class SystemConfigSendCallback implements MsgSendCallback {
    final SyncSystemConfigNode node;
    SystemConfigSendCallback(SyncSystemConfigNode node){
        this.node = node;
    }

    @Override
    public void onMsgSendResult(boolean success) {
        Logger2.info("sync system config success ? " + success);
        node.success = success;
    }

    @Override
    public void onMsgSendTimeout() {
        Logger2.warn("sync system config timeout");
        node.success = false;
    }
};
