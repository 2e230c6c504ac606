/*
 * Generation callbacks: outcomes of reading the key map and switching keys, errors as text, final
 * success, and named step progress.
 */
package com.example.kydzremotegenerator.callback;

import java.util.HashMap;

/**
 * 遥控器生成监听
 */
public interface GeneratorListener {
    void OnReadKeyMap(HashMap<String, String> map);//返回按键配置
    void OnReadKeyMapFail();//返回按键配置失败
    void OnSwitchKeySuccess();//切换按键成功
    void OnSwitchKeyFail();//切换按键失败
    void OnError(String error);//发生错误
    void OnSuccess();
    void OnStepProcess(String step, int program);//完成进度

}
