/*
 * Sends edits of the signed-in user's profile to the server and, for sex, birthday, height and
 * weight, also to the connected watch. Each public update method builds a new DialCallbackHost,
 * adds a network ChainNode and, where the watch needs the value, a device ChainNode after it, then
 * starts the host. The network node edits a copy of userVM.userBaseInfo and posts it as JSON. It
 * publishes the raw result on updateNetworkResult and replaces userBaseInfo with the copy only
 * when the server's response code is 0. The device node packs sex, age, height and weight into a
 * four-byte packet for the current watch and publishes the send outcome on updateDeviceResult.
 */
package cn.calvomex.watchmvm.account.baseinfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Objects;

import model.CalibrationRecord;

import app.watch.command.WatchCommands;
import device.DeviceInfo;
import af.MsgSendCallback;
import logging.Logger2;

import chain.ChainAction;
import chain.ChainNode;
import chain.DialCallbackHost;

/**
 * userVM and watchVM start out null and are read only inside chain nodes. Callers must assign them
 * before any update method runs, or that node fails with a NullPointerException.
 */
public class UpdateUserBaseInfoViewModel extends ViewModel {
    /**
     * These are the keys of the single-entry maps posted on updateNetworkResult and
     * updateDeviceResult, so one observer can tell which field a result belongs to.
     */
    public static final String UPDATE_NICKNAME = "UPDATE_NICKNAME";
    public static final String UPDATE_HEIGHT = "UPDATE_HEIGHT";
    public static final String UPDATE_BIRTHDAY = "UPDATE_BIRTHDAY";
    public static final String UPDATE_SEX = "UPDATE_SEX";
    public static final String UPDATE_WEIGHT = "UPDATE_WEIGHT";
    /**
     * Supplies the current profile and the user token. Its userBaseInfo is read before each edit
     * and overwritten only after the server accepts one.
     */
    public YFUserViewModel userVM;
    /**
     * Supplies the device the packet goes to and the watch settings whose CalibrationRecord fills
     * the packet slots that are not being changed.
     */
    public YFWatchViewModel watchVM;
    private final Gson gson = new Gson();
    /**
     * Each posted map holds exactly one entry: the updated field's key mapped to the raw HTTP
     * result, whatever its outcome. The initial value is null, so observers must handle null
     * before any update has run.
     */
    public final MutableLiveData<HashMap<String, HttpPostJsonClient.JsonResult>> updateNetworkResult = new MutableLiveData(null);
    /**
     * Each posted map holds one key mapped to whether the packet was sent. False covers missing
     * watch settings and timeouts as well as a failed send.
     */
    public final MutableLiveData<HashMap<String, Boolean>> updateDeviceResult = new MutableLiveData(null);

    public UpdateUserBaseInfoViewModel() {
    }

    /**
     * Parses a 200 response body with the shared Gson instance. Callers read only its code field
     * and treat any value other than 0 as a rejection.
     */
    public UpdateUserBaseInfoResponseData buildResponseData(HttpPostJsonClient.JsonResult jr) {
        return this.gson.fromJson(jr.jsonText, UpdateUserBaseInfoResponseData.class);
    }

