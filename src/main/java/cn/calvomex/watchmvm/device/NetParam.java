/*
 * Carries a user token and user id, taken from a watch or user view model, and writes them onto a
 * request client along with the per-user app id.
 */
package cn.calvomex.watchmvm.device;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;

public class NetParam {
    public String token;

    public String uid;

    public NetParam(YFWatchViewModel vm){
        this(vm.userVM);
    }

    public void set(HttpPostJsonClient client){
        client.uid = this.uid;
        client.uToken = this.token;

        // The API access token and the app id both get the same per-user app id value.
        client.apiAccessToken = AppIds.appIdForUser;

        client.appId = AppIds.appIdForUser;
    }

    public NetParam(YFUserViewModel vm){
        this(vm.userToken,vm.userId);
    }

    public NetParam(String token,String uid){
        this.token = token;
        this.uid = uid;
    }
}
