package callback2;

import java.util.List;

import citydata.Province;

/**
 * 监听用户选择城市之后的回调
 */
public interface ResultCallback {

    /**
     * 选择好城市，点击地区之后的返回操作
     * @param province 返回省的对象
     */
    void onResultReceived(Province province, List<String> selection);

}