    /**
     * Takes common nickname, birthday, sex, height, weight and common avatar from newInfo and
     * keeps every other field of the current profile. Only the server is updated, since no device
     * node is added, and the result is published under the UPDATE_NICKNAME key.
     */
    public void update(final UserBaseInfo newInfo) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                // Failure branches assign this to the node's action field, and the success path
                // leaves action untouched. Every branch returns null, so action is the only thing
                // that distinguishes the outcomes for the host.
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                // Throws NullPointerException if no profile has been loaded into userBaseInfo yet.
                Objects.requireNonNull(info);
                // Editing a copy leaves the cached profile unchanged until the server accepts the
                // edit. A rejected or failed request therefore needs no rollback.
                UserBaseInfo copy = info.copy();
                copy.commonNickName = newInfo.commonNickName;
                copy.birthday = newInfo.birthday;
                copy.sex = newInfo.sex;
                copy.height = newInfo.height;
                copy.weight = newInfo.weight;
                copy.commonAvatar = newInfo.commonAvatar;
                // The request is built from the full edited copy, so every unchanged field is sent
                // with its currently cached value.
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                // The returned result is used straight away, so the request runs inline in this
                // node rather than through a callback.
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_NICKNAME", jr);
                // The raw result is published before it is checked, so observers also see canceled
                // and failed requests. postValue is used because it may be called off the main
                // thread.
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                // Success requires all three conditions: not canceled, HTTP status exactly 200 and
                // no exception. A 201 or 204, for example, takes the failure branch.
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    // A 200 response can still carry a rejection. Any nonzero code ends the chain
                    // without touching the cached profile.
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    // Observers of userBaseInfo see the new values only at this point, so they
                    // never see a change the server refused.
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update nickname failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(node);
        host.start();
    }

    /**
     * Changes only privateNickName; commonNickName and all other fields keep their cached values.
     * No packet is sent to the watch.
     */
    public void updateNickname(final String nickName) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                Objects.requireNonNull(info);
                UserBaseInfo copy = info.copy();
                copy.privateNickName = nickName;
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_NICKNAME", jr);
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update nickname failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(node);
        host.start();
    }

    /**
     * The network node updates the server first, then the device node sends the packet. The device
     * node does not read the profile: it takes sex from the argument and age, height and weight
     * from the watch settings.
     */
    public void updateSex(final int sex) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> node = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                Objects.requireNonNull(info);
                UserBaseInfo copy = info.copy();
                copy.sex = sex;
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_SEX", jr);
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update sex failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(node);
        ChainNode<Object, Object> node1 = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                // The entry starts at false so that early exits and timeouts report failure. Only
                // onMsgSendResult can replace it.
                HashMap<String, Boolean> map = new HashMap();
                map.put("UPDATE_SEX", false);
                YFWatchSettings settings = UpdateUserBaseInfoViewModel.this.watchVM.devSettings.getValue();
                // Without cached watch settings there is no record to fill the other three slots,
                // so nothing is sent and false is posted at once.
                if (settings == null) {
                    UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(map);
                    return null;
                } else {
                    // Each cast keeps only the low 8 bits. A value of 180 becomes the bit pattern
                    // 0xB4, which reads as 180 when treated as unsigned, while 256 wraps to 0.
                    byte s = (byte)sex;
                    // The watch's own stored record supplies age, height and weight, so the sex
                    // byte is the only value that changes.
                    CalibrationRecord cr = settings.userInfo;
                    byte b = (byte)cr.age;
                    byte c = (byte)cr.height;
                    byte d = (byte)cr.weight;
                    WatchCommands cmds = WatchCommands.getInstance();
                    DeviceInfo curtDev = UpdateUserBaseInfoViewModel.this.watchVM.getCurtDev();
                    // Both callbacks post the same map instance. On timeout it still holds the
                    // initial false.
                    MsgSendCallback sendCb = new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean sent) {
                            map.put("UPDATE_SEX", sent);
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(map);
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(map);
                        }
                    };
                    // The payload order is sex, age, height, weight. The birthday, height and
                    // weight updates send the same layout with only their own slot replaced.
                    cmds.sendPacket(curtDev, (byte)18, new byte[]{s, b, c, d}, sendCb);
                    return null;
                }
            }
        };
        host.nodes.add(node1);
        host.start();
    }

    /**
     * ymd holds year, 1-based month and day at indices 0 to 2 and needs at least three elements.
     * The server receives the date as a formatted string; the watch receives only the age computed
     * from it.
     */
    public void updateBirthDay(final int[] ymd) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> networkNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                Objects.requireNonNull(info);
                UserBaseInfo copy = info.copy();
                copy.birthday = UserBaseInfo.buildBirthdayStringFromValues(ymd);
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_BIRTHDAY", jr);
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update birthday failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(networkNode);
        ChainNode<Object, Object> deviceNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                HashMap<String, Boolean> resultWrapper = new HashMap();
                resultWrapper.put("UPDATE_BIRTHDAY", false);
                YFWatchSettings settings = UpdateUserBaseInfoViewModel.this.watchVM.devSettings.getValue();
                if (settings == null) {
                    UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                    return null;
                } else {
                    GregorianCalendar calendar = new GregorianCalendar();
                    // fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH
                    int age = calendar.get(Calendar.YEAR) - ymd[0];
                    // Shifting the month to 1-based makes it comparable with ymd[1]. The year
                    // subtraction assumes this year's birthday has already passed, and the test
                    // below takes a year off when it is still ahead. Example: born 30 years
                    // earlier in month 8 with the current month 5, the age is 30 - 1 = 29. In
                    // month 8 on day 10 with birthday day 10, the day test fails and the age stays
                    // 30.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    if (month < ymd[1] || (month == ymd[1] && calendar.get(Calendar.DAY_OF_MONTH) < ymd[2])) {
                        --age;
                    }

                    CalibrationRecord cr = settings.userInfo;
                    byte a = (byte)cr.sex;
                    // An age above 127 is still sent as its low 8 bits. A birth year after the
                    // current year gives a negative age, so -1 goes out as 0xFF.
                    byte b = (byte)age;
                    byte c = (byte)cr.height;
                    byte d = (byte)cr.weight;
                    WatchCommands cmds = WatchCommands.getInstance();
                    DeviceInfo curtDev = UpdateUserBaseInfoViewModel.this.watchVM.getCurtDev();
                    MsgSendCallback sendCb = new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean sent) {
                            resultWrapper.put("UPDATE_BIRTHDAY", sent);
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }
                    };
                    cmds.sendPacket(curtDev, (byte)18, new byte[]{a, b, c, d}, sendCb);
                    return null;
                }
            }
        };
        host.nodes.add(deviceNode);
        host.start();
    }

    /**
     * The server copy keeps the unrounded float height; only the watch packet gets a whole number.
     */
    public void updateHeight(final float height) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> networkNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                Objects.requireNonNull(info);
                UserBaseInfo copy = info.copy();
                copy.height = height;
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_HEIGHT", jr);
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update height failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(networkNode);
        ChainNode<Object, Object> deviceNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                HashMap<String, Boolean> resultWrapper = new HashMap();
                resultWrapper.put("UPDATE_HEIGHT", false);
                YFWatchSettings settings = UpdateUserBaseInfoViewModel.this.watchVM.devSettings.getValue();
                if (settings == null) {
                    UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                    return null;
                } else {
                    // Adding 0.5 before the int cast rounds halves up for non-negative values:
                    // 172.4 gives 172 and 172.5 gives 173.
                    int intHeight = (int)(height + 0.5F);
                    CalibrationRecord cr = settings.userInfo;
                    byte a = (byte)cr.sex;
                    byte b = (byte)cr.age;
                    byte c = (byte)intHeight;
                    byte d = (byte)cr.weight;
                    WatchCommands cmds = WatchCommands.getInstance();
                    DeviceInfo curtDev = UpdateUserBaseInfoViewModel.this.watchVM.getCurtDev();
                    MsgSendCallback sendCb = new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean sent) {
                            resultWrapper.put("UPDATE_HEIGHT", sent);
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }
                    };
                    cmds.sendPacket(curtDev, (byte)18, new byte[]{a, b, c, d}, sendCb);
                    return null;
                }
            }
        };
        host.nodes.add(deviceNode);
        host.start();
    }

    /**
     * Works like updateHeight but with the weight slot. The server keeps the float value, and the
     * watch gets the rounded value in the last byte.
     */
    public void updateWeight(final float weight) {
        DialCallbackHost host = new DialCallbackHost<>(null);
        ChainNode<Object, Object> networkNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                ChainAction finishChain = ChainAction.finishChain;
                UserBaseInfo info = UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.getValue();
                Objects.requireNonNull(info);
                UserBaseInfo copy = info.copy();
                copy.weight = weight;
                UpdateUserBaseInfoRequestData reqData = UpdateUserBaseInfoRequestData.buildFromUserBaseInfo(copy);
                HttpPostJsonClient client = new HttpPostJsonClient();
                client.url = "https://api.service.example:1024/api/v1/user/base-info-update";
                client.uToken = UpdateUserBaseInfoViewModel.this.userVM.userToken;
                client.appId = AppIds.appIdForUser;
                client.apiAccessToken = AppIds.appIdForUser;
                client.jsonText = UpdateUserBaseInfoViewModel.this.gson.toJson(reqData);
                HttpPostJsonClient.JsonResult jr = client.postSync();
                HashMap<String, HttpPostJsonClient.JsonResult> map = new HashMap();
                map.put("UPDATE_WEIGHT", jr);
                UpdateUserBaseInfoViewModel.this.updateNetworkResult.postValue(map);
                if (!jr.canceled && jr.responseCode == 200 && jr.exception == null) {
                    UpdateUserBaseInfoResponseData rspData = UpdateUserBaseInfoViewModel.this.buildResponseData(jr);
                    if (rspData.code != 0) {
                        action = finishChain;
                        return null;
                    }
                    UpdateUserBaseInfoViewModel.this.userVM.userBaseInfo.postValue(copy);

                    return null;
                } else {
                    Logger2.d("update weight failed for network: " + jr.exception);
                    action = finishChain;
                    return null;
                }
            }
        };
        host.nodes.add(networkNode);
        ChainNode<Object, Object> deviceNode = new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object arg) {
                HashMap<String, Boolean> resultWrapper = new HashMap();
                resultWrapper.put("UPDATE_WEIGHT", false);
                YFWatchSettings settings = UpdateUserBaseInfoViewModel.this.watchVM.devSettings.getValue();
                if (settings == null) {
                    UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                    return null;
                } else {
                    // Rounds the same way as height: 65.5 becomes 66 and 65.49 becomes 65. A
                    // rounded weight over 255 wraps in the byte cast, so 300 is sent as 44.
                    int intWeight = (int)(weight + 0.5F);
                    CalibrationRecord cr = settings.userInfo;
                    byte a = (byte)cr.sex;
                    byte b = (byte)cr.age;
                    byte c = (byte)cr.height;
                    byte d = (byte)intWeight;
                    WatchCommands cmds = WatchCommands.getInstance();
                    DeviceInfo curtDev = UpdateUserBaseInfoViewModel.this.watchVM.getCurtDev();
                    MsgSendCallback sendCb = new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean sent) {
                            // The reported flag overwrites the initial false, so observers see
                            // true only when the send callback says the packet went out.
                            resultWrapper.put("UPDATE_WEIGHT", sent);
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            UpdateUserBaseInfoViewModel.this.updateDeviceResult.postValue(resultWrapper);
                        }
                    };
                    cmds.sendPacket(curtDev, (byte)18, new byte[]{a, b, c, d}, sendCb);
                    return null;
                }
            }
        };
        host.nodes.add(deviceNode);
        host.start();
    }
}
